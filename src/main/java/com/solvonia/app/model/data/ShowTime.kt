/*
 * Realm-stored showtime record keyed by id, holding hall, movie, timing, prices, seats and tags.
 * calculateDate derives showDate and secondsToStart from timeBegin.
 */
package com.solvonia.app.model.data

import com.solvonia.app.presentation.utlis.extensions.mapToShowDate
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class ShowTime : RealmObject() {

    @PrimaryKey
    var id = ""
    var hallId = ""
    var movieId = ""
    var technologyId = ""
    lateinit var showDate: Date
    var secondsToStart = 0L
    var timeBegin = Date()
    var timeEnd = Date()
    var currency = ""
    var priceGlasses = 0f
    var format = ""
    var technology = ""
    var mobileapp: MobileAppInfo? = null
    var tags = RealmList<Tag>()
    var minPrice: ShowTimePreviewPrice? = null
    var seats = RealmList<Seat>()
    var prices = RealmList<ShowTimeSeatPrice>()
    var cashAmount: Int = 0
    var bonusAmount: Int = 0
    var vacantToAllSeatsRatio = 1f

    /**
     * Call this before reading showDate, because that lateinit property throws until it is set. It
     * also overwrites movieId with the argument.
     */
    fun calculateDate(movieId: String) {
        this.movieId = movieId
        showDate = timeBegin.mapToShowDate()
        // Date.time is in milliseconds, so this field holds the millisecond gap between timeBegin
        // and showDate.
        secondsToStart = (timeBegin.time - showDate.time)
    }
}
