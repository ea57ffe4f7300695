package com.syvivex.imax.features.schedule.select_seats.presentation;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import seatcallbacks.SeatCallback;

@Keep
public final class SeatSchemeController {
    public static final int $stable = 0;
    private final SeatCallback onSeatSelected;
    private final SeatCallback onSeatUnselected;
    private final SeatCallback onZoomBtnClicked;

    public SeatSchemeController(SeatCallback onSeatSelected, SeatCallback onSeatUnselected, SeatCallback onZoomBtnClicked) {
        this.onSeatSelected = onSeatSelected;
        this.onSeatUnselected = onSeatUnselected;
        this.onZoomBtnClicked = onZoomBtnClicked;
    }

    /**
     * Calls from JavaScript arrive on a WebView thread, not the main thread.
     */
    @JavascriptInterface
    public final void onSeatSelected(String str) {
        // A null argument from the page is ignored, and the callback is never invoked with null.
        if (str != null) {
            this.onSeatSelected.invoke(str);
        }
    }

    @JavascriptInterface
    public final void onSeatUnselected(String str) {
        if (str != null) {
            this.onSeatUnselected.invoke(str);
        }
    }

    @JavascriptInterface
    public final void onZoomBtnClicked(String str) {
        if (str != null) {
            this.onZoomBtnClicked.invoke(str);
        }
    }
}
