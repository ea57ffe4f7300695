/*
 * Supplies the PrivatPay payment screen with what its WebView should show, and reports WebView
 * failures to analytics. The caller must first pass payment data to setup. After that, htmlContent
 * turns the checkout info into either a payment url or an html error heading. Each of the three
 * report methods builds one analytics message and enqueues it. The message holds the WebView
 * error's text plus the current user's details, or a fixed fallback when there is no user.
 */
package com.solvonia.app.presentation.scene.purchase.privatPay

import android.net.http.SslError
import android.webkit.WebResourceError
import android.webkit.WebResourceResponse
import com.solvonia.app.R
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.analytics.Analytics
import com.solvonia.app.presentation.scene.purchase.PurchaseData
import com.solvonia.app.presentation.scene.purchase.payment.PurchasePaymentViewModel
import javax.inject.Inject

/**
 * PrivatPay ViewModel.
 *
 * Extracts and contains data and logic needed by
 * [PrivatPayFragment].
 *
 * @param mResources Application [ResourcesProvider].
 * @param mUserDataModel Provides the current user for analytics reports.
 * @param mAnalytics [Analytics] module.
 */
class PrivatPayViewModel @Inject constructor(private val mResources: ResourcesProvider,
                                             private val mUserDataModel: UserDataModel,
                                             private val mAnalytics: Analytics
) {

    lateinit var purchaseData: PurchaseData
    /**
     * Set only by setup. Because it is lateinit, calling htmlContent before setup throws instead
     * of returning the error content.
     */
    private lateinit var data: PurchasePaymentViewModel.PaymentData

    fun setup(data: PurchasePaymentViewModel.PaymentData) {
        this.data = data
    }

    /**
     * Every HtmlContent returned here has exactly one non-null field: the url when checkout info
     * has one, otherwise the error markup.
     */
    fun htmlContent(): HtmlContent {
        val error = "<h1>" + mResources.getString(R.string.error_something_wrong) + "</h1>"
        // A missing key yields null and so the error content. A value that is present but not a
        // String makes this cast throw rather than fall back.
        val url = data.checkoutInfo["url_privatpay"] as String?
        return url?.let { HtmlContent(url = url) }
            ?: HtmlContent(htmlErrorMessage = error)
    }

    /**
     * Report onReceivedSslError to analytics.
     */
    fun onWebReceivedSslErrorAnalytics(error: SslError) {
        // The third entry embeds the SslError's string form and the user info. trimMargin strips
        // the leading whitespace and the pipe.
        mAnalytics.messageBuilder()
            .addDataEntry(
                "Failed to purchase.",
                "Failed to purchase tickets (Error in WebView)",
                """
                    |Message: WebViewClient -> onReceivedSslError() [$error] ${getUserInfo()}
                """.trimMargin(),
                PrivatPayFragment::class.java.name
            )
            .build()
            .apply {
                // apply returns the built message, but the method discards it, so enqueueing is
                // its only effect.
                mAnalytics.enqueueMessage(this)
            }
    }

    /**
     * Report onReceivedHttpError to analytics.
     */
    fun onWebReceivedHttpErrorAnalytics(errorResponse: WebResourceResponse) {
        // Same message as the SSL report, except the bracketed part is the WebResourceResponse's
        // string form.
        mAnalytics.messageBuilder()
            .addDataEntry(
                "Failed to purchase.",
                "Failed to purchase tickets (Error in WebView)",
                """
                    |Message: WebViewClient -> onReceivedHttpError() [$errorResponse] ${getUserInfo()}
                """.trimMargin(),
                PrivatPayFragment::class.java.name
            )
            .build()
            .apply {
                mAnalytics.enqueueMessage(this)
            }
    }

    /**
     * Report onReceivedError to analytics.
     */
    fun onWebReceivedErrorAnalytics(error: WebResourceError) {
        // Same message again, carrying the WebResourceError's string form.
        mAnalytics.messageBuilder()
            .addDataEntry(
                "Failed to purchase.",
                "Failed to purchase tickets (Error in WebView)",
                """
                    |Message: WebViewClient -> onReceiveError() [$error] ${getUserInfo()}
                """.trimMargin(),
                PrivatPayFragment::class.java.name
            )
            .build()
            .apply {
                mAnalytics.enqueueMessage(this)
            }
    }


    /**
     * Generates a string containing current user info for analytics.
     */
    private fun getUserInfo(): String {
        // A null user yields NO_DATA_SPECIFIED, so every report still ends with a user field.
        return mUserDataModel.getUser()?.toAnalyticsMessage() ?: NO_DATA_SPECIFIED
    }

    companion object {
        const val NO_DATA_SPECIFIED = "No additional data specified."
    }


    /**
     * WebView PrivatPay content: either the payment url or an html error message.
     */
    class HtmlContent(val url: String? = null,
                      val htmlErrorMessage: String? = null) {
        /**
         * Only url is checked. For instances from htmlContent, false means htmlErrorMessage holds
         * the error markup.
         */
        fun hasUrl(): Boolean = url != null
    }
}
