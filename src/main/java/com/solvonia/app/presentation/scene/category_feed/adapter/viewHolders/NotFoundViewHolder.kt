/*
 * Exposes the two filter buttons of a not-found row.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app.presentation.base.view.AppButton

class NotFoundViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * This is a getter, so every access repeats the findViewById lookup on itemView instead of
     * caching the view.
     */
    val openFiltersButton: AppButton get() = itemView.findViewById(R.id.openFiltersButton)

    val clearFiltersButton: AppButton get() = itemView.findViewById(R.id.clearFiltersButton)

}
