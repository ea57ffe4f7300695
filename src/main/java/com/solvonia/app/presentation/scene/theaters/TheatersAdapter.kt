/*
 * Renders theater rows with a name and address and reports taps as theater ids. setData copies a
 * new list into the adapter's own list and redraws every row. onBindViewHolder fills each row and
 * sets its click listener, and onItemClicks exposes the subject those listeners push ids into.
 */
package com.solvonia.app.presentation.scene.theaters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.R
import com.solvonia.app.presentation.base.view.AppTextView
import com.solvonia.app.presentation.utlis.UIModel.TheaterUIModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.android.extensions.LayoutContainer

class TheatersAdapter : RecyclerView.Adapter<TheatersAdapter.ViewHolder>() {

    /**
     * A PublishSubject delivers only to current subscribers, so taps made before onItemClicks is
     * subscribed are dropped.
     */
    private val onClickSubject: PublishSubject<String> = PublishSubject.create()
    private var data: ArrayList<TheaterUIModel> = arrayListOf()

    fun setData(data: List<TheaterUIModel>?) {
        // A null list is ignored and the rows already shown stay in place.
        if (data != null) {
            this.data.clear()
            this.data.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_theater_to_details, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.run {
            containerView.findViewById<AppTextView>(R.id.name).text = item.name
            containerView.findViewById<AppTextView>(R.id.location).text = item.address
            // The listener is replaced on every bind, so a recycled holder reports its current
            // item, and rows with a null id emit nothing.
            itemView.setOnClickListener {
                item.id?.let { it1 -> onClickSubject.onNext(it1) }
            }
        }
    }

    class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer

    fun onItemClicks(): Observable<String> {
        return onClickSubject
    }

}
