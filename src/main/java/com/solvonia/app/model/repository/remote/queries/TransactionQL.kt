/*
 * Builds the GraphQL operations for the ticket purchase flow: creating, cancelling and reading
 * transactions, creating payments, checkout, Google Pay, promocodes and SMS payment verification.
 * It also declares small result holders whose property names match each operation's response key.
 * Each public function wraps one GraphQLNode, or several in resetPromocodes, in a mutation or
 * query. Variables come either from a GraphQLVariableConverter that converts a params object
 * against a name-to-type map, or from GraphQLVariable lists built by hand. Selections are built
 * from private fragments. The operations that return a transaction all share one three-part
 * selection: transaction info, seats with prices, and items with prices. Nothing is sent here;
 * callers take the built GraphQLQuery and pass it on.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.data.CreatePaymentTransactionInfo
import com.solvonia.app.model.data.Transaction
import com.solvonia.app.model.domain.PurchaseDataModel
import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment
import com.solvonia.app.model.repository.remote.graphql.GraphQLNode
import com.solvonia.app.model.repository.remote.graphql.GraphQLQuery
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable
import com.solvonia.app.model.repository.remote.serialization.GraphQLVariableConverter

/**
 * Holds no mutable state. The fragments are built once, when the object initializes, and are
 * reused by every builder, while the seats and items nodes are rebuilt on each call.
 */
object TransactionQL {
    /**
     * Top-level transaction fields, selected together with the seats and items nodes by purchase,
     * usePromocode, transactionInfo and the last node of resetPromocodes, so a change here reaches
     * all four responses.
     */
    private val transactionInfoFragment = GraphQLFragment(
        "TransactionInfo", null,
        listOf(
            "transactionId",
            "theaterId",
            "theaterHall",
            "movieName",
            "technology",
            "showTimeId",
            "showTimeDate",
            "email",
            "orderDate",
            "purchaseData",
            "paymentSystemId",
        )
    )
    /**
     * Per-seat fields, selected inside the seats node next to its nested prices node.
     */
    private val seatFragment = GraphQLFragment(
        "TransactionInfoSeat", null,
        listOf(
            "id",
            "row",
            "seat",
            "sectorId",
            "ticketId",
            "ticketBarcode",
            "glasses",
            "glassesGives",
        )
    )
    /**
     * Price lines of a seat, which transactionSeatsNode places under seats.prices.
     */
    private val seatPriceFragment = GraphQLFragment(
        "TransactionInfoSeatPrice", null,
        listOf(
            "method",
            "cashAmount",
            "bonusAmount",
            "promocode",
        )
    )
    /**
     * Per-item fields, selected inside the items node built by transactionItemsNode beside its
     * prices node.
     */
    private val itemFragment = GraphQLFragment(
        "TransactionInfoItem", null,
        listOf(
            "id",
            "seatId",
            "name",
        )
    )
    /**
     * Price lines of an item, which transactionItemsNode places under items.prices.
     */
    private val itemPriceFragment = GraphQLFragment(
        "TransactionInfoItemPrice", null,
        listOf(
            "method",
            "count",
            "cacheAmount",
            "returnCount",
        )
    )
    /**
     * Selection of createPayment, whose reply is read as an array in InfoResult.
     */
    private val createPaymenttransactionInfoFragment = GraphQLFragment(
        "CreatePaymentTransactionInfo", null,
        listOf(
            "transactionId",
            "cashAmount",
            "bonusesAmount",
        )
    )
    /**
     * Selection of checkPromocode, read into PromocodeInfoResult.info.
     */
    private val promocodeInfoFragment = GraphQLFragment(
        "CheckPromocodeInfo", null,
        listOf(
            "state",
            "type",
            "discount",
            "count",
            "ids",
            "userMessage",
            "forAllSeats",
            "MessageWarning",
        )
    )

    /**
     * Creates a transaction for a showtime and its seats and asks for the full transaction back
     * under the alias transaction, matching TransactionResult. The converter gets three names in
     * parameters, and types also gives types for seatIdsWithGlasses, saleSource and platform,
     * which are not in that list.
     */
    fun purchase(params: PurchaseDataModel.CreateTransactionParams): GraphQLQuery =
        GraphQLQuery.mutation(
            GraphQLNode(
                "purchase",
                "transaction",
                GraphQLVariableConverter(
                    parameters = listOf("authToken", "showtimeId", "seatIds"),
                    types = mapOf(
                        "authToken" to GraphQLVariable.Type.AUTH_TOKEN,
                        "showtimeId" to GraphQLVariable.Type.ID,
                        "seatIds" to GraphQLVariable.Type.LIST(
                            GraphQLVariable.Type.ID,
                        ),
                        "seatIdsWithGlasses" to GraphQLVariable.Type.LIST(
                            GraphQLVariable.Type.ID,
                        ),
                        "saleSource" to GraphQLVariable.Type("SaleSource"),
                        "platform" to GraphQLVariable.Type("Platform"),
                    )
                ).convert(params),
                listOf(
                    transactionInfoFragment,
                    transactionSeatsNode(),
                    transactionItemsNode(),
                ),
            )
        )

