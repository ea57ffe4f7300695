/*
 * Shows a list of show times as fixed-ratio cards, each with a seat preview, start time,
 * technology and format, and the minimum price with an optional bonus. `setData` replaces the
 * whole list and rebinds every card. `init` supplies the layout manager whose width sizes each
 * card, so it must be called before view holders are created. Clicks on a card's preview are
 * pushed into a `PublishSubject` that callers reach through `onItemClicks`, and each emission
 * carries the `ShowTime` bound at that moment.
 */
package com.solvonia.app.presentation.scene.moviedetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app.model.data.ShowTime
import com.solvonia.app.presentation.base.view.theaterScheme.SchemeView
import com.solvonia.app.presentation.utlis.Log

import io.reactivex.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.Locale

class ShowTimePreviewAdapter : RecyclerView.Adapter<ShowTimePreviewAdapter.ViewHolder>() {
    /**
     * Stays null until `init` is called; while null, cards keep the size given in their layout.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Owned by the adapter; `setData` refills it in place instead of keeping the caller's list.
     */
    private var data: ArrayList<ShowTime> = arrayListOf()

    /**
     * Hot subject without replay, so subscribers receive only clicks made after they subscribe.
     */
    private val onClickSubject = PublishSubject.create<ShowTime>()

    // region ViewHolder

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val layout: ConstraintLayout = v.findViewById(R.id.showTimeLayout)
        val preview: SchemeView = v.findViewById(R.id.showTimePreviewImage)
        val sessionTime: TextView = v.findViewById(R.id.sessionTime)
        val sessionTechnology: TextView = v.findViewById(R.id.sessionTechnology)
        val sessionMinPrice: TextView = v.findViewById(R.id.sessionMinPrice)
        val sessionMinBonus: TextView = v.findViewById(R.id.sessionMinBonus)
        val sessionMinPreviewBonus: TextView = v.findViewById(R.id.sessionMinBonusFrom)
    }

    // endregion

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_show_time_preview, parent, false)
        // The card is sized from the layout manager's width: with a width of 1080 px, the card is
        // 720 px wide and 540 px high.
        val itemWidth = this.layoutManager?.width
        if (itemWidth != null){
            view.layoutParams.width = (itemWidth / 1.5f).toInt()
            view.layoutParams.height = (itemWidth / 2f).toInt()
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.d()
        val showTime = data[position]
        holder.preview.setSchemeUI(showTime.seats)
        // Each bind replaces the listener, so a recycled view emits the show time it currently
        // shows rather than an earlier one.
        holder.preview.setOnClickListener {
            onClickSubject.onNext(showTime)
        }
        // 24-hour pattern with a trailing space; for example, a start at 19:05 becomes "19:05 ".
        holder.sessionTime.text = SimpleDateFormat("HH:mm ", Locale.getDefault()).format(data[position].timeBegin)
        val technology = data[position].technology
        holder.sessionTechnology.text = "$technology, ${data[position].format}"

        // With no minPrice the price views are cleared.
        showTime.minPrice?.let { price ->
            holder.sessionMinPrice.text = "${price.cashAmount.toInt()} грн"
            // `INVISIBLE` rather than `GONE` keeps the bonus views' space, so cards with and
            // without a bonus line up the same way; the amount and its "from" label are toggled
            // together.
            holder.sessionMinBonus.visibility = if (price.bonusAmount > 0) View.VISIBLE else View.INVISIBLE
            holder.sessionMinPreviewBonus.visibility = if (price.bonusAmount > 0) View.VISIBLE else View.INVISIBLE
            holder.sessionMinBonus.text = "${price.bonusAmount} бонусів"
        } ?: run {
            // Clearing is needed because holders are reused, and otherwise a previous item's price
            // would stay visible.
            holder.sessionMinPrice.text = ""
            holder.sessionMinBonus.visibility = View.INVISIBLE
            holder.sessionMinPreviewBonus.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * Throws `IndexOutOfBoundsException` for a position outside the current data.
     */
    fun getItemByPosition(position: Int): ShowTime = data[position]

    /**
     * A null list leaves the adapter empty. The items are copied into the adapter's own list, so
     * later changes to the passed list are not seen.
     */
    fun setData(data: List<ShowTime>?) {
        Log.d("movieState", "ShowTimePreviewAdapter setData")
        this.data.clear()
        data?.let {
            this.data.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Call this before the `RecyclerView` creates holders; holders created earlier keep their
     * layout size.
     */
    fun init(layoutManager: LinearLayoutManager) {
        this.layoutManager = layoutManager
    }

    fun onItemClicks(): PublishSubject<ShowTime> = onClickSubject
}
