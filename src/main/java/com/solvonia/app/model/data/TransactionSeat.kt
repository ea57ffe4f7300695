/*
 * Describes one booked seat in a transaction, including its ticket, barcode, glasses flags and
 * prices for each payment method, and implements CompareTicket through seatRow and seatPlace.
 */
package com.solvonia.app.model.data

import com.google.gson.annotations.SerializedName
import com.solvonia.app.presentation.utlis.extensions.CompareTicket

class TransactionSeat: CompareTicket {

    var glasses: Boolean = false
    var glassesGives: Boolean = false
    var id: String = ""
    /**
     * Gson fills these CompareTicket properties from the JSON keys row and seat.
     */
    @SerializedName("row")
    override var seatRow: String = ""
    @SerializedName("seat")
    override var seatPlace: String = ""

    var sectorId: String = ""
    var ticketId: String = ""
    var ticketBarcode: String = ""
    var prices: Array<TransactionSeatPrice> = arrayOf()
}
