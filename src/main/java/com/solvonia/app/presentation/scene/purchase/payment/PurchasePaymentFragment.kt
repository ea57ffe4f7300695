/*
 * Hosts a payment form that the view model renders as HTML in a WebView, and runs the checkout
 * flow around it. newInstance injects dependencies and seeds the view model with payment and
 * purchase data before the fragment is shown. onViewCreated loads the first HTML page, and each
 * checkout result from the save-card switch reloads the WebView with new HTML. A custom
 * WebViewClient shows a progress overlay while pages load, reports load failures to analytics, and
 * treats a redirect with scheme solvonia, host purchase and a transactionId parameter as a
 * successful purchase. Card details from the card.io scanner are written into the page's form
 * through injected JavaScript, and a layout listener keeps the WebView above the soft keyboard.
 */
package com.solvonia.app.presentation.scene.purchase.payment

import android.animation.LayoutTransition
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.model.repository.remote.AuthException
import com.solvonia.app.model.repository.remote.LocalException
import com.solvonia.app.model.repository.remote.analytics.Analytics
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.navigation.showLogin
import com.solvonia.app.presentation.navigation.showPaymentCards
import com.solvonia.app.presentation.scene.SegueState
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.payment_cards.PaymentCardsFragment
import com.solvonia.app.presentation.scene.purchase.PurchaseData
import com.solvonia.app.presentation.scene.purchase.paymentChooser.PaymentChooserViewModel
import com.solvonia.app.presentation.scene.purchase.succeed.PurchaseSucceedFragment
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.hideKeyboard
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import com.solvonia.app.presentation.utlis.extensions.showLocalErrorDialog

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_purchase_payment.view.*

