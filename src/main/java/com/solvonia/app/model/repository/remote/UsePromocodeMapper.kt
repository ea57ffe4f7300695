package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.data.Transaction
import com.solvonia.app.model.repository.remote.queries.TransactionQL

/**
 * Returns the transaction as is, which is null when the response lacks one.
 */
object UsePromocodeMapper: Function1<TransactionQL.TransactionResult, Transaction?> {
    override fun invoke(it: TransactionQL.TransactionResult): Transaction? {
        return it.transaction
    }
}
