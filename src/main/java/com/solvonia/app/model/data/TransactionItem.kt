/*
 * Holds one extra item in an order, carrying a seatId and a price for each payment method.
 */
package com.solvonia.app.model.data

class TransactionItem {

    var id: String = ""
    var seatId: String = ""
    var name: String = ""
    var prices: Array<TransactionItemPrice> = arrayOf()
}