    /**
     * Only authToken and transactionId are typed, and both are listed in parameters. The node has
     * no selection list, and its answer is read under the alias result, as SuccessResult expects.
     */
    fun cancelPurchase(params: PurchaseDataModel.CancelTransactionParams): GraphQLQuery =
        GraphQLQuery.mutation(
            GraphQLNode(
                "cancelTransaction",
                "result",
                GraphQLVariableConverter(
                    parameters = listOf("authToken", "transactionId"),
                    types = mapOf(
                        "authToken" to GraphQLVariable.Type.AUTH_TOKEN,
                        "transactionId" to GraphQLVariable.Type.ID,
                    )
                ).convert(params),
            )
        )

    /**
     * Sends the transactions as a list of the InputTransactionInfo input type and reads the reply
     * under info, which InfoResult holds as an array.
     */
    fun createPayment(params: PurchaseDataModel.CreatePaymentParams) = GraphQLQuery.mutation(
        GraphQLNode(
            "createPayment",
            "info",
            GraphQLVariableConverter(
                parameters = listOf("authToken", "transactions"),
                types = mapOf(
                    "authToken" to GraphQLVariable.Type.AUTH_TOKEN,
                    "transactions" to
                        GraphQLVariable.Type.LIST(
                            GraphQLVariable.Type(
                                "InputTransactionInfo",
                            )
                        ),
                    "saleSource" to GraphQLVariable.Type("SaleSource"),
                    "platform" to GraphQLVariable.Type("Platform"),
                )
            ).convert(params),
            listOf(
                createPaymenttransactionInfoFragment
            )
        )
    )

    /**
     * The alias is null, so the reply stays under checkout, the property name of CheckoutResult,
     * and with no selection list it is held as a plain map. Of the nine typed variables, only
     * authToken, theaterId and transactionIds are listed in parameters.
     */
    fun checkout(params: PurchaseDataModel.CheckoutParams) = GraphQLQuery.mutation(
        GraphQLNode(
            "checkout",
            null,
            GraphQLVariableConverter(
                parameters = listOf("authToken", "theaterId", "transactionIds"),
                types = mapOf(
                    "authToken" to GraphQLVariable.Type.AUTH_TOKEN,
                    "platform" to GraphQLVariable.Type("Platform"),
                    "theaterId" to GraphQLVariable.Type.ID,
                    "transactionIds" to GraphQLVariable.Type.LIST(GraphQLVariable.Type.ID),
                    "cardId" to GraphQLVariable.Type.ID,
                    "versionApp" to GraphQLVariable.Type.STRING,
                    "recurring" to GraphQLVariable.Type.BOOLEAN,
                    "saleSource" to GraphQLVariable.Type("SaleSource"),
                    "gate" to GraphQLVariable.Type.STRING,
                )
            ).convert(params),
        )
    )

    /**
     * Builds the variables directly from GooglePayParams rather than through a converter. Every
     * one of them passes true as its fourth argument, and shopOrderNumber goes out as a list of
     * IDs.
     */
    fun purchaseWithGooglePay(
        params: PurchaseDataModel.GooglePayParams,
    ): GraphQLQuery = GraphQLQuery.mutation(
        GraphQLNode(
            "purchaseWithGooglePay",
            "result",
            listOf(
                GraphQLVariable(
                    "authToken",
                    null,
                    GraphQLVariable.Type.AUTH_TOKEN,
                    true,
                    params.authToken
                ),
                GraphQLVariable("gPayToken", null, GraphQLVariable.Type.STRING, true, params.gPayToken),
                GraphQLVariable("billAmount", null, GraphQLVariable.Type.INT, true, params.billAmount),
                GraphQLVariable("description", null, GraphQLVariable.Type.STRING, true, params.description),
                GraphQLVariable("shopOrderNumber", null,
                    GraphQLVariable.Type.LIST(GraphQLVariable.Type.ID),
                    true, params.shopOrderNumber),
                GraphQLVariable("isKiev", null, GraphQLVariable.Type.BOOLEAN, true, params.isKiev),
                GraphQLVariable("theaterId", null, GraphQLVariable.Type.ID, true, params.theaterId)
                )
        )
    )

