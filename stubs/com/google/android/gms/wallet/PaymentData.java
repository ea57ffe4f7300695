// Stand-in for Google Pay's PaymentData, written for this project: the payment response JSON.
// getFromIntent reads it from the String extra EXTRA_PAYMENT_DATA of a result intent (a test that
// plays Google Pay puts its JSON there); the PaymentsClient stand-in never makes one.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    public static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData getFromIntent(Intent data) {
        String json = data.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
