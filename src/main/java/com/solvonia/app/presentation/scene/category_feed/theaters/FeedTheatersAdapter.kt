/*
 * Fills a RecyclerView with one text row per element of a list that setData replaces as a whole.
 * Rows use the item_feed_theater_menu layout, and binding checks each element's runtime type to
 * pick the name shown; getItem maps a clicked position back to its element.
 */
package com.solvonia.app.presentation.scene.category_feed.theaters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.R
import java.util.ArrayList

class FeedTheatersAdapter<T> : RecyclerView.Adapter<FeedTheatersAdapter.ViewHolder<in T>>() {

    private var data: List<T> = ArrayList()

    class ViewHolder<in T>(v: View) : RecyclerView.ViewHolder(v) {
        var textView: TextView = v.findViewById(R.id.textView)
    }

    fun setData(data: ArrayList<T>) {
        // The caller's list is kept by reference, so later changes to it appear only after another
        // notify call.
        this.data = data
        // Rebinds every row, since no per-item changes are computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> {
        val v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_theater_menu, parent, false)
        return ViewHolder(v)

    }

    override fun onBindViewHolder(holder: ViewHolder<in T>, position: Int) {
        val o = data[position]
        // Only TheatersUI and CitiesFilterUI elements set text; any other type leaves the holder's
        // text unchanged.
        when (o) {
            is MainTheatersViewModel.TheatersUI -> {
                holder.textView.text = o.name
            }
            is MainTheatersViewModel.CitiesFilterUI -> {
                holder.textView.text = o.name
            }
        }
    }

    fun getItem(position: Int): T {
        return data[position]

    }

}
