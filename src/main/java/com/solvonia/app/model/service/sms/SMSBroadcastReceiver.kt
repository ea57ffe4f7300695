/*
 * Filters broadcasts down to SMS Retriever results and forwards them to whichever listener was
 * injected last. A success passes the message text, a timeout calls onOTPTimeOut, and any other
 * status is dropped.
 */
package com.solvonia.app.model.service.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever broadcast (registered for SmsRetriever.SMS_RETRIEVED_ACTION after
 * startSmsRetriever succeeds) and hands the whole message text to the injected listener, which
 * picks the code out of it. The retriever gives up after five minutes: that arrives as a timeout.
 */
class SMSBroadcastReceiver : BroadcastReceiver() {

    /**
     * Null until injectOTPListener runs; broadcasts that arrive earlier reach nobody and are not
     * kept.
     */
    private var otpListener: OTPListener? = null

    fun injectOTPListener(listener: OTPListener?) {
        otpListener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Another action, missing extras or a status of another type ends the call without notice.
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS ->
                extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { otpListener?.onOTPReceived(it) }
            CommonStatusCodes.TIMEOUT -> otpListener?.onOTPTimeOut()
        }
    }

    interface OTPListener {
        fun onOTPReceived(otp: String)
        fun onOTPTimeOut()
    }
}
