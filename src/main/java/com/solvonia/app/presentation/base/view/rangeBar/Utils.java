/*
 * Two static helpers: dp2px turns dp sizes into pixels, and drawableToBitmap renders a drawable
 * into a square bitmap.
 */
package com.solvonia.app.presentation.base.view.rangeBar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Helpers for SeekBar and RangeSeekBar.
 */
class Utils {

    /**
     * Density-independent pixels to whole pixels, rounded: 18dp at density 2.0 gives 36.
     */
    static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
        // which becomes 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Draws the drawable into a new size x size bitmap, stretched to fill it. A null drawable or a
     * size of 0 gives null, and the thumb is then not drawn.
     */
    static Bitmap drawableToBitmap(int size, Drawable drawable) {
        if (drawable == null || size <= 0)
            return null;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the drawable object that was passed in, not a copy.
        drawable.setBounds(0, 0, size, size);
        drawable.draw(canvas);
        return bitmap;
    }
}
