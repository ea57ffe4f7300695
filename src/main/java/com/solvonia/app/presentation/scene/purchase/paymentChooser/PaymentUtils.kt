/*
 * Builds the JSON that Google Pay's PaymentsClient expects, and holds the result type the chooser
 * passes on after paying. Every request property is a getter that assembles a new JSONObject on
 * each read, so a request can add fields with put without touching any other request. The
 * readiness request lists the bare card method. The payment request lists the same method with the
 * gateway tokenization added, plus the transaction total.
 */
package com.solvonia.app.presentation.scene.purchase.paymentChooser

import android.app.Activity

import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.solvonia.app.model.domain.PurchaseDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.presentation.helper.Constants
import com.solvonia.app.presentation.scene.purchase.PurchaseData

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Google Pay helpers for the payment chooser.
 */
class PaymentUtils @Inject constructor(
    private val purchaseDataModel: PurchaseDataModel,
    private val resourcesProvider: ResourcesProvider
) {

    /**
     * The result of a Google Pay purchase: the transactions paid, their theater, whether the
     * server accepted the payment, and the purchase to show on the success screen.
     */
    class GooglePayData(
        val transactionIds: List<String>,
        val theaterId: String,
        val isWin: Boolean,
        val purchaseData: PurchaseData
    )

    /**
     * Google Pay API requests (API version 2.0) built from Constants: card payments over the
     * networks and authentication methods listed there, tokenized by the payment gateway.
     */
    object GooglePayUtil {

        /**
         * A new object is built on each read. put mutates and returns the same object, so a stored
         * instance would collect the fields of every request built from it.
         */
        private val baseRequest: JSONObject
            get() = JSONObject()
                .put("apiVersion", 2)
                .put("apiVersionMinor", 0)

        /**
         * Any JSONException thrown while building this makes the request builders below return
         * null.
         */
        private val gatewayTokenizationSpecification: JSONObject
            get() = JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", JSONObject(Constants.PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS))

        // The card method without tokenization, as the readiness check wants it.
        private val baseCardPaymentMethod: JSONObject
            get() = JSONObject()
                .put("type", "CARD")
                .put(
                    "parameters", JSONObject()
                        .put("allowedAuthMethods", JSONArray(Constants.SUPPORTED_METHODS))
                        .put("allowedCardNetworks", JSONArray(Constants.SUPPORTED_NETWORKS))
                )

        /**
         * Starts from a fresh baseCardPaymentMethod, so adding the tokenization here leaves the
         * readiness request's card method without it.
         */
        private val cardPaymentMethod: JSONObject
            get() = baseCardPaymentMethod
                .put("tokenizationSpecification", gatewayTokenizationSpecification)

        /**
         * A client for the environment in Constants.PAYMENTS_ENVIRONMENT.
         */
        fun createPaymentsClient(activity: Activity): PaymentsClient {
            val walletOptions = Wallet.WalletOptions.Builder()
                .setEnvironment(Constants.PAYMENTS_ENVIRONMENT)
                .build()
            return Wallet.getPaymentsClient(activity, walletOptions)
        }

        /**
         * The request for PaymentsClient.isReadyToPay, or null if it cannot be built.
         */
        fun isReadyToPayRequest(): JSONObject? = try {
            // The result has apiVersion 2, apiVersionMinor 0, and allowedPaymentMethods holding
            // one CARD entry with only the allowed auth methods and card networks.
            baseRequest.put("allowedPaymentMethods", JSONArray().put(baseCardPaymentMethod))
        } catch (e: JSONException) {
            null
        }

        /**
         * The request for PaymentsClient.loadPaymentData: a final total of price in
         * Constants.CURRENCY_CODE, or null if it cannot be built.
         */
        fun getPaymentDataRequest(price: String): JSONObject? = try {
            // The price is put in unchanged as a string: "150.00" becomes totalPrice "150.00" with
            // status FINAL, so the caller must format it itself.
            baseRequest
                .put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod))
                .put(
                    "transactionInfo", JSONObject()
                        .put("totalPrice", price)
                        .put("totalPriceStatus", "FINAL")
                        .put("currencyCode", Constants.CURRENCY_CODE)
                )
        } catch (e: JSONException) {
            null
        }
    }
}
