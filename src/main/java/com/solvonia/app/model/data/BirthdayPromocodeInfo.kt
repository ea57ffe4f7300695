/*
 * Realm-persisted birthday promo code keyed by its code string, with validity dates, spend and
 * remaining amounts, a day count and usage state. Companion constants mirror the property names
 * for field-based Realm queries.
 */
package com.solvonia.app.model.data

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class BirthdayPromocodeInfo : RealmObject() {
    companion object {
        const val CODE = "code"
        const val START_AT = "startAt"
        const val END_AT = "endAt"
        const val DISCOUNT_STATUS = "discountStatus"
        const val SPEND_AMOUNT = "spendAmount"
        const val LEFT_AMOUNT = "leftAmount"
        const val ACTION_DAYS = "actionDays"
        const val USED = "used"
        const val USED_DATE = "usedDate"
    }

    /**
     * Primary key, so two records with the same code cannot coexist.
     */
    @PrimaryKey
    var code: String = ""
    var startAt: Date = Date()
    var endAt: Date = Date()
    var discountStatus: Boolean = false
    var spendAmount: Float = 0.0f
    var leftAmount: Float = 0.0f
    var actionDays: Int = 0
    var used: Boolean = false
    /**
     * Nullable, yet a new record starts with the creation time rather than null.
     */
    var usedDate: Date? = Date()
}
