/*
 * A selectable seat item that binds itself into a TicketCompactViewHolder, filling in its check
 * state, formatted place and row, hall label and glasses icon.
 */
package com.solvonia.app.presentation.scene.tickets.refund.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app.presentation.utlis.extensions.CompareTicket
import com.solvonia.app.presentation.utlis.extensions.convertTicketPlaceToUi

class TicketSeat(
        var id: String,
        override var seatPlace: String,
        override var seatRow: String,
        var hallName: String,
        var hasGlasses: Boolean = false,
        var transactionId: String,
        var selected: Boolean
) : CompareTicket {
    fun setupViewHolder(holder: RecyclerView.ViewHolder, refundTicketAdapter: RefundTicketAdapter) {
        // Binding only works with the compact holder the adapter creates; any other holder type
        // throws.
        if (holder !is TicketCompactViewHolder) {
            throw IllegalArgumentException("viewHolder should be of type TicketCompactViewHolder")
        }
        holder.select.isChecked = selected
        holder.seatNumber.text = seatPlace.convertTicketPlaceToUi()
        holder.seatRow.text = seatRow.convertTicketPlaceToUi()
        holder.seatHall.text = holder.seatHall.context.getString(R.string.ticket_detail_hall_format, hallName)
        // INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned whether or not
        // glasses apply.
        holder.glasses.visibility = if (!hasGlasses) View.INVISIBLE else View.VISIBLE
    }
}
