/*
 * Summary of one showtime keyed by showTimeId, with its hall, cheapest price and seat lists.
 */
package com.solvonia.app.model.data

import io.realm.RealmList
import io.realm.annotations.PrimaryKey

open class ShowTimePreview {
    @PrimaryKey
    var showTimeId = ""
    var hallId = ""
    var minPrice: ShowTimePreviewPrice? = null
    /**
     * busySeats and emptySeats are nullable, unlike seats.
     */
    var busySeats: RealmList<String>? = RealmList()
    var emptySeats: RealmList<String>? = RealmList()
    var seats = RealmList<Seat>()
    /**
     * The ratio defaults to 1 until it is set.
     */
    var vacantToAllSeatsRatio = 1f
}
