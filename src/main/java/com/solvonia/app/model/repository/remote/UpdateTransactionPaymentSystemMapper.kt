package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.TransactionQL

/**
 * Passes the nullable result through unchanged, so null reaches the caller as null.
 */
object UpdateTransactionPaymentSystemMapper: Function1<TransactionQL.UpdateTransactionPaymentSystemResult, Boolean?> {
    override fun invoke(it: TransactionQL.UpdateTransactionPaymentSystemResult): Boolean? {
        return it.result
    }
}
