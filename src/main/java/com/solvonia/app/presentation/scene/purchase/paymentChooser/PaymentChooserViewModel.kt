/*
 * Drives the payment-choice step of a purchase by turning UI triggers into RxJava streams of
 * purchase states. setup stores the shared PurchaseData, and every transformer reads it and its
 * transaction, which must be non-null by then. The expected path is: getTransaction reloads the
 * transaction, createOrUpdatePayment stores it and prepares payment, and checkout, masterPassCheck
 * or googlePaycheck then emit SegueState values carrying a navigation target and its payload. Each
 * request stream begins with IN_PROGRESS and turns errors into FAILED states instead of
 * terminating.
 */
package com.solvonia.app.presentation.scene.purchase.paymentChooser

import com.solvonia.app.R
import com.solvonia.app.model.data.MasterPassStatus
import com.solvonia.app.model.data.Transaction
import com.solvonia.app.model.data.TransactionSeat
import com.solvonia.app.model.domain.MasterPassDataModel
import com.solvonia.app.model.domain.PurchaseDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.Payment
import com.solvonia.app.model.repository.remote.PaymentMethod
import com.solvonia.app.model.repository.remote.toText
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.SegueState
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.purchase.PurchaseData
import com.solvonia.app.presentation.scene.purchase.masterpass.MasterPassData
import com.solvonia.app.presentation.scene.purchase.masterpass.MasterPassStatusInfo
import com.solvonia.app.presentation.scene.purchase.payment.PurchasePaymentViewModel
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.PlacesLabels
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState
import com.solvonia.app.presentation.utlis.extensions.placesToStringConverter

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

/**
 * The purchase and MasterPass data models perform the remote calls, resources supplies localized
 * strings, and errorConsumer receives errors from the payment-preparation streams.
 */
