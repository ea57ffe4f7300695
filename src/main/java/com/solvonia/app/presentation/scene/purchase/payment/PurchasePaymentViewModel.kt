/*
 * Builds the price text and a self-submitting HTML payment form for a purchase, and runs the
 * checkout request that supplies the form's fields. purchaseData and data are both lateinit, so
 * purchaseData must be assigned and setup called before the other methods are used. checkout emits
 * a new PaymentData holding the returned checkout info rather than changing data. htmlContent
 * reads only the PaymentData last passed to setup.
 */
package com.solvonia.app.presentation.scene.purchase.payment

import com.solvonia.app.R
import com.solvonia.app.model.domain.PurchaseDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.presentation.scene.SegueState
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.purchase.PurchaseData
import com.solvonia.app.presentation.scene.purchase.paymentChooser.PaymentChooserViewModel
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class PurchasePaymentViewModel @Inject constructor(
    private val purchaseDataModel: PurchaseDataModel,
    private val resources: ResourcesProvider
) {
    lateinit var purchaseData: PurchaseData
    lateinit var data: PaymentData
        private set

    /**
     * The "host" entry of checkoutInfo becomes the form action, and every other entry becomes a
     * hidden field.
     */
    class PaymentData(
        val transactionIds : List<String>,
        val theaterId: String,
        var checkoutInfo: Map<String, Any>
    )
    fun setup (data: PaymentData){
        this.data = data
    }

    fun priceString(): String {
        return resources.getString(R.string.purchase_payment_price, purchaseData.totalCashToPay())
    }

    // Builds a self-submitting POST form to the payment host from the checkout info
    fun htmlContent(): Pair<String, Boolean> {
        // This flag becomes true only when an "rc_id" key is present with a non-null value. It is
        // returned as the second element of the pair.
        var containsRegContract = false
        // Without a "host" entry no form is built. The page shows only the localized error
        // heading, and the flag stays false.
        return if (data.checkoutInfo["host"] != null) {
            val host = escapeHtml(data.checkoutInfo["host"].toString())
            var html =
                "<html><head><meta charset=\"UTF-8\"></head><body><form name=\"paymentForm\" action=\"$host\" method=\"post\">"
            for ((key, value) in data.checkoutInfo) {
                if (key != "host") {
                    if (key == "rc_id")
                        containsRegContract = value != null
                    val name = escapeHtml(key)
                    // "ext1" is always sent as "android", whatever checkoutInfo holds. A null
                    // value is written unquoted as null. For example, key "a&b" with value 5 gives
                    // name="a&amp;b" value="5".
                    html +=
                        if (key == "ext1")
                            "<input type=\"hidden\" name=\"$name\" value=\"android\"/>"
                        else
                            "<input type=\"hidden\" name=\"$name\" value=" + (if (value != null) "\"${escapeHtml(value.toString())}\"" else "null") + "/>"
                }
            }
            // The inline script submits the form as soon as it is parsed, so the fields are posted
            // to the host without any user action.
            html += "</form><script>document.paymentForm.submit()</script></body></html>"
            Pair(html, containsRegContract)
        } else {
            val html = "<h1>${resources.getString(R.string.error_something_wrong)}</h1>"
            Pair(html, containsRegContract)
        }
    }

    /**
     * "&" is replaced first so the entities added by later replacements are not escaped twice; for
     * example "<" becomes "&lt;", not "&amp;lt;".
     */
    private fun escapeHtml(text: String): String =
        text.replace("&", "&amp;")
            .replace("\"", "&quot;")
            .replace("'", "&#39;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")

    /**
     * For each upstream flag the transformer emits IN_PROGRESS, then either DONE with the PAYMENT
     * segue and the new data, or FAILED with the error. onErrorReturn turns a failed request into
     * a state, so the outer stream is not ended. flatMap lets overlapping emissions run separate
     * checkouts.
     */
    fun checkout(): ObservableTransformer<Boolean, SegueState<PaymentChooserViewModel.Segue, PaymentData>> =
        ObservableTransformer { upstream ->
            upstream.flatMap { registerContract ->

                val transactions = data.transactionIds
                val theaterId = data.theaterId
                // The third argument is always null here, and the upstream flag is passed through
                // unchanged as registerContract.
                purchaseDataModel.checkout(transactions, theaterId, null, registerContract)
                    .toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { checkoutInfo ->
                        SegueState(
                            ViewModelState.Status.DONE,
                            null,
                            PaymentChooserViewModel.Segue.PAYMENT,
                            PaymentData(data.transactionIds, data.theaterId, checkoutInfo)
                        )
                    }
                    .onErrorReturn { SegueState(ViewModelState.Status.FAILED, it) }
                    .startWith(SegueState(ViewModelState.Status.IN_PROGRESS))
            }
        }
}
