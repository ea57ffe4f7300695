/*
 * Extracts the result string from a MasterPass string response for a MasterPass purchase; its
 * input and output types match AddResultMapper and LinkResultMapper.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.MasterPassQL

private object MasterPassPurchaseMapper : (MasterPassQL.ResultString) -> String {
    override fun invoke(it: MasterPassQL.ResultString) = it.result
}

/**
 * The mapping step of ApiService.purchaseWithMasterPass.
 */
internal fun purchaseWithMasterPassMapper(result: MasterPassQL.ResultString) = MasterPassPurchaseMapper(result)
