/*
 * Persists one filter setting in Realm under a key made from the destination joined with the kind
 * of value held. addValues stores the destination and id and hands the FilterValue to setValue,
 * which writes the matching nullable field and records its type name. Only after that does
 * addValues build the primary key, so the key carries the stored type. The value getter rebuilds a
 * FilterValue from the fields in a fixed order of precedence. The sealed FilterValue wraps the
 * four field kinds and gives each a type name, a summary, an in-place clear and a text form.
 */
package com.solvonia.app.model.data

import com.solvonia.app.presentation.utlis.UIModel.FilterDestinationUI
import com.solvonia.app.presentation.utlis.UIModel.Type
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class FilterList() : RealmObject() {

    /**
     * Made by joining destination and valueType, so destination MAIN with a tag list gives
     * MAINFILTER_TAG_LIST.
     */
    @PrimaryKey
    var tagTypeKey: String = ""
        /**
         * The setters are private, so only addValues and setValue in this class can change these
         * fields and the key stays built from them.
         */
        private set(value) {
            field = value
        }

    var destination: String = ""
        private set(value) {
            field = value
        }

    var id: String?= null
        private set(value) {
            field = value
        }

    /**
     * Holds one of the companion type names, copied from FilterValue.getType in setValue.
     */
    var valueType: String = ""
        private set(value) {
            field = value
        }

    /**
     * Each setValue call writes only the field for the given kind and leaves the others unchanged,
     * so after calls with different kinds more than one can be non-null and the value getter
     * decides by precedence.
     */
    internal var filterOptionList : RealmList<FilterTag>? = null
    internal var filterTagList: RealmList<FilterTag>? = null
    internal var date: FilterDate? = null
    internal var time: FilterTime? = null


    /**
     * Returns this, so a caller can chain it right after constructing the object.
     */
    fun addValues(destination: String, id: String?, value: FilterValue): FilterList {
        this.destination = destination
        this.id = id
        this.setValue(value)
        // Must follow setValue, because valueType is assigned there; for example, DETAIL with a
        // date value gives DETAILDATE.
        tagTypeKey = "${destination}${valueType}"
        return this
    }

    private fun setValue(value: FilterValue) {
        when (value) {
            is FilterValue.FilterTagValue -> {
                filterTagList = value.filterTagList
            }
            is FilterValue.FilterDateValue -> {
                date = value.date
            }
            is FilterValue.FilterTimeValue -> {
                time = value.time
            }
            is FilterValue.FilterOptionValue -> {
                filterOptionList = value.filterOptionList
            }
            else -> {
            }
        }
        // Assigned after the branch, so every call overwrites valueType with the latest kind.
        valueType = value.getType()
    }

    val value: FilterValue?
        get() {
            // Fixed precedence: tag list, then date, then time, then option list. Returns null when
            // none of the four is set.
            return when {
                filterTagList != null -> {
                    FilterValue.FilterTagValue(filterTagList!!)
                }
                date != null -> {
                    FilterValue.FilterDateValue(date!!)
                }
                time != null -> {
                    FilterValue.FilterTimeValue(time!!)
                }
                filterOptionList != null -> {
                    FilterValue.FilterOptionValue(filterOptionList!!)
                }
                else -> {
                    null
                }
            }
        }

    /**
     * Each subclass wraps the same list or range object it is given, not a copy.
     */
    sealed class FilterValue {
        class FilterOptionValue(var filterOptionList: RealmList<FilterTag>) : FilterValue()
        class FilterTagValue(var filterTagList: RealmList<FilterTag>) : FilterValue()
        class FilterDateValue(var date: FilterDate) : FilterValue()
        class FilterTimeValue(var time: FilterTime) : FilterValue()

        /**
         * The when covers every subclass of the sealed class, so it needs no else branch.
         */
        fun getType(): String {
            return when (this) {
                is FilterOptionValue -> {
                    FilterList.FILTER_OPTIONS_LIST
                }
                is FilterTagValue -> {
                    FILTER_TAG_LIST
                }
                is FilterDateValue -> {
                    FilterList.DATE
                }
                is FilterTimeValue -> {
                    FilterList.TIME
                }
            }
        }

        /**
         * Returns the size of either list, for example "3" for three tags. For a date it joins
         * since and till with " - ", and a null bound is printed as null.
         */
        fun info(): String {
            return when (this) {
                is FilterOptionValue -> this.filterOptionList.size.toString()
                is FilterTagValue -> this.filterTagList.size.toString()
                is FilterDateValue -> this.date.since.toString() + " - " + this.date.till
                is FilterTimeValue -> this.time.toString()
            }
        }

        /**
         * Changes the wrapped objects in place. When those objects come from the value getter they
         * are the FilterList's own fields, and Realm-managed ones need a write transaction.
         */
        fun clear() {
            when (this) {
                is FilterOptionValue -> this.filterOptionList.clear()
                is FilterTagValue -> this.filterTagList.clear()
                is FilterDateValue -> {
                    this.date.since = null
                    this.date.till = null
                }
                is FilterTimeValue -> {
                    this.time.since = null
                    this.time.till = null
                }
            }
        }

        override fun toString(): String {
            return when (this) {
                is FilterOptionValue -> {
                    this.filterOptionList.toString()
                }
                is FilterTagValue -> {
                    this.filterTagList.toString()
                }
                is FilterDateValue -> {
                    // Date bounds are joined with a single space here, not the " - " that info
                    // uses.
                    this.date.since.toString() + " " + this.date.till
                }
                is FilterTimeValue -> {
                    this.time.since.toString() + " " + this.time.toString()
                }
            }
        }
    }


    companion object {
        /**
         * Joins the two string values in the same destination-then-type order that addValues uses
         * for tagTypeKey.
         */
        fun createTagTypeKey(destination: FilterDestinationUI, value:Type) :String{
          return  destination.stringValue + value.stringValue
        }
        const val MAIN = "MAIN"
        const val DETAIL = "DETAIL"
        /**
         * Type names returned by getType, stored in valueType and appended to tagTypeKey.
         */
        const val FILTER_OPTIONS_LIST = "FILTER_OPTIONS_LIST"
        const val FILTER_TAG_LIST = "FILTER_TAG_LIST"
        const val DATE = "DATE"
        const val TIME = "TIME"
    }
}