class PurchasePaymentFragment : BaseFragment(R.layout.fragment_purchase_payment),
    PaymentCardsFragment.ChoosePayCardCompleteListener {

    // Filled by the inject call in newInstance rather than in a lifecycle callback, so it is
    // already set when newInstance calls setup on it.
    @Inject
    lateinit var viewModel: PurchasePaymentViewModel

    @Inject
    lateinit var user: UserDataModel

    @Inject
    lateinit var analytics: Analytics

    // Single instance so the listener added in onResume can be removed in onPause
    private val layoutChangeListener = ViewTreeObserver.OnGlobalLayoutListener { observeLayoutChange() }

    companion object {
        /**
         * Request code that onActivityResult matches to recognise the scanner's result.
         */
        const val REQUEST_SCAN = 100

        /**
         * Injection must run first, because viewModel is lateinit and reading it before inject
         * throws UninitializedPropertyAccessException.
         */
        fun newInstance(data: PurchasePaymentViewModel.PaymentData, purchaseData: PurchaseData): PurchasePaymentFragment {
            val fragment = PurchasePaymentFragment()
            Injector.presentationComponent().inject(fragment)
            fragment.viewModel.setup(data)
            fragment.viewModel.purchaseData = purchaseData
            return fragment
        }
    }

    // The web client is installed before loadData so that the first page's callbacks reach it, and
    // super.onViewCreated runs only after the content and the switcher state are set.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        val toolbar = requireView().toolbar
        activity.setupToolbar(toolbar, getString(R.string.purchase_payment_title)) {
            navigationManager.back()
        }
        setLightNavigationIcon(toolbar)
        requireView().scanCard.setOnClickListener { onScan() }
        (view as ViewGroup).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // A null price from the view model shows as an empty label.
        requireView().priceTextView.text = viewModel.priceString() ?: ""

        // JavaScript must be enabled because the card-filling and margin code run through
        // evaluateJavascript, and disabling the cache makes each load fetch the payment page
        // again.
        requireView().webView.settings.javaScriptEnabled = true
        requireView().webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        requireView().webView.clearCache(true)
        initWebClient()

        // htmlContent returns the HTML together with a flag that picks which controls showSwitcher
        // displays.
        val (htmlContent, isPayAnotherCard) = viewModel.htmlContent()
        requireView().webView.loadData(htmlContent, "text/html", null)
        showSwitcher(isPayAnotherCard)

        super.onViewCreated(view, savedInstanceState)

        // Pads the toolbar's top by the status-bar inset so its content sits below the status bar.
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(requireView().toolbar)
    }

    override fun onResume() {
        super.onResume()
        // Registered here and removed in onPause with the same instance, so keyboard tracking
        // happens only while the fragment is resumed.
        requireView().viewTreeObserver.addOnGlobalLayoutListener(layoutChangeListener)
    }

    override fun onPause() {
        super.onPause()
        // Closes the soft keyboard when the fragment leaves the foreground.
        hideKeyboard()
        requireView().viewTreeObserver.removeOnGlobalLayoutListener(layoutChangeListener)
    }

    override fun onDestroyView() {
        // Swaps in a plain client so that callbacks from pages still loading after the view is
        // gone do not reach the custom client, whose requireView calls would throw
        // IllegalStateException.
        requireView().webView.webViewClient = WebViewClient()
        super.onDestroyView()
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // Each tap sends the switch's current checked state through the view model's checkout
        // transformer, and handleCheckout renders every SegueState it emits.
        disposable += requireView().switchSaveCard
            .clicks()
            .map { requireView().switchSaveCard.isChecked }
            .compose(viewModel.checkout())
            .subscribeBy(onNext = ::handleCheckout, onError = ::handleCriticalError)
        // Passes this fragment as the listener, so the card picked on the cards screen comes back
        // through onChoosePayCardCompleted.
        disposable += requireView().payAnotherCard
            .clicks()
            .subscribeBy(onNext = { navigationManager.showPaymentCards(viewModel.data, this) },
                onError = ::handleCriticalError)
    }

    // IN_PROGRESS shows the overlay, DONE reloads the form from the new payment data, and FAILED
    // reports to analytics before handling the error.
    private fun handleCheckout(state: SegueState<PaymentChooserViewModel.Segue, PurchasePaymentViewModel.PaymentData>) {
        when (state.status) {
            ViewModelState.Status.IN_PROGRESS -> requireView().processing.visibility = View.VISIBLE
            ViewModelState.Status.DONE -> {
                requireView().processing.visibility = View.GONE
                // A DONE state without data throws inside onNext, which RxJava's lambda subscriber
                // sends to the onError handler.
                viewModel.setup(
                    state.data ?: throw NullPointerException(getString(R.string.error_something_wrong))
                )
                val (htmlContent, isPayAnotherCard) = viewModel.htmlContent()
                requireView().webView.loadData(htmlContent, "text/html", "UTF-8")
                showSwitcher(isPayAnotherCard)
            }
            ViewModelState.Status.FAILED -> {
                // Builds an analytics entry from the current user's fields, and each one shows as
                // null in the text if no user is stored.
                analytics.enqueueMessage(
                    Analytics.MessageBuilder(requireContext())
                        .addDataEntry(
                            "Failed to purchase.",
                            "Failed to purchase tickets (ViewModel.State->FAILED)",
                            "User: ${user.getUser()?.firstName} ${user.getUser()?.lastName} ${user.getUser()?.customerCard} ${user.getUser()?.email} ${user.getUser()?.phone}",
                            PurchasePaymentFragment::class.java.name
                        )
                        .build(),
                )
                // A FAILED state with no error is handled as a LocalException.
                baseHandleError(state.error ?: LocalException())
            }
        }
    }

    // Only replaces the view model's payment data. The WebView is reloaded only when the next
    // checkout emission arrives.
    override fun onChoosePayCardCompleted(data: PurchasePaymentViewModel.PaymentData) {
        viewModel.setup(data)
    }

    // With true, only the pay-another-card button is shown; with false, the save-card switch and
    // scan button are shown instead.
    private fun showSwitcher(isPayAnotherCard: Boolean) {
        if (isPayAnotherCard) {
            requireView().payAnotherCard?.isVisible = true
            requireView().switchSaveCard.isGone = true
            requireView().scanCard.isGone = true
        } else {
            requireView().payAnotherCard?.isGone = true
            requireView().switchSaveCard.isVisible = true
            requireView().scanCard.isVisible = true
        }
    }

    // Asks the scanner to require expiry and CVV, scan the expiry, and suppress manual entry. The
    // result comes back through onActivityResult under REQUEST_SCAN.
    private fun onScan() {
        val intent = Intent(context, CardIOActivity::class.java)
            .putExtra("io.card.payment.requireExpiry", true)
            .putExtra("io.card.payment.scanExpiry", true)
            .putExtra("io.card.payment.requireCVV", true)
            .putExtra("io.card.payment.returnCardImage", true)
            .putExtra("io.card.payment.languageOrLocale", "ru")
            .putExtra("io.card.payment.suppressManual", true)
            .putExtra("io.card.payment.scanInstructions", resources.getString(R.string.card_scan_text))
            .putExtra("io.card.payment.hideLogo", true)
            .putExtra("io.card.payment.guideColor", Color.argb(1, 0, 157, 225))
        startActivityForResult(intent, REQUEST_SCAN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code is not consulted; the scan is used whenever the returned intent carries
        // the scan-result extra.
        if (requestCode == REQUEST_SCAN && data != null && data.hasExtra("io.card.payment.scanResult")) {
            val result = data.getParcelableExtra<CreditCard>("io.card.payment.scanResult")
            if (result != null) fillCardDetails(result)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun initWebClient() {
        requireView().webView.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The overlay is shown at the start of every page load, including redirects inside
                // the form.
                requireView().processing.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Pages whose URL starts with the secure payment prefix get 16 px left and right
                // body margins after loading.
                if (url?.startsWith("https://secure.platononline.com/payment") == true) {
                    requireView().webView.evaluateJavascript(
                        "document.body.style.marginLeft = \"16px\";document.body.style.marginRight = \"16px\";"
                    ) {}
                }

                requireView().webView.alpha = 1f
                // The overlay is hidden only when the WebView reports 100 percent progress, so a
                // finish callback at lower progress leaves it visible.
                if (requireView().webView.progress == 100) {
                    requireView().processing.visibility = View.GONE
                }
            }

            // Returning true stops the WebView from loading the success redirect, and the app
            // navigates instead; any other URL loads normally.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                proceedUrl(request?.url)

            // The error is reported to analytics first, including the user's details when a user
            // is stored.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                val description =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) error?.description
                    else "Error while loading: ${request?.url}"
                analytics.enqueueMessage(
                    Analytics.MessageBuilder(context!!)
                        .addDataEntry(
                            "Failed to purchase.",
                            "Failed to purchase tickets (Error in WebView)",
                            "Message: WebViewClient -> onReceiveError() [ $description ] " +
                                        if (user.getUser() != null) "User: ${user.getUser()?.firstName} ${user.getUser()?.lastName} ${user.getUser()?.customerCard} ${user.getUser()?.email} ${user.getUser()?.phone}"
                                else "No additional data specified.",
                            PurchasePaymentFragment::class.java.name
                        )
                        .build(),
                )
                // A URL with a custom scheme can reach this callback as a load failure, so it is
                // checked again here and the success navigation still happens.
                if (proceedUrl(request?.url)) {
                    return
                }
                Log.d("onReceivedError: $description")
            }

            // HTTP errors are only reported and logged, with no change to the UI.
            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, error: WebResourceResponse?) {
                val errorText =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) "${error?.statusCode} ${error?.reasonPhrase}"
                    else "Error while loading: ${request?.url}"
                analytics.enqueueMessage(
                    Analytics.MessageBuilder(context!!)
                        .addDataEntry(
                            "Failed to purchase.",
                            "Failed to purchase tickets (Error in WebView)",
                            "Message: WebViewClient -> onReceivedHttpError() [ $errorText ] " +
                                        "User: ${user.getUser()?.firstName} ${user.getUser()?.lastName} ${user.getUser()?.customerCard} ${user.getUser()?.email} ${user.getUser()?.phone}",
                            PurchasePaymentFragment::class.java.name
                        )
                        .build(),
                )
                Log.d("onReceivedHttpError: $errorText")
            }

            // SSL errors are logged and reported with the error text and user details.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                Log.d("onReceivedSslError: $error")
                analytics.enqueueMessage(
                    Analytics.MessageBuilder(context!!)
                        .addDataEntry(
                            "Failed to purchase.",
                            "Failed to purchase tickets (Error in WebView)",
                            "Message: WebViewClient -> onReceivedSslError() [ $error ] User: ${user.getUser()?.firstName} ${user.getUser()?.lastName} ${user.getUser()?.customerCard} ${user.getUser()?.email} ${user.getUser()?.phone}",
                            PurchasePaymentFragment::class.java.name
                        )
                        .build(),
                )
            }

            private fun proceedUrl(uri: Uri?): Boolean {
                Log.d("proceedUrl: $uri")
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

    // Keeps the WebView above the soft keyboard by adjusting its bottom margin
    private fun observeLayoutChange() {
        // Returns early when the view is gone, since the listener can still fire while the view is
        // being torn down.
        val view: View = this.view ?: return
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        val layoutParams = requireView().webView.layoutParams as ViewGroup.MarginLayoutParams
        // With the view spanning the window, a height of 1920 and a visible-frame bottom of 1200
        // while the keyboard is open give a margin of 720; once the keyboard closes, the bottom
        // returns to 1920 and the margin to 0.
        val newMargin = view.height - rect.bottom
        // requestLayout triggers another global layout pass, so returning when the margin is
        // unchanged stops the listener from re-laying out forever.
        if (newMargin == layoutParams.bottomMargin) return
        layoutParams.bottomMargin = newMargin
        requireView().webView.requestLayout()
    }

    // The four fields are written first, and completeFilling then runs on their values, since
    // evaluateJavascript scripts run in the order they are sent.
    private fun fillCardDetails(result: CreditCard?) {
        if (result == null) return

        fillCardNumber(result.cardNumber)
        fillExpiredMonth(result.expiryMonth)
        fillExpiredYear(result.expiryYear)
        fillCVV(result.cvv)

        completeFilling()
    }

    // Marks the form fields as filled and shows the brand of the entered card
    private fun completeFilling() {
        // The brand is chosen from the first digit of card_num. For example, 4 shows the visa
        // block, 2 or 5 the mastercard block, and 6 the maestro block; any other digit shows none.
        val js =
            """
                function newFunc() {
                    var c = document.querySelectorAll('.form__group')
                  var d = document.querySelectorAll('.select-styled')
                    c.forEach( elem => {
                    elem.classList.add('focused');
                  })
                  d.forEach( item => {
                    item.classList.add('selection');
                  })
                  
                  var number = document.getElementById("card_num").value.slice(0, 1);
                  if(+number == 4) {
                    document.querySelector('.form__card_visa').setAttribute('style', 'display: block')
                  } else if (+number == 2 || +number == 5) {
                    document.querySelector('.form__card_mastercard').setAttribute('style', 'display: block')
                  } else if(+number == 6) {
                    document.querySelector('.form__card_maestro').setAttribute('style', 'display: block')
                  }
                }
                newFunc()
                """.trimIndent()
        requireView().webView.evaluateJavascript(js, null)
    }

    private fun fillCardNumber(cardNumber: String) {
        // Groups the digits in fours, so 4111111111111111 becomes "4111 1111 1111 1111", and a
        // 15-digit number ends with a group of three.
        val button = cardNumber.chunked(4).joinToString(" ")
        setWebViewElement(button, "card_num")
    }

    private fun fillExpiredMonth(expiredMonth: Int) {
        // The month is passed as an option index from indexOfExpiryMonth rather than as text,
        // which selects the overload that drives a select element.
        setWebViewElement(indexOfExpiryMonth(expiredMonth), "card_exp_month")
    }

    private fun fillExpiredYear(expiredYear: Int) {
        setWebViewElement(indexOfExpiryYear(expiredYear), "card_exp_year")
    }

    private fun fillCVV(cvv: String) {
        setWebViewElement(cvv, "cvv2")
    }

    // Sets both value and textContent, so the input's value and the element's visible text both
    // show the string.
    private fun setWebViewElement(text: String, elementId: String) {
        val js = "document.getElementById('$elementId').value = '$text'"
        requireView().webView.evaluateJavascript(js, null)
        val buttonJS = "document.getElementById('$elementId').textContent = '$text'"
        requireView().webView.evaluateJavascript(buttonJS, null)
    }

    // Selects the option and copies its text into the styled sibling elements of the select
    private fun setWebViewElement(selectedIndex: Int, elementId: String) {
        // selectedIndex counts from 0, while nth-child counts from 1, so the option read below is
        // the one just selected.
        val selectJS = "document.getElementById('$elementId').selectedIndex = $selectedIndex"
        requireView().webView.evaluateJavascript(selectJS, null)

        // The callback gets the result as a JSON string, so the quotes are stripped; for example
        // "\"05\"" becomes 05.
        val js = "document.querySelector('#$elementId option:nth-child(${selectedIndex + 1})').innerText"
        requireView().webView.evaluateJavascript(
            js
        ) { value ->
            val text = value.replace("\"", "")
            // Writes the option text into the first two element siblings of the select (text nodes
            // and the select itself are skipped), which are the visible parts of the styled
            // control.
            val setButtonJS = """
                var getSiblings = function (elem) {
                var siblings = [];
                var sibling = elem.parentNode.firstChild;
                for (; sibling; sibling = sibling.nextSibling) {
                    if (sibling.nodeType !== 1 || sibling === elem) continue;
                    siblings.push(sibling);
                }
                return siblings;
                };
                var elem = document.querySelector('#$elementId');
                var siblings = getSiblings(elem);
                siblings[0].innerText = '$text'
                siblings[0].textContent = '$text'
                siblings[1].innerText = '$text'
                siblings[1].textContent = '$text'
            """.trimIndent()
            requireView().webView.evaluateJavascript(setButtonJS, null)
        }
    }

    // Hides the overlay before any error handling, and an AuthException sends the user to login
    // instead of the base handler.
    override fun baseHandleError(throwable: Throwable) {
        requireView().processing.visibility = View.GONE
        if (throwable is AuthException) {
            navigationManager.showLogin()
        } else {
            super.baseHandleError(throwable)
        }
    }

    // Local errors are shown in a dialog instead of the base handling.
    override fun handleLocalError(exception: Exception) {
        showLocalErrorDialog(exception)
    }

    // Matches the year against the years array as text and returns the matching position plus one,
    // or 0 when nothing matches.
    private fun indexOfExpiryYear(year: Int): Int {
        resources.getStringArray(R.array.array_years).forEachIndexed { index, item ->
            if (item == year.toString()) return index + 1
        }
        return 0
    }

    // The comparison uses month.toString(), so month 5 matches an entry "5" but not "05"; if "5"
    // is the third entry, this returns 3.
    private fun indexOfExpiryMonth(month: Int): Int {
        resources.getStringArray(R.array.array_month).forEachIndexed { index, item ->
            if (item == month.toString()) return index + 1
        }
        return 0
    }
}
