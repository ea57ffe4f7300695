package com.solvonia.app.model.repository.remote

import com.solvonia.app.model.data.Transaction
import com.solvonia.app.model.repository.remote.queries.TransactionQL

private class PurchaseTransactionMapper(private val paymentMethod: PaymentMethod) : (TransactionQL.TransactionResult) -> Transaction {
    /**
     * apply mutates the received transaction in place, replacing any payment method it already
     * had.
     */
    override fun invoke(it: TransactionQL.TransactionResult) = it.transaction.apply {
        this.paymentMethod = this@PurchaseTransactionMapper.paymentMethod
    }
}

/**
 * The mapping step of ApiService.purchase: the created transaction, marked with the payment
 * method it was created for.
 */
internal fun purchaseMapper(paymentMethod: PaymentMethod, result: TransactionQL.TransactionResult) =
    PurchaseTransactionMapper(paymentMethod)(result)
