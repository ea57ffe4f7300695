/*
 * Maps each change of the in-progress item list to a State with a single now-titled section. The
 * status and filters are fixed when the mapper is constructed.
 */
package com.solvonia.app.presentation.scene.category_feed.movie_line

import com.solvonia.app.R
import com.solvonia.app.model.data.utils.Opt
import com.solvonia.app.model.repository.local.dataBaseRxUtil.list.ObservableList
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.category_feed.adapter.items.FeedContentItem
import com.solvonia.app.presentation.scene.category_feed.movie_line.FeedCategoryViewModel.State
import com.solvonia.app.presentation.utlis.UIModel.FeedCategoryUIModel
import com.solvonia.app.presentation.utlis.UIModel.FilterSetUIModel
import com.solvonia.app.presentation.utlis.UIModel.Type

internal class InProgressStateMapper(private val viewModel : FeedCategoryViewModel, private val status :ViewModelState.Status, private val filterList: Opt<Map<Type,FilterSetUIModel>>) :
    (ObservableList.Changes<List<FeedContentItem>>)->State {
    override fun invoke(changes: ObservableList.Changes<List<FeedContentItem>>): State {
        // The section is built even when changes.list is empty, unlike CombinedStateMapper. So an
        // empty in-progress list still yields one section with no items.
        val nowUIModel = FeedCategoryUIModel(feedItemList=changes.list,titleShort= viewModel.resources.getString(R.string.category_feed_now_playing_short_title), titleLong=viewModel.resources.getString(
            R.string.category_feed_now_playing_long_title))
        // The ticket and voting lists are not passed, so State's own constructor defaults apply.
        return State(status,listOf(nowUIModel),filterList)
    }
}
