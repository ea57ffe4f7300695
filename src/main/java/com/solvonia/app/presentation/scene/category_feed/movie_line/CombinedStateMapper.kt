/*
 * Builds the screen State from the latest now and soon item lists. It adds a titled section for
 * each list only when that list is non-empty, and it collects ticket and voting UI models from the
 * now list alone. The status and filters are fixed when the mapper is constructed and are copied
 * into every State unchanged. ObserveFeedQueryMapper uses it as the combining function in its DONE
 * branch.
 */
package com.solvonia.app.presentation.scene.category_feed.movie_line

import com.solvonia.app.R
import com.solvonia.app.model.data.utils.Opt
import com.solvonia.app.model.repository.local.dataBaseRxUtil.list.ObservableList
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.category_feed.adapter.items.FeedContentItem
import com.solvonia.app.presentation.scene.category_feed.adapter.items.TicketItem
import com.solvonia.app.presentation.scene.category_feed.adapter.items.VotingItem
import com.solvonia.app.presentation.scene.category_feed.movie_line.FeedCategoryViewModel.State
import com.solvonia.app.presentation.utlis.UIModel.FeedCategoryUIModel
import com.solvonia.app.presentation.utlis.UIModel.FilterSetUIModel
import com.solvonia.app.presentation.utlis.UIModel.TicketUIModel
import com.solvonia.app.presentation.utlis.UIModel.Type

internal class CombinedStateMapper(private val viewModel : FeedCategoryViewModel, private val status : ViewModelState.Status, private val filterList: Opt<Map<Type,FilterSetUIModel>>) : (ObservableList.Changes<List<FeedContentItem>>,ObservableList.Changes<List<FeedContentItem>>)->State {
    override fun invoke(nowChanges: ObservableList.Changes<List<FeedContentItem>>, soonChanges: ObservableList.Changes<List<FeedContentItem>>): State {
        val listUIModel = mutableListOf<FeedCategoryUIModel>()
        val ticketItemList= mutableListOf<TicketUIModel>()
        val votingItemList= mutableListOf<TicketUIModel>()

        // Only the now list is scanned, so soon items never add to ticketItemList or
        // votingItemList.
        nowChanges.list.forEach { item ->
            if (item is TicketItem) {
                ticketItemList.add(item.uiModel)
            }
            if (item is VotingItem) {
                votingItemList.add(item.uiModel)
            }
        }


        // Example: with no now items and three soon items, the result holds one soon section, and
        // its feedHeaderCard is false. The titles are read from viewModel.resources on every
        // invocation.
        if (nowChanges.list.isNotEmpty()) {
            val nowUIModel = FeedCategoryUIModel(feedItemList=nowChanges.list,titleShort= viewModel.resources.getString(R.string.category_feed_now_playing_short_title), titleLong=viewModel.resources.getString(
                R.string.category_feed_now_playing_long_title))
            listUIModel.add(nowUIModel)
        }

        if (soonChanges.list.isNotEmpty()) {

            // Inside this branch the soon list is non-empty, so feedHeaderCard is true only when
            // the now section is also shown.
            val soonUIModel = FeedCategoryUIModel(feedItemList=soonChanges.list, titleShort = viewModel.resources.getString(
                R.string.category_feed_soon_play_short_title),
                titleLong = viewModel.resources.getString(R.string.category_feed_soon_play_long_title),
                feedHeaderCard =  soonChanges.list.isNotEmpty() && nowChanges.list.isNotEmpty())

            listUIModel.add(soonUIModel)
        }

        // If both lists are empty, the State carries an empty collection but still keeps the given
        // status and filters.
        return State(status, listUIModel,filterList,ticketItemList,votingItemList)
    }
}
