/*
 * Lists the user's saved MasterPass cards for a pending purchase and lets them pay with a card,
 * delete one or add a new one, then moves to the success or registration screens. newInstance
 * injects the fragment and seeds the view model with the purchase before it is shown.
 * onViewCreated attaches the list and requests cards once, and bindUI subscribes to the view
 * model's streams. After each action the matching bind method runs again, so streams the view
 * model creates on demand also get observed. State emissions switch the progress bar, error layout
 * and add-card row, and a "need register" error message sends the user back to the payment
 * chooser.
 */
package com.solvonia.app.presentation.scene.purchase.masterpass

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.navigation.showSupport
import com.solvonia.app.presentation.scene.ViewModelState.Status
import com.solvonia.app.presentation.scene.purchase.paymentChooser.PaymentChooserFragment
import com.solvonia.app.presentation.scene.purchase.succeed.PurchaseSucceedFragment
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.UIModel.CardUIModel
import com.solvonia.app.presentation.utlis.extensions.appTag
import com.solvonia.app.presentation.utlis.extensions.getAppTag
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_masterpass_payment_cards.*

class CardListMasterPassFragment : BaseFragment(R.layout.fragment_masterpass_payment_cards) {
    companion object {
        fun newInstance(purchaseData: MasterPassData): CardListMasterPassFragment {
            val fragment = CardListMasterPassFragment()
            // Injection must come before setPurchaseMasterPassData, because viewModel is a
            // lateinit field that is only set by the injector.
            Injector.presentationComponent().inject(fragment)
            fragment.viewModel.setPurchaseMasterPassData(purchaseData)
            return fragment
        }
    }

    @Inject
    lateinit var viewModel: MasterPassViewModel
    private val adapter = CardsAdapter()
    // Lets onViewCreated request the card list only for the first view of this instance, so a
    // recreated view keeps the data already loaded. It is public, so setting it back to true
    // forces a reload on the next view.
    var resetCardList = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning true marks the back press as handled. That happens only when this fragment's
        // tag equals appTag, and the user is sent to PaymentChooserFragment. Returning false
        // leaves the back press to the default handling.
        setOnBackAction {
            if (tag == appTag) {
                navigationManager.backTo(PaymentChooserFragment::class)
                true
            } else {
                false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setupToolbar(
            requireView().findViewById(R.id.toolbar),
            getString(
                R.string.nav_drawer_item_credit_cards
            ),
            back = { navigationManager.back() })
        priceTextView.text = viewModel.priceString()
        cardList.adapter = adapter
        cardList.layoutManager = LinearLayoutManager(context)

        if (resetCardList) {
            resetCardList = false
            viewModel.list()
        }
        super.onViewCreated(view, savedInstanceState)
        // Pads the toolbar's top by the status bar inset so it is not drawn under it.
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(toolbar)
    }

    override fun bindUI(disposable: CompositeDisposable) {
        bindCardListUI(disposable)
        // addObservable and addStateObservable are nullable and may only exist after add(), so
        // bindAddCard runs after the call to subscribe to them.
        disposable += requireView().findViewById<LinearLayout>(R.id.addNewCardLayout).clicks()
            .subscribeBy(
                onError = { handleCriticalError(it) },
                onNext = {
                    viewModel.add()
                    bindAddCard(disposable)
                }
            )
        // The adapter emits the card the user chose to pay with. bindPurchaseUI runs after
        // purchaseWithMasterPass for the same reason as bindAddCard above.
        disposable += adapter.paySubject.subscribeBy(
            onError = { handleCriticalError(it) },
            onNext = {
                viewModel.purchaseWithMasterPass(it)
                bindPurchaseUI(disposable)
            }
        )
        disposable += adapter.deleteSubject.subscribeBy(
            onError = { handleCriticalError(it) },
            onNext = {
                viewModel.delete(it)
                bindCardListUI(disposable)
            }
        )
        // Errors from the retry button are only logged and do not go through handleCriticalError.
        disposable += retry.clicks().subscribeBy(
            onError = { Log.e(it) },
            onNext = {
                viewModel.list()
                bindCardListUI(disposable)
            }
        )

        navToSupportButton.setOnClickListener {
            navigationManager.showSupport()
        }
        // Subscribes to any purchase or add streams the view model already holds; null ones are
        // skipped.
        bindPurchaseUI(disposable)
        bindAddCard(disposable)
    }


    private fun bindCardListUI(disposable: CompositeDisposable) {
        // Cards whose expired flag is true are dropped, while null and false are kept. For
        // example, A(expired=true), B(null) and C(false) become B and C before ordering. sortedBy
        // is stable, so cards with equal default values keep their incoming order. List errors are
        // ignored here because the state stream below reports them.
        disposable += viewModel.cardListObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {},
                onNext = {
                    adapter.setData(
                        it.filter { card ->
                            card.expired != true
                        }.sortedBy { it.default }.map { CardUIModel.mapCard(it) })
                }
            )
        disposable += viewModel.cardListStateObservable.subscribeBy(
            onError = { handleCriticalError(it) },
            onNext = {
                when (it.status) {
                    Status.IN_PROGRESS -> {
                        progressBar.visibility = View.VISIBLE
                        errorLayout.visibility = View.GONE
                        addNewCardLayout.visibility = View.GONE
                    }
                    Status.FAILED -> {
                        // A FAILED state must carry an error, since a null one throws here. Going
                        // back depends on the message exactly equaling the localized "need
                        // register" string.
                        if (it.error!!.message == getString(R.string.purchase_masterpass_need_register)) {
                            navigationManager.backTo(String.getAppTag(PaymentChooserFragment::class))
                        } else {
                            progressBar.visibility = View.GONE
                            errorLayout.visibility = View.VISIBLE
                            addNewCardLayout.visibility = View.GONE
                        }
                    }
                    // A finished load shows the add-card row and hides the progress bar, but does
                    // not touch the error layout.
                    Status.DONE -> {
                        progressBar.visibility = View.GONE
                        addNewCardLayout.visibility = View.VISIBLE
                    }

                    else -> {

                    }
                }
            }
        )
    }

