/*
 * Animates a label between a lower and an upper rest state over 250 ms of real time.
 * setDirectionIntent sets the target and the start time. calculate must run before each draw: it
 * turns elapsed time into a 0..1 value and caches margin, size, alpha and baseline from it.
 * drawText then paints with those cached values.
 */
package com.solvonia.app.presentation.base.view.rangeBar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.animation.LinearInterpolator;

public class SeekBarVerticalBehaviour {

    private float percent;

    private float currentAnimationValuePercentY;

    private LinearInterpolator mInterpolator = new LinearInterpolator();

    private float currentAnimationCoordinatePercentY = 0;
    private int currentTextSize;
    private int currentPositionY;
    private int textSizeMax;
    private int textSizeMin;
    private int marginY;
    private int currentAlpha;
    private int currentMarginY;
    private long animationStartTime;
    private long animationDurationMillis;
    private Direction directionIntent;
    boolean isFinished;


    /**
     * Start time 0 makes the first calculate count all time since boot as elapsed, so the label
     * rests in DOWN with value 1.
     */
    public SeekBarVerticalBehaviour(int marginY, int textSizeMin, int textSizeMax) {
        this.currentAnimationValuePercentY = 1;
        this.currentAlpha = 255;
        this.currentMarginY = 0;
        this.currentTextSize = textSizeMin;
        this.currentPositionY = 0;
        this.isFinished = true;
        this.animationDurationMillis = 250;
        this.animationStartTime = 0;
        this.directionIntent = Direction.DOWN;
        this.marginY = marginY;
        this.textSizeMin = textSizeMin;
        this.textSizeMax = textSizeMax;
        calculate();
    }

    public void setDirectionIntent(Direction direction) {
        // Repeating the current direction leaves a running animation alone.
        if (direction != directionIntent) {
            if (isFinished) {
                isFinished = false;
                directionIntent = direction;
                animationStartTime = SystemClock.elapsedRealtime();
            } else {
                long delta = SystemClock.elapsedRealtime() - animationStartTime;
                // With 250 ms, reversing after 100 ms counts 150 ms as elapsed, so DOWN showed 0.4
                // and UP now shows 1 - 0.6 = 0.4.
                directionIntent = direction;
                // Restart from the mirrored point so a reversal mid-animation continues smoothly
                animationStartTime = (long) (SystemClock.elapsedRealtime() - ((1 - ((float) delta / animationDurationMillis)) * animationDurationMillis));
            }
        }
    }

    void calculate() {
        long delta = SystemClock.elapsedRealtime() - animationStartTime;
        // This local shadows the field. Only this branch sets the field back to true, and it snaps
        // the value to exactly 1 or 0.
        boolean isFinished = delta >= animationDurationMillis;
        if (isFinished) {
            this.isFinished = true;
            if (directionIntent == Direction.DOWN) {
                currentAnimationValuePercentY = 1;
            } else {
                currentAnimationValuePercentY = 0;
            }
        } else {
            // LinearInterpolator returns its input unchanged, so value equals percent.
            percent = (float) delta / animationDurationMillis;
            float value = mInterpolator.getInterpolation(percent);
            if (directionIntent == Direction.DOWN) {
                currentAnimationValuePercentY = value;
            } else {
                currentAnimationValuePercentY = 1 - value;
            }
        }
        // Maps 0..1 onto -1..1, where the sign picks the size and the magnitude sets the alpha.
        // With marginY 20 and min size 30, value 1 gives margin 20, alpha 255 and baseline 20 +
        // 22.5 = 42. Value 0.25 gives margin -10, max size and alpha 127.
        currentAnimationCoordinatePercentY = 2 * currentAnimationValuePercentY - 1;
        currentMarginY = (int) (marginY * currentAnimationCoordinatePercentY);
        if (currentAnimationCoordinatePercentY > 0) {
            currentTextSize = textSizeMin;
        } else {
            currentTextSize = textSizeMax;
        }
        currentAlpha = (int)(255 * Math.abs(currentAnimationCoordinatePercentY));

        currentPositionY = (int) (currentMarginY + (currentTextSize * currentAnimationValuePercentY * 0.75));
    }

    void drawText(String timeText, Canvas c, Paint p) {
        p.setTextSize(currentTextSize);
        p.setAlpha(currentAlpha);
        // Centres by the width of "00:00" at the current size, not by the width of timeText.
        c.drawText(timeText, -p.measureText("00:00") / 2, currentPositionY,
                p);
    }

    void drawText(String timeText, Canvas c, Paint p, int cx, int r) {
        c.save();
        // Shifts by r horizontally and cx vertically until restore. Alpha stays at whatever the
        // paint already has.
        c.translate(r, cx);
        p.setTextSize(currentTextSize);
        c.drawText(timeText, -p.measureText("00:00") / 2, currentPositionY,
                p);
        c.restore();
    }

    float getCurrentPercentPosition() {
        return currentAnimationValuePercentY;
    }

    enum Direction {
        DOWN, UP
    }

}
