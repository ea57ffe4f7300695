/*
 * Customer record stored by Realm, keyed by customerCard, with profile, contact, card, bonus and
 * confirmation fields, plus string names of most properties and a one-line analytics summary.
 */
package com.solvonia.app.model.data

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Open so that Realm can subclass it.
 */
open class User : RealmObject() {
    var firstName: String? = null
    var lastName: String? = null
    /**
     * As primary key, Realm keeps at most one User per customerCard value.
     */
    @PrimaryKey var customerCard: String? = null
    var email: String? = null
    var phone: String? = null
    var loyaltyCard: String? = null
    var password: String? = null
    var bonuses: Int = 0
    var phoneConfirmed: Boolean = false
    var emailConfirmed: Boolean = false
    var birthday: Date? = null
    var gender: String? = null
    var clubMember: Boolean = false
    var avatar: String? = null
    var updatedAt: Date? = null

    /**
     * Each string matches a property name exactly, and updatedAt has none.
     */
    companion object {
        const val FIRST_NAME =        "firstName"
        const val LAST_NAME =         "lastName"
        const val CUSTOMER_CARD =     "customerCard"
        const val EMAIL =             "email"
        const val PHONE =             "phone"
        const val LOYALTY_CARD =      "loyaltyCard"
        const val PASSWORD =          "password"
        const val BONUSES =           "bonuses"
        const val PHONE_CONFIRMED =   "phoneConfirmed"
        const val EMAIL_CONFIRMED =   "emailConfirmed"
        const val BIRTHDAY =          "birthday"
        const val GENDER =            "gender"
        const val CLUB_MEMBER =       "clubMember"
        const val AVATAR =            "avatar"
    }

    /**
     * A null field prints as null, so a user with only firstName A yields "User: A null null null
     * null".
     */
    fun toAnalyticsMessage()
            = "User: " +
            "$firstName $lastName " +
            "$customerCard $email $phone"
}
