/*
 * Renders one debug-action row: the info text shows only when it is not blank, a progress bar
 * takes the button's place while the action runs, and a button tap goes to the optional Contract.
 * newInstance inflates the row layout without attaching it to the parent. bind sets text,
 * visibility and the click listener on every call, so a recycled row keeps nothing from its
 * previous item.
 */
package com.solvonia.app.presentation.scene.demoTest.listDebugActions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app.presentation.scene.demoTest.models.DebugActionUiModel

import kotlinx.android.synthetic.main.li_debug_action.view.*

class DebugActionViewHolder(view: View, val mContract: Contract?) :
        RecyclerView.ViewHolder(view) {

    fun bind(item: DebugActionUiModel, position: Int) {
        if (item.infoText.isNullOrBlank()) {
            itemView.tvInfo.text = ""
            itemView.tvInfo.visibility = View.GONE
        } else {
            itemView.tvInfo.text = item.infoText
            itemView.tvInfo.visibility = View.VISIBLE
        }

        if (item.isInProgress) {
            itemView.progressBar.visibility = View.VISIBLE
            itemView.btnAction.visibility = View.INVISIBLE
            // This overrides the info visibility set above, so the progress block must run after
            // the info block.
            itemView.tvInfo.visibility = View.GONE
        } else {
            itemView.progressBar.visibility = View.GONE
            itemView.btnAction.visibility = View.VISIBLE
        }

        if (item.actionText.isNullOrBlank()) {
            itemView.btnAction.visibility = View.GONE
        } else {
            itemView.btnAction.text = item.actionText
            // The listener captures this item, and rebinding replaces it, so a recycled row
            // reports its current item.
            itemView.btnAction.setOnClickListener {
                mContract?.onItemClick(item)
            }
            // INVISIBLE keeps the button's space in the layout while the progress bar shows, so
            // the row does not resize.
            itemView.btnAction.visibility = if (item.isInProgress) View.INVISIBLE else View.VISIBLE
        }
    }

    interface Contract {
        fun onItemClick(item: DebugActionUiModel)
    }

    companion object {
        fun newInstance(inflater: LayoutInflater, parent: ViewGroup, contract: Contract?): DebugActionViewHolder {
            val view = inflater.inflate(R.layout.li_debug_action, parent, false)
            return DebugActionViewHolder(view, contract)
        }
    }

}
