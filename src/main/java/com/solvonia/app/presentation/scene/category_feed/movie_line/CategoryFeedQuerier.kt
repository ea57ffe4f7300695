/*
 * Turns a pair of query params and resume flag into the view model's category feed query, exposed
 * as a view-model-state stream whose errors go to the view model's error consumer.
 */
package com.solvonia.app.presentation.scene.category_feed.movie_line

import com.solvonia.app.model.domain.FeedDataModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState
import io.reactivex.ObservableSource

internal class CategoryFeedQuerier(
    private val quickLoad: Boolean,
    private val viewModel: FeedCategoryViewModel
) : Function1<Pair<FeedDataModel.FeedQueryParams, Boolean>, ObservableSource<out ViewModelState>> {
    override fun invoke(it: Pair<FeedDataModel.FeedQueryParams, Boolean>): ObservableSource<out ViewModelState> {
        Log.d("FeedCategory Do queryCategoryFeed")
        val queryParams = it.first
        // When quickLoad is set, the params object itself is changed to ask for 2 items, so
        // anything else holding it sees that value; the pair's boolean is not used here.
        if (quickLoad) queryParams.quickLoadQuantity = 2
        return viewModel.feedDataModel.queryCategoryFeed(queryParams)
            .connectableViewModelState(viewModel.errorConsumer, true).autoConnect()
    }
}
