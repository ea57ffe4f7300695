/*
 * Shows ticket cards in a RecyclerView and reports taps on them as a reactive stream. setData
 * replaces the whole backing list and redraws every row, and onBindViewHolder fills one card from
 * a TicketUIModel using the views cached in ViewHolder. Each bound card's click listener pushes
 * its item into a PublishSubject, which getPositionClicks hands to subscribers.
 */
package com.solvonia.app.presentation.scene.tickets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import io.github.florent37.shapeofview.ShapeOfView
import com.solvonia.app.R
import com.solvonia.app.presentation.utlis.UIModel.TicketUIModel
import com.solvonia.app.presentation.utlis.extensions.PlacesLabels
import com.solvonia.app.presentation.utlis.extensions.placesToStringConverter

import io.reactivex.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.Locale

class TicketsAdapter : RecyclerView.Adapter<TicketsAdapter.ViewHolder>() {

    /**
     * A PublishSubject does not replay, so taps made before anyone subscribes are dropped. The one
     * subject is shared by every card.
     */
    private val onClickSubject = PublishSubject.create<TicketUIModel>()
    private var data = kotlin.collections.ArrayList<TicketUIModel>()

    /**
     * Clearing first means repeated calls replace the list instead of growing it, and an empty
     * array leaves zero rows. notifyDataSetChanged rebinds all rows with no diffing.
     */
    fun setData(data: Array<TicketUIModel>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Views are looked up once per inflated card so rebinding a recycled holder reuses them. Each
     * cast throws if the layout lacks that id or the view has another type.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val shapeOfView: ShapeOfView =
            v.findViewById(R.id.shapeOfView) as ShapeOfView
        val technology: TextView = v.findViewById(R.id.technology) as TextView
        val glasses: ImageView = v.findViewById(R.id.glasses) as ImageView
        val age: TextView = v.findViewById(R.id.age) as TextView
        var title: TextView = v.findViewById(R.id.title) as TextView
        var datetime: TextView = v.findViewById(R.id.datetime) as TextView
        var place: TextView = v.findViewById(R.id.place) as TextView
        val poster: SimpleDraweeView = v.findViewById(R.id.poster) as SimpleDraweeView
        val ticket = v.findViewById<View>(R.id.layout) as ConstraintLayout

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_category_feed_ticket_card, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = this.data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]

        holder.technology.text = item.technology?.nameFormat
        // The match ignores case, so "3D" and "3d" both show the glasses; a null technology hides
        // them.
        holder.glasses.visibility = if(item.technology?.nameFormat?.lowercase() =="3d") View.VISIBLE else View.GONE
        holder.age.text = item.age
        holder.title.text = item.movieName
        // The place text has three lines: the theater name, the hall name after its label, and the
        // seats text that placesToStringConverter builds from item.seats using the seat and row
        // words from string resources.
        holder.place.text =buildString {
            append(item.theaterName)
            append("\n")
            append("зал: ")
            append(item.hallName)
            append("\n")
            append(placesToStringConverter(
                PlacesLabels(
                    holder.itemView.context.getString(R.string.places_seat),
                    holder.itemView.context.getString(R.string.places_seats),
                    holder.itemView.context.getString(R.string.places_row),
                ),
                item.seats,
                false
            ))
        }
        // A new formatter is made on every bind. The month is written as a name in the device
        // locale, and H gives a 24-hour hour without a leading zero.
        val formatterDate =
            SimpleDateFormat("dd MMMM yyyy | H:mm", Locale.getDefault())
        val dateTime = formatterDate.format(item.movieDate)
        holder.datetime.text = dateTime
        holder.poster.setImageURI(item.poster)
        // The listener is set again on every bind, so a recycled holder emits the item it
        // currently shows rather than the one it showed before.
        holder.itemView.setOnClickListener { onClickSubject.onNext(item) }
    }

    fun getPositionClicks() : PublishSubject<TicketUIModel> = onClickSubject
}
