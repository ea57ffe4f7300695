/*
 * Pairs a filter value with its destination and is applied whenever that value is.
 */
package com.solvonia.app.presentation.utlis.UIModel

data class FilterSetUIModel(
        var destination: FilterDestinationUI,
        var value: FilterValueUI
) {
    fun isApplied(): Boolean = this.value.isApplied()
}
