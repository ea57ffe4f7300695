/*
 * Reduces a transaction success response to its result flag for purchase verification code checks;
 * the mapping is the same as GooglePaySuccessMapper's.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.repository.remote.queries.TransactionQL

private object PurchaseVerificationMapper : (TransactionQL.SuccessResult) -> Boolean {
    override fun invoke(it: TransactionQL.SuccessResult) = it.result
}

/**
 * The mapping step of ApiService.checkPurchaseVerificationCode.
 */
internal fun checkPurchaseVerificationCodeMapper(result: TransactionQL.SuccessResult) = PurchaseVerificationMapper(result)
