/*
 * Lets the user enter a new email address, validates it through the view model and, on save,
 * starts verification and then reacts to its status. Injection happens in onCreate, and the layout
 * and toolbar are set up in onViewCreated. bindUI wires the input streams into the
 * CompositeDisposable it receives. Typing and the IME Done action both go through
 * viewModel.validateEmail(): typing toggles the save button, while Done shows or clears the error.
 * A save click sends the current text to viewModel.verifyEmail(), after which bindCheckEmailState
 * follows the verification status until success logs the user out and opens the login screen.
 */
package com.solvonia.app.presentation.scene.profile.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.navigation.showLogin
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.category_feed.main.MainProfileDrawerFragment
import com.solvonia.app.presentation.utlis.extensions.bindKeyboardChangesSimple
import com.solvonia.app.presentation.utlis.extensions.getAppTag
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import com.solvonia.app.presentation.utlis.extensions.showKeyboard
import com.solvonia.app.presentation.utlis.validation.InputValidator

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_profile_email.*

class ProfileEmailInputFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: ProfileEmailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit viewModel is set before any later
        // lifecycle callback uses it.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's navigation action delegates to viewModel.back().
        requireActivity().setupToolbar(
            toolbar,
            getString(R.string.profile_email)
        ) { viewModel.back() }
        setLightNavigationIcon(toolbar)
        // Pads the toolbar's top by the status-bar inset so its content sits below the status bar.
        val insetterBuilder = Insetter.builder()
        insetterBuilder.paddingTop(windowInsetTypesOf(statusBars = true))
        insetterBuilder.applyToView(toolbar)
        showKeyboard(profileEmail)
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // Only the IME Done action passes the filter, and each one validates the field's text at
        // that moment.
        val actionEvents = profileEmail.editorActionEvents {
            it.actionId() == EditorInfo.IME_ACTION_DONE
        }.map { InputValidator.Event.Validate(profileEmail.text.toString()) }
            .compose(viewModel.validateEmail())
            .publish()
        // publish() makes a single validation stream that the two subscriptions below share, and
        // connect() starts it; the connection is kept in the same disposable.
        disposable += actionEvents.connect()

        // Editor actions only validate; verification is started by the save button.
        disposable += actionEvents
            .filter { false }.map { }
            .mergeWith(saveButton.clicks())
            .map { profileEmail.text.toString() }.compose(viewModel.verifyEmail())
            .subscribeBy(
                onError = { handleCriticalError(it) },
                onNext = { d ->
                    dataDisposable.add(d)
                    bindCheckEmailState(disposable)
                }
            )

        // On Done, an invalid address shows the input error and hides the description, while a
        // valid one clears the error.
        disposable += actionEvents
            .subscribeBy(
                onError = { handleCriticalError(it) },
                onNext = {
                    val isValid = it == InputValidator.State.VALID
                    profileEmailLayout.error =
                        if (isValid) null else getString(R.string.auth_email_input_error)
                    description.visibility = if (isValid) View.VISIBLE else View.INVISIBLE
                }
            )

        // RxBinding's textChanges emits the current text on subscribe, so the save button starts
        // enabled only if the prefilled text is valid. Each edit also clears any error left by
        // Done or a failed verification.
        disposable += profileEmail.textChanges().map { InputValidator.Event.Validate(it.toString()) }
            .compose(viewModel.validateEmail())
            .subscribeBy(
                onError = { handleCriticalError(it) },
                onNext = {
                    saveButton.isEnabled = (it == InputValidator.State.VALID)
                    profileEmailLayout.error = null
                    description.visibility = View.VISIBLE
                }
            )

        bindKeyboardChangesSimple(disposable, layout, keyboard)
    }

    private fun bindCheckEmailState(disposable: CompositeDisposable) {
        // If the view model has no verification stream, nothing is subscribed and the screen stays
        // as it is.
        val verificationState = viewModel.verificationState() ?: return
        disposable += verificationState.subscribeBy(
            onError = { handleCriticalError(it) },
            onNext = {
                when (it.status) {
                    // While verification runs, the button is disabled so it cannot be tapped
                    // again, and it shows the progress bar.
                    ViewModelState.Status.IN_PROGRESS -> {
                        saveButton.isEnabled = false
                        saveButton.startProcessing(progressBar)
                    }
                    // On success the description shows the change-email notice, then the session
                    // is logged out. Login opens with the tag of MainProfileDrawerFragment.
                    ViewModelState.Status.DONE -> {
                        saveButton.stopProcessing()
                        saveButton.isEnabled = true
                        profileEmailLayout.error = null
                        description.visibility = View.VISIBLE
                        description.text =
                            resources.getString(R.string.profile_change_email_description)
                        description.setTextColor(resources.getColor(R.color.colorGray50))
                        viewModel.logOut()
                        navigationManager.showLogin(String.getAppTag(MainProfileDrawerFragment::class))
                    }
                    // On failure, the state's message becomes the field error and the description
                    // shows the already-exists text in upper case. The button is enabled again so
                    // the user can retry.
                    ViewModelState.Status.FAILED -> {
                        saveButton.stopProcessing()
                        profileEmailLayout.error = it.message
                        description.visibility = View.VISIBLE
                        description.text =
                            resources.getString(R.string.auth_email_input_error_is_exist)
                                .toUpperCase()
                        description.setTextColor(resources.getColor(R.color.colorError))
                        saveButton.isEnabled = true
                    }
                }
            }
        )
    }
}
