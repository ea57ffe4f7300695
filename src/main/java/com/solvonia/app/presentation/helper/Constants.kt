package com.solvonia.app.presentation.helper

object Constants {

    /**
     * Only these card networks are listed as accepted.
     */
    val SUPPORTED_NETWORKS = listOf(
        "MASTERCARD",
        "VISA"
    )

    /**
     * Accepted card authentication methods: plain card numbers and 3-D Secure cryptograms.
     */
    val SUPPORTED_METHODS = listOf(
        "PAN_ONLY",
        "CRYPTOGRAM_3DS"
    )

    /**
     * ISO 4217 code of the transaction currency.
     */
    const val CURRENCY_CODE = "UAH"
    const val PAYMENTS_ENVIRONMENT = 1

    val SHIPPING_SUPPORTED_COUNTRIES = listOf("UA")
    /**
     * Also used as the "gateway" value in the tokenization parameters below.
     */
    const val PAYMENT_GATEWAY_TOKENIZATION_NAME = "portmonecom"

    /**
     * Custom parameters required by the processor/gateway.
     *
     * See your processor/gateway documentation on the exact format, but they generally follow the
     * same pattern as in the example below.
     *
     * An example for the "gateway" parameter is shown below, where "example" is the gateway and
     * "exampleMerchantId" is from the gateway's integration instructions. In the example, the value for
     * "MERCHANT_ID_FROM_GATEWAY" would be "exampleMerchantId".
     *
     * "parameters": {
     *     "gateway": "example",
     *     "gatewayMerchantId": "MERCHANT_ID_FROM_GATEWAY"
     * }
     */
    val PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS = mapOf("gateway" to PAYMENT_GATEWAY_TOKENIZATION_NAME, "gatewayMerchantId" to "YOUR_GATEWAY_MERCHANT_ID")

    /**
     * Custom parameters required by the processor/gateway.
     *
     * See your processor/gateway documentation on the exact format, but they generally follow the
     * same pattern as in the example below.
     *
     * @value #DIRECT_TOKENIZATION_PARAMETERS protocolVersion Supported value is "ECv1".
     * @value #DIRECT_TOKENIZATION_PARAMETERS publicKey. Elliptic-curve P-256 SubjectPublicKeyInfo
     * object as Base64 encoded string.
     */
    const val DIRECT_TOKENIZATION_PUBLIC_KEY = ""
    val DIRECT_TOKENIZATION_PARAMETERS = mapOf("protocolVersion" to "ECv1", "publicKey" to DIRECT_TOKENIZATION_PUBLIC_KEY)
}
