/*
 * Shows filter tags as selectable chips and reports every toggle as the full tag list. Items are
 * stored by reference. Both setData overloads and the click handler mutate the caller's
 * FilterTagItemUIModel objects, so selection changes are visible wherever those objects are held.
 */
package com.solvonia.app.presentation.scene.category_feed.filterTag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.R
import com.solvonia.app.presentation.utlis.UIModel.FilterTagItemUIModel
import com.solvonia.app.presentation.utlis.extensions.inc
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class FilterTagAdapter : RecyclerView.Adapter<FilterTagAdapter.ViewHolder>() {

    private var tags: ArrayList<FilterTagItemUIModel> = arrayListOf()
    /**
     * Each emission is the adapter's own live list, not a copy, so later setData calls change what
     * subscribers received.
     */
    private val onClickSubject: PublishSubject<ArrayList<FilterTagItemUIModel>> = PublishSubject.create()


    /**
     * A non-empty selectIds replaces every item's flag with membership in selectIds. An empty
     * selectIds keeps the items' own flags. A null tagItems leaves the adapter empty.
     */
    fun setData(tagItems: List<FilterTagItemUIModel>?, selectIds: List<String>) {
        tags.apply {
            clear()
            tagItems?.also {
                if (selectIds.isNotEmpty()) {
                    it.forEach {
                        it.isSelected = selectIds.contains(it.id)
                        add(it)
                    }
                } else
                    addAll(it)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Copies items as given, without touching their selection flags.
     */
    fun setData(tagItems: Collection<FilterTagItemUIModel>?) {
        tags.apply {
            clear()
            tagItems?.also {
                addAll(it)
            }
        }
        notifyDataSetChanged()
    }


    override fun getItemCount() = tags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feed_filter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both properties are set on every bind so that recycled chips do not keep a previous
        // tag's state.
        holder.chips.isSelected = tags[position].isSelected
        holder.chips.text = tags[position].title
        // The listener captures the position from bind time. The flag is updated through the inc
        // extension, then the whole list is emitted and only this row is redrawn.
        holder.layout.setOnClickListener {
            tags[position].apply {
                isSelected = isSelected.inc()
            }
            onClickSubject.onNext(tags)
            notifyItemChanged(position)
        }
    }

    /**
     * Exposed as an Observable so callers can subscribe but not push clicks.
     */
    fun onItemClicks(): Observable<ArrayList<FilterTagItemUIModel>> = onClickSubject

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val chips: TextView = v.findViewById(R.id.chips)
        val layout: ConstraintLayout = v.findViewById(R.id.layout)
    }
}
