/*
 * Turns a stream of query strings into lists of matching feed titles, and reports the search
 * screen's clear-button and results state. search() must be applied to the input first, because it
 * sets the lateinit searchInput and results streams that isClearButtonVisible and resultsState
 * combine, and calling those earlier throws. Each result's action pushes its FeedItem into
 * selectedSubject, which selectedItem exposes.
 */
package com.solvonia.app.presentation.scene.category_feed.search

import com.solvonia.app.model.data.FeedItem
import com.solvonia.app.model.domain.FeedDataModel
import com.solvonia.app.model.repository.local.dataBaseRxUtil.list.RealmObservableList
import com.solvonia.app.presentation.scene.BaseViewModel
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class FeedSearchViewModel @Inject constructor(
    internal val feedDataModel: FeedDataModel) : BaseViewModel {

    /**
     * Items containing title(s). See [resultsState].
     */
    private lateinit var results: Observable<List<SearchItem>>
    /**
     * Shared input set by search(), so both the results mapping and the UI state streams reuse one
     * upstream subscription.
     */
    private lateinit var searchInput: Observable<String>
    internal val selectedSubject = PublishSubject.create<FeedItem>()

    /**
     * True when the input has some text. See clear button. See [searchInput].
     */

    fun isClearButtonVisible(): Observable<Boolean> =
        searchInput.map { it.isNotEmpty() }.distinctUntilChanged()

    enum class ResultsState {
        DEFAULT, DONE, EMPTY
    }

    /**
     * Represents loading state of results (either there's nothing to show - [ResultsState.DEFAULT], results are being
     * loaded or no results found - [ResultsState.EMPTY], or there are results - [ResultsState.DONE]).
     */
    fun resultsState(): Observable<ResultsState> =
        Observable.combineLatest(searchInput, results) { s, search ->
            if (s.length < 2) {
                ResultsState.DEFAULT
            } else if (search.isEmpty()) ResultsState.EMPTY else ResultsState.DONE
        }

    fun selectedItem(): Observable<FeedItem> = selectedSubject

    class SearchItem(val title: String?, val action: () -> Unit)

    fun search(): ObservableTransformer<String, List<SearchItem>> = ObservableTransformer { input ->
        searchInput = input.share()
        results = searchInput
            .map {
                // Queries shorter than two characters skip the database and map to an empty list.
                if (it.length >= 2) {
                    RealmObservableList<FeedItem, SearchItem>(
                        feedDataModel.categorizedFeed(null, null, null, null, null, it), {
                            // Uses the announcement when movie is null; the name then falls back
                            // to nameOriginal, then to an empty string.
                            val movie = it.movie ?: it.announcement
                            val name = movie?.name ?: movie?.nameOriginal ?: ""
                            // Here it is the FeedItem being mapped, so tapping a row emits that
                            // exact item.
                            FeedSearchViewModel.SearchItem(name) { selectedSubject.onNext(it) }
                        }
                    )
                } else emptyList()
            }.share()
        results
    }
}
