/*
 * Binds one date header row: DateAdapter formats the date using the header layout's context, and
 * the result goes into the holder's text view.
 */
package com.solvonia.app.presentation.scene.moviedetails.all_sessions.adapter.items

import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app.presentation.scene.moviedetails.DateAdapter
import com.solvonia.app.presentation.scene.moviedetails.all_sessions.AllSessionsViewModel
import com.solvonia.app.presentation.scene.moviedetails.all_sessions.adapter.holders.HeaderViewHolder

import java.util.Date

class HeaderItem(val viewModel: AllSessionsViewModel, val date: Date) : AllSessionsItem {
    override fun setupViewHolder(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is HeaderViewHolder) {
            viewHolder.header.text = DateAdapter.prepareDate(date, viewHolder.layout.context)
        } else {
            // A holder of any other type is treated as a programming error, not skipped quietly.
            throw IllegalArgumentException("viewHolder should be of type HeaderViewHolder")
        }
    }

    override fun getItemViewLayoutId(): Int = R.layout.item_all_sessions_header
}
