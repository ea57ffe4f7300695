/*
 * Reduces an SMS code check result to its result flag, and the wrapper returns Boolean? so a null
 * result passes through.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.AuthQL

internal object VerifyCodeMapper : Function1<AuthQL.VerifySMSCodeResult, Boolean?> {
    override fun invoke(it: AuthQL.VerifySMSCodeResult): Boolean? {
        return it.result
    }
}

/**
 * The mapping step of ApiService.verifyCode.
 */
internal fun verifyCodeMapper(result: AuthQL.VerifySMSCodeResult) = VerifyCodeMapper(result)
