/*
 * Lists ticket seats as compact rows and turns row taps into a stream of the currently selected
 * seats. Each view holder pushes its tapped position into the shared onClickSubject. The adapter
 * flips that seat's selected flag, rebinds every row and emits the filtered selection.
 */
package com.solvonia.app.presentation.scene.tickets.refund.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RefundTicketAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: ArrayList<TicketSeat> = arrayListOf()
    private val onClickSubject: PublishSubject<Int> = PublishSubject.create<Int>()

    // Toggles the clicked seat and emits the currently selected seats; the last selection is replayed to new subscribers.
    private val onSelectedChange: Observable<List<TicketSeat>> = onClickSubject.doOnNext {
        data[it].selected = !data[it].selected
        notifyDataSetChanged()
    }.map {
        data.filter { it.selected }
    }.replay(1).autoConnect()

    /**
     * The chain connects on its first subscription, so taps made before anyone subscribes are
     * dropped by the subject and toggle nothing.
     */
    fun clicks(): Observable<List<TicketSeat>> = onSelectedChange

    /**
     * Refills the same list in place, so the initial selection comes from the new items' own
     * selected flags.
     */
    fun setData(ticketScan: List<TicketSeat>) {
        data.clear()
        data.addAll(ticketScan)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ticket_scan_compact, parent, false)
        return TicketCompactViewHolder(view, onClickSubject)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        data[position].setupViewHolder(holder, this)
    }


}
