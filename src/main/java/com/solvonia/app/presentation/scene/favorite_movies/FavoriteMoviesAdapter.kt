/*
 * Renders favorite-movie UI models as cards in a RecyclerView. setData replaces the whole backing
 * list and asks for a full rebind. onCreateViewHolder inflates a layout chosen by view type, and
 * onBindViewHolder fills the cached views from one model and routes taps to callbacks that the
 * model itself carries. Stable ids come from each model's id, so each item needs a non-null id
 * that is distinct within the list.
 */
package com.solvonia.app.presentation.scene.favorite_movies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.solvonia.app.R
import com.solvonia.app.model.repository.remote.LocalException

import java.text.SimpleDateFormat
import java.util.Locale

class FavoriteMoviesAdapter : RecyclerView.Adapter<FavoriteMoviesAdapter.ViewHolder>() {

    /**
     * getItemViewType returns one of these two values, and onCreateViewHolder picks the layout
     * from it.
     */
    private val VIEW_TYPE_EMPTY_LIST_PLACEHOLDER = 0
    private val VIEW_TYPE_OBJECT_VIEW = 1

    private val data = mutableListOf<FavoriteMoviesViewModel.MovieUIModel>()

    init {
        // Stable ids let RecyclerView keep holders matched to items across notifyDataSetChanged,
        // so getItemId must return the same value for the same movie.
        setHasStableIds(true)
    }

    override fun getItemViewType(position: Int): Int {
        // The choice rests on whether the whole list is empty, not on the position.
        return if (data.isEmpty()) {
            VIEW_TYPE_EMPTY_LIST_PLACEHOLDER
        } else VIEW_TYPE_OBJECT_VIEW
    }

    override fun getItemId(position: Int): Long {
        return data[position].id?.toLong() as Long
    }

    /**
     * Clearing and then adding all copies the caller's list into the internal one, so later
     * changes to the caller's list do not reach the adapter.
     */
    fun setData(data: List<FavoriteMoviesViewModel.MovieUIModel>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns a new array, so changing it does not alter the adapter's list.
     */
    fun getData(): Array<FavoriteMoviesViewModel.MovieUIModel> {
        return this.data.toTypedArray()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_EMPTY_LIST_PLACEHOLDER -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_empty_favorite_movies, parent, false)
                ViewHolder(v)
            }
            VIEW_TYPE_OBJECT_VIEW -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_favorite_movie, parent, false)
                ViewHolder(v)
            }
            else -> throw LocalException()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val model = data[position]

        // Holders are recycled, so every bind replaces the listeners with ones that capture the
        // current model.
        holder.layout.setOnClickListener {
            model.actionShowDetails.invoke(model)
        }
        holder.remove.setOnClickListener {
            model.actionRemove.invoke(model.id)
        }
        holder.title.text = model.name

        // A format is shown only when it is non-null and non-empty; otherwise GONE hides it and
        // frees its space.
        when (model.technology.format2D.isNullOrEmpty()) {
            false -> {
                holder.tech2D.visibility = View.VISIBLE
                holder.tech2D.text = model.technology.format2D
            }
            true -> {
                holder.tech2D.visibility = View.GONE
            }
        }

        when (model.technology.format3D.isNullOrEmpty()) {
            false -> {
                holder.tech3D.visibility = View.VISIBLE
                holder.tech3D.text = model.technology.format3D
            }
            true -> {
                holder.tech3D.visibility = View.GONE
            }
        }

        // "-" is treated like a missing value: "16+" shows the border with that text, while "-",
        // null and "" hide the whole border.
        when (model.ageLimit.isNullOrEmpty() || model.ageLimit == "-") {
            false -> {
                holder.ageLimitBord.visibility = View.VISIBLE
                holder.ageLimit.text = model.ageLimit
            }
            true -> {
                holder.ageLimitBord.visibility = View.GONE
            }
        }

        holder.image.setImageURI(model.posterHQ)

        // The pattern comes from a localized string resource, and the device locale is applied, so
        // month names follow the user's language.
        val sdf = SimpleDateFormat(holder.technologies.context.getString(R.string.date_format_d_MMMM_yyyy), Locale.getDefault())
        val dataString = sdf.format(model.sinceDate)
        // The template combines idAggrTech with the formatted sinceDate.
        holder.technologies.text = holder.technologies.context.getString(R.string.favorites_where_and_since, model.technology.idAggrTech, dataString)
    }

    /**
     * Looks up every view once per inflation, so binds reuse the references.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var layout: ConstraintLayout = v.findViewById(R.id.layout)
        var tech2D: TextView = v.findViewById(R.id.tech2D)
        var tech3D: TextView = v.findViewById(R.id.tech3D)
        var ageLimitBord: RelativeLayout = v.findViewById(R.id.ageLimitBord)
        var ageLimit: TextView = v.findViewById(R.id.ageLimit)
        var remove: RelativeLayout = v.findViewById(R.id.remove)
        var technologies: TextView = v.findViewById(R.id.technologies)
        var image: SimpleDraweeView = v.findViewById(R.id.imageView)
        var title: TextView = v.findViewById(R.id.title)
    }
}
