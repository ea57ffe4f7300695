/*
 * Returns the MasterPassStatus carried in a MasterPass type response for the check call; the
 * status value is passed through without any validation here.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.data.MasterPassStatus
import com.solvonia.app.model.repository.remote.queries.MasterPassQL

private object MasterPassStatusMapper : (MasterPassQL.ResultType) -> MasterPassStatus {
    override fun invoke(it: MasterPassQL.ResultType) = it.result
}

/**
 * The mapping step of ApiService.check.
 */
internal fun checkMapper(result: MasterPassQL.ResultType) = MasterPassStatusMapper(result)
