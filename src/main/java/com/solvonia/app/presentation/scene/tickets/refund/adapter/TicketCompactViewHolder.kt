/*
 * Holds the views of one compact seat row and forwards taps on the whole row to the adapter's
 * shared subject.
 */
package com.solvonia.app.presentation.scene.tickets.refund.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R

import io.reactivex.subjects.PublishSubject

class TicketCompactViewHolder(view: View, onClickSubject: PublishSubject<Int>) :
        RecyclerView.ViewHolder(view) {
    init {
        // The emitted layoutPosition becomes a direct index into the adapter's data list, so it
        // must match that list at the time of the tap.
        view.setOnClickListener { onClickSubject.onNext(layoutPosition) }
    }

    val select: CheckBox = view.findViewById<CheckBox>(R.id.check)
    val seatNumber: TextView = view.findViewById<TextView>(com.solvonia.app.R.id.seatNumber)
    val seatRow: TextView = view.findViewById<TextView>(com.solvonia.app.R.id.seatRow)
    val seatHall: TextView = view.findViewById<TextView>(com.solvonia.app.R.id.seatHall)
    val glasses: ImageView = view.findViewById<ImageView>(com.solvonia.app.R.id.glasses)
}
