package com.solvonia.app.presentation.base.view.rangeBar;

/**
 * RangeSeekBar's value changed listener.
 */

public interface OnRangeChangedListener {
    /**
     * progress: SeekBar's value changed
     *
     * @param view view value changed
     * @param leftValue
     * @param rightValue
     * @param isFromUser value changed from user or auto
     */
    void onRangeIndexChanged(RangeSeekBar view, Long leftValue, Long rightValue, boolean isFromUser);

    /**
     * called when start track
     *
     * @param view
     * @param isLeft left or right SeekBar
     */
    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    /**
     * called after stop to track
     *
     * @param view
     * @param isLeft left or right SeekBar
     */
    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
