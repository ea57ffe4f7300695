/*
 * Abstract RecyclerView adapter over a replaceable item list, where each item's viewType picks the
 * row type. It keeps a LayoutInflater and the RecyclerView only while attached. The base create
 * and bind methods throw for every view type, so a subclass has to override both.
 */
package com.solvonia.app._refactored.common.presentation.widgets.recyclerView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewAdapter<Item : RecyclerViewItem>(
    var list: List<Item> = emptyList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Throws IndexOutOfBoundsException when position is outside the list.
     */
    fun getItem(position: Int): Item {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        throw IllegalArgumentException("Unknown ViewType: $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        throw IllegalArgumentException("Unknown ViewType: ${getItem(position).viewType}")
    }

    //region [ attach / detach ]

    protected var mInflater: LayoutInflater? = null
    /**
     * Both fields are null before attach and again after detach.
     */
    protected var mRecyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The inflater uses the RecyclerView's context, so inflated rows get its theme.
        mInflater = LayoutInflater.from(recyclerView.context)
        mRecyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        mRecyclerView = null
        mInflater = null
        super.onDetachedFromRecyclerView(recyclerView)
    }


}
