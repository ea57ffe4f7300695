/*
 * Caches the views of one movie row: the title, the poster image, the tag and label texts, and the
 * technology and age-limit texts with their containers. All lookups run once at construction. The
 * var fields may be reassigned, after which they no longer point at the views inside itemView.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.solvonia.app.R

class MovieViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val layout: ConstraintLayout = view.findViewById(R.id.layout)

    /**
     * The imported R and the fully qualified com.solvonia.app.R are one class.
     */
    val title: TextView = view.findViewById(com.solvonia.app.R.id.title)
    val techBord: RelativeLayout = view.findViewById(R.id.techBord)
    val ageLimitBord: RelativeLayout = view.findViewById(R.id.ageLimitBord)
    var tech2D: TextView = view.findViewById(R.id.tech2D)
    var tech3D: TextView = view.findViewById(R.id.tech3D)
    var ageLimit: TextView = view.findViewById(R.id.ageLimit)
    var technologies: TextView = view.findViewById(com.solvonia.app.R.id.technologies)
    var image: SimpleDraweeView = view.findViewById(R.id.imageView)
    var textTag: TextView = view.findViewById(com.solvonia.app.R.id.textTag)
    var textLabel: TextView = view.findViewById(com.solvonia.app.R.id.textLabel)
}
