/*
 * Caches the retry and support-navigation buttons of an error row. Both are looked up once, when
 * the holder is constructed.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app.presentation.base.view.AppButton

class ErrorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val retry: AppButton = view.findViewById(R.id.retry)
    val navToSupportButton: AppButton = view.findViewById(R.id.navToSupportButton)
}
