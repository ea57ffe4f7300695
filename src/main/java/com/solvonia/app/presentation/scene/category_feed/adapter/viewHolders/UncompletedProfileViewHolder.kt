/*
 * Looks up the continueButton view once, when the holder is built, so code binding this row can
 * use it directly.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app.presentation.base.view.AppButton

class UncompletedProfileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val button: AppButton = view.findViewById(R.id.continueButton)
}
