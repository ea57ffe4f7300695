/*
 * Wraps a list of selectable tags as a filter value that is applied once at least one tag is
 * selected, so an empty list is never applied.
 */
package com.solvonia.app.presentation.utlis.UIModel

import com.solvonia.app.model.data.FilterList
import com.solvonia.app.model.data.FilterTag
import com.solvonia.app.presentation.utlis.extensions.toRealmList

class FilterTagListUIModel(
        var list: List<FilterTagItemUIModel>
) : FilterValueUI() {
    override fun type(): Type = Type.FILTER_TAG_LIST

    override fun isApplied(): Boolean {
        return list.any { it.isSelected }
    }

    override fun toFilterValue(): FilterList.FilterValue.FilterTagValue {
        // Keeps unselected tags as well and carries each tag's selection flag into the converted
        // list.
        return FilterList.FilterValue.FilterTagValue(list.map {
            FilterTag(it.id, it.title, it.isSelected)
        }.toRealmList())
    }

    override fun copyValue(): FilterTagListUIModel {
        return FilterTagListUIModel(list.map { it.copyValue() })
    }

    override fun toString(): String = super.toString() + " $list"
}