class PaymentChooserViewModel @Inject constructor(
        private val purchaseDataModel: PurchaseDataModel,
        private val masterPassDataModel: MasterPassDataModel,
        private val resources: ResourcesProvider,
        private val errorConsumer: ErrorConsumer
) : BaseViewModel {

    /**
     * Shared purchase state for all transformers; reading it through data() before setup throws,
     * since the property is lateinit.
     */
    private lateinit var data: PurchaseData

    var description: String = ""

    /**
     * Navigation targets placed on emitted SegueState values: checkout takes its target from the
     * caller, while masterPassCheck and googlePaycheck use fixed ones.
     */
    enum class Segue {
        PAYMENT, MASTERPASS, PRIVAT_PAY, GOOGLEPAY
    }

    fun data() = data

    fun setup(data: PurchaseData) {
        this.data = data
    }

    /**
     * Each Unit trigger fetches fresh transaction info by the current transaction id, so setup
     * must already have provided a transaction; flatMap keeps overlapping requests running side by
     * side.
     */
    fun getTransaction(): ObservableTransformer<Unit, Transaction> {
        return ObservableTransformer {
            it.flatMap {
                val transaction = this.data().transaction!!
                purchaseDataModel.transactionInfo(transaction.id).toObservable()
            }
        }
    }

    /**
     * Unlike checkout, this ignores the incoming state's status and charges on every emission,
     * sending the token, the cash total, a generated description, the transaction id and the Kiev
     * flag; the boolean result becomes the GooglePayData payload of a GOOGLEPAY segue.
     */
    fun googlePaycheck(token: String): ObservableTransformer<ViewModelState, SegueState<Segue, PaymentUtils.GooglePayData>> {
        return ObservableTransformer {
            it.flatMap {
                val method =
                    purchaseDataModel.pusrchaseWithGooglePay(
                        token,
                        price(),
                        gPayDescription,
                        listOf(data().transaction!!.id),
                        isKiev(),
                        data().theaterId
                    ).map { isWin ->
                        SegueState(
                            ViewModelState.Status.DONE,
                            null,
                            Segue.GOOGLEPAY,
                            PaymentUtils.GooglePayData(
                                listOf(data().transaction!!.id),
                                data().theaterId,
                                isWin,
                                data()
                            )
                        )
                    }
                // Applied inside flatMap, so a failed charge ends only this inner stream as a
                // FAILED state and later triggers still run.
                method.toObservable()
                    .startPurchaseStateAndHandleError()
            }
        }
    }

    /**
     * The incoming transaction replaces the stored one first, so the helpers and later
     * transformers see the fresh copy. A transaction that already has a payment system gets a
     * payment created; otherwise only its payment system is set, and no payment is created in that
     * pass.
     */
    fun createOrUpdatePayment(systemId: String): ObservableTransformer<Transaction, ViewModelState> {
        return ObservableTransformer {
            it.flatMap {
                transaction ->

                data().transaction = transaction

                if (transaction.hasPaymentSystem()) {
                    createPayment(createPaymentParams(transaction, systemId))
                } else {
                    updateTransactionPaymentSystem(transaction, systemId)
                }
            }
        }
    }

    /**
     * The result is mapped to true only so connectableViewModelState has a value to wrap;
     * autoConnect starts the request on the first subscriber, and states arrive on the main
     * thread.
     */
    private fun createPayment(params: PurchaseDataModel.CreatePaymentTransactionInputInfo)
            : Observable<ViewModelState> {
        return purchaseDataModel
            .createPayment(params)
            .toObservable()
            .map { true }
            .connectableViewModelState(errorConsumer, true)
            .autoConnect()
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends the single transaction id as a list, together with the showtime from data and the
     * chosen system id.
     */
    private fun updateTransactionPaymentSystem(transaction: Transaction, systemId: String)
            : Observable<ViewModelState> {
        return purchaseDataModel
            .updateTransactionPaymentSystem(listOf(transaction.id), data().showtimeId, systemId)
            .toObservable()
            .connectableViewModelState(errorConsumer, true)
            .autoConnect()
            .doOnNext {
                // doOnNext runs for every state passed on after autoConnect, so the system id is
                // written locally only once a state reports the update as done.
                if (it.status == ViewModelState.Status.DONE) {
                    // Mutates the passed transaction and stores it again, so data holds the chosen
                    // system id only after the server confirms it.
                    transaction.paymentSystemId = systemId
                    data().transaction = transaction
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Builds the create-payment request in one of three shapes. Mixed payment uses the MIXED
     * method, no settlement type, the caller's system id and the stored SMS code. Otherwise the
     * method comes from detectPaymentMethod and requiresCash picks the rest: with cash and
     * systemId "card1", settlementType is "creditcard" and paymentSystemId is "card1"; without
     * cash, both take the bonus constants and smsCode stays null.
     */
    private fun createPaymentParams(transaction: Transaction, systemId: String)
            : PurchaseDataModel.CreatePaymentTransactionInputInfo {

        val data = data()

        if (data.isMixedPaymentMethod()) {
            return PurchaseDataModel.CreatePaymentTransactionInputInfo(
                transactionId = transaction.id,
                method = PaymentMethod.MIXED,
                settlementType = null,
                paymentSystemId = systemId,
                smsCode = data.smsCode,
                placesToPayBonuses = data.bonusSeatIds
            )
        }

        val paymentMethod = data.detectPaymentMethod()

        val settlementType =
            if (data.requiresCash()) "creditcard"
            else Payment.SettlementType.bonuses

        val paymentSystemId =
            if (data.requiresCash()) systemId
            else Payment.SystemId.bonuses

        return PurchaseDataModel.CreatePaymentTransactionInputInfo(
            transactionId = transaction.id,
            method = paymentMethod,
            settlementType = settlementType,
            paymentSystemId = paymentSystemId,
            smsCode = null,
            placesToPayBonuses = data.bonusSeatIds
        )
    }

    /**
     * Non-DONE states pass straight through as a SegueState with the same status, so IN_PROGRESS
     * or FAILED from createOrUpdatePayment reaches the UI without starting checkout; only DONE
     * triggers the request.
     */
    fun checkout(
        segue: Segue,
        gate: String? = null
    ): ObservableTransformer<ViewModelState, SegueState<Segue, PurchasePaymentViewModel.PaymentData>> {
        return ObservableTransformer {
            it.flatMap {
                state ->
                if (state.status != ViewModelState.Status.DONE) {
                    return@flatMap Observable.just(SegueState<Segue, PurchasePaymentViewModel.PaymentData>(state.status))
                }

                // Sends the primary card id when one exists, and the second flag is true exactly
                // when there is no primary card; gate is forwarded as given, null by default.
                val checkoutRequest = purchaseDataModel.checkout(
                    listOf(data().transaction!!.id),
                    data().theaterId,
                    purchaseDataModel.primaryCard()?.id,
                    purchaseDataModel.primaryCard() == null,
                    gate
                )

                checkoutRequest
                    .toObservable()
                    .map {
                        SegueState(
                            ViewModelState.Status.DONE,
                            null,
                            segue,
                            PurchasePaymentViewModel.PaymentData(
                                listOf(data().transaction!!.id),
                                data().theaterId,
                                it
                            )
                        )
                    }
                    .startPurchaseStateAndHandleError()
            }
        }
    }

    /**
     * Ignores the incoming state and asks for the MasterPass status on every emission. LINKED
     * needs no further call, REGISTERED triggers link and UNREGISTERED triggers register, and each
     * result is wrapped in its matching MasterPassStatusInfo inside a MASTERPASS segue.
     */
    fun masterPassCheck(): ObservableTransformer<ViewModelState, SegueState<Segue, MasterPassData>> {
        return ObservableTransformer {
            it.flatMap {

                masterPassDataModel
                    .check()
                    .flatMap {
                        status ->

                        when (status) {

                            MasterPassStatus.LINKED ->
                                Single.just(MasterPassStatusInfo.Linked())

                            MasterPassStatus.REGISTERED ->
                                masterPassDataModel
                                    .link()
                                    .map {
                                        MasterPassStatusInfo.Registered(it)
                                    }

                            MasterPassStatus.UNREGISTERED ->
                                masterPassDataModel
                                    .register()
                                    .map {
                                        MasterPassStatusInfo.Unregistered(it)
                                    }
                        }
                    }
                    .map {
                        statusInfo ->

                        SegueState(
                            ViewModelState.Status.DONE,
                            null,
                            Segue.MASTERPASS,
                            MasterPassData(
                                data(),
                                statusInfo
                            )
                        )
                    }.toObservable()
                    .startPurchaseStateAndHandleError()
            }
        }
    }

    /**
     * Formats the cash total into a localized price string; any exception, such as reading data
     * before setup, is logged and yields an empty string.
     */
    fun priceString() = try {
        resources.getString(R.string.purchase_payment_price, data().totalCashToPay())
    } catch (e: Exception) {
        Log.e(e)
        ""
    }

    fun price() = data().totalCashToPay()

    /**
     * Case-insensitive comparison of the theater id against a localized string resource.
     */
    private fun isKiev() = data().theaterId.equals(resources.getString(R.string.text_imax_kiev), true)

    /**
     * Recomputed on every read and needs a non-null transaction; the price part comes from
     * priceCashOrBonuses and the seat list from placesToStringConverter with localized seat and
     * row labels.
     */
    private val gPayDescription: String
        get() {

            //Название кино, кинотеатр, технология, дата, цена, места
            return "%s (%s) %s %s %s %s".format(
                    data().transaction!!.movieName,
                    data().theaterId,
                    data().transaction!!.technology,
                    data().transaction!!.orderDate,
                    priceCashOrBonuses(data()),
                    placesToStringConverter(
                        PlacesLabels(resources.getString(R.string.places_seat),
                                resources.getString(R.string.places_seats),
                                resources.getString(R.string.places_row)),
                        data().transaction!!.seats.toList()
                    )
            )

        }

    /**
     * Picks a branch by comparing the detected method's name with the text form of CASH, BONUSES
     * and MIXED, and falls back to "unknown" when none matches. In the cash branch, seats with
     * CASH prices of 100.0 and 150.0 give "250.0" followed by the currency resource.
     */
    private fun priceCashOrBonuses(data: PurchaseData): String {
        val paymentMethod = data.detectPaymentMethod()
        var result: String

        if (paymentMethod.name == PaymentMethod.CASH.toText()) {
            var grnSum = 0.0
            data.transaction!!.seats.forEach {
                grnSum += cashPriceSum(it)
            }
            result = "" + grnSum
            result += resources.getString(R.string.text_grn)
        } else if (paymentMethod.name == PaymentMethod.BONUSES.toText()) {
            var bonusSum = 0.0
            data.transaction!!.seats.forEach {
                bonusSum += bonusesPriceSum(it)
            }
            result = "" + bonusSum
            result += resources.getString(R.string.text_bonuses)
        } else if (paymentMethod.name == PaymentMethod.MIXED.toText()) {
            var bonusSum = 0.0
            data.bonusSeatIds?.forEach {
                id ->
                data.transaction!!.seats.filter { it.id == id }.forEach {
                    bonusSum += bonusesPriceSum(it)
                }
            }
            var grnSum = 0.0
            data.cashSeatIds?.forEach {
                id ->
                data.transaction!!.seats.filter { it.id == id }.forEach {
                    grnSum += cashPriceSum(it)
                }
            }

            result = "" + grnSum
            result += resources.getString(R.string.text_grn)
            result += ", "
            result += "" + bonusSum
            result += resources.getString(R.string.text_bonuses)
        } else {
            result = "unknown"
        }

        return result
    }

    /**
     * Adds the bonusAmount of every price entry whose method is BONUSES, so a seat with two such
     * entries counts both and a seat with none gives 0.0.
     */
    private fun bonusesPriceSum(seat: TransactionSeat): Double {
        var sum = 0.0

        seat.prices.forEach {
            price ->
            if (price.method == PaymentMethod.BONUSES) {
                sum += price.bonusAmount
            }
        }

        return sum
    }

    /**
     * Same summation over cashAmount, counting only CASH price entries.
     */
    private fun cashPriceSum(seat: TransactionSeat): Double {
        var sum = 0.0

        seat.prices.forEach {
            price ->
            if (price.method == PaymentMethod.CASH) {
                sum += price.cashAmount
            }
        }

        return sum
    }

    /**
     * startWith sits after observeOn, so IN_PROGRESS is emitted at once on the subscribing thread,
     * while later items are delivered on the main thread. onErrorReturn replaces an error with a
     * FAILED state that carries the throwable and then completes the stream.
     */
    private fun <Segue : Any, Data> Observable<SegueState<Segue, Data>>
            .startPurchaseStateAndHandleError()
            : Observable<SegueState<Segue, Data>> {

        return this
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(SegueState(ViewModelState.Status.IN_PROGRESS))
            .onErrorReturn {
                error ->
                SegueState(ViewModelState.Status.FAILED, error)
            }
    }
}
