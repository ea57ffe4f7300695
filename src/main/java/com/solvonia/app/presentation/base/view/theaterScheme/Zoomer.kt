/*
 * Animates one uniform scale factor between minZoom and maxZoom over a fixed duration and exposes
 * it as a scale-only Matrix. zoom starts a run by fixing its start value, end value and start
 * time. computeZoom must then be called each frame to advance currentZoom and rebuild zoomMatrix,
 * and it returns false once nothing is running. inZoom reports whether a run is active and in
 * which direction.
 */
package com.solvonia.app.presentation.base.view.theaterScheme

import android.content.Context
import android.graphics.Matrix
import android.os.SystemClock
import android.view.animation.DecelerateInterpolator

import com.solvonia.app.presentation.utlis.Log

class Zoomer(context: Context,private val mInterpolator: DecelerateInterpolator = DecelerateInterpolator(),
             private val animationDurationMillis: Int = context.resources.getInteger(android.R.integer.config_shortAnimTime)
) {

    companion object{
        const val ZOOM_IN = -1
        const val ZOOM_OUT = -2
        const val ZOOM_ANY = -3
    }
    /**
     * While false, computeZoom skips its work but the clock keeps running, so re-enabling after
     * the duration has passed ends the run at once.
     */
    internal var enable=true
    var maxZoom: Float = 1.5f
        set(value) {
            // Values outside 1 to 50 are ignored; accepting one below currentZoom clamps
            // currentZoom down and updates zoomMatrix immediately.
            if(value in 1.0f..50.0f) {
                Log.d(SchemeView.debugLogger, "maxZoom=${field}")
                field = value
                Log.d(SchemeView.debugLogger, "maxZoom=${field}")
                checkCurrentZoomInRange()
                editMatrix()
            }
        }
        get(){
            Log.d(SchemeView.debugLogger, "maxZoom=${field}")
            return field
        }
    val minZoom: Float = 1.0f
    var currentZoom = 1.0f
        get(){
            Log.d(SchemeView.debugLogger, "currentZoom=${field}")
            return field
        }
        private set(value) {
            Log.d(SchemeView.debugLogger, "currentZoom=${field}")
            field = value
            Log.d(SchemeView.debugLogger, "currentZoom=${field}")
        }

    private var tempZoomInterpolator = 0.0f

    private var endZoom: Float = 1.0f
    private var startZoom: Float = 1.0f
    private var isFinished: Boolean = true

    internal val zoomMatrix= Matrix()

    private var animationStartTime: Long = SystemClock.elapsedRealtime()

    /**
     * Each run spans the full range starting from a bound, not from currentZoom; for example,
     * zoom(false) always starts at maxZoom.
     */
    fun zoom(zoomIn:Boolean){
        animationStartTime = SystemClock.elapsedRealtime()
        if(zoomIn) {
            startZoom = minZoom
            endZoom = maxZoom
        }
        else{
            startZoom = maxZoom
            endZoom = minZoom
        }

        isFinished = false
    }

    fun inZoom(type:Int):Boolean{
        if(isFinished)
            return false
        return when(type){
            ZOOM_IN -> { //check zoom values
                // If maxZoom changes mid-run, endZoom no longer equals it and this match fails.
                endZoom == maxZoom
            }
            ZOOM_OUT -> { //check zoom values
                endZoom == minZoom
            }
            ZOOM_ANY -> { //check zoom values
                !isFinished
            }
            else->{
                false
            }
        }
    }

    fun computeZoom():Boolean{
        if(!isFinished && enable) {
            val timePassed = SystemClock.elapsedRealtime() - animationStartTime

            // The finishing call still returns true and sets endZoom exactly, so the last frame
            // lands on the target.
            if (timePassed >= animationDurationMillis) { //Zoom finished
                isFinished = true
                currentZoom = endZoom
            } else { //zoom value change with time
                tempZoomInterpolator = mInterpolator.getInterpolation(
                    timePassed.toFloat() / animationDurationMillis
                )
                // For example, with a 200 ms duration, 100 ms in gives fraction 0.5, the default
                // decelerate curve 1-(1-t)^2 gives 0.75, and a zoom from 1.0 to 1.5 yields 1.375.
                currentZoom = startZoom + (endZoom - startZoom) * tempZoomInterpolator
            }
            // Needed when maxZoom was lowered after the run began, which leaves startZoom or
            // endZoom outside the range.
            checkCurrentZoomInRange()
            editMatrix()
            return true
        }
        return false
    }

    private fun checkCurrentZoomInRange(){
        if(currentZoom < minZoom) currentZoom = minZoom
        if(currentZoom > maxZoom) currentZoom = maxZoom
    }

    private fun editMatrix(){
        zoomMatrix.reset()
        Log.d(SchemeView.debugLogger, "${currentZoom}")
        Log.d(SchemeView.debugLogger, "${zoomMatrix.toString()}")
        zoomMatrix.setScale(currentZoom,currentZoom)
        Log.d(SchemeView.debugLogger, "${zoomMatrix.toString()}")

    }
}
