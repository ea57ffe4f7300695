/*
 * Binds a quiz card whose on-screen state follows the model's isAnswered flag: unanswered shows
 * the enabled quiz layout, answered shows the submit layout and disables the quiz layout. Tapping
 * any of the three rating buttons goes through showSubmitLayout, which sets the flag on the shared
 * uiModel and then switches the views. Because the flag is kept on the model and not on the view
 * holder, binding this item again later shows the answered state.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.items

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.presentation.scene.category_feed.adapter.MainFeedAdapter
import com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders.QuizViewHolder
import com.solvonia.app.presentation.utlis.UIModel.QuizUIModel

import io.reactivex.rxkotlin.subscribeBy

/**
 * Feed item for Quiz content
 */
class QuizItem(
    private val uiModel: QuizUIModel
) : FeedContentItem {

    override fun getItemViewLayoutId() = R.layout.item_feed_quiz_card

    /**
     * Throws IllegalArgumentException for any holder other than QuizViewHolder.
     */
    override fun setupViewHolder(viewHolder: RecyclerView.ViewHolder, mainFeedAdapter: MainFeedAdapter) {
        if (viewHolder !is QuizViewHolder) {
            throw IllegalArgumentException("viewHolder should be of type QuizViewHolder")
        }

        // Both branches set all three properties, so a holder reused from another item keeps none
        // of that item's visibility or enabled state; INVISIBLE keeps the hidden layout's space,
        // so the card's size does not change.
        if (uiModel.isAnswered) {
            viewHolder.quizLayout.visibility = View.INVISIBLE
            viewHolder.submitLayout.visibility = View.VISIBLE
            viewHolder.quizLayout.isEnabled = false
        } else {
            viewHolder.quizLayout.visibility = View.VISIBLE
            viewHolder.submitLayout.visibility = View.INVISIBLE
            viewHolder.quizLayout.isEnabled = true
        }

        // The super, good and middling buttons all lead to the same showSubmitLayout call, and
        // which one was pressed is not stored.
        viewHolder.superButton
            .clicks()
            .subscribeBy(
                onError = {},
                onNext = { showSubmitLayout(viewHolder) }
            )
        viewHolder.goodButton
            .clicks()
            .subscribeBy(
                onError = {},
                onNext = { showSubmitLayout(viewHolder) }
            )
        viewHolder.middlingButton
            .clicks()
            .subscribeBy(
                onError = {},
                onNext = { showSubmitLayout(viewHolder) }
            )
        viewHolder.actionButton
            .clicks()
            .subscribeBy(
                onError = {},
                onNext = {}
            )
    }

    /**
     * Sets the flag before touching the views, so any later setupViewHolder call for this item
     * takes the answered branch and shows the same state as here.
     */
    private fun showSubmitLayout(viewHolder: QuizViewHolder) {
        uiModel.isAnswered = true
        viewHolder.quizLayout.visibility = View.INVISIBLE
        viewHolder.submitLayout.visibility = View.VISIBLE
        viewHolder.quizLayout.isEnabled = false
    }

}
