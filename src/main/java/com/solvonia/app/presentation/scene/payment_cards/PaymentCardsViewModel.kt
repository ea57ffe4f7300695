/*
 * Presents the user's saved payment cards and starts checkout with a chosen card for the purchase
 * given to setup. queryCards connects a state stream for the card query, while cards maps each
 * stored card to a display model with a masked number, a network icon and a callback that makes it
 * primary. checkout needs setup first, and both state streams are lateinit, so their getters throw
 * until queryCards or checkout has run.
 */
package com.solvonia.app.presentation.scene.payment_cards

import android.graphics.drawable.Drawable

import com.solvonia.app.R
import com.solvonia.app.model.domain.CardDataModel
import com.solvonia.app.model.domain.PurchaseDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.local.dataBaseRxUtil.list.ObservableList
import com.solvonia.app.model.repository.local.dataBaseRxUtil.list.RealmObservableList
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showAddNewCard
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.SegueState
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.purchase.payment.PurchasePaymentViewModel.PaymentData
import com.solvonia.app.presentation.scene.purchase.paymentChooser.PaymentChooserViewModel
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observables.ConnectableObservable

import javax.inject.Inject

class PaymentCardsViewModel @Inject constructor(
    private val navigationManager: NavigationManager,
    private val cardDataModel: CardDataModel,
    private val purchaseDataModel: PurchaseDataModel,
    private val resources: ResourcesProvider,
    private val errorConsumer: ErrorConsumer
) : BaseViewModel {

    /**
     * actionSelectPrimaryCard defaults to a no-op; cards() supplies one that makes this card
     * primary.
     */
    data class PaymentCardUIModel(
        val cardId: String,
        val cardRcId: String,
        val cardNumber: String,
        val cardImage: Drawable,
        val isPrimary: Boolean,
        val actionSelectPrimaryCard: () -> Unit = {}
    )

    /**
     * Null until setup is called; while null, checkout starts nothing and returns null.
     */
    private var data: PaymentData? = null

    /**
     * Set to true each time selectPrimaryPaymentCard runs; nothing here resets it.
     */
    var needUpdate = false

    private lateinit var queryCardsObservableState: ConnectableObservable<ViewModelState>
    lateinit var queryCheckoutInfoState: ConnectableObservable<SegueState<PaymentChooserViewModel.Segue, PaymentData>>
        private set

    fun setup(data: PaymentData) {
        this.data = data
    }

    fun back() {
        navigationManager.back()
    }

    fun addNewCard() {
        navigationManager.showAddNewCard()
    }

    /**
     * Each call replaces the stream and connects it at once; the caller owns the returned
     * Disposable, and the query result is mapped to true so only its state matters.
     */
    fun queryCards(): Disposable {
        queryCardsObservableState = cardDataModel
            .queryCards()
            .map { true }
            .connectableViewModelState(errorConsumer)
        return queryCardsObservableState.connect()
    }

    fun cards(): ObservableList<PaymentCardUIModel> {
        // A number such as 1234567812345678 is shown as **** **** **** 5678; numbers of four
        // characters or fewer are shown unmasked.
        return RealmObservableList(cardDataModel.cards) { card ->

                // Only the last four digits are shown
                val cardNumber = if (card.card.length > 4) "**** **** **** ${card.card.substring(card.card.length - 4)}" else card.card

                // The first digit tells the card network
                val cardImage = if (card.card.length > 1) {
                    // Reached only for numbers of two or more characters, so a one-character
                    // number gets the generic icon even if it is 4 or 5.
                    when (card.card.first().toString()) {
                        "4" -> resources.getDrawable(R.drawable.ic_visa_card)
                        "5" -> resources.getDrawable(R.drawable.ic_master_card)
                        else -> resources.getDrawable(R.drawable.ic_nav_payment_cards)
                    }
                } else {
                    resources.getDrawable(R.drawable.ic_nav_payment_cards)
                }

                PaymentCardUIModel(
                    card.id,
                    card.rcId,
                    cardNumber,
                    cardImage,
                    card.isPrimary
                ) {
                    selectPrimaryPaymentCard(card.id)
                }
            }
    }

    fun queryCardsObservableState(): ConnectableObservable<ViewModelState> = queryCardsObservableState

    /**
     * The last checkout argument is true when cardId is null or blank; the stream emits
     * IN_PROGRESS, then DONE with a PAYMENT segue and PaymentData carrying the checkout result.
     */
    fun checkout(cardId: String?): Disposable? {
        return data?.let { paymentData ->
            queryCheckoutInfoState = purchaseDataModel
                .checkout(paymentData.transactionIds, paymentData.theaterId, cardId, cardId == null || cardId.isBlank())
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .map { checkoutInfoData ->
                    SegueState(ViewModelState.Status.DONE, null, PaymentChooserViewModel.Segue.PAYMENT, PaymentData(paymentData.transactionIds, paymentData.theaterId, checkoutInfoData))
                }
                .onErrorReturn {
                    // The error becomes a FAILED state, so subscribers get a value instead of an
                    // error.
                    SegueState(ViewModelState.Status.FAILED, it, null, null)
                }
                .startWith(SegueState(ViewModelState.Status.IN_PROGRESS, null, null, null))
                .replay(1)

            // replay(1) keeps the latest state, so a view subscribing after connect still sees the
            // current status.
            queryCheckoutInfoState.connect()
        }
    }

    /**
     * Flags needUpdate before the data model changes the primary card.
     */
    internal fun selectPrimaryPaymentCard(id: String) {
        needUpdate = true
        cardDataModel.selectPrimaryCard(id)
    }

    fun getPrimaryCard() = cardDataModel.primaryCard

    fun removeCard(cardRcId: String) = cardDataModel.removeCard(cardRcId)
}
