// Stand-in for Google Pay's IsReadyToPayRequest, written for this project: the request the
// PaymentsClient stand-in answers "not ready" to.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private IsReadyToPayRequest() {
    }

    public static IsReadyToPayRequest fromJson(String json) {
        // The JSON is dropped, unlike Google Pay, whose request keeps it.
        return new IsReadyToPayRequest();
    }
}
