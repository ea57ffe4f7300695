/*
 * Converts stored filter lists into UI filter sets and writes tag-list changes back to
 * FilterDataModel. Reads come as an Observable whose emissions are mapped through mapToUI. Tag
 * updates first look up the stored tag list for the destination so that earlier selections survive
 * a refreshed tag list.
 */
package com.solvonia.app.presentation.scene.category_feed.filterTag

import com.solvonia.app.model.data.FilterList
import com.solvonia.app.model.data.FilterTag
import com.solvonia.app.model.domain.FilterDataModel
import com.solvonia.app.presentation.utlis.UIModel.FilterDateRangeUIModel
import com.solvonia.app.presentation.utlis.UIModel.FilterDestinationUI
import com.solvonia.app.presentation.utlis.UIModel.FilterSetUIModel
import com.solvonia.app.presentation.utlis.UIModel.FilterTagItemUIModel
import com.solvonia.app.presentation.utlis.UIModel.FilterTagListUIModel
import com.solvonia.app.presentation.utlis.UIModel.FilterTimeRangeUIModel
import com.solvonia.app.presentation.utlis.UIModel.FilterValueUI
import com.solvonia.app.presentation.utlis.UIModel.Type
import io.reactivex.Observable
import java.util.Date

class FilterHelper(val filterDataModel: FilterDataModel) {

    /**
     * Every value of each emitted collection is mapped through mapToUI. An option list or a list
     * with no value makes mapToUI throw inside map, which ends the stream with an error.
     */
    fun getFilterListByTagObservableOpt(destinationKey: FilterDestinationUI? = null, typeTag: Type? = null): Observable<List<FilterSetUIModel>> =
        filterDataModel.filterListByTagObservable(destinationKey, typeTag)
                .map { it.values.map(::mapToUI) }

    /**
     * Overwrites each incoming item's isSelected from the stored list. For example, stored
     * selected ids [a, c] and a new list [a, b] give a selected and b unselected. With no stored
     * entry, the incoming flags are kept. The result is then saved for the destination.
     */
    fun updateTagList(list: List<FilterTagItemUIModel>, destination: FilterDestinationUI) {
        filterDataModel.filterListByTag(destination, Type.FILTER_TAG_LIST).firstOrNull()?.let {
            // The cast relies on the FILTER_TAG_LIST query returning tag-list values.
            val oldSelect = (it.value as FilterTagListUIModel).list.filter { it.isSelected }.map { it.id }
            list.forEach {
                it.isSelected = oldSelect.contains(it.id)
            }
        }

        FilterSetUIModel(destination, FilterTagListUIModel(list))
                .also { filterDataModel.saveFilterList(it) }

    }


    companion object {
        /**
         * Only the exact string "DETAIL" maps to Details, and it needs a non-null id or !! throws.
         * Any other destination, null included, becomes Main.
         */
        private fun toFilterTagUI(filterList: FilterList): FilterDestinationUI {
            return when (filterList.destination) {
                "DETAIL" -> FilterDestinationUI.Details(filterList.id!!)
                else -> FilterDestinationUI.Main()
            }
        }

        private fun toFilterTadUIModel(filterTag: FilterTag): FilterTagItemUIModel {
            return FilterTagItemUIModel(filterTag.tagId, filterTag.tagName, filterTag.select)
        }

        /**
         * Date bounds are wrapped with Date(long), read as epoch milliseconds, and a null bound
         * stays null. Time bounds pass through unconverted. A list with no value, or an option
         * list, has no UI model and throws.
         */
        fun mapToUI(it: FilterList): FilterSetUIModel {
            val value: FilterValueUI = when (val filterValue = it.value) {
                is FilterList.FilterValue.FilterTimeValue -> FilterTimeRangeUIModel(filterValue.time.since, filterValue.time.till)
                is FilterList.FilterValue.FilterDateValue -> FilterDateRangeUIModel(
                        if (filterValue.date.since != null) Date(filterValue.date.since!!) else null,
                        if (filterValue.date.till != null) Date(filterValue.date.till!!) else null
                )
                is FilterList.FilterValue.FilterTagValue -> FilterTagListUIModel(filterValue.filterTagList.map { toFilterTadUIModel(it) })
                else -> throw IllegalArgumentException("no UI model for filter value $filterValue")
            }
            // The destination is resolved after the value, so an unsupported value throws before
            // the id is checked.
            return FilterSetUIModel(toFilterTagUI(it), value)
        }
    }

}
