/*
 * Feeds the theater's photo URLs to a RecyclerView. setData swaps the adapter's own list and
 * redraws everything, each holder inflates the big-photo item, and binding hands the URL at that
 * position to Glide.
 */
package com.solvonia.app.presentation.scene.theaters.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solvonia.app.R

/**
 * The theater's photos, one page each, loaded from their URLs.
 */
class TheaterPhotoAdapter : RecyclerView.Adapter<TheaterPhotoAdapter.ViewHolder>() {
    private val data = ArrayList<String>()

    /**
     * The URLs are copied, so later changes to the caller's list do not reach the adapter. Null
     * leaves it empty.
     */
    fun setData(photos: List<String>?) {
        data.clear()
        photos?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_screen_big_photo, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Glide ties the load to the ImageView, so a recycled holder's earlier request is replaced
        // by this position's request; images are cropped to fill the view.
        Glide.with(holder.image)
            .load(data[position])
            .centerCrop()
            .into(holder.image)
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val image: ImageView = v.findViewById(R.id.screenPhoto)
    }
}
