/*
 * Shows a movie's screenshot thumbnails from a fixed URL list and reports taps as item indices.
 * Glide loads each URL with the context given at construction. onItemClicks exposes the subject
 * that callers subscribe to for the tapped index.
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

import io.reactivex.subjects.PublishSubject

class ScreenshotsAdapter(private val context: Context, private val screenshots: List<String>) :
    RecyclerView.Adapter<ScreenshotsAdapter.ViewHolder>() {

    /**
     * A subscriber gets only the taps made after it subscribes; earlier taps are not replayed.
     */
    private val onClickSubject: PublishSubject<Int> = PublishSubject.create()
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.movie_description_item, viewGroup, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val screenshotUrl = screenshots[position]
        Glide.with(context).load(screenshotUrl).centerInside().into(holder.imageView)
        // Each bind replaces the listener, so a recycled view reports the position it was last
        // bound to.
        holder.imageView.setOnClickListener { onClickSubject.onNext(position) }
    }

    override fun getItemCount(): Int = screenshots.size

    fun onItemClicks(): PublishSubject<Int> = onClickSubject

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal val imageView: ImageView = view.findViewById(R.id.card_view_image)
    }
}
