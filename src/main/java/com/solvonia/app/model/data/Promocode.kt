/*
 * Realm-stored promo code keyed by its code string, with a discount, a count, a validity window
 * and several optional description texts. type and state are plain strings rather than the nested
 * enums, so nothing here checks them against Type or State.
 */
package com.solvonia.app.model.data

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class Promocode : RealmObject()
{
    @PrimaryKey
    var code: String = ""

    var state: String = ""

    var type: String = ""

    var discount: Double = 0.0

    var count: Int = 0

    var startDate: Date = Date()

    var endDate: Date = Date()

    /**
     * Null until set, while startDate and endDate default to the moment the object is built.
     */
    var usedDate: Date? = null

    var comment: String? = null

    var description: String? = null

    var useDescription: String? = null

    var stateDescription: String? = null

    enum class Type
    {
        NOT_FOUND,
        PERCENT_DISCOUNT,
        AMOUNT_DISCOUNT,
        FIX_PRICE,
        BONUS_PLUS,
        BIRTHDAY
    }

    enum class State
    {
        OK,
        NOT_FOUND,
        USED,
        BLOCKED,
        EXPIRED,
        NOT_ACTIVE_YET,
        OWNING_MISMATCH,
        PRODUCT_MISMATCH,
        THEATER_MISMATCH,
        SHOWTIME_MISMATCH,
        MOVIE_MISMATCH,
        CITY_MISMATCH,
        DAY_MISMATCH,
        TIME_MISMATCH,
        HALL_MISMATCH,
        MOVIE_CATEGORY_MISMATCH,
        TECHNOLOGY_MISMATCH,
        SALE_MISMATCH,
        PREMIER_MISMATCH,
        START_DATE_MISMATCH,
        END_DATE_MISMATCH,
        SUM_MISMATCH,
        ONE_SEAT_MISMATCH
    }
}
