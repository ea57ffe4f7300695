/*
 * Caches the views of a quiz row: a quiz layout, a submit layout, the super, good and middling
 * buttons, and an action button. Every lookup runs once at construction and fails there if the
 * inflated row lacks one of the ids.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.viewHolders

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.solvonia.app.R
import com.solvonia.app.presentation.base.view.AppButton

class QuizViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val quizLayout: ConstraintLayout = view.findViewById(R.id.quizLayout)
    val submitLayout: ConstraintLayout = view.findViewById(R.id.submitLayout)
    val superButton: AppButton = view.findViewById(R.id.superButton)
    val goodButton: AppButton = view.findViewById(R.id.goodButton)
    val middlingButton: AppButton = view.findViewById(R.id.middlingButton)
    val actionButton: AppButton = view.findViewById(com.solvonia.app.R.id.actionButton)
}
