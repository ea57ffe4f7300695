/*
 * Reduces the phone-check response to its result flag, declared explicitly as Boolean; the
 * internal wrapper delegates to the private singleton mapper.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.AuthQL

private object CheckPhoneUsedMapper : (AuthQL.CheckPhoneResult) -> Boolean {
    override fun invoke(it: AuthQL.CheckPhoneResult): Boolean = it.result
}

/**
 * The mapping step of ApiService.checkPhoneUsed.
 */
internal fun checkPhoneUsedMapper(result: AuthQL.CheckPhoneResult) = CheckPhoneUsedMapper(result)
