/*
 * Caches the views of a voting row so binding code can use them without looking them up again. The
 * constructor reads the voting_items string array twice: once as plain strings, and once as an
 * ArrayAdapter that shows each entry with the simple_list_voiting_item layout. The init block then
 * fills every lateinit view from the item view.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app.presentation.base.view.AppButton
import com.solvonia.app.presentation.base.view.AppProgressBar
import com.solvonia.app.presentation.base.view.AppTextView

class VotingViewHolder(view: View, context: Context) : RecyclerView.ViewHolder(view) {

    lateinit var btnSend: AppButton
    lateinit var tvTitle: AppTextView
    lateinit var lvMain: ListView
    lateinit var progressBar: AppProgressBar

    /**
     * This array and the adapter below read the same resource, so their entries match in count and
     * order.
     */
    val items: Array<String> = context.resources.getStringArray(R.array.voting_items)
    val adapter: ArrayAdapter<CharSequence> = ArrayAdapter.createFromResource(context, R.array.voting_items, R.layout.simple_list_voiting_item)

    lateinit var clBack: ConstraintLayout
    lateinit var clFront: ConstraintLayout

    lateinit var titleBack: TextView
    lateinit var descriptionBack: TextView

    lateinit var submitAction: AppButton

    init {
        findViews(view)
    }

    /**
     * Assigns all nine lateinit fields. Reading any of them before this runs throws
     * UninitializedPropertyAccessException, which the call in init prevents.
     */
    fun findViews(view: View) = view.run {
        btnSend = findViewById(R.id.btnChecked)
        tvTitle = findViewById(R.id.textViewTitle)
        progressBar = findViewById(com.solvonia.app.R.id.progressBar)
        lvMain = findViewById(R.id.lvMain)
        clBack = findViewById(R.id.back_Layout)
        clFront = findViewById(R.id.front_layout)
        titleBack = findViewById(R.id.titleBack)
        descriptionBack = findViewById(R.id.descriptionBack)
        submitAction = findViewById(R.id.submitAction)
    }
}
