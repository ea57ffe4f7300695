/*
 * Implements a text button that toggles between a collapsed square and a full-width strip,
 * animating the change inside its parent ConstraintLayout. animButton drives the toggle: it
 * restores the text hidden at construction, fades a sibling verticalLine view and rotates a
 * closeChooseSession image. setRotateButton rotates a given ImageButton on its own.
 */
package com.solvonia.app.presentation.base.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.constraintlayout.widget.ConstraintLayout

import com.solvonia.app.R

class ShowTimeButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttrs: Int = android.R.attr.buttonStyle
): AppTextView(context, attributeSet, defStyleAttrs){
    private var closeChooseFilter: ImageButton? = null
    private var myTextColor: Int = 0
    private var myText: CharSequence = ""
    var buttonIsExpand = false
    private val durationDefault : Long = 250

    /**
     * The theme's text color and the XML text are saved before the text is cleared, so animButton
     * can restore them later.
     */
    init {

        this.myTextColor = currentTextColor
        this.myText = this.text
        this.text = null
    }

    /**
     * Animate button with collapse/expand [isExpand] with [duration] on millisecond
     */
    fun animButton(isExpand: Boolean, duration: Long = durationDefault){
        // Asking for the state already held does nothing, so repeated calls never restart the
        // animations.
        if (isExpand == this.buttonIsExpand) {
            return
        }
        this.buttonIsExpand = isExpand

        val transitionSet = ChangeBounds()
            .setDuration(duration)

        // The transition is begun before any bounds change so that ChangeBounds animates the width
        // change below. The cast throws ClassCastException if the parent is not a
        // ConstraintLayout.
        TransitionManager.beginDelayedTransition(parent as ConstraintLayout, transitionSet)

        val textColor = if (isExpand) {
            (parent as ViewGroup).findViewById<View>(R.id.verticalLine).apply {
                ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
                    .setDuration(duration)
                    .start()
            }
            myTextColor
        } else {
            (parent as ViewGroup).findViewById<View>(R.id.verticalLine).apply {
                ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
                    .setDuration(duration)
                    .start()
            }
            Color.TRANSPARENT
        }
        setTextColor(textColor)
        text = myText

        // The collapsed width equals the current height, which gives a square; for example, a
        // height of 48 px gives a width of 48 px.
        layoutParams.width = if (isExpand) ViewGroup.LayoutParams.MATCH_PARENT else height
        // Reassigning the params makes the view request a new layout, which the delayed transition
        // then animates.
        layoutParams = layoutParams

        val fullDegreeAngle = if (isExpand) -180f else 180f
        findViewById<ImageButton>(R.id.closeChooseSession)?.let {
            ObjectAnimator.ofFloat(it, "rotation", 0f, fullDegreeAngle)
                .setDuration(duration)
                .start()
        }
    }

    fun setRotateButton(
        closeChooseFilter: ImageButton,
        isExpand: Boolean,
        duration: Long = durationDefault
    ) {
        this.closeChooseFilter = closeChooseFilter
        closeChooseFilter.let {
            ObjectAnimator.ofFloat(it, "rotation", 0f, if (isExpand) -180f else 180f)
                .setDuration(duration)
                .start()
        }
    }
}
