/*
 * Holds a user account as mutable properties, each tagged with a MapName whose value matches the
 * property name. Gender converts to and from the strings "MALE" and "FEMALE".
 */
package com.solvonia.app.presentation.utlis.UIModel

import com.solvonia.app.presentation.utlis.mapper.MapName
import java.util.Date

/**
 * The data structure of a user account.
 */
class UserUIModel() {
    @MapName("birthday")
    var birthday: Date? = null

    @MapName("bonuses")
    var bonuses: Int = 0

    @MapName("clubMember")
    var clubMember: Boolean = false

    @MapName("customerCard")
    var customerCard: String? = null

    @MapName("email")
    var email: String? = null

    @MapName("emailConfirmed")
    var emailConfirmed: Boolean = false

    @MapName("firstName")
    var firstName: String? = null

    @MapName("gender")
    var gender: Gender? = null

    @MapName("lastName")
    var lastName: String? = null

    @MapName("loyaltyCard")
    var loyaltyCard: String? = null

    @MapName("password")
    var password: String? = null

    @MapName("phone")
    var phone: String? = null

    @MapName("phoneConfirmed")
    var phoneConfirmed: Boolean = false

    /**
     * Unlike the other optional strings, avatar starts as an empty string rather than null.
     */
    @MapName("avatar")
    var avatar: String? = ""

    enum class Gender {
        MALE,
        FEMALE;

        /**
         * The suppression covers the local string in fromStringValue, which shadows its parameter.
         */
        @Suppress("NAME_SHADOWING")
        companion object {
            /**
             * Accepts any value, and anything that is not a String, including null, yields null.
             */
            fun fromStringValue(string: Any?): Gender? {
                var string: String? = string as? String
                if (string != null) {
                    // capitalize changes only the first character, so a match needs the remaining
                    // letters already in upper case, e.g. "mALE" becomes "MALE"; other text yields
                    // null.
                    string = string.capitalize()
                    return when (string) {
                        "MALE" -> Gender.MALE
                        "FEMALE" -> Gender.FEMALE
                        else -> null
                    }
                }
                return null
            }
        }

        /**
         * Returns the same text that fromStringValue matches, so a Gender survives a round trip
         * through its string.
         */
        fun toStringValue(): String {
            return when (this@Gender) {
                Gender.MALE -> "MALE"
                Gender.FEMALE -> "FEMALE"
            }
        }
    }
}
