// Stand-in for Google Pay's AutoResolveHelper, written for this project. resolveTask waits for the
// task on the activity's main thread and hands the outcome to the activity's onActivityResult with
// the given request code: RESULT_OK with the PaymentData JSON, RESULT_ERROR with the ApiException's
// Status (read back by getStatusFromIntent), RESULT_CANCELED otherwise. The real helper goes through
// a hidden fragment and may show Google's sheet; this one shows nothing and calls the activity's
// onActivityResult directly.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, completed -> {
            Intent data = new Intent();
            int resultCode;
            if (completed.isSuccessful()) {
                resultCode = Activity.RESULT_OK;
                if (completed.getResult() instanceof PaymentData) {
                    data.putExtra(PaymentData.EXTRA_PAYMENT_DATA, ((PaymentData) completed.getResult()).toJson());
                }
            } else if (completed.getException() instanceof ApiException) {
                resultCode = RESULT_ERROR;
                data.putExtra(EXTRA_STATUS, ((ApiException) completed.getException()).getStatus());
            } else {
                resultCode = Activity.RESULT_CANCELED;
            }
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod(
                        "onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, requestCode, resultCode, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    }
}
