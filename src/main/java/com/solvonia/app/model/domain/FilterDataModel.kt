/*
 * Connects a local filter store, keyed by string, to the UI filter models, and picks out stored
 * FilterList records by destination, Details id and value type. Reads come either as a one-off
 * snapshot from getFilter or as an Observable that applies the same predicate to each emitted map.
 * Writes convert UI models with toFilterList and hand them to the store. saveWithSelectionFromMain
 * copies Main's stored tag selection, date and time onto a Details destination and saves the
 * resulting records in a single saveFilters call.
 */
package com.solvonia.app.model.domain

import com.solvonia.app.model.data.FilterDate
import com.solvonia.app.model.data.FilterList
import com.solvonia.app.model.data.FilterTag
import com.solvonia.app.model.data.FilterTime
import com.solvonia.app.model.data.Tag
import com.solvonia.app.presentation.scene.category_feed.filterTag.FilterHelper
import com.solvonia.app.presentation.utlis.UIModel.FilterDestinationUI
import com.solvonia.app.presentation.utlis.UIModel.FilterDestinationUI.Details
import com.solvonia.app.presentation.utlis.UIModel.FilterDestinationUI.Main
import com.solvonia.app.presentation.utlis.UIModel.FilterSetUIModel
import com.solvonia.app.presentation.utlis.UIModel.Type
import com.solvonia.app.presentation.utlis.UIModel.createTagType
import com.solvonia.app.presentation.utlis.UIModel.toFilterList
import com.solvonia.app.presentation.utlis.extensions.toRealmList

import io.reactivex.Observable

import javax.inject.Inject

class FilterDataModel @Inject constructor(private val localDataSource: LocalDataSource) : DataModel {

    /**
     * deleteFilter and clearFilters below fill the three nullable arguments with the destination
     * string, the id of a Details destination and the type strings, leaving any of them null when
     * not given.
     */
    interface LocalDataSource {
        fun saveFilter(filter: FilterList)
        fun deleteFilter(destinationKey: String? = null, movieId: String? = null, type: List<String>? = null)
        fun clearFilters(destinationKey: String? = null, movieId: String? = null, type: List<String>? = null)
        fun getFilter(): HashMap<String, FilterList>
        val filtersObservable: Observable<HashMap<String, FilterList>>
        fun saveFilters(filtersList: List<FilterList>)
    }

    fun filterListByTagObservable(
        destinationKey: FilterDestinationUI? = null,
        tagType: Type? = null
    ): Observable<Map<String, FilterList>> =
        localDataSource.filtersObservable
            .map {
                // A null destination or type matches every record, and a Details destination also
                // needs the record id to match. For example, Details with id "7" keeps only
                // records whose id is "7", while Main is matched by its destination string alone.
                it.filterValues { filterList ->
                    (destinationKey == null || filterList.destination == destinationKey.stringValue)
                            && (destinationKey !is Details || filterList.id == destinationKey.id)
                            && (tagType == null || filterList.valueType == tagType.stringValue)
                }
            }

    /**
     * Uses the same predicate as filterListByTagObservable on a single snapshot, so a change to
     * the matching rules has to be made in both places.
     */
    private fun filterMapByTag(
        destinationKey: FilterDestinationUI? = null, tagType: Type? = null
    ): Map<String, FilterList> =
        localDataSource.getFilter().filterValues { filterList ->
            (destinationKey == null || filterList.destination == destinationKey.stringValue)
                    && (destinationKey !is Details || filterList.id == destinationKey.id)
                    && (tagType == null || filterList.valueType == tagType.stringValue)
        }

    /**
     * The map keys are dropped, and the UI models come out in the order of the map's values.
     */
    fun filterListByTag(destinationKey: FilterDestinationUI? = null, tagType: Type? = null) =
        filterMapByTag(destinationKey, tagType).values.map {
            FilterHelper.mapToUI(it)
        }

