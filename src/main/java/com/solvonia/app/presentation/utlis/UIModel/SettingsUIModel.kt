/*
 * Holds boolean flags, optional hours and optional city strings. Each field is tagged with MapName
 * under its own name. The combined accessors treat pairs of fields as one value: a combined flag
 * is true only when both fields are true, a combined city takes the first non-null field, and
 * writing to either sets both fields.
 */
package com.solvonia.app.presentation.utlis.UIModel

import com.solvonia.app.presentation.utlis.mapper.MapName

class SettingsUIModel {

    @property:MapName("type3")
    var type3 = false

    @property:MapName("type4")
    var type4 = false

    @property:MapName("type5")
    var type5 = false

    @property:MapName("type6")
    var type6 = false

    @property:MapName("type7")
    var type7 = false

    @property:MapName("type8")
    var type8 = false

    @property:MapName("type9")
    var type9 = false

    @property:MapName("type10")
    var type10 = false

    @property:MapName("type11")
    var type11 = false

    @property:MapName("type12")
    var type12 = false

    @property:MapName("type13")
    var type13 = false

    @property:MapName("hour3")
    var hour3: Float? = null

    @property:MapName("hour4")
    var hour4: Float? = null

    @property:MapName("city5")
    var city5: String? = null

    @property:MapName("city6")
    var city6: String? = null

    @property:MapName("city7")
    var city7: String? = null

    @property:MapName("city8")
    var city8: String? = null

    @property:MapName("city9")
    var city9: String? = null

    @property:MapName("city10")
    var city10: String? = null

    @property:MapName("city11")
    var city11: String? = null

    @property:MapName("city12")
    var city12: String? = null

    @property:MapName("city13")
    var city13: String? = null

    /**
     * Reads city5, then falls back to city6, then to an empty string. Writing stores the same
     * value in both fields. For example, if city5 is null and city6 is "A", this reads "A".
     */
    var cityScheduleUpdates: String
        get() = city5 ?: city6 ?: ""
        set(data) {
            this.city5 = data
            this.city6 = data
        }

    /**
     * If type5 is true and type6 is false, this reads false until it is set, which overwrites both
     * fields.
     */
    var typeScheduleUpdates: Boolean get() = type5 && type6
    set(data) {
        type5 = data
        type6 = data
    }

    /**
     * Uses the same fallback and double write as cityScheduleUpdates, over city7 and then city8.
     */
    var cityBonus: String
        get() = city7 ?: city8 ?: ""
        set(data) {
            this.city7 = data
            this.city8 = data
        }

    var typeBonus: Boolean get() = type7 && type8
        set(data) {
            type7 = data
            type8 = data
        }

    /**
     * The accessors below only rename type3, city10 and type10. A null city10 reads as an empty
     * string.
     */
    var typeMovieBegin: Boolean
        get() = type3
        set(data) { type3 = data }

    var cityBirthdayTicket: String
        get() = city10 ?: ""
        set(data) { city10 = data }

    var typeBirthdayTicket: Boolean
        get() = type10
        set(data) { type10 = data }
}
