/*
 * Holds the state for a MasterPass payment screen. The caller stores purchase data with
 * setPurchaseMasterPassData; list, delete, add and purchaseWithMasterPass then each start a
 * request through MasterPassDataModel. Each request becomes a replayed, already-connected
 * observable, so a view that subscribes later still gets the last result. A paired state stream
 * reports progress and errors through ErrorConsumer. Reading the purchase data while it is unset
 * navigates back.
 */
package com.solvonia.app.presentation.scene.purchase.masterpass

import com.solvonia.app.R
import com.solvonia.app.model.data.MasterPassCard
import com.solvonia.app.model.data.MasterPassStatus
import com.solvonia.app.model.domain.MasterPassDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.observables.ConnectableObservable

import javax.inject.Inject

class MasterPassViewModel @Inject constructor(private val masterPassDataModel: MasterPassDataModel,
                                              private val errorConsumer: ErrorConsumer,
                                              private val resources: ResourcesProvider,
                                              private val navigationManager: NavigationManager) : BaseViewModel {
    /**
     * Set by setPurchaseMasterPassData. add reads it with !!, so it must be set before the check
     * in add succeeds.
     */
    private var purchaseMasterPassData: MasterPassData? = null
    var addObservable: Observable<MasterPassData>? = null
    var addStateObservable: Observable<ViewModelState>? = null
    var purchaseObservable: ConnectableObservable<String>? = null
    var purchaseStateObservable: Observable<ViewModelState>? = null

    /**
     * Both fields are lateinit, so reading either one before list() or delete() throws.
     */
    lateinit var cardListObservable: ConnectableObservable<Array<MasterPassCard>>
    lateinit var cardListStateObservable: ConnectableObservable<ViewModelState>

    // Leaves the screen when no purchase data has been set
    fun getPurchaseMasterPassData(): MasterPassData? {
        if (purchaseMasterPassData == null) {
            navigationManager.back()
        }
        return purchaseMasterPassData
    }

    fun list() {
        // replay(1) with an immediate connect starts the request now and caches its result for
        // later subscribers. delete rebuilds both fields the same way, because its result is also
        // a card array.
        cardListObservable = masterPassDataModel.list().toObservable().replay(1)
        cardListObservable.connect()
        // The state stream is derived from the same connected source, so it does not send a second
        // request.
        cardListStateObservable = cardListObservable.map { true }
                .connectableViewModelState(errorConsumer)
        cardListStateObservable.connect()
    }

    fun purchaseWithMasterPass(cardName: String) {
        // With no purchase data set, the screen navigates back and no purchase starts. A missing
        // transaction makes the !! on its id throw.
        getPurchaseMasterPassData()?.let {
            purchaseObservable = masterPassDataModel
                    .purchase(cardName, it.purchaseData.transaction!!.id)
                    .toObservable()
                    .replay(1).apply {
                        connect()
                    }
            purchaseStateObservable = purchaseObservable!!.map { true }
                    .connectableViewModelState(errorConsumer, true)
                    .apply {
                        connect()
                    }.doOnComplete {
                        purchaseStateObservable = null
                    }
        }
    }

    fun delete(it: String) {
        cardListObservable = masterPassDataModel.delete(it).toObservable().replay(1)
        cardListObservable.connect()
        cardListStateObservable = cardListObservable.map { true }
                .connectableViewModelState(errorConsumer)
        cardListStateObservable.connect()
    }


    fun add() {
        val masterPassStatusInfoEvent = masterPassDataModel
                .check()
                .onErrorResumeNext { error ->
                    if (error.message?.contains("is not registered") == true)
                        Single.just(MasterPassStatus.UNREGISTERED)
                    else
                        throw error
                }
                .flatMap {
                    // The status picks the next call: LINKED adds a card, REGISTERED links the
                    // account and UNREGISTERED registers. The result is wrapped in the matching
                    // MasterPassStatusInfo.
                    when (it!!) {
                        MasterPassStatus.LINKED -> masterPassDataModel.add().map { MasterPassStatusInfo.Linked(it) }
                        MasterPassStatus.REGISTERED -> masterPassDataModel.link().map { MasterPassStatusInfo.Registered(it) }
                        MasterPassStatus.UNREGISTERED -> masterPassDataModel.register().map { MasterPassStatusInfo.Unregistered(it) }
                    }
                }

        // One connected replay source feeds both addObservable and addStateObservable, so the
        // check chain runs only once.
        val temp1 = masterPassStatusInfoEvent
                .map { MasterPassData(purchaseMasterPassData!!.purchaseData, it) }
                .toObservable()
                .replay(1).apply {
                    connect()
                }

        // This null reset, like the one on the state stream, happens only after a subscriber of
        // the field sees completion.
        addObservable = temp1.doOnComplete {
            addObservable = null
        }

        addStateObservable = temp1.map { true }
                .connectableViewModelState(errorConsumer, true)
                .apply {
                    connect()
                }.doOnComplete {
                    addStateObservable = null
                }
    }

    fun priceString() =
            getPurchaseMasterPassData()?.let {
                resources.getString(R.string.purchase_payment_price, it.purchaseData.totalCashToPay())
            } ?: " "

    fun setPurchaseMasterPassData(masterPassData: MasterPassData) {
        purchaseMasterPassData = masterPassData
    }
}
