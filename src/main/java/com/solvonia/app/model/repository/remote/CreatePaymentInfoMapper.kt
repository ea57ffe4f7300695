/*
 * Takes the first entry of the payment info in the response; an empty collection makes first()
 * throw NoSuchElementException, and any later entries are ignored.
 */
package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.data.CreatePaymentTransactionInfo
import com.solvonia.app.model.repository.remote.queries.TransactionQL

private object CreatePaymentInfoMapper : (TransactionQL.InfoResult) -> CreatePaymentTransactionInfo {
    override fun invoke(it: TransactionQL.InfoResult) = it.info.first()
}

/**
 * The mapping step of ApiService.createPayment.
 */
internal fun createPaymentMapper(result: TransactionQL.InfoResult) = CreatePaymentInfoMapper(result)
