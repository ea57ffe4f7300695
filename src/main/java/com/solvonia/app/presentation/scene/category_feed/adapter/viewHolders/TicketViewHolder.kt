/*
 * Caches the views of one ticket row: the outer layout, a ShapeOfView container, the poster, the
 * title, date-time, place, technology and age texts, and a glasses icon. All are vals found once
 * at construction, so callers can change the views' content but cannot swap the references.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import io.github.florent37.shapeofview.ShapeOfView
import com.solvonia.app.R

class TicketViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Exposed as ticket, although its id is layout.
     */
    val ticket: ConstraintLayout = view.findViewById(R.id.layout)
    val shapeOfView: ShapeOfView = view.findViewById(com.solvonia.app.R.id.shapeOfView)
    val poster: SimpleDraweeView = view.findViewById(com.solvonia.app.R.id.poster)
    val title: TextView = view.findViewById(com.solvonia.app.R.id.title)
    val datetime: TextView = view.findViewById(com.solvonia.app.R.id.datetime)
    val place: TextView = view.findViewById(com.solvonia.app.R.id.place)
    val technology: TextView = view.findViewById(com.solvonia.app.R.id.technology)
    val age: TextView = view.findViewById(com.solvonia.app.R.id.age)
    val glasses: ImageView = view.findViewById(com.solvonia.app.R.id.glasses)
}
