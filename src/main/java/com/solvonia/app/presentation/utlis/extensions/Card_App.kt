/*
 * Animates a card flip between two overlapping views and can undo it instantly. flip makes both
 * faces visible and picks right or left animator resources. It plays the out animation on
 * backLayout and the in animation on the receiver together, then hides backLayout. resetFlip
 * restores opacity and rotation on both, leaving only the receiver shown.
 */
package com.solvonia.app.presentation.utlis.extensions

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.solvonia.app.R

fun ConstraintLayout.flip(
    backLayout: View,
    leftFlip: Boolean = false
) {
    backLayout.visibility = View.VISIBLE
    this.visibility = View.VISIBLE

    val scale = context.resources.displayMetrics.density
    // Scaling by density keeps the 3D perspective alike across screens. For example, density 3
    // gives a distance of 36000.
    val distance = 12000 * scale

    val set1: AnimatorSet
    val set2: AnimatorSet
    if (!leftFlip) {
        set1 =  AnimatorInflater.loadAnimator(context, R.animator.flip_right_out) as AnimatorSet
        set2 =  AnimatorInflater.loadAnimator(context, R.animator.flip_right_in) as AnimatorSet
    } else {
        set1 =  AnimatorInflater.loadAnimator(context, R.animator.flip_left_out) as AnimatorSet
        set2 =  AnimatorInflater.loadAnimator(context, R.animator.flip_left_in) as AnimatorSet
    }
    cameraDistance = distance
    backLayout.cameraDistance = distance
    // The receiver gets the in animation, so it is the face left showing.
    set1.setTarget(backLayout)
    set2.setTarget(this)
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(set2, set1)
    animatorSet.addListener(object : AnimatorListenerAdapter() {
        private var isCanceled = false
        override fun onAnimationCancel(animation: Animator) {
            isCanceled = true
        }
        // Android also calls onAnimationEnd after a cancel, so backLayout ends hidden either way.
        override fun onAnimationEnd(animation: Animator) {
            backLayout.visibility = View.GONE
        }
    })
    animatorSet.start()
}

fun ConstraintLayout.resetFlip(
    backLayout: View,
) {
    visibility = View.VISIBLE
    alpha = 1f
    rotationY = 0f
    backLayout.visibility = View.GONE
    backLayout.alpha = 1f
    backLayout.rotationY = 0f
}
