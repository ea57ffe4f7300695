/*
 * Pulls the auth token out of a login response; the result stays nullable, so callers must handle
 * a missing token.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.LoginQL

private object AuthTokenMapper : (LoginQL.Result) -> String? {
    override fun invoke(it: LoginQL.Result) = it.authToken
}

/**
 * The mapping step of ApiService.login.
 */
internal fun loginMapper(result: LoginQL.Result) = AuthTokenMapper(result)
