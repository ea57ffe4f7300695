/*
 * Represents one selectable tag in a filter list and compares by id, title and selection together,
 * so toggling isSelected changes both equality and hash.
 */
package com.solvonia.app.presentation.utlis.UIModel

class FilterTagItemUIModel(
        var id: String,
        var title: String,
        var isSelected: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterTagItemUIModel

        if (id != other.id) return false
        if (title != other.title) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    /**
     * Returns a separate item, so changing the selection on the copy leaves the original
     * untouched.
     */
    fun copyValue(): FilterTagItemUIModel {
        return FilterTagItemUIModel(id, title, isSelected)
    }

    override fun toString(): String {
        return "${super.toString()}($id-$title-$isSelected)"
    }
}
