package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.AuthQL

/**
 * Returns result as is; internal, so only this module can use it.
 */
internal object VerifyCodeMapper : Function1<AuthQL.VerifySMSCodeResult, Boolean?> {
    override fun invoke(it: AuthQL.VerifySMSCodeResult): Boolean? {
        return it.result
    }
}
