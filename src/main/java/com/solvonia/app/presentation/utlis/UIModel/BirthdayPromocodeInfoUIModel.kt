/*
 * Holds a birthday promo code's fields, each tagged with a MapName key. mapDateToLong turns a Date
 * into epoch milliseconds and turns anything else, including null, into 0L.
 */
package com.solvonia.app.presentation.utlis.UIModel

import com.solvonia.app.presentation.utlis.mapper.MapName
import java.util.Date

class BirthdayPromocodeInfoUIModel {
    @MapName("code")
    var code: String? = null
    @MapName("startAt")
    var startAt: Long = 0
    @MapName("endAt")
    var endAt: Long = 0
    @MapName("discountStatus")
    var discountStatus = false
    @MapName("spendAmount")
    var spendAmount = 0f
    @MapName("leftAmount")
    var leftAmount = 0f
    @MapName("actionDays")
    var actionDays = 0
    @MapName("used")
    var used = false
    @MapName("usedDate")
    var usedDate: Date? = null

    companion object {
        fun mapDateToLong(date: Any?): Any = when (date) {
            is Date -> date.time
            else -> 0L
        }
    }
}