    fun saveFilterList(filter: FilterSetUIModel) {
        localDataSource.saveFilter(filter.toFilterList())
    }

    fun saveFiltersList(filterList: List<FilterSetUIModel>) {
        localDataSource.saveFilters(filterList.map {
            it.toFilterList()
        })
    }

    /**
     * Only a Details destination supplies an id; every other destination passes null for it. A
     * null tagType is passed on as null, not as an empty list.
     */
    fun deleteFilter(destinationKey: FilterDestinationUI? = null, tagType: List<Type>? = null) {
        localDataSource.deleteFilter(destinationKey?.stringValue,
            (destinationKey as? Details)?.id,
            tagType?.map {
                it.stringValue
            })
    }

    /**
     * The arguments are derived exactly as in deleteFilter; only the store method called differs.
     */
    fun clearFilters(destinationKey: FilterDestinationUI? = null, tagType: List<Type>? = null) {
        localDataSource.clearFilters(destinationKey?.stringValue,
            (destinationKey as? Details)?.id,
            tagType?.map {
                it.stringValue
            })
    }

    fun saveWithSelectionFromMain(filterDestination: Details, availableTags: List<Tag>) {

        val masterFilters: Map<String, FilterList> = filterMapByTag(Main())

        val filtersToSave: MutableList<FilterList> = mutableListOf()

        // Every available tag starts unselected, so any tag not selected in Main stays false.
        FilterList()
            .addValues(
                filterDestination.stringValue,
                filterDestination.id,
                FilterList.FilterValue.FilterTagValue(availableTags.map {
                    FilterTag(it.id, it.title, false)
                }.toRealmList())
            ).apply {
                // Ids of the tags selected in Main's tag-list record. This is null when Main has
                // no such record or when its value is of another kind.
                val alreadyCheckedParams =
                    ((masterFilters.get(
                        Type.FILTER_TAG_LIST.createTagType(Main())
                    ))?.value as? FilterList.FilterValue.FilterTagValue)?.filterTagList?.filter {
                        it.select
                    }?.map {
                        it.tagId
                    }
                if (alreadyCheckedParams != null) {
                    // The result of map is discarded, so the tags change only because select is
                    // set on each one in place. With Main's selected ids [2] and available tags 1,
                    // 2 and 3, the flags become false, true and false.
                    filterTagList?.map {
                        it.select = alreadyCheckedParams.contains(it.tagId)
                        it
                    }
                }
                // The tag record is added even when Main has no tag selection, in which case every
                // tag is left false.
                filtersToSave.add(this)


            }.let {

                // A date record is added only when Main has one, and it is built from a new
                // FilterDate holding Main's since and till.
                val savedDate =
                    ((masterFilters.get(
                        Type.DATE.createTagType(Main())
                    ))?.value as? FilterList.FilterValue.FilterDateValue)?.date
                if (savedDate != null) {
                    FilterList()
                        .addValues(
                            filterDestination.stringValue,
                            filterDestination.id,
                            FilterList.FilterValue.FilterDateValue(FilterDate(savedDate.since, savedDate.till))
                        ).let {
                            filtersToSave.add(it)
                        }
                }
                // Time is handled the same way as the date: it is copied into a new FilterTime
                // only if Main has a time record.
                val savedTime =
                    ((masterFilters.get(
                        Type.TIME.createTagType(Main())
                    ))?.value as? FilterList.FilterValue.FilterTimeValue)?.time
                if (savedTime != null) {
                    FilterList()
                        .addValues(
                            filterDestination.stringValue,
                            filterDestination.id,
                            FilterList.FilterValue.FilterTimeValue(
                                FilterTime(
                                    savedTime.since,
                                    savedTime.till
                                )
                            )
                        ).let {
                            filtersToSave.add(it)
                        }
                }
                // The tag record and any date and time records are saved together; the parameter
                // of let is not used.
                localDataSource.saveFilters(filtersToSave)
            }
    }
}
