package com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R

/**
 * The title id is taken from com.solvonia.app.R, not from this app's R class.
 */
class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.title)
}
