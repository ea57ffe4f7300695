/*
 * Adds rubber-band overscroll to a ScrollView. Dragging past the top or bottom moves the first
 * child by a fraction of the finger travel, and a spring settles it back when the finger lifts.
 * isExpand changes the background and the gestures: when it is set, dragging down at the bottom
 * reports a fade through actionSetAlpha, and a release beyond a threshold calls
 * actionHidePreviews. startDragY holds the raw Y where an overscroll began, with 0 meaning none is
 * in progress.
 */
package com.solvonia.app.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.SpringAnimation
import com.solvonia.app.R

class CustomScrollView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ScrollView(context, attributeSet) {

    companion object {
        /**
         * The alpha is offset * 2 / height. With a height of 1000, an offset of 250 reports 0.5
         * and 500 reports 1.
         */
        const val ALPHA_FACTOR = 2f
        /**
         * The release threshold is height / 6. For a 1200px view, the child must sit more than
         * 200px down.
         */
        const val OFFSET_FACTOR = 6f
    }

    var isExpand = false
        set(value) {
            // Dark background when expanded, white otherwise.
            if (value) setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
            else setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
            field = value
        }

    /**
     * Both callbacks are no-ops until the owner assigns them.
     */
    var actionHidePreviews : () -> Unit = {}
    var actionSetAlpha : (Float) -> Unit = {}
    private var startDragY = 0f
    private var springAnim : SpringAnimation? = null

    init {
        // Posting waits until the child is attached. If there is no child, springAnim stays null
        // and no overscroll happens.
        post {
            if(getChildAt(0) != null) {
                val anim = SpringAnimation(getChildAt(0), SpringAnimation.TRANSLATION_Y, 0f)
                anim.spring.stiffness = 150f
                // A damping ratio of 1 returns the child to 0 without overshoot.
                anim.spring.dampingRatio = 1f
                anim.addUpdateListener(null)
                anim.addUpdateListener { animation, value, velocity ->
                    if (isExpand && value > 0) {
                        actionSetAlpha(value * (ALPHA_FACTOR / height))
                    }
                }
                springAnim = anim
            }
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val spring = springAnim
        when(ev.action){
            MotionEvent.ACTION_DOWN -> {}
            MotionEvent.ACTION_MOVE -> {
                // Drags are ignored while the spring is still returning the child.
                if(spring != null && !spring.isRunning) {
                    if (scrollY <= 0) {
                        // The first move at an edge sets the anchor that later offsets are
                        // measured from.
                        if (startDragY == 0f) {
                            startDragY = ev.rawY
                        }
                        if (ev.rawY - startDragY >= 0 && !isExpand) {
                            // A downward pull at the top moves the child a third of the finger
                            // travel, so 90px of travel gives 30px.
                            getChildAt(0).translationY = (ev.rawY - startDragY)/3
                            return true
                        } else {
                            // Moving back past the anchor ends the overscroll, so normal scrolling
                            // resumes.
                            startDragY = 0f
                            spring.cancel()
                            getChildAt(0).translationY = 0f
                        }
                    } else if (scrollY + height >= getChildAt(0).measuredHeight) {
                        if (startDragY == 0f) {
                            startDragY = ev.rawY
                        }
                        if (ev.rawY - startDragY <= 0) {
                            // Upward drag at the bottom moves the child up by a third of the
                            // travel.
                            getChildAt(0).translationY = (ev.rawY - startDragY)/3
                            return true
                        } else {
                            if (!isExpand) {
                                startDragY = 0f
                                spring.cancel()
                                getChildAt(0).translationY = 0f
                            } else {
                                setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
                                actionSetAlpha(getChildAt(0).y * (ALPHA_FACTOR / height))
                                // The child follows at half speed only while its top is within
                                // two-thirds of the view height, while the alpha keeps updating.
                                if(getChildAt(0).y <= height * 0.66666666f){
                                    getChildAt(0).translationY = (ev.rawY - startDragY)/2
                                }
                                return true
                            }
                        }
                    }
                }
                // While expanded, moves are consumed so the ScrollView itself does not scroll.
                if(!isExpand){
                    return super.onTouchEvent(ev)
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if ((getChildAt(0).y > height/OFFSET_FACTOR && isExpand)) {
                    // Scrolling back by the child's offset while clearing its translation keeps
                    // the content where it is on screen.
                    scrollY -= getChildAt(0).y.toInt()
                    getChildAt(0).translationY = 0f
                    actionHidePreviews()
                }
                // The spring animates any remaining translation back to 0.
                if(getChildAt(0).translationY != 0f && spring != null){
                    spring.start()
                }
                // Clears the anchor so the next gesture starts a fresh overscroll.
                startDragY = 0f
                if(!isExpand){
                    return super.onTouchEvent(ev)
                }
                return true
            }
        }
        if(!isExpand){
            return super.onTouchEvent(ev)
        }
        return true
    }

}
