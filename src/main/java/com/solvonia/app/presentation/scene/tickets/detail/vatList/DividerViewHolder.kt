/*
 * Holds the inflated divider layout for VatAdapter rows of divider type.
 */
package com.solvonia.app.presentation.scene.tickets.detail.vatList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app.presentation.scene.tickets.detail.models.DividerUiModel

class DividerViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {

    /**
     * Divider rows carry no data, so binding leaves the inflated view unchanged.
     */
    fun bind(item: DividerUiModel, position: Int) {
        itemView.apply {

        }
    }

    companion object {
        fun newInstance(inflater: LayoutInflater, parent: ViewGroup): DividerViewHolder {
            // Passing false for attachToRoot lets RecyclerView attach the row itself when it lays
            // it out.
            val view = inflater.inflate(R.layout.li_divider, parent, false)
            return DividerViewHolder(view)
        }
    }
}
