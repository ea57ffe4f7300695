/*
 * Shows the phone step of the sign-in flow: a toolbar with a white back arrow and two buttons.
 * Dependencies are injected in onCreate. The view is inflated and the toolbar set up once it
 * exists. bindUI then wires the buttons. Add-phone clicks carry the AuthData passed to newInstance
 * into the view model's handler. Skip clicks go straight to the main screen or to theater
 * selection.
 */
package com.solvonia.app.presentation.scene.auth.phone

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat

import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.AppButton
import com.solvonia.app.presentation.navigation.showMain
import com.solvonia.app.presentation.navigation.showSelectTheater
import com.solvonia.app.presentation.scene.auth.AuthData
import com.solvonia.app.presentation.utlis.extensions.setupToolbar

import dev.chrisbanes.insetter.Insetter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class AuthPhoneFragment : BaseFragment() {

    @Inject
    lateinit var mUserDataModel: UserDataModel

    private var authData = AuthData()

    @Inject
    lateinit var viewModel: AuthPhoneViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the superclass onCreate, so mUserDataModel and viewModel are set
        // before any later lifecycle callback reads them.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_auth_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds a top margin equal to the status bar inset so the toolbar is not drawn under the
        // status bar.
        Insetter.builder()
            .marginTop(WindowInsetsCompat.Type.statusBars())
            .applyToView(view.findViewById(R.id.toolbar))

        val backDrawable =
            ContextCompat.getDrawable(requireActivity(), R.drawable.abc_ic_ab_back_material)
        // If the drawable lookup returns null, the tint is skipped and the null is passed on to
        // setupToolbar.
        backDrawable?.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.colorWhite),
            PorterDuff.Mode.SRC_ATOP
        )
        requireActivity().setupToolbar(view.findViewById(R.id.toolbar), null, backDrawable) {
            viewModel.back()
        }
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // Each click is mapped to the authData field as it is at click time and handed to the view
        // model. The subscription is added to the caller's disposable so it ends with it.
        disposable += requireView().findViewById<AppButton>(R.id.addPhoneButton).clicks()
            .map { authData }
            .compose(viewModel.addPhoneHandler())
            .subscribeBy(onError = ::handleCriticalError)

        disposable += requireView().findViewById<AppButton>(R.id.skipButton).clicks()
            .subscribeBy(onError = ::handleCriticalError, onNext = {
                if (mUserDataModel.hasTheaterFeedId()) {
                    navigationManager.showMain()
                } else {
                    navigationManager.showSelectTheater()
                }
            })
    }

    companion object {

        fun newInstance(authData: AuthData): AuthPhoneFragment {
            return AuthPhoneFragment().also {
                // authData is kept only in this field, not in the fragment arguments.
                it.authData = authData
            }
        }
    }
}
