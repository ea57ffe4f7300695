// Stand-in for Google Pay's PaymentDataRequest, written for this project: the request the
// PaymentsClient stand-in never pays.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private PaymentDataRequest() {
    }

    public static PaymentDataRequest fromJson(String json) {
        // The JSON is dropped, unlike Google Pay, whose request keeps it.
        return new PaymentDataRequest();
    }
}
