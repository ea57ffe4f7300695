/*
 * Realm-stored ticket line item with its prices, keyed by a random UUID and compared by that key
 * plus transaction id.
 */
package com.solvonia.app.model.data

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.UUID

open class TicketItem : RealmObject() {
    /**
     * Each new instance draws a fresh UUID, so two items with the same id still get different
     * keys.
     */
    @PrimaryKey var fakeId: String = UUID.randomUUID().toString()
    var id: String = ""
    var transactionId: String? = null
    var name: String? = ""
    var vaTrate: String? = ""
    var statusDate: Date? = Date()
    var prices = RealmList<TicketItemPrice>()

    /**
     * Only fakeId and transactionId count, so name, prices and id are ignored; the javaClass check
     * means objects of different runtime classes are never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TicketItem
        if (fakeId != other.fakeId) return false
        if (transactionId != other.transactionId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = fakeId.hashCode()
        // A null transactionId adds 0, which matches equals treating two null ids as equal.
        result = 31 * result + (transactionId?.hashCode() ?: 0)
        return result
    }
}
