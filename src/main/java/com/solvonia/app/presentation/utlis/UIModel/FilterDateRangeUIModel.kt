/*
 * Holds an optional start and end date from a filter screen and turns them into the data-layer
 * date value as epoch milliseconds. It counts as applied when either end is set, and it compares
 * by both dates, so a copy made by copyValue equals its source while sharing the same Date
 * objects.
 */
package com.solvonia.app.presentation.utlis.UIModel

import com.solvonia.app.model.data.FilterDate
import com.solvonia.app.model.data.FilterList
import java.util.Date

class FilterDateRangeUIModel(
        var since: Date? = null,
        var till: Date? = null
) : FilterValueUI() {
    override fun type(): Type = Type.DATE

    override fun toFilterValue(): FilterList.FilterValue.FilterDateValue {
        // A null end stays null, so a range with only since set becomes FilterDate(ms, null).
        return FilterList.FilterValue.FilterDateValue(FilterDate(since?.time,  till?.time))
    }

    override fun isApplied(): Boolean {
        return if (since == null && till == null) false else true
    }

    override fun copyValue(): FilterDateRangeUIModel {
        return FilterDateRangeUIModel(since, till)
    }

    override fun toString(): String = super.toString() + " date range $since - $till"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterDateRangeUIModel

        if (since != other.since) return false
        if (till != other.till) return false

        return true
    }

    override fun hashCode(): Int {
        var result = since?.hashCode() ?: 0
        result = 31 * result + (till?.hashCode() ?: 0)
        return result
    }
}
