/*
 * Caches the single continue button of a feed info row, found once when the holder is built.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app.presentation.base.view.AppButton

class FeedInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val button: AppButton = view.findViewById(R.id.continueButton)
}
