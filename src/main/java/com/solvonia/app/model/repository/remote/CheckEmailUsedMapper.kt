/*
 * Reduces the email-check response to its result flag, declared explicitly as Boolean; the
 * internal wrapper delegates to the private singleton mapper.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.AuthQL

private object CheckEmailUsedMapper : (AuthQL.CheckEmailResult) -> Boolean {
    override fun invoke(it: AuthQL.CheckEmailResult): Boolean = it.result
}

/**
 * The mapping step of ApiService.checkEmailUsed.
 */
internal fun checkEmailUsedMapper(result: AuthQL.CheckEmailResult) = CheckEmailUsedMapper(result)
