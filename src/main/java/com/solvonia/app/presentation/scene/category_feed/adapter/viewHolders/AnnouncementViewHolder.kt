/*
 * Caches the child views of one announcement row so they can be bound without repeated lookups.
 * Each lookup runs once, when the holder is built from the inflated row. A missing id or a view of
 * another type fails right there rather than at bind time.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.solvonia.app.R
import com.solvonia.app.presentation.base.view.AppButton
import com.solvonia.app.presentation.base.view.AppTextView

class AnnouncementViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    val notInterested: AppTextView = view.findViewById(R.id.notInterested)
    val addFavorite: ImageButton = view.findViewById(R.id.favorite)

    /**
     * The fully qualified com.solvonia.app.R is the same class as the imported R, so both
     * spellings resolve the same ids. These var fields can be reassigned, and after that they no
     * longer point at the views inside itemView.
     */
    var image: SimpleDraweeView = view.findViewById(com.solvonia.app.R.id.imageView)
    var date: TextView = view.findViewById(com.solvonia.app.R.id.date)
    var name: TextView = view.findViewById(com.solvonia.app.R.id.name)

    var frontLayout: ConstraintLayout = view.findViewById(com.solvonia.app.R.id.frontLayout)
    var backLayout: ConstraintLayout = view.findViewById(com.solvonia.app.R.id.backLayout)

    var cancelButtonBack: AppButton = view.findViewById(R.id.cancelButtonBack)
    var submitAction: AppButton = view.findViewById(R.id.submitAction)

    var titleBack: TextView = view.findViewById(R.id.titleBack)
    var descriptionBack: TextView = view.findViewById(R.id.descriptionBack)
}
