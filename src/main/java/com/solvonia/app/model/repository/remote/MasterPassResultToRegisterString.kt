/*
 * Pulls the string result out of a MasterPass string response for ApiService.register, returning
 * it with no parsing or checks.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.MasterPassQL

internal object MasterPassResultToRegisterString : (MasterPassQL.ResultString) -> String
{
	override fun invoke(it: MasterPassQL.ResultString) = it.result
}

/**
 * The mapping step of ApiService.register.
 */
internal fun registerMapper(result: MasterPassQL.ResultString) = MasterPassResultToRegisterString(result)
