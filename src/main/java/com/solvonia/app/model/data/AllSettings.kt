/*
 * Realm-persisted settings record holding nine city strings, two hour floats and eleven type
 * flags, each defaulting to empty, 0f or false. Nothing in the class ties fields together, so any
 * field can be read or written alone through Realm. The companion holds field-name constants that
 * callers can use when querying by field.
 */
package com.solvonia.app.model.data

import io.realm.RealmObject

open class AllSettings : RealmObject() {
    /**
     * Each constant's value equals the name of the matching property, for example CITY5 is
     * "city5"; renaming a property without its constant breaks queries that use the constant.
     */
    companion object {
        const val TYPE3 = "type3"
        const val TYPE4 = "type4"
        const val TYPE5 = "type5"
        const val TYPE6 = "type6"
        const val TYPE7 = "type7"
        const val TYPE8 = "type8"
        const val TYPE9 = "type9"
        const val TYPE10 = "type10"
        const val TYPE11 = "type11"
        const val TYPE12 = "type12"
        const val TYPE13 = "type13"

        const val CITY5 = "city5"
        const val CITY6 = "city6"
        const val CITY7 = "city7"
        const val CITY8 = "city8"
        const val CITY9 = "city9"
        const val CITY10 = "city10"
        const val CITY11 = "city11"
        const val CITY12 = "city12"
        const val CITY13 = "city13"

        const val HOUR3 = "hour3"
        const val HOUR4 = "hour4"

    }

    var city5: String = ""
    var city6: String = ""
    var city7: String = ""
    var city8: String = ""
    var city9: String = ""
    var city10: String = ""
    var city11: String = ""
    var city12: String = ""
    var city13: String = ""

    /**
     * Stored as Float, so an hour like 18.5 fits.
     */
    var hour3: Float = 0f
    var hour4: Float = 0f

    var type3: Boolean = false
    var type4: Boolean = false
    var type5: Boolean = false
    var type6: Boolean = false
    var type7: Boolean = false
    var type8: Boolean = false
    var type9: Boolean = false
    var type10: Boolean = false
    var type11: Boolean = false
    var type12: Boolean = false
    var type13: Boolean = false
}
