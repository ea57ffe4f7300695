/*
 * Reduces the logout response to its loggedOut flag; the internal wrapper delegates to the private
 * singleton mapper object.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.LoginQL

private object LoggedOutMapper : (LoginQL.LogoutResult) -> Boolean {
    override fun invoke(it: LoginQL.LogoutResult) = it.loggedOut
}

/**
 * The mapping step of ApiService.logout.
 */
internal fun logoutMapper(result: LoginQL.LogoutResult) = LoggedOutMapper(result)
