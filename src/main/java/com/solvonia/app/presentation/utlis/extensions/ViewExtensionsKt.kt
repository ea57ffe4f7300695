/*
 * Provides Android view extensions. Most setters compare the current value and skip the write when
 * it already matches. The visibility and enabled helpers return the view through apply, so calls
 * can be chained, as in view.show().enable().
 */
package com.solvonia.app.presentation.utlis.extensions

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AbsSpinner
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

fun EditText.onDone(callback: () -> Unit) {
    // Returning true marks Done as handled; every other action returns false, so the system's
    // default handling still runs.
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            callback.invoke()
            true
        } else
            false
    }
}

fun TextView.setTextIfDistinct(text: String) {
    // The string forms are compared, so text with identical characters is not reassigned, and any
    // existing spans stay.
    if (this.text.toString() != text) {
        this.text = text
    }
}

fun CompoundButton.setCheckedIfDistinct(value: Boolean) {
    if (isChecked != value) {
        isChecked = value
    }
}

fun AbsSpinner.setSelectedPositionIfDistinct(value: Int) {
    if (selectedItemPosition != value) {
        setSelection(value)
    }
}

fun MotionLayout.transitionToStateIfDistinct(stateId: Int) {
    if (stateId == currentState) return
    transitionToState(stateId)
}

fun View.setVisible(value: Boolean = true) = apply {
    // false maps to GONE, not INVISIBLE, so the view frees its layout space; hide() keeps the
    // space.
    val newVisibility = if (value) View.VISIBLE else View.GONE
    if (visibility == newVisibility) return@apply

    visibility = newVisibility
}

fun View.gone() = apply {
    if (visibility == View.GONE) return@apply
    visibility = View.GONE
}

fun View.hide() = apply {
    if (visibility == View.INVISIBLE) return@apply
    visibility = View.INVISIBLE
}

fun View.show() = apply {
    if (visibility == View.VISIBLE) return@apply
    visibility = View.VISIBLE
}

fun View.disable() = apply {
    if (!isEnabled) return@apply
    isEnabled = false
}

fun View.enable() = apply {
    if (isEnabled) return@apply
    isEnabled = true
}

fun View.clickable() = apply {
    if (isClickable) return@apply
    isClickable = true
}

fun View.nonClickable() = apply {
    if (!isClickable) return@apply
    isClickable = false
}

/**
 * The safe cast makes this a no-op when the animator is null or not a SimpleItemAnimator.
 */
fun RecyclerView.disableItemChangeAnimation() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}

fun View.setDebounceClickListener(
    delay: Long = 500L,
    onClick: (View) -> Unit
) {
    val callback = DebounceClickListener(delay, onClick)
    // This replaces any click listener already set on the view.
    this.setOnClickListener(callback)
}
