/*
 * Turns a FilterQuery into a stream of screen States. It reads the date, time and tag filters and
 * builds a categorized feed query from them, then picks a stream by status. DEFAULT and FAILED
 * emit one empty State. IN_PROGRESS observes items that have a ticket or voting. DONE splits the
 * feed into now and soon lists at the next theater week start and merges them through
 * CombinedStateMapper.
 */
package com.solvonia.app.presentation.scene.category_feed.movie_line

import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.category_feed.movie_line.FeedCategoryViewModel.FilterQuery
import com.solvonia.app.presentation.scene.category_feed.movie_line.FeedCategoryViewModel.State
import com.solvonia.app.presentation.utlis.UIModel.FilterDateRangeUIModel
import com.solvonia.app.presentation.utlis.UIModel.FilterTimeRangeUIModel
import com.solvonia.app.presentation.utlis.UIModel.FilterTagListUIModel
import com.solvonia.app.presentation.utlis.UIModel.Type
import com.solvonia.app.presentation.utlis.extensions.getNextTheaterWeekStartDay
import com.solvonia.app.model.repository.local.dataBaseRxUtil.list.RealmObservableList

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.util.Calendar

internal class ObserveFeedQueryMapper(private val viewModel: FeedCategoryViewModel) :(FilterQuery)-> Observable<State>{
    override operator fun invoke(filterParams: FilterQuery): Observable<State> {
        val status = filterParams.status
        val filterList = filterParams.filterList

        // A filter that is missing, or whose value is of a different type, becomes null here, so
        // the matching query bound is passed as null.
        val uiModelDate = filterList.value?.get(Type.DATE)?.value as? FilterDateRangeUIModel
        //время
        val uiModelTime = filterList.value?.get(Type.TIME)?.value as? FilterTimeRangeUIModel
        val uiModelTag = filterList.value?.get(Type.FILTER_TAG_LIST)?.value as? FilterTagListUIModel
        // The query is built before the status is checked, so DEFAULT and FAILED also create it
        // even though they never use it.
        val query=viewModel.feedDataModel.categorizedFeed(
            sinceDate = uiModelDate?.since,
            tillDate = uiModelDate?.till,
            sinceSeconds = uiModelTime?.since,
            tillSeconds = uiModelTime?.till,
            tags = uiModelTag?.list?.filter { it.isSelected }?.map { it.id }
        )


        return when (status) {
            // Emits one State and completes, so the screen receives no further updates for this
            // query.
            ViewModelState.Status.DEFAULT -> Observable.just(State(status = status, collection = listOf(), filtersList = filterList))
            ViewModelState.Status.FAILED -> Observable.just(State(status, listOf(),filterList))
            ViewModelState.Status.IN_PROGRESS -> {
                // Keeps items whose "ticket" or "voiting" field is non-null.
                val nowFilterAll = query.where().beginGroup().isNotNull("ticket").or().isNotNull("voiting").endGroup().findAll()
                RealmObservableList(nowFilterAll, mapper = FeedItemMapperInProgress(viewModel)).changes().map (InProgressStateMapper(viewModel,status,filterList))
            }
            ViewModelState.Status.DONE -> {
                // The start of the next theater week is the cutoff between now and soon movies.
                val startDateTheaterWeek = Calendar.getInstance().getNextTheaterWeekStartDay()

                // Now excludes announcements. It keeps items with no movie, or with a movie whose
                // sinceDate is before the cutoff.
                val nowFilterAll = query.where().isNull("announcement").beginGroup().isNull("movie").or().lessThan("movie.sinceDate", startDateTheaterWeek).endGroup().findAll()
                // Uses greaterThanOrEqualTo, so a movie whose sinceDate equals the cutoff counts
                // as soon rather than now.
                val soonFilterAll = query.where().beginGroup().isNotNull("announcement").or().isNotNull("movie").greaterThanOrEqualTo("movie.sinceDate", startDateTheaterWeek).endGroup().findAll()
                val nowObservable = RealmObservableList(nowFilterAll, mapper = FeedItemMapperNow(viewModel)).changes()
                val soonObservable = RealmObservableList(soonFilterAll, mapper = FeedItemMapperSoon(viewModel)).changes()
                val resultMapper =  CombinedStateMapper(viewModel,status,filterList)
                // combineLatest emits nothing until both lists have emitted at least once. After
                // that, it emits again on each change of either list.
                Observable.combineLatest(nowObservable, soonObservable, BiFunction { nowChanges, soonChanges ->
                    resultMapper(nowChanges,soonChanges)
                })
            }
        }
    }

}
