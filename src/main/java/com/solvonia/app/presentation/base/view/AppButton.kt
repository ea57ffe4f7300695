/*
 * A text button that hands its place to a sibling progress bar while work runs and takes it back
 * afterwards. startProcessing saves the button's width and the progress bar in fields, and
 * stopProcessing reads them back, so the two calls are meant to pair up in that order. Each call
 * clones the shared ConstraintLayout parent into one reused ConstraintSet, changes visibility and
 * width, lets the caller add more changes, and applies the set under an animated transition.
 */
package com.solvonia.app.presentation.base.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

class AppButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppTextView(context, attributeSet, defStyleAttr) {

    /**
     * Captured at construction; stopProcessing restores this color after startProcessing made the
     * text transparent.
     */
    private var defaultTextColor = currentTextColor
    private val constraintSet = ConstraintSet()

    private var currentProgressBar: AppProgressBar? = null
    private var tempWidth: Int = 0

    fun startProcessing(
        progressBar: AppProgressBar,
        duration: Long = 100,
        onStartChanges: ((ConstraintSet) -> Unit)? = null
    ) {
        // Both views must sit in the same ConstraintLayout, because one ConstraintSet changes them
        // together; otherwise nothing happens.
        if (parent != progressBar.parent) return
        val parent: ConstraintLayout = (parent as? ConstraintLayout) ?: return

        TransitionManager.beginDelayedTransition(parent, AutoTransition().apply {
            this.duration = duration
        })

        setTextColor(Color.TRANSPARENT)
        isClickable = false
        constraintSet.apply {
            clone(parent)
            setVisibility(progressBar.id, View.VISIBLE)

            // The button becomes square, with its width set to its height: a 300x48 button shrinks
            // to 48x48, and 300 is kept for stopProcessing.
            tempWidth = width
            constrainWidth(id, height)

            onStartChanges?.invoke(this)

            applyTo(parent)
        }

        // The fade-out runs for twice the transition time, which is 200 ms with the default
        // duration.
        animate().setDuration(duration * 2).alpha(0f).start()
        currentProgressBar = progressBar
    }

    fun stopProcessing(
        progressBar: AppProgressBar? = null,
        duration: Long = 100,
        onStartChanges: ((ConstraintSet) -> Unit)? = null
    ) {
        // An explicit progress bar takes priority, then the one remembered by startProcessing; if
        // both are null the call does nothing.
        val requiredProgressBar = progressBar ?: currentProgressBar ?: return
        if (parent != requiredProgressBar.parent) return

        val parent: ConstraintLayout = (parent as? ConstraintLayout) ?: return

        TransitionManager.beginDelayedTransition(parent, AutoTransition().apply {
            this.duration = duration
        })

        setTextColor(defaultTextColor)
        constraintSet.apply {
            clone(parent)
            setVisibility(requiredProgressBar.id, View.INVISIBLE)
            constrainWidth(id, tempWidth)

            onStartChanges?.invoke(this)

            applyTo(parent)
        }
        // Clicks come back only when the fade-in ends, so taps during the animation are ignored.
        animate().setDuration(duration).alpha(1f).withEndAction {
            isClickable = true
        }.start()
        currentProgressBar = null
    }
}
