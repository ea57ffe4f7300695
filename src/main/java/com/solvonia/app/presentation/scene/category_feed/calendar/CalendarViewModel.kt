/*
 * Holds a calendar screen's date and time filter selection and exposes it as streams that replay
 * the current value. currentFilter loads stored filters into both the start and selected fields,
 * and assigning a selected field pushes it to the matching subject. saveFilter and deleteFilters
 * write back per destination: Main covers both date and time, Details only time. availableDates
 * derives the pickable days from the categorized feed.
 */
package com.solvonia.app.presentation.scene.category_feed.calendar

import com.solvonia.app.model.data.utils.Opt
import com.solvonia.app.model.domain.FeedDataModel
import com.solvonia.app.model.domain.FilterDataModel
import com.solvonia.app.model.repository.local.dataBaseRxUtil.list.RealmObservableList
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.utlis.UIModel.FilterDateRangeUIModel
import com.solvonia.app.presentation.utlis.UIModel.FilterDestinationUI
import com.solvonia.app.presentation.utlis.UIModel.FilterDestinationUI.Details
import com.solvonia.app.presentation.utlis.UIModel.FilterDestinationUI.Main
import com.solvonia.app.presentation.utlis.UIModel.FilterSetUIModel
import com.solvonia.app.presentation.utlis.UIModel.FilterTimeRangeUIModel
import com.solvonia.app.presentation.utlis.UIModel.Type

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.Date

import javax.inject.Inject

class CalendarViewModel @Inject constructor(private val dataModel: FeedDataModel, private val filterDataModel: FilterDataModel,
                        private val mNavigationManager: NavigationManager) : BaseViewModel {

    private val dateSubject = BehaviorSubject.create<Opt<FilterDateRangeUIModel>>()
    private val timeSubject = BehaviorSubject.create<Opt<FilterTimeRangeUIModel>>()
    /**
     * Every assignment emits, even when the new value equals the old one.
     */
    var selectedDate: FilterDateRangeUIModel? = null
        set(value) {
            if (field != value)
                field = value
            dateSubject.onNext(Opt(field))
        }

    var selectedTime: FilterTimeRangeUIModel? = null
        set(value) {
            if (field != value)
                field = value
            timeSubject.onNext(Opt(field))
        }

    var startDate: FilterDateRangeUIModel? = null
    var startTime: FilterTimeRangeUIModel? = null

    fun onBack(): Boolean {
        mNavigationManager.popBackStack()
        return true
    }

    /**
     * startWith reads selectedDate when this method is called, not at subscribe time; if the
     * subject already emitted, a subscriber then also gets that replayed value, so it may see the
     * current value twice.
     */
    fun selectedDateObservable(): Observable<Opt<FilterDateRangeUIModel>> = dateSubject.startWith(Opt(selectedDate))

    fun selectedTimeObservable(): Observable<Opt<FilterTimeRangeUIModel>> = timeSubject.startWith(Opt(selectedTime))

    /**
     * Each feed change yields the distinct show dates of entries that have a movie, e.g. movies
     * with [d1,d2] and [d2,d3] give [d1,d2,d3], delivered on the main thread.
     */
    fun availableDates(): Observable<List<Date>> {
        return RealmObservableList(dataModel.categorizedFeed()) { it }
                .changes()
                .map { changes ->
                    changes.list.filter { it.movie != null }
                            .flatMap { it.movie!!.realShowDates }
                            .toSet()
                            .toList()
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The time entry is added before the date entry, and a null range is simply left out of the
     * list.
     */
    fun saveFilter(destination: FilterDestinationUI, dateRange: FilterDateRangeUIModel?, timeRange: FilterTimeRangeUIModel?) {
        val list = mutableListOf<FilterSetUIModel>()
        if (timeRange != null)
            list.add(FilterSetUIModel(destination, timeRange))

        if (dateRange != null)
            list.add(FilterSetUIModel(destination, dateRange))

        filterDataModel.saveFiltersList(list)
    }

    /**
     * Details reads only its own TIME filters and falls back to every filter of a new Main when it
     * has none, so it can pick up Main's date too.
     */
    fun currentFilter(tagKey: FilterDestinationUI) {
        if (tagKey is Main) {
            createFilterFrom(filterDataModel.filterListByTag(tagKey))
        }

        if (tagKey is Details) {
            val map: List<FilterSetUIModel> = filterDataModel.filterListByTag(tagKey, Type.TIME)
            if (map.isEmpty()) {
                createFilterFrom(filterDataModel.filterListByTag(Main()))
            } else {
                createFilterFrom(map)
            }
        }
    }

    /**
     * startDate and selectedDate each get their own copyValue() result. If several entries share a
     * type, the last one wins, and an empty list leaves all fields unchanged.
     */
    private fun createFilterFrom(map: List<FilterSetUIModel>) {
        map.forEach {
            if (it.value is FilterDateRangeUIModel) {
                startDate = (it.value as FilterDateRangeUIModel).copyValue()
                selectedDate = startDate?.copyValue()
            }
            if (it.value is FilterTimeRangeUIModel) {
                startTime = (it.value as FilterTimeRangeUIModel).copyValue()
                selectedTime = startTime?.copyValue()
            }
        }
    }

    fun deleteFilters(tagKey: FilterDestinationUI) {
        if (tagKey is Main) {
            // Main clears both types, while Details clears only TIME, matching what currentFilter
            // reads for it.
            filterDataModel.deleteFilter(tagKey, listOf(Type.TIME, Type.DATE))
        } else if (tagKey is Details) {
            filterDataModel.deleteFilter(tagKey, listOf(Type.TIME))
        }
    }

    /**
     * Passes each triple through unchanged while storing its first two values as selectedTime; the
     * Boolean is not used here.
     */
    fun saveTimeRange(): ObservableTransformer<Triple<Long?, Long?, Boolean>, Triple<Long?, Long?, Boolean>> {
        return ObservableTransformer {
            it.map {
                selectedTime = FilterTimeRangeUIModel(it.first, it.second)
                it
            }
        }
    }

}
