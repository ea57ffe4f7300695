/*
 * Unwraps the promo code info from a transaction response as PurchaseDataModel.PromocodeInfo for
 * the checkPromocode call; any judgement about the code is left to callers reading that object.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.domain.PurchaseDataModel
import com.solvonia.app.model.repository.remote.queries.TransactionQL

private object PromocodeInfoMapper : (TransactionQL.PromocodeInfoResult) -> PurchaseDataModel.PromocodeInfo {
    override fun invoke(it: TransactionQL.PromocodeInfoResult) = it.info
}

/**
 * The mapping step of ApiService.checkPromocode.
 */
internal fun checkPromocodeMapper(result: TransactionQL.PromocodeInfoResult) = PromocodeInfoMapper(result)
