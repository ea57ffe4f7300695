// Stand-in for Google Pay's PaymentsClient, written for this project. Google Pay is a billing service
// this build cannot reach, so the client answers "not ready to pay": isReadyToPay resolves false, and
// loadPaymentData fails with an ApiException (API_NOT_CONNECTED). It never returns payment data;
// only a test may hand PaymentData to the app (see PaymentData.getFromIntent).
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    PaymentsClient() {
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(false);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available")));
    }
}
