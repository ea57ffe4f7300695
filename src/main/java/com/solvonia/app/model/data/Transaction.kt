/*
 * Holds one order as Gson-mapped plain data, covering the show, the hall, the booked seats and the
 * extra items, along with payment details and two helpers about payment.
 */
package com.solvonia.app.model.data

import com.google.gson.annotations.SerializedName
import com.solvonia.app.model.repository.remote.PaymentMethod
import java.util.Date

class Transaction {

    @SerializedName("transactionId")
    var id: String = ""
    var paymentSystemId: String? = null
    var orderDate: Date? = null
    var purchaseData: Date? = null
    var theaterId: String = ""
    var theaterHall: String = ""
    var movieName: String = ""
    var technology: String = ""
    var showTimeId: String = ""
    var showTimeDate: Date = Date()
    var seats: Array<TransactionSeat> = arrayOf()
    var items: Array<TransactionItem> = arrayOf()
    var email: String? = null
    var paymentMethod: PaymentMethod? = null

    /**
     * Returns false when paymentSystemId is null or empty.
     */
    fun hasPaymentSystem() = !paymentSystemId.isNullOrEmpty()

    /**
     * A null paymentMethod falls back to CASH, so callers never get null.
     */
    fun getPaymentMethodOrDefault() = paymentMethod ?: PaymentMethod.CASH
}
