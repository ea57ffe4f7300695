/*
 * Extracts the transaction from a single-transaction result for ApiService.resetPromocodes, so
 * resetting promocodes hands back the Transaction object that the result carries.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.data.Transaction
import com.solvonia.app.model.repository.remote.queries.TransactionQL

internal object TransactionResultToTransaction : (TransactionQL.TransactionResult) -> Transaction
{
	override fun invoke(it: TransactionQL.TransactionResult) = it.transaction
}

/**
 * The mapping step of ApiService.resetPromocodes.
 */
internal fun resetPromocodesMapper(result: TransactionQL.TransactionResult) = TransactionResultToTransaction(result)
