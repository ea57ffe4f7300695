/*
 * Shows search results as rows with a title, and each row runs its item's own action when tapped.
 * The whole list is replaced through updateItems, which redraws every row.
 */
package com.solvonia.app.presentation.scene.category_feed.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R

class FeedSearchAdapter : RecyclerView.Adapter<FeedSearchAdapter.ViewHolder>() {
    private var items = emptyList<FeedSearchViewModel.SearchItem>()

    fun updateItems(items: List<FeedSearchViewModel.SearchItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_result, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.titleLabel.text = item.title
        // The listener is set again on every bind, so a recycled row always runs the action of the
        // item now at its position.
        holder.itemView.setOnClickListener {
            item.action.invoke()
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Looked up on each access instead of being cached in the holder.
         */
        val titleLabel: TextView
            get() = itemView.findViewById<TextView>(R.id.titleLabel)
    }
}
