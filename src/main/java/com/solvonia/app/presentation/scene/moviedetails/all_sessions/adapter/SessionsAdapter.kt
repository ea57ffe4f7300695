/*
 * Adapter for a grid that mixes date headers and session tiles. Each item supplies its own layout
 * id, which doubles as the view type, and each item also binds its own holder. Session holders
 * push clicked positions into a shared subject, and onItemClicks maps those positions back to show
 * times. Call init with the grid's layout manager before holders are created, or tiles keep their
 * inflated size.
 */
package com.solvonia.app.presentation.scene.moviedetails.all_sessions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app.model.data.ShowTime
import com.solvonia.app.model.repository.remote.LocalException
import com.solvonia.app.presentation.scene.moviedetails.all_sessions.adapter.holders.HeaderViewHolder
import com.solvonia.app.presentation.scene.moviedetails.all_sessions.adapter.holders.SessionViewHolder
import com.solvonia.app.presentation.scene.moviedetails.all_sessions.adapter.items.AllSessionsItem
import com.solvonia.app.presentation.scene.moviedetails.all_sessions.adapter.items.SessionItem

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SessionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives adapter positions from session holders only; header holders are never given it.
     */
    private val onClickSubject = PublishSubject.create<Int>()
    private var layoutManager: GridLayoutManager? = null
    private var sessionList: MutableList<AllSessionsItem> = mutableListOf()

    /**
     * Copies the items into the adapter's own list, so the caller's list can change later without
     * affecting it; null simply empties the grid.
     */
    fun setData(sessionList: ArrayList<AllSessionsItem>?) {
        this.sessionList.clear()
        if (sessionList != null)
            this.sessionList.addAll(sessionList)
        notifyDataSetChanged()
    }

    /**
     * Returning the layout id lets onCreateViewHolder inflate the view type directly.
     */
    override fun getItemViewType(position: Int) = sessionList[position].getItemViewLayoutId()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_all_sessions -> {
                // Makes tiles square at half the grid width, e.g. a width of 1080 gives 540 by
                // 540; this is skipped while no layout manager is set.
                layoutManager?.width?.apply {
                    view.layoutParams.width = (this / 2.0F).toInt()
                    view.layoutParams.height = (this / 2.0F).toInt()
                }
                SessionViewHolder(view, onClickSubject)
            }
            R.layout.item_all_sessions_header -> {
                HeaderViewHolder(view)
            }
            else -> throw LocalException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        sessionList[position].setupViewHolder(holder)
    }

    override fun getItemCount() = sessionList.size

    /**
     * True only for rows whose layout id is the header layout; the position must be within the
     * current list.
     */
    fun isHeader(position: Int) =
            sessionList[position].getItemViewLayoutId() == R.layout.item_all_sessions_header

    fun init(layoutManager: GridLayoutManager) {
        this.layoutManager = layoutManager
    }

    /**
     * The cast holds because only session holders emit positions, and each position is resolved
     * against the list at click time.
     */
    fun onItemClicks(): Observable<ShowTime> = onClickSubject
            .map { (sessionList[it] as SessionItem).item }
}
