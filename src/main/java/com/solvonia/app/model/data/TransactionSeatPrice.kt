/*
 * Splits one seat's price under a payment method into cash and bonus parts, with an optional
 * promocode.
 */
package com.solvonia.app.model.data

import com.solvonia.app.model.repository.remote.PaymentMethod

class TransactionSeatPrice {

    var method: PaymentMethod = PaymentMethod.CASH
    var cashAmount = 0.0
    var bonusAmount = 0.0
    var promocode: String? = null
}
