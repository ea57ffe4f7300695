package com.solvonia.app.model.data

class CreatePaymentTransactionInfo {

    /**
     * Идентификатор транзакции
     */
    var transactionId: String = ""

    var bonusesAmount: Double = 0.0

    var cashAmount: Double = 0.0

    /**
     * Нужно ли заплатить наличкой?
     */
    val isNeedPay get() = cashAmount > 0.0

}
