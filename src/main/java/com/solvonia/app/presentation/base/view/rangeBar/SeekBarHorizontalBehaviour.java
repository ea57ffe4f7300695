/*
 * Moves a thumb's position, a fraction of the line width, linearly toward a target at 1/600 per
 * millisecond, so a full 0-to-1 move takes 600 ms. Each calculateOffset call computes the position
 * from elapsed time rather than stepping per frame.
 */
package com.solvonia.app.presentation.base.view.rangeBar;

import android.os.SystemClock;

public class SeekBarHorizontalBehaviour {

    private float startPosition;
    private float currentPosition;
    private float positionIntent;

    private float directionIntent = 0;

    private long animationStartTime=0;
    boolean isFinished=true;

    private float animationTime = 600f;
    private float speed = 1/ animationTime;


    public SeekBarHorizontalBehaviour(float position) {
        jumpToPosition(position);
    }


    protected void jumpToPosition(float position){
        startPosition = position;
        positionIntent = position;
        currentPosition = position;
        // Leaving isFinished false costs one calculateOffset call, which snaps to the target
        // because start and target are equal.
        isFinished = false;
    }

    protected void animateSlide(float positionIntent){
        if(this.positionIntent != positionIntent){
            this.positionIntent = positionIntent;

            float direction = positionIntent>currentPosition? 1:-1;
                // Timing restarts only when idle or reversing; a new target in the same direction
                // keeps the original start, so the thumb does not jump.
                if(isFinished || direction != directionIntent){
                    isFinished = false;
                    startPosition = currentPosition;
                    animationStartTime = SystemClock.elapsedRealtime();
                    directionIntent = direction;
                }
        }
    }

    protected void calculateOffset(){
            if(!isFinished) {
                long deltaTime = SystemClock.elapsedRealtime() - animationStartTime;

                currentPosition = startPosition + speed * (directionIntent)*deltaTime;
                // E.g. start 0.2 and target 0.8: after 300 ms the position is 0.7, and at 360 ms
                // it reaches 0.8, is clamped and finishes.
                if ((directionIntent >= 0 && currentPosition >= positionIntent ) || (directionIntent <= 0 && currentPosition <= positionIntent)) {
                    currentPosition = positionIntent;
                    isFinished = true;
                }
            }
    }

    protected float getOffset(){
        return currentPosition;
    }

    protected float getIntentOffset(){
        return positionIntent;
    }
}
