/*
 * Shows a payment screen that loads the MasterPass url from the view model's purchase data into a
 * web view beside the price, and goes back once a redirect url contains "success". Back presses go
 * through onBackAction, which is registered in onResume and removed in onPause, so it only runs
 * while the fragment is resumed. Use newInstance so injection happens before the view model gets
 * its data.
 */
package com.solvonia.app.presentation.scene.purchase.masterpass

import android.os.Bundle
import android.view.View
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.navigation.showSupport
import com.solvonia.app.presentation.utlis.extensions.bindKeyboardChangesSimple
import com.solvonia.app.presentation.utlis.extensions.appTag
import com.solvonia.app.presentation.utlis.extensions.getAppTag
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_masterpass_register.*
import javax.inject.Inject

class AddMasterPassFragment : BaseFragment(R.layout.fragment_masterpass_register) {

    @Inject lateinit var viewModel: MasterPassViewModel

    override fun onResume() {
        super.onResume()
        navigationManager.addOnBackActionListener(::onBackAction)
    }

    override fun onPause() {
        super.onPause()
        navigationManager.removeOnBackActionListener(::onBackAction)
    }

    /**
     * Returns true only when the tag matches this fragment and backTo finds a card list to return
     * to. On every other path it shows a new card list and returns false, and the !! throws if no
     * purchase data was set.
     */
    private fun onBackAction(tag: String?): Boolean {
        if (appTag == tag) {
            val myTag = String.getAppTag(CardListMasterPassFragment::class)
            // If the card list fragment is still held by the fragment manager, this flags it to
            // reload its cards.
            activity!!.supportFragmentManager.findFragmentByTag(myTag).apply {
                (this as? CardListMasterPassFragment)?.apply {
                    this.resetCardList = true
                }
            }

            if (navigationManager.backTo(CardListMasterPassFragment::class)) return true
        }
        navigationManager.show(
            CardListMasterPassFragment.newInstance(viewModel.getPurchaseMasterPassData()!!)
        )
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(activity!!, toolbar!!, this.getString(R.string.purchase_payment_title)) {
            navigationManager.back()
        }
        setLightNavigationIcon(toolbar!!)
        priceTextView.text = viewModel.priceString()
        // The predicate accepts urls containing "success", which is the same test bindUI applies
        // to redirect events.
        webView.setOverrideUrl {
            it.url.toString().contains("success")
        }
        navToSupportButton.setOnClickListener { navigationManager.showSupport() }
        viewModel.getPurchaseMasterPassData()?.let {
            webView.loadUrl(it.masterPassInfo.url)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun bindUI(disposable: CompositeDisposable) {
        disposable += webView.overrideRedirectEvent()
            .subscribeBy(
                onError = ::baseHandleError
            ) {
                // A redirect to the success page means the card was added
                val url = it.url.toString()
                if (url.contains("success")) {
                    navigationManager.back()
                }
            }
        bindKeyboardChangesSimple(disposable, layout, keyboard)
    }

    companion object {
        fun newInstance(purchaseData: MasterPassData): AddMasterPassFragment {
            val instance = AddMasterPassFragment().also {
                // Injection must run before the next line, because reading the lateinit viewModel
                // earlier throws.
                Injector.presentationComponent().inject(it)
            }
            instance.viewModel.setPurchaseMasterPassData(purchaseData)
            return instance
        }
    }
}
