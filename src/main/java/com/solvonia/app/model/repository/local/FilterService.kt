/*
 * Holds filters in memory, keyed by their tagTypeKey. After every change it republishes the same
 * map instance through a BehaviorSubject, so subscribers receive the latest map, including at
 * subscription. getFilter and the emitted values hand out that live mutable map rather than
 * copies.
 */
package com.solvonia.app.model.repository.local

import com.solvonia.app.model.data.FilterList
import com.solvonia.app.model.domain.FilterDataModel
import com.solvonia.app.presentation.utlis.Log
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class FilterService: FilterDataModel.LocalDataSource {

    private val filterSetListValue: HashMap<String, FilterList> = hashMapOf()
    val filterSetList: BehaviorSubject<HashMap<String, FilterList>> = BehaviorSubject.create()

    init {
        filterSetList.onNext(filterSetListValue)
    }

    override val filtersObservable: Observable<HashMap<String, FilterList>>
        get() {
            Log.d("movieState", "FilterService getFiltersObservable")
            return filterSetList
        }

    override fun getFilter(): HashMap<String, FilterList> {
        return filterSetListValue
    }

    override fun saveFilter(filter: com.solvonia.app.model.data.FilterList) {
        // A filter whose tagTypeKey already exists replaces the old one.
        filterSetListValue[filter.tagTypeKey] = filter
        filterSetList.onNext(filterSetListValue)
    }

    override fun saveFilters(filtersList: List<com.solvonia.app.model.data.FilterList>) {
        filtersList.forEach {
            filterSetListValue[it.tagTypeKey] = it
        }
        filterSetList.onNext(filterSetListValue)
    }

    /**
     * Each null criterion matches everything, so deleteFilter(null, "42", null) removes every
     * filter whose id is "42", and passing all nulls empties the map.
     */
    override fun deleteFilter(destinationKey: String?, movieId: String?, type: List<String>?) {
        // Map.filter builds a new map, so removing keys from filterSetListValue inside forEach
        // does not alter the collection being iterated.
        filterSetListValue
            .filter { when(destinationKey) {
                null -> true
                 else -> it.value.destination == destinationKey }
            }
            .filter { when(movieId) {
                null -> true
                else -> it.value.id == movieId }
            }
            .filter { when(type) {
                null -> true
                else -> type.contains (it.value.valueType)}
            }
            .forEach {
                filterSetListValue.remove(it.key)
            }
        filterSetList.onNext(filterSetListValue)
    }

    /**
     * Uses the same matching as deleteFilter but keeps the entries, only emptying each matched
     * filter's value collection.
     */
    override fun clearFilters(destinationKey: String?, movieId: String?, type: List<String>?) {
        filterSetListValue
            .filter { when(destinationKey) {
                null -> true
                else -> it.value.destination == destinationKey }
            }
            .filter { when(movieId) {
                null -> true
                else -> it.value.id == movieId }
            }
            .filter { when(type) {
                null -> true
                else -> type.contains (it.value.valueType)}
            }
            .map { it.value.value?.clear() }
        filterSetList.onNext(filterSetListValue)
    }

}
