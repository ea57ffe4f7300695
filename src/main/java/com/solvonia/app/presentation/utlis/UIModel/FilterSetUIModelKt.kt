/*
 * Converts a filter set into a new FilterList, passing the destination key, the details id (or
 * null for Main) and the converted value.
 */
@file:JvmName("FilterSetUIModelKt")

package com.solvonia.app.presentation.utlis.UIModel

import com.solvonia.app.model.data.FilterList

fun FilterSetUIModel.toFilterList(): FilterList = FilterList().addValues(
        this.destination.stringValue,
        if (this.destination is FilterDestinationUI.Details ) (this.destination as FilterDestinationUI.Details).id else null,
        this.value.toFilterValue()
)