    /**
     * Uses the same converter setup as usePromocode. The two differ only in the field called, the
     * alias and the selection: this one returns promocode info under info.
     */
    fun checkPromocode(params: PurchaseDataModel.PromocodeParams) = GraphQLQuery.mutation(
        GraphQLNode(
            "checkPromocode",
            "info",
            GraphQLVariableConverter(
                parameters = listOf("authToken", "promoCode", "transactionId"),
                types = mapOf(
                    "authToken" to GraphQLVariable.Type.AUTH_TOKEN,
                    "transactionId" to GraphQLVariable.Type.ID,
                    "method" to GraphQLVariable.Type("Payment"),
                    "seatIds" to GraphQLVariable.Type.LIST(GraphQLVariable.Type.ID),
                    "saleSource" to GraphQLVariable.Type("SaleSource"),
                    "platform" to GraphQLVariable.Type("Platform"),
                )
            ).convert(params),
            listOf(promocodeInfoFragment)
        )
    )

    /**
     * Applies a promocode and returns the updated transaction, with the same selection and alias
     * as purchase.
     */
    fun usePromocode(params: PurchaseDataModel.PromocodeParams) = GraphQLQuery.mutation(
        GraphQLNode(
            "usePromocode",
            "transaction",
            GraphQLVariableConverter(
                parameters = listOf("authToken", "promoCode", "transactionId"),
                types = mapOf(
                    "authToken" to GraphQLVariable.Type.AUTH_TOKEN,
                    "transactionId" to GraphQLVariable.Type.ID,
                    "method" to GraphQLVariable.Type("Payment"),
                    "seatIds" to GraphQLVariable.Type.LIST(GraphQLVariable.Type.ID),
                    "saleSource" to GraphQLVariable.Type("SaleSource"),
                    "platform" to GraphQLVariable.Type("Platform"),
                )
            ).convert(params),
            listOf(
                transactionInfoFragment,
                transactionSeatsNode(),
                transactionItemsNode(),
            )
        )
    )

    /**
     * The only GraphQLQuery.query in this object; every other builder makes a mutation. fields and
     * variables are passed by name here, so their order differs from the positional calls
     * elsewhere.
     */
    fun transactionInfo(
        transactionId: String,
        authToken: String,
    ): GraphQLQuery = GraphQLQuery.query(
        GraphQLNode(
            "transactionInfo",
            "transaction",
            fields = listOf(
                transactionInfoFragment,
                transactionSeatsNode(),
                transactionItemsNode(),
            ),
            variables = listOf(
                GraphQLVariable(
                    "authToken",
                    null,
                    GraphQLVariable.Type.AUTH_TOKEN,
                    true,
                    authToken
                ),
                GraphQLVariable("transactionId", null, GraphQLVariable.Type.ID, true, transactionId)
            )
        )
    )

    /**
     * saleSource is always sent as MOBILE_APP, through Type.SALE_SOURCE rather than a named type.
     * paymentSystemId and saleSource pass false as the fourth argument, while the other three
     * variables pass true. The reply is read under result.
     */
    fun updateTransactionPaymentSystem(
        authToken: String,
        transactionsIds: List<String>,
        showtimeId: String,
        systemId: String,
    ) = GraphQLQuery.mutation(
        GraphQLNode(
            "updateTransactionPaymentSystem",
            "result",
            variables = listOf(
                GraphQLVariable(
                    "authToken",
                    null,
                    GraphQLVariable.Type.AUTH_TOKEN,
                    true,
                    authToken
                ),
                GraphQLVariable(
                    "transactionIds", null,
                    GraphQLVariable.Type.LIST(GraphQLVariable.Type.ID),
                    true,
                    transactionsIds
                ),
                GraphQLVariable("showtimeId", null, GraphQLVariable.Type.ID, true, showtimeId),
                GraphQLVariable("paymentSystemId", null, GraphQLVariable.Type.ID, false, systemId),
                GraphQLVariable("saleSource", null, GraphQLVariable.Type.SALE_SOURCE, false, "MOBILE_APP"),
                )
            )
    )

