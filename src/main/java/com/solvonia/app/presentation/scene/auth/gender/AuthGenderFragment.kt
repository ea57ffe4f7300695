/*
 * Shows the gender choice step of sign-up, carrying the AuthData collected by earlier steps. Taps
 * on the male or female illustration write the gender into that data and pass it to the view
 * model's continue handler. The skip button bypasses the choice and goes either to the main screen
 * or to theater selection, depending on whether the user data model already has a theater feed id.
 * Errors from either stream end in handleCriticalError.
 */
package com.solvonia.app.presentation.scene.auth.gender

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.view.RxView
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
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class AuthGenderFragment: BaseFragment() {

    /**
     * Starts empty and is replaced by newInstance; the gender tap writes into this same object.
     */
    private var authData = AuthData()

    @Inject
    lateinit var viewModel: AuthGenderViewModel

    @Inject
    lateinit var mUserDataModel: UserDataModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModel and mUserDataModel are set before the
        // later callbacks that use them.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_auth_gender, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back arrow is tinted white with SRC_ATOP; if the drawable is null, apply is skipped
        // and null is passed on.
        val buttonIcon = ContextCompat.getDrawable(requireActivity(), R.drawable.abc_ic_ab_back_material)?.apply {
            setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorWhite), PorterDuff.Mode.SRC_ATOP)
        }

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(requireActivity(), toolbar, null, buttonIcon) {
            viewModel.back()
        }

        // Keep the toolbar below the status bar
        Insetter.builder()
            .marginTop(windowInsetTypesOf(false, false, true))
            .applyToView(requireView().findViewById<Toolbar>(R.id.toolbar))
    }

    override fun bindUI(disposable: CompositeDisposable) {

        // Both illustrations feed one pipeline, each tap mapped to its gender string.
        val observableGender = Observable.merge(
            RxView
                .clicks(requireView().findViewById<ImageView>(R.id.illustrationMale))
                .map { "MALE" },
            RxView
                .clicks(requireView().findViewById<ImageView>(R.id.illustrationFemale))
                .map { "FEMALE" }
        )
            .map {
                // The same AuthData instance is mutated and re-emitted, so a second tap overwrites
                // the first gender.
                authData.gender = it
                authData
            }
            .compose(viewModel.continueHandler())


        disposable += observableGender.subscribeBy(onError = ::handleCriticalError)

        val observableSkip = RxView
            .clicks(requireView().findViewById<AppButton>(R.id.skipButton))

        // Skipping leaves gender unset; navigation goes to main when a theater feed id exists,
        // otherwise to theater selection.
        disposable += observableSkip.subscribeBy (
            onError = ::handleCriticalError,
            onNext = {
                if (mUserDataModel.hasTheaterFeedId()) {
                    navigationManager.showMain()
                } else {
                    navigationManager.showSelectTheater()
                }
            })
    }

    companion object {
        /**
         * Hands the data from earlier steps to the new fragment before it is shown.
         */
        fun newInstance(authData: AuthData): AuthGenderFragment {
            val fragment = AuthGenderFragment()
            fragment.authData = authData
            return fragment
        }
    }
}
