/*
 * Extracts the result string from a MasterPass string response; the internal addMapper function
 * forwards each call to the private singleton mapper object.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.MasterPassQL

private object AddResultMapper : (MasterPassQL.ResultString) -> String {
    override fun invoke(it: MasterPassQL.ResultString) = it.result
}

/**
 * The mapping step of ApiService.add.
 */
internal fun addMapper(result: MasterPassQL.ResultString) = AddResultMapper(result)
