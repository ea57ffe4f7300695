/*
 * Shows the password step of sign-up. Dependencies are injected first. Then the layout is
 * inflated, the toolbar is pushed below the status bar, and a white back arrow is wired to the
 * view model's back navigation. In bindUI, add-password clicks send the AuthData given to
 * newInstance into the view model's handler. Skip clicks go to the main screen when the user
 * already has a theater feed id, and to theater selection otherwise. Errors from either stream go
 * to handleCriticalError.
 */
package com.solvonia.app.presentation.scene.auth.password

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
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
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class AuthPasswordFragment : BaseFragment() {

    @Inject lateinit var viewModel: AuthPasswordViewModel
    @Inject lateinit var mUserDataModel: UserDataModel

    /**
     * Set by newInstance. Otherwise the default AuthData() is what add-password clicks send.
     */
    private var authData: AuthData = AuthData()

    companion object {

        fun newInstance(authData: AuthData): AuthPasswordFragment {
            val f = AuthPasswordFragment()
            f.authData = authData

            return f
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are assigned before the
        // base onCreate runs.
        Injector.presentationComponent().inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_auth_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adds the status bar inset as a top margin on the toolbar.
        Insetter.builder()
            .marginTop(windowInsetTypesOf(statusBars = true))
            .applyToView(requireView().findViewById<Toolbar>(R.id.toolbar))

        // The back arrow is tinted white with SRC_ATOP. If getDrawable returns null, the toolbar
        // is set up with a null icon.
        val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.abc_ic_ab_back_material)
        drawable?.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorWhite), PorterDuff.Mode.SRC_ATOP)

        requireActivity().setupToolbar(
            requireView().findViewById(R.id.toolbar),
            null,
            drawable
        ) {
            viewModel.back()
        }
    }

    override fun bindUI(disposable: CompositeDisposable) {
        disposable += requireView().findViewById<AppButton>(R.id.addPasswordButton).clicks()
            .map { authData }
            .compose(viewModel.addPasswordHandler())
            .subscribeBy(
                onError = this::handleCriticalError
            )

        disposable += requireView().findViewById<AppButton>(R.id.skipButton).clicks()
            .subscribeBy(
                onError = this::handleCriticalError,
                onNext = {
                    if(mUserDataModel.hasTheaterFeedId()) {
                        navigationManager.showMain()
                    } else {
                        navigationManager.showSelectTheater()
                    }
                }
            )
    }

}