    // One unUsePromocode node per distinct promocode; only the last one returns the full transaction
    fun resetPromocodes(params: PurchaseDataModel.ResetPromocodeParams): GraphQLQuery {
        // Duplicates are removed before indexing, so the indices, the last-index test and the
        // promoCode variable names all refer to the deduplicated list. An empty list gives a
        // mutation with no nodes.
        val promocodes = params.promocodes.distinct()
        // Uses the GraphQLQuery constructor directly because this operation holds one node per
        // code rather than a single node.
        return GraphQLQuery(
            GraphQLQuery.Type.MUTATION,
            promocodes
                .mapIndexed { index, promocode ->
                    GraphQLNode(
                        "unUsePromocode",
                        fields = when (index) {
                            // For codes A and B, index 1 equals size - 1 and gets the full
                            // selection, while index 0 selects only transactionId. With a single
                            // code, index 0 is also the last, so it gets the full selection.
                            promocodes.size - 1 -> listOf(
                                transactionInfoFragment,
                                transactionSeatsNode(),
                                transactionItemsNode(),
                            )
                            else -> listOf("transactionId")
                        },
                        alias = when (index) {
                            // Aliases keep the repeated unUsePromocode fields apart: A and B give
                            // reset0 and transaction. Only the last node uses transaction, so the
                            // reply fits TransactionResult. The promoCode variables are likewise
                            // named promoCode0 and promoCode1 through their second argument.
                            promocodes.size - 1 -> "transaction"
                            else -> "reset$index"
                        },
                        variables = listOf(
                            GraphQLVariable(
                                "authToken",
                                null,
                                GraphQLVariable.Type.AUTH_TOKEN,
                                true,
                                params.authToken
                            ),
                            GraphQLVariable(
                                "promoCode",
                                "promoCode$index",
                                GraphQLVariable.Type.STRING,
                                true,
                                promocode
                            ),
                            GraphQLVariable(
                                "transactionId",
                                null,
                                GraphQLVariable.Type.ID,
                                true,
                                params.transactionId
                            ),
                            GraphQLVariable(
                                "saleSource",
                                null,
                                GraphQLVariable.Type("SaleSource"),
                                false,
                                params.saleSource
                            ),
                            GraphQLVariable(
                                "platform",
                                null,
                                GraphQLVariable.Type("Platform"),
                                false,
                                params.platform
                            ),
                        )
                    )
                }
        )
    }

    /**
     * The key argument is sent as the variable platform, typed STRING, with false as its fourth
     * argument. The reply is read under result.
     */
    fun requestPurchaseVerificationCode(
        authToken: String,
        key: String,
    ): GraphQLQuery = GraphQLQuery.mutation(
        GraphQLNode(
            "sendPaymentVerificationSMS",
            "result",
            variables =  listOf(
                GraphQLVariable(
                    "authToken",
                    null,
                    GraphQLVariable.Type.AUTH_TOKEN,
                    true,
                    authToken
                ),
                GraphQLVariable(
                    "platform",
                    null,
                    GraphQLVariable.Type.STRING,
                    false,
                    key
                )
            )
        )
    )

    /**
     * Both variables pass true as the fourth argument, and the reply is read under result.
     */
    fun checkPurchaseVerificationCode(
        authToken: String,
        code: String,
    ): GraphQLQuery = GraphQLQuery.mutation(
        GraphQLNode(
            "checkPaymentVerificationCode",
            "result",
            variables =  listOf(
                GraphQLVariable(
                    "authToken",
                    null,
                    GraphQLVariable.Type.AUTH_TOKEN,
                    true,
                    authToken
                ),
                GraphQLVariable(
                    "code",
                    null,
                    GraphQLVariable.Type.STRING,
                    true,
                    code
                )
            )
        )
    )

    /**
     * Builds a new node on each call, nesting a prices node that selects seatPriceFragment under
     * the seat fields.
     */
    private fun transactionSeatsNode() = GraphQLNode(
        "seats",
        fields = listOf(
            seatFragment,
            GraphQLNode("prices", fields = listOf(seatPriceFragment)),
        )
    )

    /**
     * Has the same shape as transactionSeatsNode, but for items and their item prices.
     */
    private fun transactionItemsNode() = GraphQLNode(
        "items",
        fields = listOf(
            itemFragment,
            GraphQLNode("prices", fields = listOf(itemPriceFragment))
        )
    )

    /**
     * Holds the replies of purchase, usePromocode and resetPromocodes; its property name matches
     * their shared alias, transaction.
     */
    class TransactionResult(
        val transaction: Transaction,
    )

    /**
     * Holds the reply of createPayment, read under its alias info.
     */
    class InfoResult(
        val info: Array<CreatePaymentTransactionInfo>,
    )

    /**
     * Holds the reply of checkout, keyed by the field name because that node has no alias.
     */
    class CheckoutResult(
        val checkout: Map<String, Any>
    )

    /**
     * Holds the reply of checkPromocode, read under its alias info.
     */
    class PromocodeInfoResult(
        val info: PurchaseDataModel.PromocodeInfo,
    )

    /**
     * Holds Boolean replies read under the alias result.
     */
    class SuccessResult(
        val result: Boolean,
    )

    /**
     * Has the same shape as SuccessResult, for updateTransactionPaymentSystem.
     */
    class UpdateTransactionPaymentSystemResult(
        val result: Boolean,
    )

    /**
     * Has the same shape as TransactionResult; its property matches the alias used by
     * transactionInfo.
     */
    class GetTransactionsResult(
        val transaction: Transaction,
    )
}
