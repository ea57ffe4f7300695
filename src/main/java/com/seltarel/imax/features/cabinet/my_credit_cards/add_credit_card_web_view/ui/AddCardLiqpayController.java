/*
 * Receives a call from script in a WebView page when a card is added, and passes the registration
 * token to the callback given at construction.
 */
package com.seltarel.imax.features.cabinet.my_credit_cards.add_credit_card_web_view.ui;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Keep
public final class AddCardLiqpayController {
    public static final int $stable = 0;

    private final Function1<String, Unit> onCreditCardAdded;

    public AddCardLiqpayController(Function1<String, Unit> onCreditCardAdded) {
        this.onCreditCardAdded = onCreditCardAdded;
    }

    @JavascriptInterface
    public final void creditCardAdded(String regToken) {
        // A null token is dropped and the callback is not invoked.
        if (regToken != null) {
            onCreditCardAdded.invoke(regToken);
        }
    }
}
