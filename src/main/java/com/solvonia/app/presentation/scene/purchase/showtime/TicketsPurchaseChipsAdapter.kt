/*
 * Shows selected seats as chips and exposes taps on them as an RxJava stream. setData replaces the
 * adapter's own copy of the list and redraws every row. Each ViewHolder's click listener pushes
 * the tapped item into the emitter captured when getItemClickObservable is subscribed. Taps made
 * while nothing is subscribed are dropped.
 */
package com.solvonia.app.presentation.scene.purchase.showtime

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.R
import com.solvonia.app.presentation.utlis.extensions.ValidateSeat
import io.reactivex.Emitter
import io.reactivex.Observable

class TicketsPurchaseChipsAdapter :
    RecyclerView.Adapter<TicketsPurchaseChipsAdapter.ViewHolder>() {

    private var emitter: Emitter<ValidateSeat>? = null
    private var observable: Observable<ValidateSeat>? = null

    private var data = arrayListOf<ValidateSeat>()

    fun setData(data: Collection<ValidateSeat>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_tiket_purchase_chips,
                parent, false
            )
        return ViewHolder(v)
    }

    fun getItemClickObservable(): Observable<ValidateSeat> {
        // The observable is built once and shared. Each subscription runs the create block and
        // replaces the stored emitter, so only the latest subscriber receives taps. Disposing
        // clears both fields, so the next call builds a fresh observable.
        if (observable == null) {
            observable = Observable
                .create<ValidateSeat> { emitter ->
                    this.emitter = emitter
                }
                .doOnDispose {
                    this.emitter = null
                    this.observable = null
                }
        }
        return observable!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.seat.text = data[position].seat
        holder.row.text = holder.itemView.resources
            .getString(R.string.purchase_row_chips, data[position].row)
    }

    /**
     * Declared inner so the click listener can read the adapter's emitter and data at tap time.
     * layoutPosition picks the item currently shown under the tapped view.
     */
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val seat: TextView
        val row: TextView

        init {
            v.setOnClickListener {
                emitter?.onNext(data[layoutPosition])
            }
            seat = v.findViewById(R.id.seatNumber)
            row = v.findViewById(R.id.rowNumber)
        }
    }

}
