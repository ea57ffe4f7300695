/*
 * Caches the continue button of a promo row, found once when the holder is constructed.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app.presentation.base.view.AppButton

class PromoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val continueButton: AppButton = view.findViewById(R.id.continueButton)
}
