/*
 * Reduces a password-restore result to its boolean result field for ApiService.restorePassword,
 * with no further checks.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.AuthQL

internal object RestoreResultToBoolean : (AuthQL.RestoreResult) -> Boolean
{
	override fun invoke(it: AuthQL.RestoreResult) = it.result
}

/**
 * The mapping step of ApiService.restorePassword.
 */
internal fun restorePasswordMapper(result: AuthQL.RestoreResult) = RestoreResultToBoolean(result)
