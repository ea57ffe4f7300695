/*
 * Bridges a WebView seat map to Kotlin callbacks. JavaScript calls one of the three annotated
 * methods with a string, and the controller passes it to the matching function given at
 * construction. Null strings are ignored, so no callback ever receives null.
 */
package com.syvivex.imax.features.schedule.select_seats.presentation;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keep stops shrinking from removing or renaming these methods, whose names JavaScript calls
 * directly.
 */
@Keep
public final class SeatSchemeController {
    public static final int $stable = 0;
    private final Function1<String, Unit> onSeatSelected;
    private final Function1<String, Unit> onSeatUnselected;
    private final Function1<String, Unit> onZoomBtnClicked;

    public SeatSchemeController(Function1<String, Unit> onSeatSelected, Function1<String, Unit> onSeatUnselected, Function1<String, Unit> onZoomBtnClicked) {
        this.onSeatSelected = onSeatSelected;
        this.onSeatUnselected = onSeatUnselected;
        this.onZoomBtnClicked = onZoomBtnClicked;
    }

    /**
     * JavascriptInterface methods run on a WebView background thread, so these callbacks must not
     * assume main-thread access.
     */
    @JavascriptInterface
    public final void onSeatSelected(String str) {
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
