/*
 * Drives the fingerprint step of login. startListening starts an authentication with the given
 * CryptoObject, but only when the device has a sensor and an enrolled fingerprint; this class then
 * receives the results as the AuthenticationCallback. Each result repaints the icon and status
 * text. Errors and hints show a warning state, which resetErrorTextRunnable turns back into the
 * idle prompt after ERROR_TIMEOUT_MILLIS. Success calls fingerprintCallback.setPassword at once
 * and Callback.onAuthenticated after a delay. stopListening cancels the session and marks the
 * cancel as its own, so the error that follows is ignored.
 */
package com.solvonia.app.presentation.scene.login.fingerprint

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal

import com.solvonia.app.R

class FingerprintView(private val fingerprintManager: FingerprintManagerCompat,
                      private val callback: Callback,
                      private val subtitle: TextView,
                      private val errorText: TextView,
                      private val icon: ImageView,
                      private val fingerprintCallback : FingerprintCallback) : FingerprintManagerCompat.AuthenticationCallback() {

    /**
     * Set just before cancelling in stopListening, so onAuthenticationError stays silent for the
     * cancellation; cleared again by each startListening.
     */
    private var selfCancelled: Boolean = false


    /**
     * False when either check fails, in which case startListening returns without starting
     * anything.
     */
    private val isFingerprintAuthAvailable: Boolean
        get() = fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()



    private val context: Context
        get() = errorText.context

    /**
     * Restores the idle look: hint-coloured prompt text, plain fingerprint icon, no tint, no
     * elevation.
     */
    private val resetErrorTextRunnable = Runnable {
        errorText.setTextColor(ContextCompat.getColor(context, R.color.hint_color))
        errorText.text = context.getString(R.string.fingerprint_touch_sensor)
        icon.setImageResource(R.drawable.ic_fingerprint_white_24dp)
        icon.backgroundTintList = context.resources.getColorStateList(R.color.transparent)
        icon.elevation = 0f
        icon.scaleType = ImageView.ScaleType.CENTER_CROP
    }


    private var cancellationSignal: CancellationSignal? = null


    init {
        // Posted rather than run directly, so it runs from errorText's message queue.
        errorText.post(resetErrorTextRunnable)
    }
    /**
     * Starts listening for fingerprint events.
     */

    fun startListening(cryptoObject: FingerprintManagerCompat.CryptoObject) {
        if (!isFingerprintAuthAvailable) {
            return
        }
        // Each session gets its own signal, kept so stopListening can cancel it.
        cancellationSignal = CancellationSignal()
        selfCancelled = false
        fingerprintManager.authenticate(cryptoObject, 0 /* flags */, cancellationSignal, this, null)
    }

    /**
     * Stops listening for fingerprint events.
     */

    fun stopListening() {
        // Does nothing when no session is held, so repeated calls only cancel once.
        cancellationSignal?.let {
            selfCancelled = true
            it.cancel()
            cancellationSignal = null
        }
    }


    /**
     * Messages containing certain resource strings, ignoring case, are swapped for replacement
     * texts; any other message is shown as it is.
     */
    private fun showError(error: CharSequence?) {
        icon.setImageResource(R.drawable.ic_fingerprint_error)
        errorText.setTextColor(ContextCompat.getColor(errorText.context, R.color.warning_color))
        if (error == null) throw NullPointerException(context.getString(R.string.expression_text))
        val newError: String = when {
            error.contains(context.getString(R.string.expectation), true) ->
                context.getString(R.string.thumps_down_expectation)

            error.contains(context.getString(R.string.thumbs_up_rus), true) ->
                context.getString(R.string.thumbs_up)

            error.contains(context.getString(R.string.thumbs_down_rus), true) ->
                context.getString(R.string.thumbs_down)

            else -> error.toString()
        }

        errorText.text = newError
        // Dropping the pending reset before posting a new one restarts the timer from the latest
        // message. For example, two errors 1000 ms apart keep the warning up until 2200 ms after
        // the first.
        errorText.removeCallbacks(resetErrorTextRunnable)
        errorText.postDelayed(resetErrorTextRunnable, ERROR_TIMEOUT_MILLIS)
    }

    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
        if (selfCancelled) return
        showError(errString)
        // callback.onError is posted on icon and runs 1200 ms later, apart from the text reset.
        icon.postDelayed({ callback.onError() }, ERROR_TIMEOUT_MILLIS)
    }

    override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
        // The password hook runs immediately, before the success display and the delayed
        // onAuthenticated.
        fingerprintCallback.setPassword()
        // Cancels a pending reset so the success state is not replaced by the idle prompt.
        errorText.removeCallbacks(resetErrorTextRunnable)
        errorText.setTextColor(ContextCompat.getColor(errorText.context, R.color.success_color))
        icon.setImageResource(R.drawable.ic_fingerprint_success)
        errorText.text = errorText.context.getString(R.string.fingerprint_recognized)
        icon.postDelayed({ callback.onAuthenticated() }, SUCCESS_DELAY_MILLIS)
    }

    override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence?) {
        // Hints use the same warning display as errors but never trigger callback.onError.
        showError(helpString)
    }

    override fun onAuthenticationFailed() {
        // Shows the not-recognized text for a fingerprint that did not match; the session itself
        // is not cancelled here.
        showError(errorText.context.getString(R.string.fingerprint_not_recognized))
    }

    fun setSubtitle(subtitle: CharSequence) {
        this.subtitle.text = subtitle
    }

    /**
     * Hooks for the hosting screen, both called only after the delays above.
     */
    interface Callback {

        fun onAuthenticated()

        fun onError()
    }

    companion object {

        private const val ERROR_TIMEOUT_MILLIS: Long = 1200
        private const val SUCCESS_DELAY_MILLIS: Long = 1200
        val SUCCESS_DELAY_MILLIS_LOGIN : Long = 700
    }

}
