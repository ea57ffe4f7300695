/*
 * Holds the root layout and title text view of one date header row in the all-sessions list, found
 * once when the holder is built.
 */
package com.solvonia.app.presentation.scene.moviedetails.all_sessions.adapter.holders

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val layout: RelativeLayout = view.findViewById(R.id.layout)
    val header: TextView = view.findViewById(R.id.textView)
}
