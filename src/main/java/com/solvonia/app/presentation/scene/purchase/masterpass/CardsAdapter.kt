/*
 * Lists saved cards and turns taps into card names, published on paySubject or deleteSubject, with
 * a confirm step before deletion. setData replaces the whole list and refreshes every row, and
 * removeItem rebuilds the list through setData without the named card.
 */
package com.solvonia.app.presentation.scene.purchase.masterpass

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.R
import com.solvonia.app.presentation.utlis.UIModel.CardUIModel
import io.reactivex.subjects.PublishSubject
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_payment_card.*

class CardsAdapter : RecyclerView.Adapter<CardsAdapter.ViewHolder>() {

    private var data: ArrayList<CardUIModel> = ArrayList()
    val deleteSubject = PublishSubject.create<String>()
    val paySubject = PublishSubject.create<String>()

    fun setData(data: List<CardUIModel>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_payment_card, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are recycled, so each bind resets the confirm panel and controls that another
        // card may have changed.
        holder.removeLayout.visibility = View.GONE
        holder.check.visibility = View.INVISIBLE
        holder.removeAction.isEnabled = true
        holder.cancelAction.isEnabled = true
        holder.cardNumber.text = data[position].mask
        holder.cardImage.setImageDrawable(holder.cardImage.context.getDrawable(R.drawable.ic_master_card))
        // position is captured at bind time, and data is read at that position when the click
        // happens.
        holder.cardLayout.setOnClickListener {
            paySubject.onNext(data[position].name)
        }

        // Deleting takes two taps: this shows the panel, whose remove button emits the name and
        // whose cancel button hides the panel again.
        holder.actionClose.setOnClickListener {
            holder.removeLayout.visibility = View.VISIBLE
        }

        holder.removeAction.setOnClickListener {
            deleteSubject.onNext(data[position].name)
        }

        holder.cancelAction.setOnClickListener {
            holder.removeLayout.visibility = View.GONE
        }

    }

    fun removeItem(name: String) {
        // filter returns a new list, so setData's clear does not empty it. Every card with that
        // name is dropped.
        val filtered = data.filter {
            it.name != name
        }

        setData(filtered)
    }

    class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer
}
