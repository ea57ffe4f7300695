/*
 * Caches the views of one session row and reports taps on the row by pushing its layout position
 * into the subject passed in by whoever creates the holder.
 */
package com.solvonia.app.presentation.scene.moviedetails.all_sessions.adapter.holders

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app.presentation.base.view.theaterScheme.SchemeView

import io.reactivex.subjects.PublishSubject

class SessionViewHolder(v: View, onClickSubject: PublishSubject<Int>) : RecyclerView.ViewHolder(v) {
    val layout: RelativeLayout = v.findViewById(R.id.showTimeLayout)
    val preview: SchemeView = v.findViewById(R.id.sessionImage)
    val sessionTime: TextView = v.findViewById(R.id.sessionTime)
    val sessionTechnology: TextView = v.findViewById(R.id.sessionTechnology)
    val sessionMinPrice: TextView = v.findViewById(R.id.sessionMinPrice)
    val sessionMinBonus: TextView = v.findViewById(R.id.sessionMinBonus)

    init {
        // The listener is attached once per holder and reads layoutPosition at tap time, so it
        // needs no rebinding when the holder is reused.
        v.setOnClickListener { onClickSubject.onNext(layoutPosition) }
    }
}
