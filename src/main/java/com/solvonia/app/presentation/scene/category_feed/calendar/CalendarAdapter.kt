/*
 * Lays out a scrollable calendar of whole months as a week grid, covering the earliest through the
 * latest available date. calculate turns the sorted dates into one block of positions per month, a
 * title cell and then one cell per day, and getItemViewType, spanSizeLookup, onBindViewHolder and
 * getItemCount all map positions back through those blocks. Every per-month calendar is a clone of
 * initialCalendar shifted by the month index, so calculate must run before any of them and again
 * whenever the dates change, as setData does. Taps on clickable days are pushed to the subject
 * that onItemClicks exposes.
 */
package com.solvonia.app.presentation.scene.category_feed.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app.presentation.utlis.extensions.isInSameDay
import com.solvonia.app.presentation.utlis.extensions.startOfMonth

import io.reactivex.subjects.PublishSubject

import java.util.Calendar
import java.util.Date

class CalendarAdapter(private var rowHeight: Int, private var availableDates: List<Date> = emptyList(), private var selectedDate: Date? = null) :
        RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder>() {

    /**
     * calculate runs here, before the properties declared below this block are initialized, so it
     * may only use the constructor properties and the lateinit fields it assigns.
     */
    init {
        calculate()
    }

    /**
     * Replaces the dates (sorted) and the selected day, rebuilds the month ranges and then redraws
     * every cell.
     */
    fun setData(first: List<Date>, since: Date?) {
        availableDates = first.sorted()
        selectedDate = since
        calculate()
        notifyDataSetChanged()
    }

    /**
     * Emits the Date of each tapped day that is selected, today or available; ordinary days get no
     * click listener.
     */
    private val onClickSubject = PublishSubject.create<Date>()

    fun onItemClicks():PublishSubject<Date> = onClickSubject

    /**
     * Anchor that every per-month calendar is cloned from: the calendar startOfMonth returns for
     * the first available date, or the current time when there are no dates.
     */
    private lateinit var initialCalendar: Calendar
    /**
     * One contiguous range per month in order, with the title at first and day N at first + N; a
     * 31-day month starting at 0 covers 0..31, so the next title is at 32.
     */
    private lateinit var monthRanges: List<IntRange>

    /**
     * Lazy, but it reads monthRanges on every call, so it stays correct after calculate replaces
     * the ranges.
     */
    val spanSizeLookup by lazy {
        object: GridLayoutManager.SpanSizeLookup() {

            // A month title takes the whole row; the first day of a month also covers the empty cells before its weekday.
            override fun getSpanSize(position: Int): Int {
                return when {
                    monthRanges.map { it.first }.contains(position) -> 7
                    monthRanges.map { it.first + 1 }.contains(position) -> {
                        val monthIndex = monthRanges.indexOfFirst { it.contains(position) }
                        // The first-day cell spans its weekday's offset from firstDayOfWeek plus
                        // one, filling the blank cells before it: with Sunday first and a clone
                        // that falls on a Wednesday, (4 - 1 + 7) % 7 + 1 = 4 columns. This relies
                        // on initialCalendar sitting on day one of its month.
                        val cal = newCalendar().apply {
                            add(Calendar.MONTH, monthIndex)
                        }
                        (cal.get(Calendar.DAY_OF_WEEK) - cal.firstDayOfWeek + columnsCount()) % columnsCount() + 1
                    }
                    else -> 1
                }
            }
        }
    }

    /**
     * Indexed by Calendar.MONTH, which is zero-based, so January maps to the first entry.
     */
    private val monthTitleIds = arrayOf(R.string.calendar_month_jan,
            R.string.calendar_month_feb,
            R.string.calendar_month_mar,
            R.string.calendar_month_apr,
            R.string.calendar_month_may,
            R.string.calendar_month_jun,
            R.string.calendar_month_jul,
            R.string.calendar_month_aug,
            R.string.calendar_month_sep,
            R.string.calendar_month_oct,
            R.string.calendar_month_nov,
            R.string.calendar_month_dec)

    /**
     * An empty list gives no ranges and no items; otherwise it builds one range per month, from
     * the first date's month through the last date's month.
     */
    fun calculate() {
        availableDates = availableDates.sorted() // Just in case

        if (availableDates.isEmpty()) {
            initialCalendar = Calendar.getInstance()
            monthRanges = emptyList()
        } else {
            val firstCalendar = Calendar.getInstance().apply {
                time = availableDates.first()
            }
            initialCalendar = firstCalendar.startOfMonth()
            // These are clones of initialCalendar moved to the two end dates; only their year and
            // month feed countOfMonth.
            val firstCalendar2 = newCalendar(availableDates.first())
            val lastCalendar = newCalendar(availableDates.last())
            val monthCount = countOfMonth(lastCalendar, firstCalendar2)
            val list = mutableListOf<IntRange>()
            var lastIndex = 0
            repeat(monthCount) {
                val cal = newCalendar().apply {
                    add(Calendar.MONTH, it)
                }
                val daysCount = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
                // The extra 1 is the title cell: a 30-day month starting at 32 takes 32..62, and
                // the next month starts at 63.
                val newIndex = lastIndex + daysCount + 1
                list += lastIndex until newIndex
                lastIndex = newIndex
            }
            monthRanges = list
        }
    }

    /**
     * Only a range's first position is a title. The layout id doubles as the view type, and
     * onCreateViewHolder inflates it directly.
     */
    override fun getItemViewType(position: Int): Int {
        val isTitle = monthRanges.map { it.first }.contains(position)
        return if (isTitle) {
            R.layout.item_calendar_title
        } else {
            R.layout.item_calendar_day
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(viewType, parent, false)
        return when(viewType) {
            R.layout.item_calendar_title -> CalendarViewHolder.Title(view)
            R.layout.item_calendar_day -> CalendarViewHolder.Day(view)
            else -> throw IllegalArgumentException("viewType should be one of: item_calendar_title, item_calendar_day")
        }
    }

    /**
     * monthIndex is the range holding this position, and cal is initialCalendar shifted by that
     * many months.
     */
    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        val monthIndex = monthRanges.indexOfFirst { it.contains(position) }
        val cal = newCalendar().apply {
            add(Calendar.MONTH, monthIndex)
        }
        val context = holder.itemView.context
        when {
            holder is CalendarViewHolder.Title -> {
                holder.textView.text = context.getString(monthTitleIds[cal.get(Calendar.MONTH)])
            }
            holder is CalendarViewHolder.Day -> {
                // The title takes the range's first slot, so position first + 1 binds day 1.
                val monthDay = position - monthRanges[monthIndex].first

                // Row height is applied on every bind, so recycled day cells all take rowHeight.
                val lp = holder.wrapperView.layoutParams
                lp.height = rowHeight

                cal.set(Calendar.DAY_OF_MONTH, monthDay)

                holder.wrapperView.layoutParams = lp

                holder.textView.text = monthDay.toString()

                // States are tried in priority order: selected day, then today, then an available
                // date, then an ordinary day. Each branch resets text colour, circle background,
                // click listener and badge because a recycled holder may still show another state.
                val date = cal.time
                if (selectedDate != null) {
                    if (cal.isInSameDay(selectedDate!!)) {
                        holder.textView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                        holder.circleView.setBackgroundResource(R.drawable.calendar_item_selected)
                        holder.circleView.setOnClickListener { onClickSubject.onNext(date) }
                        holder.badgeView.visibility = View.GONE
                        return
                    }
                }

                if (!cal.isInSameDay(Date())) {
                    val d = availableDates.firstOrNull {
                        cal.isInSameDay(it)
                    }
                    if (d != null) {
                        holder.textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        holder.circleView.setBackgroundResource(0)
                        holder.circleView.setOnClickListener { onClickSubject.onNext(date) }
                        holder.badgeView.visibility = View.VISIBLE
                        return
                    } else {
                        holder.textView.setTextColor(ContextCompat.getColor(context, R.color.colorCalendarDate))
                        holder.circleView.setBackgroundResource(0)
                        holder.circleView.setOnClickListener(null)
                        holder.badgeView.visibility = View.GONE
                        return
                    }
                } else {
                    holder.textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    holder.circleView.setBackgroundResource(R.drawable.calendar_item_current)
                    holder.circleView.setOnClickListener { onClickSubject.onNext(date) }
                    holder.badgeView.visibility = View.GONE
                    return
                }
            }
            else -> {
            }
        }
    }

    /**
     * The total is the last month's final position plus one; with no ranges the grid is empty.
     */
    override fun getItemCount(): Int {
        if (monthRanges.isEmpty()) return 0
        return monthRanges.last().last + 1
    }

    /**
     * Sealed, so the two subclasses are the only holder types that onBindViewHolder has to handle.
     */
    sealed class CalendarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class Title(view: View) : CalendarViewHolder(view) {
            val textView: TextView = view.findViewById<TextView>(R.id.titleView)
        }
        class Day(view: View) : CalendarViewHolder(view) {
            val textView: TextView = view.findViewById<TextView>(R.id.dayTextView)
            val wrapperView: ViewGroup = view.findViewById<FrameLayout>(R.id.wrapperView)
            val circleView: View = view.findViewById<View>(R.id.circleView)
            val badgeView: View = view.findViewById<View>(R.id.badgeView)
        }
    }

    /**
     * Counts months inclusively: November of year Y to February of Y + 1 gives 1 * 12 + 1 - 10 + 1
     * = 4.
     */
    private fun countOfMonth(toCalendar: Calendar, fromCalendar: Calendar): Int {
        return (toCalendar.get(Calendar.YEAR) - fromCalendar.get(Calendar.YEAR)) * 12 +
                toCalendar.get(Calendar.MONTH) - fromCalendar.get(Calendar.MONTH) + 1
    }

    /**
     * Days per week in initialCalendar's calendar system, seven for Gregorian; it is the modulus
     * in the first-day span.
     */
    fun columnsCount() = initialCalendar.getActualMaximum(Calendar.DAY_OF_WEEK)

    /**
     * Returns a clone, so callers can shift months or days without moving initialCalendar. A given
     * date replaces the clone's time but keeps its time zone and first day of week.
     */
    private fun newCalendar(date: Date? = null): Calendar {
        return (initialCalendar.clone() as Calendar).apply {
            if (date != null) {
                time = date
            }
        }
    }
}
