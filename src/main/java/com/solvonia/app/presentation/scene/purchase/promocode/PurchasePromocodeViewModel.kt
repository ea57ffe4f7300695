/*
 * Holds the state for the promo code step of a purchase. setup stores the PurchaseData and pushes
 * a price label and the applied cash promo codes into two BehaviorSubjects, which the price and
 * button streams replay to the screen. Resetting codes goes through the purchase data model, swaps
 * in the returned transaction and calls setup again so both subjects emit fresh values. setup must
 * run before any other method, because mData is lateinit and most methods read its transaction
 * with a non-null assertion.
 */
package com.solvonia.app.presentation.scene.purchase.promocode

import com.solvonia.app.R
import com.solvonia.app.model.domain.BasketDataModel
import com.solvonia.app.model.domain.PurchaseDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.PaymentMethod
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.purchase.PurchaseData
import com.solvonia.app.presentation.utlis.extensions.PlacesLabels
import com.solvonia.app.presentation.utlis.extensions.placesToStringConverter
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class PurchasePromocodeViewModel @Inject constructor(
        private val purchaseDataModel: PurchaseDataModel,
        private val resources: ResourcesProvider,
        private val mBasketDataModel: BasketDataModel
) : BaseViewModel {

    /**
     * Display strings for the purchase header, built only by info().
     */
    class Info(
            val theaterName: String,
            val movieName: String,
            val dateString: String,
            val details: String,
            val seatsInfo: String
    )

    private lateinit var mData: PurchaseData

    /**
     * Both subjects are fed only by setup and replay their latest value to late subscribers.
     */
    private val priceStringSubject : BehaviorSubject<String> = BehaviorSubject.create()
    private val activePromocodesSubject : BehaviorSubject<List<String>> = BehaviorSubject.create()

    fun data() : PurchaseData {
        return this.mData
    }

    fun setup(data: PurchaseData) {
        mData = data

        priceStringSubject.onNext(priceString(data))
        activePromocodesSubject.onNext(activePromocodes())
    }

    fun onBackAction() {
        // A mixed payment purchase is not cancelled on back
        if (mData.isMixedPaymentMethod()) {
            return
        }
        cancelPurchase()
    }

    /**
     * For each seat, takes the promo code of its CASH price container; seats with no cash price, a
     * null code or an empty code are dropped, so seats with codes "A" and "" yield ["A"].
     * Duplicate codes are kept.
     */
    fun activePromocodes() : List<String> {
        return mData.transaction!!
                .seats
                .flatMap { outputPlace ->
                    listOf(outputPlace.prices
                            .find { container -> container.method == PaymentMethod.CASH }?.promocode)
                }.filterNotNull().filter { promocode -> promocode.isNotEmpty() }
    }

    /**
     * Returns null when the theater, movie or showtime is not found. The movie name falls back to
     * the original name and then to an empty string.
     */
    fun info() : Info? {
        val theater = purchaseDataModel.theater(this.mData.theaterId)
        val movie = purchaseDataModel.movie(this.mData.movieId)
        val time = purchaseDataModel.showtime(this.mData.showtimeId)

        if (theater != null && movie != null && time != null) {
            return Info(
                    theater.name,
                    movie.name ?: movie.nameOriginal ?: "",

                    SimpleDateFormat("E, dd MMMM | HH:mm", Locale.getDefault()).format(time.timeBegin),

                    listOf(
                            listOf(
                                    "${time.technology} | ${time.format}",
                                    resources.getString(R.string.purchase_promocode_end_time,
                                            SimpleDateFormat("HH:mm", Locale.getDefault()).format(time.timeEnd))
                            ).joinToString(" ")
                    ).joinToString("\n"),

                    placesToStringConverter(
                            PlacesLabels(resources.getString(R.string.places_seat),
                                    resources.getString(R.string.places_seats),
                                    resources.getString(R.string.places_row)),
                            this.mData.transaction!!.seats.asList())
            )
        } else {
            return null
        }
    }

    fun purchasePrice() : Observable<String> {
        return priceStringSubject
    }

    fun enterPromocode() : ObservableTransformer<Unit, PurchaseData> {
        return ObservableTransformer() { events: Observable<Unit> ->
            return@ObservableTransformer events.map { this.data() }
        }
    }

    /**
     * Each event takes the latest code list; withLatestFrom drops events that arrive before setup
     * has filled the subject. A non-cash payment method throws, which ends the stream with an
     * error carrying the localized message. A successful reset emits IN_PROGRESS and then DONE.
     */
    fun resetPromocodes() : ObservableTransformer<Unit, ViewModelState.Status> {
        return ObservableTransformer() { events: Observable<Unit> ->
            return@ObservableTransformer events
                    .withLatestFrom(activePromocodesSubject) { _, promocodes -> promocodes}
                    .flatMap { promocodes ->
                        if (mData.detectPaymentMethod() != PaymentMethod.CASH) {
                            throw NullPointerException(resources.getString(R.string.error_something_wrong))
                        } else {
                            // The result is observed on the main thread because setup pushes new
                            // values into the subjects the UI listens to.
                            return@flatMap purchaseDataModel
                                    .resetPromocodes(promocodes, mData.transaction!!.id)
                                    .toObservable()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map { newTransaction ->
                                        // update transaction ...
                                        mData.transaction = newTransaction
                                        // ... and refresh UI
                                        this.setup(mData)
                                        return@map ViewModelState.Status.DONE as ViewModelState.Status
                                    }.startWith(ViewModelState.Status.IN_PROGRESS)
                        }
                    }
        }
    }

    /**
     * Enter stays enabled while fewer codes are applied than there are cash seats: with 3 cash
     * seats and 1 code it is true. When cashSeatIds is null the limit is 0, so the result is
     * false.
     */
    fun enterButtonActive() : Observable<Boolean> {
        return activePromocodesSubject.map { promocodes ->
            return@map promocodes.count() < ( mData.cashSeatIds?.count() ?: 0)
        }
    }

    fun resetButtonActive() : Observable<Boolean> {
        return activePromocodesSubject.map { promocodes ->
            return@map promocodes.isNotEmpty()
        }
    }

    /**
     * Used when nothing is left to pay. Checkout runs inside flatMap, so it starts only after
     * createPayment emits, and an error from createPayment skips checkout. Checkout covers only
     * this transaction, with empty strings and a false flag.
     */
    fun purchaseZeroCostCase() : Observable<Map<String, Any>> {
        val transaction = mData.transaction!!
        val paymentData = PurchaseDataModel.CreatePaymentTransactionInputInfo(
                transaction.id,
                mData.detectPaymentMethod(),
                smsCode = mData.smsCode,
                placesToPayBonuses = mData.bonusSeatIds
        )

        return purchaseDataModel
                .createPayment(paymentData)
                .toObservable()
                .flatMap {
                    return@flatMap purchaseDataModel
                            .checkout(listOf(transaction.id), this.mData.theaterId,
                                    "", false, "")
                            .toObservable()
                }
    }

    /**
     * Does nothing when there is no transaction. The basket timeout timer is stopped before the
     * cancel request is sent. Errors from cancelPurchase are ignored, and its result is not used.
     */
    private fun cancelPurchase() {
        this.mData.transaction?.let { transaction ->
            mData.onCancel()
            mBasketDataModel
                    .cancelTimeoutTimer(transaction.id)
            purchaseDataModel
                    .cancelPurchase(transaction)
                    .subscribeBy(
                            onError = {}
                    )
        }
    }

    /**
     * The amount label is shown only for a positive cash total; a total of zero or less uses the
     * take label.
     */
    private fun priceString(data: PurchaseData) : String {
        val price = data.totalCashToPay()
        return if (price > 0) {
            resources.getString(R.string.purchase_action_amount, price)
        } else {
            resources.getString(R.string.purchase_take)
        }
    }

}
