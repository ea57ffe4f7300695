/*
 * The birthday step of the auth flow, holding the `AuthData` passed through `newInstance`.
 * `onViewCreated` sets up the toolbar with a white back arrow that calls `viewModel.back()`, and
 * pads it below the status bar. `bindUI` routes add-birthday clicks into `addBirthdayHandler()`
 * and continue clicks into `continueHandler(authData)`. Each emission from the continue stream is
 * kept in `dataDisposable`, after which `updateProfileState()` is observed. Those states toggle
 * the buttons and progress bar and finally call `viewModel.navigate()`, so profile state is only
 * watched after continue has emitted.
 */
package com.solvonia.app.presentation.scene.auth.birthday

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.AppButton
import com.solvonia.app.presentation.base.view.AppProgressBar
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.auth.AuthData
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class AuthBirthdayFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: AuthBirthdayViewModel

    /**
     * Starts as an empty `AuthData`; `newInstance` replaces it before the fragment is shown.
     */
    private var authData = AuthData()

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_auth_birthday, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val upArrow =
            ContextCompat.getDrawable(requireActivity(), R.drawable.abc_ic_ab_back_material)
        // `SRC_ATOP` tints the drawable's opaque pixels white. If the drawable is null, the
        // toolbar gets a null icon and no tint is applied.
        upArrow?.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.colorWhite),
            PorterDuff.Mode.SRC_ATOP
        )
        setupToolbar(
            requireActivity(),
            requireView().findViewById(R.id.toolbar),
            null,
            upArrow
        ) {
            viewModel.back()
        }

        // The toolbar's top margin follows the status-bar inset, so it sits below the status bar
        // instead of under it.
        Insetter.builder()
            .marginTop(windowInsetTypesOf(statusBars = true))
            .applyToView(requireView().findViewById(R.id.toolbar))
    }

    override fun bindUI(disposable: CompositeDisposable) {
        val addBday = requireView().findViewById<AppButton>(R.id.addBDayButton)
            .clicks()
            .map { authData }
            .compose(viewModel.addBirthdayHandler())
        disposable += addBday.subscribeBy(onError = this::handleCriticalError)

        val continueClicks = requireView().findViewById<AppButton>(R.id.continueButton)
            .clicks()
            .compose(viewModel.continueHandler(authData))
        disposable += continueClicks.subscribeBy(onError = this::handleCriticalError) {
            // Each emitted `Disposable` goes into `dataDisposable` rather than the per-bind
            // `disposable`.
            dataDisposable.add(it)
            // Every emission subscribes to `updateProfileState()` again, adding one more
            // subscription to `disposable` each time. A null result means nothing is observed.
            bindProfileState(disposable)
        }
    }

    private fun bindProfileState(disposable: CompositeDisposable) {
        viewModel.updateProfileState()?.let {
            disposable += it
                .subscribeBy(onError = this::handleCriticalError) {
                    when (it.status) {
                        // Hiding continue and disabling both buttons stops a second submission
                        // while the update is running.
                        ViewModelState.Status.IN_PROGRESS -> {
                            requireView().findViewById<AppButton>(R.id.continueButton).visibility =
                                View.INVISIBLE
                            requireView().findViewById<AppProgressBar>(R.id.progressBar).visibility =
                                View.VISIBLE
                            requireView().findViewById<AppButton>(R.id.continueButton).isEnabled =
                                false
                            requireView().findViewById<AppButton>(R.id.addBDayButton).isEnabled =
                                false
                        }
                        // The buttons stay disabled here because the screen is about to navigate
                        // away.
                        ViewModelState.Status.DONE -> {
                            requireView().findViewById<AppProgressBar>(R.id.progressBar).visibility =
                                View.INVISIBLE
                            viewModel.navigate()
                        }
                        // The progress bar uses `GONE` here but `INVISIBLE` in `DONE`. Both
                        // buttons become usable again so the user can retry.
                        ViewModelState.Status.FAILED -> {
                            requireView().findViewById<AppProgressBar>(R.id.progressBar).visibility =
                                View.GONE
                            requireView().findViewById<AppButton>(R.id.continueButton).visibility =
                                View.VISIBLE
                            requireView().findViewById<AppButton>(R.id.addBDayButton).isEnabled =
                                true
                            requireView().findViewById<AppButton>(R.id.continueButton).isEnabled =
                                true
                        }
                        else -> {
                        }
                    }
                }
        }
    }

    companion object {

        /**
         * The data is assigned to the field directly, not through fragment arguments.
         */
        fun newInstance(authData: AuthData) = AuthBirthdayFragment().apply {
            this.authData = authData
        }
    }
}
