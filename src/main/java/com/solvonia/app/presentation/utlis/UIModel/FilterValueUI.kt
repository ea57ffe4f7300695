/*
 * Sets the common contract for every filter value: its type, whether it is applied, data-layer
 * conversion and copying.
 */
package com.solvonia.app.presentation.utlis.UIModel

import com.solvonia.app.model.data.FilterList

sealed class FilterValueUI{
    abstract fun type(): Type

    abstract fun isApplied(): Boolean

    abstract fun toFilterValue():FilterList.FilterValue

    abstract fun copyValue(): FilterValueUI
}
