/*
 * Drives the glasses step of a ticket purchase: the user picks how many glasses to buy and whether
 * to bring their own, get them in the theater, or purchase them, then continues to checkout. Call
 * setup first, then apply changeCountInfo, because changeOption, purchasePrice and
 * continuePurchase all read the info and option streams it sets up. Count taps arrive as deltas
 * and are folded into an Info that stays between one and the number of seats. The chosen option is
 * paired with the latest Info, and the price label is rebuilt from both. Continuing either hands
 * off to bonus payment or creates a cash transaction.
 */
package com.solvonia.app.presentation.scene.purchase.glasses

import com.solvonia.app.R
import com.solvonia.app.model.data.ShowTime
import com.solvonia.app.model.domain.BasketDataModel
import com.solvonia.app.model.domain.PurchaseDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.PaymentMethod
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.purchase.PurchaseData
import com.solvonia.app.presentation.scene.purchase.PurchaseState
import com.solvonia.app.presentation.scene.purchase.PurchaseUtil

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

import javax.inject.Inject

class PurchaseGlassesViewModel @Inject constructor(
    private val purchaseDataModel: PurchaseDataModel,
    private val mBasketDataModel: BasketDataModel,
    private val resources: ResourcesProvider
) : BaseViewModel {

    /**
     * Price is the unit price of one pair of glasses from the showtime, not a total.
     */
    data class Info(val count: Int, val incrementable: Boolean, val decrementable: Boolean, val price: Int)
    enum class Option { HAS_OWN, IN_THEATER, PURCHASE }
    enum class Segue { BONUSES, PROMOCODE }

    private lateinit var info: Observable<Info>
    private lateinit var option: Observable<Pair<Option, Info>>

    internal lateinit var mData: PurchaseData

    fun setup(data: PurchaseData) {
        mData = data
    }

    /**
     * Upstream emits deltas such as +1 or -1. With 3 seats the count starts at 3, incrementable
     * false and decrementable true; a -1 gives 2, and a -5 would give -2, outside 1..3, so the
     * previous Info is kept.
     */
    fun changeCountInfo(): ObservableTransformer<Int, Info> {
        return ObservableTransformer<Int, Info> { upstream ->
            val showtime = purchaseDataModel.showtime(mData.showtimeId)
                ?: throw NullPointerException(resources.getString(R.string.error_something_wrong))
            val ticketsCount: Int = mData.seatIds.size
            val initValue = Info(ticketsCount, false, ticketsCount > 1, showtime.priceGlasses.toInt())

            val minCount = 1
            val maxCount = mData.seatIds.size
            info =
                    upstream.scan(initValue) { lastInfo: Info, v: Int ->
                        val newCount = lastInfo.count + v
                        if (newCount in minCount..maxCount) {
                            lastInfo.copy(count = newCount, incrementable = newCount < maxCount, decrementable = newCount > minCount)
                        } else lastInfo
                    }.share().startWith(initValue)
            info
        }
    }

    /**
     * withLatestFrom drops option taps until info has emitted, and the shared result is stored for
     * purchasePrice and continuePurchase.
     */
    fun changeOption(): ObservableTransformer<Option, Pair<Option, Info>> = ObservableTransformer<Option, Pair<Option, Info>> { upstream ->
        upstream.withLatestFrom(info, BiFunction { option: Option, info: Info -> Pair(option, info) }).share().apply {
            option = this
        }
    }

    fun purchasePrice(): Observable<String> {
        // The label starts with the seats-only price, before any option has been chosen.
        val showtime = purchaseDataModel.showtime(mData.showtimeId) ?: throw unknown()
        return Observable.combineLatest<Option, Info, Pair<Option?, Info?>>(
                    option.map { it.first },
                    info,
                    BiFunction { t1, t2 ->  Pair(t1,t2) } )
            .map { priceString(it.first, it.second, showtime) }
            .startWith(priceString(null, null, showtime))
    }

    private fun priceString(option: Option?, info: Info?, showtime: ShowTime): String {
        // Cash price of every selected seat, taken from its sector; unknown sectors count as zero
        val prices = showtime.seats
            .filter { mData.seatIds.contains(it.id) }
            .map { seat -> showtime.prices.firstOrNull { it.idSector == seat.idSector }?.cashAmount ?: 0.0 }

        val summ = run {
            var summ = prices.sum()
            // Glasses add to the total only for PURCHASE. For example, two seats at 300 plus 2
            // glasses at 50 give 700.
            if (info != null && option != null && option == Option.PURCHASE) summ += info.count * showtime.priceGlasses
            summ
        }

        // The total is truncated to Int. A zero total shows the plain action text without an
        // amount.
        return if(summ > 0) resources.getString(R.string.purchase_action_amount, summ.toInt())
        else resources.getString(R.string.purchase_action)
    }

    fun continuePurchase(): ObservableTransformer<Unit, PurchaseState<Segue>> = ObservableTransformer<Unit, PurchaseState<Segue>> { upstream ->
        upstream.withLatestFrom(option.map { it.first }, info, Function3 { _: Unit, option: Option, info: Info -> Pair(option, info.count) })
            .flatMap { (option, glassesCount) ->
                mData = mData.copy(glassesCount = if (option == Option.PURCHASE) glassesCount else 0)
                // If any seat can be paid with bonuses, the flow goes to the bonus screen instead
                // of creating a cash transaction.
                if (isBonusesUsed()) purchaseWithBonuses() else purchaseWithCash()
            }
    }

    private fun purchaseWithBonuses(): Observable<PurchaseState<Segue>> =
        Observable.just(PurchaseState(status = ViewModelState.Status.DONE, segue = Segue.BONUSES, data = mData))

    /**
     * Emits IN_PROGRESS first, then DONE with the transaction stored in mData, or FAILED with the
     * error instead of terminating the stream.
     */
    private fun purchaseWithCash(): Observable<PurchaseState<Segue>> {
        // Mutates mData before the request, so the seat ids sent reflect cash-only seats.
        mData.setSeatsForMoneyOnly()
        return purchaseDataModel.purchase(
            PurchaseDataModel.CreateTransactionInput(
                mData.showtimeId,
                mData.seatIds,
                mData.glassesCount,
                PaymentMethod.CASH
            )
        )
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .map { purchase ->
                mBasketDataModel.scheduleTimeoutTimer(purchase)
                mData.transaction = purchase
                PurchaseState(status = ViewModelState.Status.DONE, segue = Segue.PROMOCODE, data = mData)
            }
            .onErrorReturn { PurchaseState(status = ViewModelState.Status.FAILED, error = it) }
            .startWith(PurchaseState(status = ViewModelState.Status.IN_PROGRESS))
    }

    private fun unknown() = NullPointerException(resources.getString(R.string.error_something_wrong))

    /**
     * A null bonus-seat result is treated as an error and thrown; an empty list means cash
     * payment.
     */
    internal fun isBonusesUsed() = !(PurchaseUtil.availableBonusSeats(mData, purchaseDataModel)
        ?: throw unknown()).isEmpty()
}
