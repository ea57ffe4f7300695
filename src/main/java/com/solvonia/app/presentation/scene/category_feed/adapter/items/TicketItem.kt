/*
 * Fills a ticket card from a TicketUIModel and sends taps on it to the FeedItemListener. It shows
 * the poster, film title, formatted show time, a three-line place text and the projection format,
 * adds a glasses icon for 3D and an age label that can be hidden. The transaction id is passed to
 * the listener as a string only when the ticket view is clicked.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.items

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.presentation.scene.category_feed.adapter.MainFeedAdapter
import com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders.TicketViewHolder
import com.solvonia.app.presentation.utlis.UIModel.TicketUIModel
import com.solvonia.app.presentation.utlis.extensions.PlacesLabels
import com.solvonia.app.presentation.utlis.extensions.placesToStringConverter

import io.reactivex.rxkotlin.subscribeBy

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Feed item for Ticket content
 */
class TicketItem(
    val feedItemListener: FeedItemListener,
    val uiModel: TicketUIModel
) : FeedContentItem {

    override fun getItemViewLayoutId() = R.layout.item_category_feed_ticket_card

    /**
     * Throws IllegalArgumentException unless the holder is a TicketViewHolder.
     */
    override fun setupViewHolder(viewHolder: RecyclerView.ViewHolder, mainFeedAdapter: MainFeedAdapter) {
        if (viewHolder !is TicketViewHolder) {
            throw IllegalArgumentException("viewHolder should be of type TicketViewHolder")
        }
        viewHolder.poster.setImageURI(uiModel.poster)
        viewHolder.title.text = uiModel.movieName

        // The month name follows the device's default locale, and "H" gives a 24-hour hour with no
        // leading zero, so nine in the morning shows as 9:mm.
        val dateFormat = SimpleDateFormat("dd MMMM yyyy | H:mm", Locale.getDefault())
        viewHolder.datetime.text = dateFormat.format(uiModel.movieDate)


        // Builds three lines: the theater name, the literal hall label followed by the hall name,
        // and the seat text made by placesToStringConverter from the localized seat, seats and row
        // labels, called with false as its last argument.
        viewHolder.place.text = uiModel.theaterName +
                "\nзал: " + uiModel.hallName +
                "\n" + placesToStringConverter(
            PlacesLabels(
                viewHolder.itemView.context.getString(R.string.places_seat),
                viewHolder.itemView.context.getString(R.string.places_seats),
                viewHolder.itemView.context.getString(R.string.places_row)
            ), uiModel.seats, false)
        // If technology is null, the safe call sets the text to null and the view is left empty.
        viewHolder.technology.text = uiModel.technology?.nameFormat
        // The safe-call chain gives null when technology or its name is missing, and
        // null.equals("3d") is false, so the icon shows only when the name matches 3d in any
        // letter case.
        viewHolder.glasses.visibility =
            if (uiModel.technology?.nameFormat?.toLowerCase().equals("3d"))
                View.VISIBLE else View.INVISIBLE
        viewHolder.age.text = uiModel.age
        // GONE collapses the label's space when age is null or exactly "-".
        viewHolder.age.visibility = if (uiModel.age == null || uiModel.age == "-") View.GONE else View.VISIBLE

        viewHolder.ticket
            .clicks()
            .subscribeBy(
                onError = {},
                onNext = { feedItemListener.navigateTicketDetails(uiModel.transactionId.toString()) }
            )
    }
}
