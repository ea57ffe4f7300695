/*
 * Shows full-size screenshots from a list of image URLs, with Glide loading each one into its
 * item. setData replaces the list, stores the context that Glide uses, and redraws every item, so
 * it must run before any item is bound.
 */
package com.solvonia.app.presentation.scene.moviedetails.screenshots

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solvonia.app.R

class PhotoGalleryAdapter : RecyclerView.Adapter<PhotoGalleryAdapter.ViewHolder>() {
    private var data = ArrayList<String>()
    private var context: Context? = null

    fun setData(context: Context?, screenshotUrls: List<String>) {
        this.context = context
        // The URLs are copied into the adapter's own list, so later changes to the caller's list
        // do not appear until the next setData.
        data.clear()
        data.addAll(screenshotUrls)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_screen_big_photo, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.image.scaleType = ImageView.ScaleType.CENTER_INSIDE
        Glide.with(context!!)
                .load(data[position])
                .centerInside()
                .into(holder.image)
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val image: ImageView = v.findViewById(R.id.screenPhoto)
    }
}
