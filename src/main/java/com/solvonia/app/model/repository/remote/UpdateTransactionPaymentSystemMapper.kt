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

/**
 * The mapping step of ApiService.updateTransactionPaymentSystem. An Rx stream cannot carry null,
 * so a missing value ends the call with a NullPointerException, as it would inside map.
 */
internal fun updateTransactionPaymentSystemMapper(result: TransactionQL.UpdateTransactionPaymentSystemResult): Boolean = UpdateTransactionPaymentSystemMapper(result)!!
