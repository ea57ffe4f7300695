/*
 * Realm-stored ticket seat keyed by ticketId, carrying barcode, seat labels, a price list and a
 * status date. Equality ignores the key and compares only seatId and transactionId, so records
 * with different ticketIds can still be equal.
 */
package com.solvonia.app.model.data

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class ProfileTicketSeat : RealmObject()
{
    @PrimaryKey
    var ticketId: String? = ""

    var ticketBarcode: String? = ""

    var seatId: String? = ""

    var row: String = ""

    var seat: String = ""

    var vaTrade: String? = ""

    var statusDate: Date? = Date()

    var prices: RealmList<TicketPrice> = RealmList()

    var hasGlasses: Boolean = false

    var transactionId: String? = null

    override fun equals(other: Any?): Boolean
    {
        if (this === other)
            return true
        if (javaClass != other?.javaClass)
            return false

        other as ProfileTicketSeat

        if (seatId != other.seatId)
            return false
        if (transactionId != other.transactionId)
            return false
        return true
    }

    override fun hashCode(): Int
    {
        // Null fields hash as 0, matching equals treating two nulls as equal; with both null the
        // result is 31*0+0 = 0.
        var result = seatId?.hashCode() ?: 0
        result = 31 * result + (transactionId?.hashCode() ?: 0)
        return result
    }
}
