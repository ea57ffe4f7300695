/*
 * Shows a web page where the user registers a card, using the status held in a shared
 * MasterPassViewModel. newInstance injects the fragment and passes the purchase data to the view
 * model before the fragment is shown, so onViewCreated and bindUI can read it. onViewCreated sets
 * up the toolbar, price and support button, then loads the status URL into the web view. bindUI
 * watches redirects, and on one whose URL contains "success" it returns to or opens the card list
 * with the same purchase data.
 */
package com.solvonia.app.presentation.scene.purchase.masterpass

import android.os.Bundle
import android.view.View
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.navigation.showSupport
import com.solvonia.app.presentation.utlis.extensions.bindKeyboardChangesSimple
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlin.TypeCastException
import kotlinx.android.synthetic.main.fragment_masterpass_register.view.*

class RegisterMasterPassFragment : BaseFragment(R.layout.fragment_masterpass_register) {

    @Inject
    lateinit var viewModel: MasterPassViewModel

    companion object {
        fun newInstance(
            purchaseMasterPassData: MasterPassData
        ): RegisterMasterPassFragment {
            val fragment = RegisterMasterPassFragment()
            fragment.arguments

            // Injection happens here, before setPurchaseMasterPassData, because viewModel is a
            // lateinit property and reading it before injection would throw.
            Injector.presentationComponent().inject(fragment)

            fragment.viewModel.setPurchaseMasterPassData(purchaseMasterPassData)

            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let {
            it.setupToolbar(
                requireView().toolbar,
                getString(R.string.purchase_payment_title)
            ) {
                navigationManager.back()
            }
            setLightNavigationIcon(requireView().toolbar)

        }
        // Pads the toolbar's top by the status bar inset so its content is not drawn under the
        // status bar.
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(requireView().toolbar)

        requireView().priceTextView.text = viewModel.priceString()

        requireView().webView.apply {
            // This is the same "success" test that the redirect handler in bindUI uses to leave
            // the page.
            setOverrideUrl { it.url.toString().contains("success") }
        }

        // Only the Unregistered and Registered statuses carry a URL. Any other status, or null
        // purchase data, falls to the else branch and throws TypeCastException, so nothing is
        // loaded.
        when (val status = viewModel.getPurchaseMasterPassData()?.masterPassInfo) {
            is MasterPassStatusInfo.Unregistered -> status.url
            is MasterPassStatusInfo.Registered -> status.url
            else -> throw TypeCastException("RegisterMasterPassFragment expect Unregistered or Registered type with url")
        }.also {
            requireView().webView.loadUrl(it)
        }

        super.onViewCreated(view, savedInstanceState)

        requireView().navToSupportButton.setOnClickListener { navigationManager.showSupport() }

    }

    override fun bindUI(disposable: CompositeDisposable) {
        disposable += requireView().webView
            .overrideRedirectEvent()
            .subscribeBy(
                onError = ::baseHandleError,
                onNext = {
                    // A redirect to the success page means the card was registered
                    if (it.url.toString().contains("success")) {
                        // When backTo reports false, a new card list is opened instead with the
                        // same purchase data. The !! relies on that data having been set in
                        // newInstance.
                        if (navigationManager.backTo(CardListMasterPassFragment::class).not()) {
                            navigationManager.show(
                                CardListMasterPassFragment.newInstance(
                                    viewModel.getPurchaseMasterPassData()!!
                                )
                            )
                        }
                    }
                }
            )

        bindKeyboardChangesSimple(
            disposable,
            requireView().layout,
            requireView().keyboard
        )
    }

}
