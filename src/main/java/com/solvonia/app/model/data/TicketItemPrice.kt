/*
 * Price entry of a ticket item: method, count and amount, stored without a primary key.
 */
package com.solvonia.app.model.data

import io.realm.RealmObject

open class TicketItemPrice : RealmObject() {
    var method: String? = ""
    var count: Int = 0
    var cacheAmount: Float = 0f
}
