/*
 * Reduces a transaction success response to its result flag for Google Pay purchases;
 * PurchaseVerificationMapper maps the same response type the same way.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.TransactionQL

private object GooglePaySuccessMapper : (TransactionQL.SuccessResult) -> Boolean {
    override fun invoke(it: TransactionQL.SuccessResult) = it.result
}

/**
 * The mapping step of ApiService.purchaseWithGooglePay.
 */
internal fun purchaseWithGooglePayMapper(result: TransactionQL.SuccessResult) = GooglePaySuccessMapper(result)
