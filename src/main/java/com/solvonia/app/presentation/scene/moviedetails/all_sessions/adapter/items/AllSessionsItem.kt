/*
 * Lets header and session rows bind their own holders and name their row layouts.
 */
package com.solvonia.app.presentation.scene.moviedetails.all_sessions.adapter.items

import androidx.recyclerview.widget.RecyclerView

interface AllSessionsItem {
    fun setupViewHolder(viewHolder: RecyclerView.ViewHolder)
    fun getItemViewLayoutId(): Int
}
