/*
 * Shows the confirmation screen after a password restore by phone: it inflates its layout and pads
 * the toolbar below the status bar. The toolbar arrow and the confirmation button each go one step
 * back through navigationManager.back(). A back action tagged with getAppTag() is caught instead:
 * navigation first returns to MainProfileDrawerFragment and only then opens login. The handler is
 * added in onResume and removed in onPause, so it acts only while this screen is resumed.
 */
package com.solvonia.app.presentation.scene.restore_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.presentation.navigation.showLogin
import com.solvonia.app.presentation.scene.category_feed.main.MainProfileDrawerFragment
import com.solvonia.app.presentation.utlis.extensions.getAppTag
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.fragment_restore_password_congratulation_phone.*

class RestorePasswordCongratulationPhoneFragment : RestorePasswordBaseFragment() {

    companion object {
        fun newInstance() = RestorePasswordCongratulationPhoneFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setupToolbar(
            toolbar = toolbar,
            title = resources.getString(R.string.profile_change_password_congratulation_title)
        ) {
            navigationManager.back()
        }
        setLightNavigationIcon(toolbar)

        // Pads the toolbar's top by the status bar inset so its title and arrow are not drawn
        // under the status bar.
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(toolbar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_restore_password_congratulation_phone, container, false)
    }

    // Errors from the click stream go to handleCriticalError, and the subscription is added to the
    // given composite so it is disposed along with it.
    override fun bindUI(disposable: CompositeDisposable) {
        disposable += restoreCongratulationPhoneButton.clicks().subscribeBy(
            onError = ::handleCriticalError,
            onNext = {
                navigationManager.back()
            }
        )
    }

    // Returns true only when tag equals getAppTag(), after navigating; any other tag returns false
    // and leaves navigation untouched.
    private fun onBackAction(tag: String?): Boolean {
        return if (tag == getAppTag()) {
            // Returns to MainProfileDrawerFragment before showLogin, so login is opened from that
            // screen rather than from inside the restore steps.
            navigationManager.backTo(MainProfileDrawerFragment::class)
            navigationManager.showLogin()
            return true
        } else {
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause so the handler never stays registered past the
        // resumed state; both calls pass a reference to this instance's onBackAction.
        navigationManager.addOnBackActionListener(::onBackAction)
    }

    override fun onPause() {
        super.onPause()
        navigationManager.removeOnBackActionListener(::onBackAction)
    }
}
