/*
 * Backs a filter-tag screen by reading saved filter sets through FilterHelper and writing the
 * user's tag selection back through FilterDataModel. saveStartFilter is the transformer that
 * captures the first set's destination and tag list. saveFilter needs destination to be set
 * already, so saveStartFilter has to run before it. getAllTags builds the selectable list from the
 * feed tags plus two extra entries.
 */
package com.solvonia.app.presentation.scene.category_feed.filterTag

import android.content.Context

import com.solvonia.app.R
import com.solvonia.app.model.data.utils.Opt
import com.solvonia.app.model.domain.FeedDataModel
import com.solvonia.app.model.domain.FilterDataModel
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.category_feed.filterTag.FiltersConst.BONUS_TICKETS
import com.solvonia.app.presentation.scene.category_feed.filterTag.FiltersConst.MIN_PRICE_TICKETS
import com.solvonia.app.presentation.utlis.UIModel.FilterDestinationUI
import com.solvonia.app.presentation.utlis.UIModel.FilterSetUIModel
import com.solvonia.app.presentation.utlis.UIModel.FilterTagItemUIModel
import com.solvonia.app.presentation.utlis.UIModel.FilterTagListUIModel
import com.solvonia.app.presentation.utlis.UIModel.Type

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

import javax.inject.Inject

class FilterTagViewModel @Inject constructor(
    val filterDataModel: FilterDataModel,
    private val feedDataModel: FeedDataModel,
    private val mNavigationManager: NavigationManager
) : BaseViewModel {

    private val filterHelper = FilterHelper(filterDataModel)

    /**
     * Selection as it was first loaded; saveStartFilter writes it only while it is still null, so
     * it is set at most once.
     */
    var startSelectFilterItems: List<FilterTagItemUIModel>? = null
    /**
     * Working selection that saveStartFilter emits; it is filled from its own copyValue() call,
     * not from the same one as startSelectFilterItems.
     */
    var tempSelectFilterItems: List<FilterTagItemUIModel>? = null
    var destination: FilterDestinationUI? = null


    fun onBack(): Boolean {
        mNavigationManager.popBackStack()
        return true
    }

    fun getFilterListByTag(destinationKey: FilterDestinationUI, type: Type): Observable<List<FilterSetUIModel>> {
        return filterHelper.getFilterListByTagObservableOpt(destinationKey, type)
    }

    fun saveFilter(tagItemList: List<FilterTagItemUIModel>) {
        // Throws if destination is still null, which holds until saveStartFilter has seen a
        // non-empty list.
        filterDataModel.saveFilterList(FilterSetUIModel(destination = destination!!, value = FilterTagListUIModel(list = tagItemList)))
    }

    fun deleteFilter(tagKey: FilterDestinationUI) {
        filterDataModel.deleteFilter(tagKey)
    }

    fun saveStartFilter(): ObservableTransformer<List<FilterSetUIModel>, Opt<List<FilterTagItemUIModel>>> {
        return ObservableTransformer {
            it.map {
                // Заполнение tempSelectFilterItems, startSelectFilterItems
                if (startSelectFilterItems == null) {
                    it.firstOrNull()?.apply {
                        this@FilterTagViewModel.destination = destination
                        (value as? FilterTagListUIModel)?.also {
                            tempSelectFilterItems = it.copyValue().list
                            startSelectFilterItems = it.copyValue().list
                        }
                    }
                }
                // Wrapped in Opt because RxJava 2 streams cannot carry null items.
                Opt(tempSelectFilterItems)
            }
        }
    }


    fun createAndGetMainFilterList(tagKey: FilterDestinationUI): ObservableTransformer<List<FilterTagItemUIModel>, List<FilterTagItemUIModel>> {
        return ObservableTransformer {
            // Emits each list unchanged and stores it through updateTagList as a side effect,
            // building a new FilterHelper for each item.
            it.doOnNext {
                FilterHelper(filterDataModel).updateTagList(it, tagKey)
            }
        }
    }

    fun getAllTags(context: Context): List<FilterTagItemUIModel> {
        return feedDataModel.tags().map { tag ->
            FilterTagItemUIModel(
                id = tag.id,
                title = tag.title,
                isSelected = false
            )
        }.toMutableList()
            .also {
                // Extra entries come after the feed tags, so three feed tags give five items, with
                // min price at index 3 and bonus at index 4.
                it.add(
                    FilterTagItemUIModel(
                        MIN_PRICE_TICKETS,
                        context.getString(R.string.filter_min_price),
                        false
                    )
                )
            }
            .also {
                it.add(
                    FilterTagItemUIModel(
                        BONUS_TICKETS,
                        context.getString(R.string.filter_bonus_tickets),
                        false
                    )
                )
            }
    }
}
