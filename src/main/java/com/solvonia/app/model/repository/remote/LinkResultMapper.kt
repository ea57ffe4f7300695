/*
 * Extracts the result string from a MasterPass string response for the link call; the add and
 * MasterPass purchase mappers read the same shape.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.MasterPassQL

private object LinkResultMapper : (MasterPassQL.ResultString) -> String {
    override fun invoke(it: MasterPassQL.ResultString) = it.result
}

/**
 * The mapping step of ApiService.link.
 */
internal fun linkMapper(result: MasterPassQL.ResultString) = LinkResultMapper(result)
