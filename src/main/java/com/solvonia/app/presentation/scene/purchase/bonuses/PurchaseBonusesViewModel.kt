/*
 * Lets the user choose how many of a purchase's bonus-eligible seats to pay for with bonuses, then
 * starts a transaction and reports its progress. setup must run first to fix the seat list.
 * updateCounter turns step values into running Info totals and stores that stream in mInfo, so it
 * must be applied before useBonuses or payMoney read it. Both actions write the chosen split into
 * the shared PurchaseData and go through purchase, which emits IN_PROGRESS, then DONE with a segue
 * or FAILED.
 */
package com.solvonia.app.presentation.scene.purchase.bonuses

import com.solvonia.app.model.domain.BasketDataModel
import com.solvonia.app.model.domain.PurchaseDataModel
import com.solvonia.app.model.repository.remote.PaymentMethod
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.purchase.PurchaseData
import com.solvonia.app.presentation.scene.purchase.PurchaseState
import com.solvonia.app.presentation.scene.purchase.PurchaseUtil

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

import javax.inject.Inject

class PurchaseBonusesViewModel @Inject constructor(
    private val mDataModel: PurchaseDataModel,
    private val mBasketDataModel: BasketDataModel,
    private val mErrorConsumer: ErrorConsumer
) : BaseViewModel {



    /**
     * Totals for the first count seats of mBonusSeats; discount is their summed cash price cut to
     * an Int, and the two flags say whether one more step up or down is allowed.
     */
    data class Info(
        val count: Int,
        val incrementable: Boolean,
        val decrementable: Boolean,
        val bonuses: Int,
        val discount: Int
    )

    class SeatInfo(val id: String, val bonusesPrice: Int, val cashPrice: Double)

    enum class Segue {
        PROMOCODE,
        CASH,
        VERIFY
    }

    lateinit var mData: PurchaseData
    lateinit var mBonusSeats: List<SeatInfo>

    // Shared counter state, read by useBonuses() and payMoney().
    private lateinit var mInfo: Observable<Info>

    fun setup(data: PurchaseData) {
        mData = data
        // A null seat list from PurchaseUtil aborts setup with an exception. The counter always
        // takes a prefix of this list, so its order decides which seats get bonuses first.
        mBonusSeats = PurchaseUtil.availableBonusSeats(data, mDataModel)
            ?: throw IllegalStateException("Unable calculate bonusSeats")
    }

    fun updateCounter(): ObservableTransformer<Int, Info> {
        return ObservableTransformer { upstream ->

            val maxSize = mBonusSeats.size
            // Starts with every bonus seat selected, so incrementing is off and decrementing needs
            // at least two seats. With prices of 100 and 150 bonuses and 5.5 and 7.0 cash: count
            // 2, bonuses 250, discount 12.
            val initValue = Info(
                maxSize, false, maxSize > 1,
                mBonusSeats.sumBy { it.bonusesPrice },
                mBonusSeats.sumOf { it.cashPrice }.toInt()
            )

            mInfo = upstream.scan(initValue, { info, inc ->
                val newValue = info.count + inc
                // Steps that would leave 1..maxSize keep the previous Info, so count never falls
                // below 1 or exceeds the seat count. From count 1, a step of -1 gives 0 and is
                // ignored.
                if (newValue in 1..maxSize) {
                    // Prefix of the first newValue seats; a step of 2 from count 1 jumps straight
                    // to three seats if maxSize allows it.
                    val tSeats = mBonusSeats.slice(IntRange(0, newValue - 1))
                    Info(
                        newValue, (newValue < maxSize), newValue > 1,
                        tSeats.sumBy { it.bonusesPrice },
                        tSeats.sumOf { it.cashPrice }.toInt()
                    )
                } else {
                    info
                }
            })
                .share()
                .startWith(initValue)

            mInfo
        }
    }

    fun useBonuses(): ObservableTransformer<Unit, PurchaseState<Segue>> {
        return ObservableTransformer { upstream ->
            upstream.withLatestFrom(mInfo, BiFunction<Unit, Info, Info> { _, info -> info })
                .flatMap { info ->
                    mData.updateSeatsDistribution(info, mBonusSeats)

                    // The payment method derived from the updated distribution picks the next
                    // screen: pure cash still goes on to the promocode step, and any bonus use
                    // goes to verification.
                    val nextSegue = when (mData.detectPaymentMethod()) {
                        PaymentMethod.CASH -> Segue.PROMOCODE
                        PaymentMethod.MIXED, PaymentMethod.BONUSES -> Segue.VERIFY
                    }
                    purchaseWithBonuses(nextSegue)
                }
        }
    }

    fun payMoney(): ObservableTransformer<Unit, PurchaseState<Segue>> {
        return ObservableTransformer { upstream ->
            upstream.withLatestFrom(mInfo, BiFunction<Unit, Info, Info> { _, info -> info })
                .flatMap {
                    // The split is reset to money only before the transaction input reads seatIds
                    // and the method.
                    mData.setSeatsForMoneyOnly()
                    purchaseWithCash()
                }
        }
    }

    internal fun purchaseWithBonuses(segue: Segue): Observable<PurchaseState<Segue>> {

        // A mixed method takes precedence; BONUSES applies only when getMixedMethodOrNull returns
        // null.
        val paymentMethod =
            mData.getMixedMethodOrNull() ?: PaymentMethod.BONUSES

        val input = PurchaseDataModel.CreateTransactionInput(
            mData.showtimeId,
            mData.seatIds,
            mData.glassesCount,
            paymentMethod
        )

        return purchase(input, segue)
    }

    internal fun purchaseWithCash(): Observable<PurchaseState<Segue>> {


        // As with bonuses, a mixed method overrides the CASH default.
        val paymentMethod =
            mData.getMixedMethodOrNull() ?: PaymentMethod.CASH

        val input = PurchaseDataModel.CreateTransactionInput(
            mData.showtimeId,
            mData.seatIds,
            mData.glassesCount,
            paymentMethod
        )

        return purchase(input, Segue.CASH)
    }


    private fun purchase(
        input: PurchaseDataModel.CreateTransactionInput,
        segue: Segue
    ): Observable<PurchaseState<Segue>> {

        // The transaction is stored in mData and its timeout timer scheduled on the main thread
        // before DONE is emitted. onErrorReturn turns a failure into a FAILED state, so the outer
        // flatMap keeps handling later clicks.
        return mDataModel.purchase(input)
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                mBasketDataModel.scheduleTimeoutTimer(it)
                mData.transaction = it
                PurchaseState(
                    status = ViewModelState.Status.DONE,
                    segue = segue,
                    data = mData
                )
            }
            .onErrorReturn {
                PurchaseState(
                    status = ViewModelState.Status.FAILED,
                    error = it
                )
            }
            .startWith(PurchaseState(status = ViewModelState.Status.IN_PROGRESS))
    }
}
