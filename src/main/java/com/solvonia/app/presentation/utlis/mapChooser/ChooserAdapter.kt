/*
 * Shows resolved activities as cells with an icon and a label, and reports taps as ResolveInfo
 * events. setData replaces the backing list and redraws every cell. Each bind loads the icon and
 * label through the package manager and attaches a click listener that emits the bound item.
 * clicks() hands out the subject so a subscriber can react to the chosen app.
 */
package com.solvonia.app.presentation.utlis.mapChooser

import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R

import io.reactivex.subjects.PublishSubject

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_chooser_apk.view.*

class ChooserAdapter() : RecyclerView.Adapter<ChooserAdapter.ViewHolder>() {
    // A private list that setData clears and refills, so later changes to the caller's list do not
    // reach the adapter.
    private var data: ArrayList<ResolveInfo> = arrayListOf()
    // A PublishSubject only delivers taps to subscribers that are already attached when the tap
    // happens.
    private val clickableSubject = PublishSubject.create<ResolveInfo>()

    fun setData(data: List<ResolveInfo>) {
        this.data.clear()
        this.data.addAll(data)
        // The whole grid is redrawn because no diff is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooserAdapter.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_chooser_apk, parent, false
            )
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ChooserAdapter.ViewHolder, position: Int) {
        holder.containerView.icon.setImageDrawable(
            data[position].loadIcon(holder.containerView.icon.context.packageManager)
        )
        holder.containerView.textView.text =
            data[position].loadLabel(holder.containerView.icon.context.packageManager)

        holder.containerView.layout.setOnClickListener {
            // The listener captures the position it was bound with and emits the item at that
            // index in data.
            clickableSubject.onNext(data[position])
        }

    }

    class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    // Subscribe to this before the user taps, or the tap is dropped.
    fun clicks() = clickableSubject
}
