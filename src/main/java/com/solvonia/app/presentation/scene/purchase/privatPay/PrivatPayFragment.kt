/*
 * Shows the bank's payment page in a WebView and watches it for the app's return address.
 * newInstance injects and sets up the view model before the fragment is attached. onViewCreated
 * sets the toolbar, installs the client, then loads either the page URL or the error HTML the view
 * model supplies. The client toggles the spinner for each page, reports every load error to the
 * view model for analytics, and on the return address opens the success screen with the stored
 * purchaseData.
 */
package com.solvonia.app.presentation.scene.purchase.privatPay

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.scene.purchase.PurchaseData
import com.solvonia.app.presentation.scene.purchase.payment.PurchasePaymentViewModel
import com.solvonia.app.presentation.scene.purchase.succeed.PurchaseSucceedFragment
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_privat_pay.view.*

/**
 * Payment on the PrivatPay page of the bank. The page comes from the checkout's "url_privatpay";
 * without it an error message is shown. As on the card payment page, the WebView reaching
 * solvonia://purchase?transactionId=… means the payment is made, and the success screen opens.
 */
class PrivatPayFragment : BaseFragment(R.layout.fragment_privat_pay) {

    @Inject
    lateinit var viewModel: PrivatPayViewModel

    companion object {
        fun newInstance(data: PurchasePaymentViewModel.PaymentData, purchaseData: PurchaseData): PrivatPayFragment {
            // Injection must come before setup, because viewModel is lateinit.
            val fragment = PrivatPayFragment()
            Injector.presentationComponent().inject(fragment)
            fragment.viewModel.setup(data)
            // proceedUrl reads this later to build the success screen.
            fragment.viewModel.purchaseData = purchaseData
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(requireActivity(), requireView().toolbar, getString(R.string.purchase_payment_title)) {
            navigationManager.back()
        }
        setLightNavigationIcon(requireView().toolbar)

        // Set before the first load, so the page runs its scripts from the start.
        requireView().webView.settings.javaScriptEnabled = true
        // The client is in place before loadUrl, so even the first page start and an immediate
        // redirect to the return address are seen.
        initWebClient()

        val content = viewModel.htmlContent()
        // Exactly one branch runs. A URL loads the page; otherwise htmlErrorMessage, which the !!
        // assumes htmlContent filled, is shown as a UTF-8 HTML page.
        if (content.hasUrl()) {
            requireView().webView.loadUrl(content.url!!)
        } else {
            requireView().webView.loadData(content.htmlErrorMessage!!, "text/html", "UTF-8")
        }

        super.onViewCreated(view, savedInstanceState)

        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(requireView().toolbar)
    }

    override fun onDestroyView() {
        // The client refers to this fragment's view, so it is dropped with the view.
        requireView().webView.webViewClient = WebViewClient()
        super.onDestroyView()
    }

    private fun initWebClient() {
        requireView().webView.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Every page start, each redirect included, shows the spinner, and onPageFinished
                // hides it again.
                requireView().processing.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                requireView().processing.visibility = View.GONE
            }

            // Returning true stops the WebView from loading the return address itself; false lets
            // every other URL load in place.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                proceedUrl(request?.url)

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Analytics gets the error before the return-address check, so even a failed load
                // that counts as success is recorded.
                error?.let(viewModel::onWebReceivedErrorAnalytics)
                // The return address may fail to load in the WebView; it still means success.
                if (proceedUrl(request?.url)) {
                    return
                }
                // Any other failure is only logged, and the fragment stays as it is.
                Log.d("onReceivedError: ${error?.description}")
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                // HTTP error statuses are reported and logged but never checked for the return
                // address.
                errorResponse?.let(viewModel::onWebReceivedHttpErrorAnalytics)
                Log.d("onReceivedHttpError: ${errorResponse?.statusCode} ${errorResponse?.reasonPhrase}")
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // The default client cancels the load, so an insecure page is not shown.
                super.onReceivedSslError(view, handler, error)
                error?.let(viewModel::onWebReceivedSslErrorAnalytics)
                Log.d("onReceivedSslError: $error")
            }

            private fun proceedUrl(uri: Uri?): Boolean {
                if (uri != null
                    && uri.scheme == "solvonia"
                    && uri.host == "purchase"
                    && uri.getQueryParameter("transactionId") != null
                ) {
                    navigationManager.show(PurchaseSucceedFragment.newInstance(viewModel.purchaseData))
                    return true
                }
                return false
            }
        }
    }
}
