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

/**
 * The mapping step of ApiService.usePromocode. An Rx stream cannot carry null,
 * so a missing value ends the call with a NullPointerException, as it would inside map.
 */
internal fun usePromocodeMapper(result: TransactionQL.TransactionResult): Transaction = UsePromocodeMapper(result)!!
