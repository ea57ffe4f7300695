/*
 * Binds a date card into a DateViewHolder: the day of the month, a month and weekday line, and a
 * "today" or "tomorrow" label chosen by comparing the card's date with the start of the current
 * day.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.R
import com.solvonia.app.presentation.scene.category_feed.adapter.MainFeedAdapter
import com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders.DateViewHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class DateItem(val feedItemListener: FeedItemListener, val calendarDay: Date) : FeedContentItem {
    override fun getItemViewLayoutId(): Int = R.layout.item_feed_date_card

    override fun setupViewHolder(viewHolder: RecyclerView.ViewHolder, mainFeedAdapter: MainFeedAdapter) {
        // The adapter must pass the holder built for item_feed_date_card; any other holder type
        // fails fast here.
        if (viewHolder !is DateViewHolder) {
            throw IllegalArgumentException("viewHolder should be of type DateViewHolder")
        }

        val context = viewHolder.day.context

        val currentDateCal = Calendar.getInstance()
        currentDateCal.timeInMillis = calendarDay.time

        // Clearing the time fields makes the difference below count from local midnight, not from
        // the current moment.
        val today = Calendar.getInstance()
        today.apply {
            this.set(Calendar.HOUR_OF_DAY, 0)
            this.set(Calendar.MINUTE, 0)
            this.set(Calendar.SECOND, 0)
            this.set(Calendar.MILLISECOND, 0)
        }

        val calculated = currentDateCal.timeInMillis - today.timeInMillis
        // toDays truncates toward zero; a card at 09:00 tomorrow is 33 hours from midnight, giving
        // 1, and one at 23:00 today gives 0.
        val diffInDays = TimeUnit.MILLISECONDS.toDays(calculated)

        val day = SimpleDateFormat("dd", Locale.getDefault()).format(calendarDay)
        // For a Monday, 5 March, day gives "05" and month gives ".03 / Monday", with the weekday
        // name taken from the default locale.
        val month = SimpleDateFormat(".MM / EEEE", Locale.getDefault()).format(calendarDay)
        val dayInt = diffInDays.toInt()
        when (dayInt) {
            0 -> {
                viewHolder.day.visibility = View.VISIBLE
                viewHolder.day.text = context.getString(R.string.main_feed_date_card_today)
            }
            1 -> {
                viewHolder.day.visibility = View.VISIBLE
                viewHolder.day.text = context.getString(R.string.main_feed_date_card_tomorrow)
            }
            else -> {
                // The text is cleared and the view hidden so a recycled holder does not keep a
                // label from an earlier binding.
                viewHolder.day.text = ""
                viewHolder.day.visibility = View.GONE
            }
        }
        viewHolder.numberOfDay.text = day
        viewHolder.numberOfMonth.text = month
    }
}
