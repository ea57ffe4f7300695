/*
 * Holds the day label, the day number, the month number and the card of one date row. Each is
 * looked up once, when the holder is constructed.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app.presentation.base.view.AppCardView

class DateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val day: TextView = view.findViewById(R.id.day)
    val numberOfDay: TextView = view.findViewById(R.id.numberOfDay)
    val numberOfMonth: TextView = view.findViewById(R.id.numberOfMonth)
    val card: AppCardView = view.findViewById(com.solvonia.app.R.id.card)
}
