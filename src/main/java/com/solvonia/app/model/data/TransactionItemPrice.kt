/*
 * Holds one item's count, amount and returned count for a single payment method, which defaults to
 * CASH.
 */
package com.solvonia.app.model.data

import com.solvonia.app.model.repository.remote.PaymentMethod

class TransactionItemPrice {

    var method: PaymentMethod = PaymentMethod.CASH
    var count: Int = 0
    var cacheAmount: Double = 0.0
    var returnCount: Int = 0
}
