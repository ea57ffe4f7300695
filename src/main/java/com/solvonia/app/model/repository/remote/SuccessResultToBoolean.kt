/*
 * Reduces a transaction success result to its boolean result field, which
 * ApiService.requestPurchaseVerificationCode returns as the outcome of the code request.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.TransactionQL

internal object SuccessResultToBoolean : (TransactionQL.SuccessResult) -> Boolean
{
	override fun invoke(it: TransactionQL.SuccessResult) = it.result
}

/**
 * The mapping step of ApiService.requestPurchaseVerificationCode.
 */
internal fun requestPurchaseVerificationCodeMapper(result: TransactionQL.SuccessResult) = SuccessResultToBoolean(result)
