/*
 * Stores one ticket's price breakdown as a Realm object that Gson can also fill from JSON, so a
 * key missing from the JSON leaves its zero or empty-string default.
 */
package com.solvonia.app.model.data

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class TicketPrice: RealmObject() {
    var method: String? = ""
    var ticketPrice: Float = 0.toFloat()
    var discount: Float = 0.toFloat()
    var priceTicketInclDiscount: Float = 0.toFloat()  // цена с учетом скидки
    /**
     * Gson reads the JSON key purchaseFee into this property, and the same mapping applies to
     * bookingFee below.
     */
    @SerializedName("purchaseFee")
    var purchaseFree: Float = 0.toFloat()
    @SerializedName("bookingFee")
    var bookingFree: Float = 0f
    var cashAmount: Float = 0.toFloat()
    var bonusAmount: Float = 0.toFloat()
    var discountType: String? = ""
    var algorithm: String? = ""
    var discountValue: Float = 0.toFloat()
}
