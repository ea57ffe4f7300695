/*
 * Binds a feed card that asks which issues the user had during a movie session, shown as a
 * multi-choice list with a send button. setupViewHolder fills the title and wires list clicks so
 * the "need help" row is exclusive. It also subscribes to send taps, which collect the checked
 * labels into issuesText. Non-blank text goes to issueReport, which sends it through the listener
 * off the main thread and, on success, flips the card to its back face. issuesText is shared
 * between the send handlers and is cleared after every tap.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.items

import android.content.Context
import android.view.View
import android.widget.ListView

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.model.repository.remote.AuthException
import com.solvonia.app.presentation.scene.category_feed.adapter.MainFeedAdapter
import com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders.VotingViewHolder
import com.solvonia.app.presentation.scene.category_feed.movie_line.FeedCategoryViewModel
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.UIModel.TicketUIModel
import com.solvonia.app.presentation.utlis.extensions.flip
import com.solvonia.app.presentation.utlis.extensions.silentlyForClickListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Locale

class VotingItem(
	private val mFeedItemListener: FeedItemListener,
	val uiModel: TicketUIModel,
	val cursor: String? = null,
	private val mFeedCategoryViewModel: FeedCategoryViewModel? = null,
	val customerCard: String? = null
) : FeedContentItem {

	/**
	 * Set from the front view in setupViewHolder; issueReport's callbacks read it, so reading it
	 * before binding throws UninitializedPropertyAccessException.
	 */
	lateinit var context: Context
	/**
	 * Comma-joined labels of checked rows, built in doOnNext and consumed in onNext of the same
	 * send tap.
	 */
	private var issuesText = ""

	companion object {
		/**
		 * "MMMM" gives the full month name in the default locale; "H:mm" is 24-hour time.
		 */
		const val DATE_PATTERN_MOVIE = "dd MMMM yyyy | H:mm"
		/**
		 * Row index of the "need help" option; isNeedHelpSelected hard-codes the same index as 5.
		 */
		const val ITEM_POSITION_NEED_HELP = 5
	}

	override fun getItemViewLayoutId() = R.layout.item_category_feed_voiting

	override fun setupViewHolder(viewHolder: RecyclerView.ViewHolder, mainFeedAdapter: MainFeedAdapter) {

		if (viewHolder !is VotingViewHolder) {
			throw IllegalArgumentException("viewHolder should be of type VotingViewHolder")
		}

		context = viewHolder.clFront.context

		val sdf = SimpleDateFormat(DATE_PATTERN_MOVIE, Locale.getDefault())
		// A missing movieDate shows "-" in place of the formatted date.
		viewHolder.tvTitle.text = String.format(context.getString(R.string.main_feed_voting_card_issue_during_session),
				uiModel.movieName, uiModel.movieDate?.let { sdf.format(it) } ?: "-")

		viewHolder.lvMain.choiceMode = ListView.CHOICE_MODE_MULTIPLE
		viewHolder.lvMain.adapter = viewHolder.adapter
		viewHolder.lvMain.isClickable = true

		viewHolder.lvMain.setOnItemClickListener { parent, view, position, id ->
			val checked = viewHolder.lvMain.checkedItemPositions.get(position)
			Log.d("onItemClickListener: " + checked + " pos: " + position)
			// Send is enabled exactly while at least one row stays checked.
			viewHolder.btnSend.isEnabled = hasSelectedItems(viewHolder.lvMain)
			if (checked) {
				// "Need help" is exclusive: it clears every other choice, and any other choice clears it
				if (position == ITEM_POSITION_NEED_HELP) {
					// Example: with row 2 checked, checking row 5 leaves only row 5 checked;
					// checking row 1 afterwards unchecks row 5.
					viewHolder.lvMain.silentlyForClickListener {
						it.clearChoices()
						it.setItemChecked(ITEM_POSITION_NEED_HELP, true)
					}
				} else {
					viewHolder.lvMain.silentlyForClickListener {
						it.setItemChecked(ITEM_POSITION_NEED_HELP, false)
					}
				}
			}
		}

		viewHolder.btnSend.isEnabled = false
		viewHolder.btnSend.clicks()
				.doOnNext {
					// The SparseBooleanArray can keep false entries for unchecked rows, so each
					// key's value is tested. Example: rows 1 and 3 checked with labels "A" and "C"
					// give "A, C"; a checked row 5 calls onNeedHelpSelected instead of adding a
					// label.
					viewHolder.lvMain.checkedItemPositions.let { checkedItemPositions ->
						(0..checkedItemPositions.size() - 1).forEach { i ->
							checkedItemPositions.keyAt(i).let {
								if (it == ITEM_POSITION_NEED_HELP) {
									if (checkedItemPositions.get(it)) {
										mFeedCategoryViewModel?.onNeedHelpSelected()
									}
								} else {
									if (checkedItemPositions.get(it)) {
										if (!issuesText.isBlank()) issuesText += ", "
										issuesText += viewHolder.items[it]
									}
								}
							}
						}
					}
				}
				.subscribeBy(
						onError = {
							if (it is AuthException) {
								// An AuthException asks for login; on any error the buffer is
								// cleared.
								mFeedItemListener.showLogin()
							}
							issuesText = ""
						},
						onNext = {
							if (issuesText.isBlank()) {
								// Only "need help" or nothing chosen leaves the buffer blank, so
								// no report is sent.
								issuesText = ""
							} else {
								issueReport(viewHolder, uiModel, issuesText)
								issuesText = ""
							}
						}
				)

		// Resets the card: flips back to the front, clears choices, redraws the rows unchecked and
		// disables send.
		viewHolder.submitAction.setOnClickListener {
			viewHolder.let {
				it.clFront.flip(it.clBack)
				it.lvMain.clearChoices()
				it.adapter.notifyDataSetChanged()
				it.btnSend.isEnabled = false
			}
		}
	}

	private fun issueReport(viewHolder: VotingViewHolder, uiModel: TicketUIModel, votingString: String) {
		mFeedItemListener.checkAuthToken()
		mFeedItemListener.issueReport(uiModel, votingString)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe {
					viewHolder.progressBar.visibility = View.VISIBLE
					viewHolder.btnSend.visibility = View.INVISIBLE
				}
				.doOnTerminate {
					viewHolder.progressBar.visibility = View.INVISIBLE
					viewHolder.btnSend.visibility = View.VISIBLE
				}
				.subscribeBy(
						onError = {
							mFeedCategoryViewModel?.onError(context.getString(R.string.error_critical_error))
						},
						onNext = {
							if (it) {
								mFeedItemListener.checkAuthToken()
								setTitleAndDescriptions(viewHolder,
										context.getString(R.string.main_feed_voting_card_not_interested_title),
										context.getString(R.string.main_feed_voting_card_not_interested_description)
								)
								viewHolder.clBack.flip(viewHolder.clFront)
							} else {
								mFeedCategoryViewModel?.onError(context.getString(R.string.error_something_wrong))
							}
						}
				)
	}

	private fun setTitleAndDescriptions(viewHolder: VotingViewHolder, title: String, desc: String) {
		viewHolder.titleBack.text = title
		viewHolder.descriptionBack.text = desc
	}

	private fun isNeedHelpSelected(lvMain: ListView) = lvMain.checkedItemPositions.get(5)

	/**
	 * Returns true at the first stored entry that is true; an empty array gives false.
	 */
	private fun hasSelectedItems(lvMain: ListView): Boolean {
		val checked = lvMain.checkedItemPositions

		for (i in 0..checked.size() - 1) {
			if (checked.get(checked.keyAt(i))) return true
		}

		return false
	}
}
