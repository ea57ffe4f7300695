/*
 * Drives a horizontal strip of category titles where exactly one index is styled as selected. The
 * selection can come from a tap: taps are emitted on onClickSubject, and the caller feeds the
 * index back into selectPosition. It can also come from a child list position, through
 * selectByChildPosition. Every change of selection or data redraws the whole strip.
 */
package com.solvonia.app.presentation.scene.category_feed.category_line

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.R
import com.solvonia.app.presentation.base.view.AppTextStyle
import com.solvonia.app.presentation.base.view.AppTextView
import com.solvonia.app.presentation.base.view.setTextStyle
import com.solvonia.app.presentation.utlis.UIModel.FeedCategoryUIModel
import io.reactivex.subjects.PublishSubject

class CategoryFeedAdapter : RecyclerView.Adapter<CategoryFeedAdapter.ViewHolder>() {

    /**
     * The setter always calls notifyDataSetChanged, even when the value is unchanged, so the
     * highlight is redrawn on every assignment.
     */
    var selectPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var data: ArrayList<FeedCategoryUIModel> = arrayListOf()

    val onClickSubject: PublishSubject<Int> = PublishSubject.create()

    /**
     * The old selection is kept when it still fits the new list. If it does not fit, it is reset
     * to 0, and that reset already redraws through the setter. For example, selection 4 with 3 new
     * items becomes 0. An empty list gives a size of -1 here, so the selection also resets to 0.
     */
    fun setData(data: ArrayList<FeedCategoryUIModel>) {
        this.data.clear()
        this.data.addAll(data)
        if (selectPosition > this.data.size - 1) {
            selectPosition = 0
        } else {
            notifyDataSetChanged()
        }
    }

    // Selects the category whose child range contains the given position
    fun selectByChildPosition(childPosition: Int) {
        // The loop does not stop at a match. Ranges include both ends, and if ranges overlap the
        // last matching category wins, with one redraw per match. If nothing matches, the
        // selection stays as it is.
        data.forEachIndexed { index, feedCategoryUIModel ->
            val child = feedCategoryUIModel.positionStart
            if (childPosition in child..feedCategoryUIModel.positionEnd) {
                selectPosition = index
            }
        }
    }

    /**
     * Indexes past the end give null, but a negative index still throws.
     */
    fun getItem(position: Int) = if (position < data.size) data[position] else null

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feed_category, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.date.text = data[position].titleShort
        // Reads the holder's position at click time, so it stays correct after items shift without
        // a rebind.
        viewHolder.date.setOnClickListener { onClickSubject.onNext(viewHolder.adapterPosition) }

        // Both branches set color, size and style, because recycled holders keep whatever the
        // previous bind left.
        if (selectPosition == position) {
            viewHolder.date.setTextColor(ContextCompat.getColor(viewHolder.date.context, R.color.colorPrimaryDark))
            viewHolder.date.textSize = 20f
            viewHolder.date.setTextStyle(AppTextStyle.BOLD)
        } else {
            viewHolder.date.setTextColor(ContextCompat.getColor(viewHolder.date.context, R.color.colorTextDisabled))
            viewHolder.date.textSize = 16f
            viewHolder.date.setTextStyle(AppTextStyle.MEDIUM)
        }
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val date: AppTextView = v.findViewById(R.id.textView)
    }
}
