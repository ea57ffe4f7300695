/*
 * Mutable per-thumb record of value, index and indicator text that SeekBar reads when drawing.
 */
package com.solvonia.app.presentation.base.view.rangeBar;

class SeekBarState {
    public float value;
    public int index;
    public String indicatorText;
    public Long intentValue;

    @Override
    public String toString() {
            return "indicatorText: " + indicatorText;
    }
}
