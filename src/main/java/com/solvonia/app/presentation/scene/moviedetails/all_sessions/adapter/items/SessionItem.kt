/*
 * Binds one ShowTime to a session row, filling in the seat preview, start time, technology with
 * format, and the minimum cash price and bonus.
 */
package com.solvonia.app.presentation.scene.moviedetails.all_sessions.adapter.items

import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app.model.data.ShowTime
import com.solvonia.app.presentation.scene.moviedetails.all_sessions.AllSessionsViewModel
import com.solvonia.app.presentation.scene.moviedetails.all_sessions.adapter.holders.SessionViewHolder

import java.text.SimpleDateFormat
import java.util.Locale

class SessionItem(val viewModel: AllSessionsViewModel, val item: ShowTime) : AllSessionsItem {
    override fun setupViewHolder(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is SessionViewHolder) {
            viewHolder.preview.setSchemeUI(item.seats)
            // The pattern ends with a space, so a 19:05 start shows as "19:05 ". A new formatter
            // is built on every bind.
            val format = SimpleDateFormat("HH:mm ", Locale.getDefault())
            viewHolder.sessionTime.text = format.format(item.timeBegin)
            viewHolder.sessionTechnology.text = "${item.technology}, ${item.format}"
            // If the cash amount is fractional, toInt truncates it, so 120.75 shows as 120.
            viewHolder.sessionMinPrice.text = "${item.minPrice?.cashAmount?.toInt()} грн"
            viewHolder.sessionMinBonus.text = "${item.minPrice?.bonusAmount} бонусів"
        } else {
            throw IllegalArgumentException("viewHolder should be of type SessionViewHolder")
        }
    }

    override fun getItemViewLayoutId(): Int = R.layout.item_all_sessions
}
