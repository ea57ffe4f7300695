/*
 * Extracts the register string from a registration result, which ApiService.registration returns
 * to its caller as-is.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.AuthQL

internal object RegisterResultToString : (AuthQL.RegisterResult) -> String
{
	override fun invoke(it: AuthQL.RegisterResult) = it.register
}

/**
 * The mapping step of ApiService.registration.
 */
internal fun registrationMapper(result: AuthQL.RegisterResult) = RegisterResultToString(result)
