/*
 * Holds an optional start and end as Long values for a time filter, passes them unchanged into the
 * data-layer time value, and compares by both ends. It is applied once either end is non-null, so
 * since = 0 with till = null counts as applied.
 */
package com.solvonia.app.presentation.utlis.UIModel

import com.solvonia.app.model.data.FilterList
import com.solvonia.app.model.data.FilterTime

class FilterTimeRangeUIModel(
        var since: Long?,
        var till: Long?
) : FilterValueUI() {
    override fun type(): Type = Type.TIME

    override fun toFilterValue(): FilterList.FilterValue.FilterTimeValue {
        return FilterList.FilterValue.FilterTimeValue(FilterTime(since, till))
    }

    override fun isApplied(): Boolean {
        return if (since == null && till == null) false else true
    }

    override fun copyValue(): FilterTimeRangeUIModel {
        return FilterTimeRangeUIModel(since, till)
    }

    override fun toString(): String = super.toString() + " time range $since - $till"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterTimeRangeUIModel

        if (since != other.since) return false
        if (till != other.till) return false

        return true
    }

    override fun hashCode(): Int {
        // A null end hashes as 0, which matches equals, where two nulls compare equal.
        var result = since?.hashCode() ?: 0
        result = 31 * result + (till?.hashCode() ?: 0)
        return result
    }
}