    private fun bindPurchaseUI(disposable: CompositeDisposable) {
        // No subscription is made when there is no purchase stream, because no purchase has been
        // started.
        viewModel.purchaseStateObservable?.also { purchaseStateObservable ->
            disposable += purchaseStateObservable.subscribeBy(
                onError = {
                    handleCriticalError(it)
                },
                onNext = {
                    when (it.status) {
                        Status.IN_PROGRESS -> {
                            progressBar.visibility = View.VISIBLE
                        }

                        Status.FAILED -> {
                            progressBar.visibility = View.GONE
                        }

                        // Opens the success screen with the purchaseData held in the view model's
                        // MasterPass data. If that data is null, the progress bar is hidden but
                        // there is no navigation.
                        Status.DONE -> {
                            progressBar.visibility = View.GONE
                            viewModel.getPurchaseMasterPassData()?.also {
                                navigationManager.show(
                                    PurchaseSucceedFragment.newInstance(
                                        it.purchaseData
                                    )
                                )
                            }
                        }

                        else -> {

                        }
                    }
                }

            )
        }

    }

    private fun bindAddCard(disposable: CompositeDisposable) {
        // The masterPassInfo type picks the next screen. Linked opens AddMasterPassFragment, while
        // Registered and Unregistered both open RegisterMasterPassFragment, and any other value
        // does nothing. Each screen gets the emitted data and only opens while purchase data is
        // present.
        viewModel.addObservable?.also { addObservable ->
            disposable += addObservable.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = { Log.e(it) },
                onNext = { data ->
                    when (data.masterPassInfo) {
                        is MasterPassStatusInfo.Linked -> {
                            viewModel.getPurchaseMasterPassData()?.also {
                                navigationManager.show(
                                    AddMasterPassFragment.newInstance(data)
                                )
                            }
                        }

                        is MasterPassStatusInfo.Registered -> {
                            viewModel.getPurchaseMasterPassData()?.also {
                                navigationManager.show(
                                    RegisterMasterPassFragment.newInstance(data)
                                )
                            }
                        }

                        is MasterPassStatusInfo.Unregistered -> {
                            viewModel.getPurchaseMasterPassData()?.also {
                                navigationManager.show(
                                    RegisterMasterPassFragment.newInstance(data)
                                )
                            }
                        }

                        else -> {

                        }
                    }
                }
            )
        }
        viewModel.addStateObservable?.also { addStateObservable ->
            disposable += addStateObservable.subscribeBy(
                onError = {
                    handleCriticalError(it)
                },
                onNext = {
                    when (it.status) {
                        Status.IN_PROGRESS -> {
                            progressBar.visibility = View.VISIBLE
                        }

                        Status.FAILED -> {
                            // The stack trace is printed before the message check. The !! on the
                            // next line throws if a FAILED state has no error.
                            it.error?.printStackTrace()
                            it.error!!.message.also {
                                // This is the same "need register" check as in the card list
                                // state: it goes back to the payment chooser. Other failures only
                                // hide the progress bar.
                                if (it == getString(R.string.purchase_masterpass_need_register)) {
                                    navigationManager.backTo(String.getAppTag(PaymentChooserFragment::class))
                                } else {
                                    progressBar.visibility = View.GONE
                                }
                            }
                        }

                        Status.DONE -> {
                            progressBar.visibility = View.GONE
                        }

                        else -> {

                        }
                    }
                }

            )
        }

    }
}
