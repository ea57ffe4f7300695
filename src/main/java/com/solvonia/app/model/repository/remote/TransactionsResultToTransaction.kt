/*
 * Extracts the transaction field of a get-transactions result for ApiService.transactionInfo;
 * despite the plural result type, it returns a single Transaction.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.data.Transaction
import com.solvonia.app.model.repository.remote.queries.TransactionQL

internal object TransactionsResultToTransaction : (TransactionQL.GetTransactionsResult) -> Transaction
{
	override fun invoke(it: TransactionQL.GetTransactionsResult) = it.transaction
}

/**
 * The mapping step of ApiService.transactionInfo.
 */
internal fun transactionInfoMapper(result: TransactionQL.GetTransactionsResult) = TransactionsResultToTransaction(result)
