/*
 * Shows the days that have show times as a selectable list and tells subscribers which day's show
 * times are selected. setData takes the days from the keys of a date-sorted map and keeps the map
 * for lookups, and currentPosition holds the selected index. Binding the selected row restyles it,
 * scrolls the list to it, and emits that day's show times through the subject that onItemClicks
 * exposes. setScroller must be called before binding for the scrolling to happen.
 * ignoreNextPositionClear lets one following setData call keep the selection.
 */
package com.solvonia.app.presentation.scene.moviedetails

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app.model.data.ShowTime
import com.solvonia.app.presentation.base.view.AppTextStyle
import com.solvonia.app.presentation.base.view.AppTextView
import com.solvonia.app.presentation.base.view.setTextStyle
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.mapToShowDate

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.TimeUnit

class DateAdapter : RecyclerView.Adapter<DateAdapter.ViewHolder>() {
    /**
     * Day keys in ascending map order; the index here is the adapter position.
     */
    private var data = ArrayList<Date>()
    /**
     * Lookup from day to its show times; a null argument to setData clears the day list but leaves
     * this map as it was.
     */
    private var showTimesData: TreeMap<Date, ArrayList<ShowTime>>? = null
    /**
     * A PublishSubject replays nothing, so a subscriber only gets selections bound after it
     * subscribes.
     */
    private val onClickSubject: PublishSubject<ArrayList<ShowTime>> =
        PublishSubject.create<ArrayList<ShowTime>>()

    private var layoutManager: LinearLayoutManager? = null
    private var linearSmoothScroller: LinearSmoothScroller? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Selected row index; clicks and selectDate change it, and setData resets it to 0 unless the
     * skip flag is armed.
     */
    var currentPosition: Int = 0
    /**
     * One-shot flag that the next setData call reads and then always clears.
     */
    private var ignoreNextPositionClear: Boolean = false

    override fun getItemCount(): Int = data.size

    /**
     * The flag is cleared after every call, so arming it protects exactly one data refresh.
     */
    fun setData(data: TreeMap<Date, ArrayList<ShowTime>>?) {
        Log.d("movieState", "DateAdapter setData currentPosition: $currentPosition; ignoreClear: $ignoreNextPositionClear")
        this.data.clear()
        data?.let {
            this.data.addAll(it.keys)
            this.showTimesData = it
        }
        if (!ignoreNextPositionClear) {
            currentPosition = 0
        }
        ignoreNextPositionClear = false
        notifyDataSetChanged()
    }

    /**
     * Matching uses Date.equals, so the argument must equal a key to the millisecond; a date not
     * in the list gives -1 and leaves the selection unchanged.
     */
    fun selectDate(date: Date) {
        data.indexOf(date).let {
            if (it > 0) {
                currentPosition = it
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns null when the index is out of range, for example on an empty list, or when no map
     * has been set.
     */
    fun getCurrent(): ArrayList<ShowTime>? {
        return data.getOrNull(currentPosition)?.let { date ->
            showTimesData?.get(date)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return LayoutInflater.from(parent.context).inflate(
                R.layout.item_movie_details_date,
                parent,
                false
        ).let {
            ViewHolder(it)
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so the selected row can emit the same list
     * and restart the scroll many times; subscribers must tolerate repeats.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.date.text = prepareDate(data[position], viewHolder.layout.context)

        viewHolder.layout.setOnClickListener {
            // adapterPosition is read when the click happens because the holder may since have
            // been reused for another row; if it is NO_POSITION (-1), no row matches and
            // getCurrent returns null.
            currentPosition = viewHolder.adapterPosition
            notifyDataSetChanged()
        }

        if (currentPosition == position) {
            viewHolder.date.setTextColor(
                    ContextCompat.getColor(
                            viewHolder.layout.context,
                            R.color.colorWhite
                    )
            )

            viewHolder.date.setTextSize(18f)
            viewHolder.date.gravity = Gravity.CENTER
            viewHolder.date.setTextStyle(AppTextStyle.BOLD)
            viewHolder.selectedImage.visibility = View.VISIBLE

            // Both scroll calls use safe calls, so they do nothing until setScroller has run.
            linearSmoothScroller?.targetPosition = position
            layoutManager?.startSmoothScroll(linearSmoothScroller)
            // Requires the map to hold this day; otherwise the non-null assertions throw a
            // NullPointerException during binding.
            onClickSubject.onNext(showTimesData!![data[position]]!!)
        } else {
            viewHolder.date.setTextColor(
                    ContextCompat.getColor(
                            viewHolder.layout.context,
                            R.color.colorUnselectedDate
                    )
            )

            viewHolder.date.textSize = 14f
            viewHolder.date.gravity = Gravity.CENTER
            viewHolder.date.setTextStyle(AppTextStyle.BOLD)
            viewHolder.selectedImage.visibility = View.GONE
        }
    }

    fun onItemClicks(): Observable<ArrayList<ShowTime>> = onClickSubject

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val layout: RelativeLayout = v.findViewById(com.solvonia.app.R.id.layout)
        val date: AppTextView = v.findViewById(com.solvonia.app.R.id.textView)
        val selectedImage = v.findViewById<ImageView>(R.id.select)
    }

    /**
     * Supplies the layout manager and the smooth scroller that onBindViewHolder uses to bring the
     * selected day into view.
     */
    fun setScroller(
        layoutManager: LinearLayoutManager,
        linearSmoothScroller: LinearSmoothScroller,
        dateRecyclerView: RecyclerView
    ) {
        this.layoutManager = layoutManager
        this.linearSmoothScroller = linearSmoothScroller
        this.recyclerView = dateRecyclerView
    }

    /**
     * Arms the flag only when a day other than the first is selected; at index 0 a reset would
     * give the same result anyway.
     */
    fun ignoreNextPositionClear(shouldIgnore: Boolean) {
        if (currentPosition != 0) {
            ignoreNextPositionClear = shouldIgnore
        }
    }

    companion object {
        /**
         * Labels a day relative to today. TimeUnit.toDays truncates toward zero. A gap of
         * 86,400,000 ms after today's mapped show date gives 1 and the tomorrow string,
         * 172,800,000 ms gives 2 and the formatted text, and any gap under one day in either
         * direction gives 0 and the today string.
         */
        fun prepareDate(data: Date, context: Context): String {
            val calendar = Calendar.getInstance().apply {
                time = data
            }
            val currentDate = Calendar.getInstance().apply {
                time = Date().mapToShowDate()
            }
            // Abbreviated weekday, then day.month, in the device locale, with a trailing space
            // kept in the label.
            val dateInCard = SimpleDateFormat("EE dd.MM ", Locale.getDefault()).format(data)

            val dif = calendar.getTimeInMillis() - currentDate.getTimeInMillis()
            return when (TimeUnit.MILLISECONDS.toDays(dif).toInt()) {
                0 -> context.getString(R.string.main_feed_date_card_today)
                1 -> context.getString(R.string.main_feed_date_card_tomorrow)
                else -> dateInCard
            }
        }
    }
}
