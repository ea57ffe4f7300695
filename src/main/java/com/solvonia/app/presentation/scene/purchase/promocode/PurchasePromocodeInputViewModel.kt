/*
 * Drives the promocode entry step of a purchase: it tracks the typed code, checks it through
 * PurchaseDataModel against the current transaction's promo-eligible seats, and applies it. setup
 * must run first, and promocodeTextChanges must be applied before submitEnabled,
 * showBirthdaydialog or submit, because those read the lateinit fields it fills. submit and
 * showBirthdaydialog each turn a tap into a stream of PurchaseState values: IN_PROGRESS first,
 * then DONE or DEFAULT on success, or FAILED carrying the error. A successful apply replaces the
 * transaction inside the shared PurchaseData, so later checks use the updated transaction id.
 */
package com.solvonia.app.presentation.scene.purchase.promocode

import com.solvonia.app.R
import com.solvonia.app.model.data.Promocode
import com.solvonia.app.model.domain.PurchaseDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.LocalException
import com.solvonia.app.presentation.navigation.BirthdayDialogMessage
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.dialog.birthday.BirthdayDialog.BirthdayView
import com.solvonia.app.presentation.scene.purchase.PurchaseData
import com.solvonia.app.presentation.scene.purchase.PurchaseState
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class PurchasePromocodeInputViewModel @Inject constructor(
    private val purchaseDataModel: PurchaseDataModel,
    private val resources: ResourcesProvider,
    private val navigationManager: NavigationManager
) : BaseViewModel {
    /**
     * Set by setup. usePromocode swaps its transaction in place, and the DONE state carries this
     * same object.
     */
    private lateinit var mData: PurchaseData
    /**
     * Assigned only when the transformer from promocodeTextChanges is applied. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var promocode: Observable<String>
    /**
     * Filled by casting the fragment passed to showBirthdaydialog. The cast fails if that fragment
     * does not implement BirthdayView.
     */
    private lateinit var birthdayView: BirthdayView

    fun setup(data: PurchaseData) {
        mData = data
    }

    fun promocodeTextChanges(): ObservableTransformer<String, Unit> = ObservableTransformer { input ->
        val share = input.share()

        promocode = share

        // The caller only learns that the text changed; the text itself is read through promocode.
        share.map { Unit }
    }

    /**
     * Starts disabled. After that it follows each text change, so "" gives false and "A1" gives
     * true.
     */
    fun submitEnabled() = promocode
        .map { it.isNotEmpty() }
        .startWith(false)

    /**
     * Taps that come before any text are dropped by withLatestFrom, and taps on empty text are
     * dropped by the filter. Each remaining tap starts its own check, and flatMap does not cancel
     * a check that is still running.
     */
    fun showBirthdaydialog(fragment: PurchasePromocodeInputFragment) = ObservableTransformer<Unit, PurchaseState<Nothing>> { input ->
        input
            .withLatestFrom(promocode, BiFunction<Unit, String, String> { _, code -> code })
            .filter { it.isNotEmpty() }
            .flatMap { promocodeValue ->
                purchaseDataModel
                    .checkPromocode(promocodeValue, mData.transaction!!.id, mData.getSeatIdsAbleToConsumePromo())
                    .toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { promocodeInfo ->
                            checkUserMessage(promocodeInfo, fragment)
                        // checkUserMessage's return value is discarded, so only its side effect on
                        // the dialog or view matters. The caller receives DEFAULT once the check
                        // succeeds.
                        getViewModelState()
                    }
                    .onErrorReturn {
                        // Catching the error inside flatMap ends only this attempt. The outer tap
                        // stream stays alive, so later taps still work.
                        PurchaseState(
                            ViewModelState.Status.FAILED,
                            error = it
                        )
                    }
                    .startWith(PurchaseState(ViewModelState.Status.IN_PROGRESS))
            }
    }

    /**
     * Same tap gating as showBirthdaydialog. Here the check result is validated and, when valid,
     * the code is applied to the seats.
     */
    fun submit() = ObservableTransformer<Unit, PurchaseState<Nothing>> { input ->
        input
            .withLatestFrom(promocode, BiFunction<Unit, String, String> { _, code -> code })
            .filter { it.isNotEmpty() }
            .flatMap { promocodeValue ->
                val seatIds = mData.getSeatIdsAbleToConsumePromo()

                // Seat ids are read once per tap, so the check and the apply use the same list.
                purchaseDataModel
                    .checkPromocode(promocodeValue, mData.transaction!!.id, seatIds)
                    .toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { promocodeInfo ->
                        checkPromocodeInfo(promocodeInfo)
                    }
                    .flatMap { promocodeInfo ->
                        // Apply the promocode to no more seats than it covers
                        usePromocode(promocodeValue,
                            when {
                                // The seat list is trimmed to the code's count. With 5 seats and
                                // count 2, only the first two ids are sent; with 2 seats and count
                                // 3, both are sent unchanged.
                                seatIds.size > promocodeInfo.count -> seatIds.slice(0 until promocodeInfo.count)
                                else -> seatIds
                            }
                        )
                    }
                    .onErrorReturn {
                        // A LocalException from checkPromocodeInfo ends up here, so its localized
                        // message reaches the UI inside the FAILED state.
                        PurchaseState(
                            ViewModelState.Status.FAILED,
                            error = it
                        )
                    }
                    .startWith(PurchaseState(ViewModelState.Status.IN_PROGRESS))
            }
    }

    /**
     * The new transaction is written on the main thread, since observeOn comes before map.
     */
    private fun usePromocode(promocode: String, availableSeatIds: List<String>): Observable<PurchaseState<Nothing>> = purchaseDataModel
        .usePromocode(promocode, mData.transaction!!.id, availableSeatIds)
        .toObservable()
        .observeOn(AndroidSchedulers.mainThread())
        .map { newTransaction ->
            mData.transaction = newTransaction
            PurchaseState(ViewModelState.Status.DONE, data = mData)
        }

    /**
     * Emits one DEFAULT state, then completes.
     */
    fun getViewModelState(): Observable<PurchaseState<Nothing>> = Observable.just(PurchaseState(ViewModelState.Status.DEFAULT))

    /**
     * Because this when is an expression with no else branch, it must cover every Promocode.State
     * value. OK returns straight out, and every other state falls through to the throw.
     */
    private fun checkPromocodeInfo(promocodeInfo: PurchaseDataModel.PromocodeInfo): PurchaseDataModel.PromocodeInfo {
        val msg : Int = when(promocodeInfo.state) {
            Promocode.State.NOT_FOUND -> R.string.purchase_promocode_state_not_found
            Promocode.State.USED -> R.string.purchase_promocode_state_used
            Promocode.State.BLOCKED -> R.string.purchase_promocode_state_blocked
            Promocode.State.EXPIRED -> R.string.purchase_promocode_state_expired
            Promocode.State.NOT_ACTIVE_YET -> R.string.purchase_promocode_state_not_active_yet
            Promocode.State.OWNING_MISMATCH -> R.string.purchase_promocode_state_owning_mismatch
            Promocode.State.PRODUCT_MISMATCH -> R.string.purchase_promocode_state_product_mismatch
            Promocode.State.THEATER_MISMATCH -> R.string.purchase_promocode_state_theater_mismatch
            Promocode.State.SHOWTIME_MISMATCH -> R.string.purchase_promocode_state_showtime_mismatch
            Promocode.State.MOVIE_MISMATCH -> R.string.purchase_promocode_state_movie_mismatch
            Promocode.State.CITY_MISMATCH -> R.string.purchase_promocode_state_city_mismatch
            Promocode.State.DAY_MISMATCH -> R.string.purchase_promocode_state_day_mismatch
            Promocode.State.TIME_MISMATCH -> R.string.purchase_promocode_state_time_mismatch
            Promocode.State.HALL_MISMATCH -> R.string.purchase_promocode_state_hall_mismatch
            Promocode.State.MOVIE_CATEGORY_MISMATCH -> R.string.purchase_promocode_state_movie_category_mismatch
            Promocode.State.TECHNOLOGY_MISMATCH -> R.string.purchase_promocode_state_technology_mismatch
            Promocode.State.SALE_MISMATCH -> R.string.purchase_promocode_state_sale_mismatch
            Promocode.State.PREMIER_MISMATCH -> R.string.purchase_promocode_state_premier_mismatch
            Promocode.State.START_DATE_MISMATCH -> R.string.purchase_promocode_state_start_date_mismatch
            Promocode.State.END_DATE_MISMATCH -> R.string.purchase_promocode_state_end_date_mismatch
            Promocode.State.SUM_MISMATCH -> R.string.purchase_promocode_state_sum_mismatch
            Promocode.State.ONE_SEAT_MISMATCH -> R.string.purchase_promocode_state_one_seat_mismatch
            Promocode.State.OK -> return promocodeInfo
        }

        // Throwing inside submit's map turns the error into a stream error, which onErrorReturn
        // then maps to FAILED.
        throw LocalException(resources.getString(msg))
    }

    private fun checkUserMessage(promocodeInfo: PurchaseDataModel.PromocodeInfo, purchaseInputFragment: PurchasePromocodeInputFragment):
            PurchaseDataModel.PromocodeInfo{
        birthdayView = purchaseInputFragment as BirthdayView
        // When MessageWarning is set, the birthday dialog opens through navigationManager with the
        // fragment. Otherwise the fragment's applyPromocodeView runs at once. The info is returned
        // unchanged either way.
        if (promocodeInfo.MessageWarning){
            navigationManager.BirthdayDialogMessage(
                R.string.birthday_dialog_message,
                purchaseInputFragment)
        }
        else{
            birthdayView.applyPromocodeView()
        }

        return promocodeInfo
    }
}
