/*
 * Shows an editable phone number screen with a toolbar and a save button, and sends the user's
 * input to the view model as reactive streams. Text changes, the keyboard Done action and save
 * clicks each pass through a view model transformer via compose, and the results drive error text,
 * description visibility and the button's enabled state. After a save click emits, the fragment
 * subscribes to the view model's SMS state and shows progress, failure, or moves to verification
 * on success. Every subscription goes into the one CompositeDisposable handed to bindUI, which
 * bindChangeState also receives.
 */
package com.solvonia.app.presentation.scene.profile.phone

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.AppButton
import com.solvonia.app.presentation.base.view.AppTextInputEditText
import com.solvonia.app.presentation.base.view.AppTextInputLayout
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.extensions.bindKeyboardChangesSimple
import com.solvonia.app.presentation.utlis.extensions.hideKeyboard
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import com.solvonia.app.presentation.utlis.extensions.showKeyboard
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class ProfilePhoneFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: ProfilePhoneViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModel is already set when later lifecycle
        // callbacks read it.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(
            requireActivity(),
            requireView().findViewById(R.id.toolbar),
            getString(R.string.profile_phone),
            back = { viewModel.back() }
        )
        setLightNavigationIcon(requireView().findViewById(R.id.toolbar))
        showKeyboard(requireView().findViewById(R.id.phoneEditText))

        // Uses the status bar inset as top padding on the toolbar, so the toolbar content is drawn
        // below the status bar.
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(requireView().findViewById(R.id.toolbar))
    }

    /**
     * Every stream here is added to the given disposable, and later subscriptions made in
     * bindChangeState join it too, so disposing it ends them all.
     */
    override fun bindUI(disposable: CompositeDisposable) {
        // startWith sends the current field text before any typing, so the view model starts with
        // the initial value. Trimming and distinctUntilChanged drop edits that change only the
        // outer spaces: typing "555" and then a trailing space emits "555" once.
        disposable += requireView().findViewById<AppTextInputEditText>(R.id.phoneEditText).textChanges()
            .startWith(requireView().findViewById<AppTextInputEditText>(R.id.phoneEditText).text)
            .map { it.toString().trim() }
            .distinctUntilChanged()
            .compose(viewModel.phoneTextChanged())
            .subscribeBy(
                onNext = {
                    requireView().findViewById<AppTextInputLayout>(R.id.phoneEditTextLayout).error = null
                    requireView().findViewById<TextView>(R.id.description).visibility = View.VISIBLE
                },
                onError = ::handleCriticalError
            )
        // The view model alone decides when saving is allowed, and the button only mirrors each
        // boolean it emits.
        disposable += viewModel.submitButtonEnabled()
            .subscribeBy(
                onNext = { requireView().findViewById<AppButton>(R.id.saveButton).isEnabled = it },
                onError = ::handleCriticalError
            )

        // Only the Done keyboard action passes the filter, and the view model turns each one into
        // a validity flag.
        disposable += requireView().findViewById<AppTextInputEditText>(R.id.phoneEditText)
            .editorActionEvents { it.actionId() == EditorInfo.IME_ACTION_DONE }
            .compose(viewModel.phoneDoneEvent())
            .subscribeBy(
                onNext = { isValid ->
                    with(requireView().findViewById<AppTextInputLayout>(R.id.phoneEditTextLayout)) {
                        if (isValid) {
                            error = null
                            requireView().findViewById<TextView>(R.id.description).visibility = View.VISIBLE
                        } else {
                            error = getString(R.string.auth_phone_input_error)
                            // INVISIBLE keeps the description's space in the layout, so showing
                            // the error does not shift the views below it.
                            requireView().findViewById<TextView>(R.id.description).visibility = View.INVISIBLE
                        }
                    }
                },
                onError = ::handleCriticalError
            )

        // Each emission of the submit transformer hides the keyboard and subscribes to the SMS
        // state again, adding that subscription to the same disposable.
        disposable += requireView().findViewById<AppButton>(R.id.saveButton).clicks()
            .compose(viewModel.submit())
            .subscribeBy(
                onNext = {
                    hideKeyboard()
                    bindChangeState(disposable)
                },
                onError = ::handleCriticalError
            )

        // The keyboard change binding also goes into the same disposable.
        bindKeyboardChangesSimple(
            disposable, requireView().findViewById(R.id.layout), requireView().findViewById(R.id.keyboard)
        )
    }

    private fun bindChangeState(disposable: CompositeDisposable) {
        // A null SMS state means there is nothing to follow, so the method returns without
        // subscribing.
        val observable = viewModel.smsState() ?: return
        disposable += observable.subscribeBy(
            onNext = {
                when (it.status) {
                    // While the request runs, the old error is cleared, the button shows the
                    // progress bar and the field is locked against edits.
                    ViewModelState.Status.IN_PROGRESS -> {
                        requireView().findViewById<AppTextInputLayout>(R.id.phoneEditTextLayout).error = null
                        requireView().findViewById<TextView>(R.id.description).visibility = View.VISIBLE
                        requireView().findViewById<AppButton>(R.id.saveButton)
                            .startProcessing(requireView().findViewById(R.id.progressBar))
                        setInputEnabled(false)
                    }
                    // The button and field are restored before navigation, so they are usable
                    // again if the user comes back to this screen.
                    ViewModelState.Status.DONE -> {
                        requireView().findViewById<AppButton>(R.id.saveButton).stopProcessing()
                        setInputEnabled(true)
                        viewModel.showPhoneVerifyFragment()
                    }
                    // The failure message from the state replaces the description, and input is
                    // unlocked so the number can be corrected.
                    ViewModelState.Status.FAILED -> {
                        requireView().findViewById<AppTextInputLayout>(R.id.phoneEditTextLayout).error = it.message
                        requireView().findViewById<TextView>(R.id.description).visibility = View.INVISIBLE
                        requireView().findViewById<AppButton>(R.id.saveButton).stopProcessing()
                        setInputEnabled(true)
                    }
                    else -> Unit
                }
            },
            onError = ::handleCriticalError
        )
    }

    // TYPE_NULL leaves the field non-editable
    private fun setInputEnabled(enable: Boolean) = with(requireView().findViewById<AppTextInputEditText>(R.id.phoneEditText)) {
        // Enabling restores the phone input type, so the keyboard again shows its phone layout.
        if (enable) inputType = InputType.TYPE_CLASS_PHONE
        else inputType = InputType.TYPE_NULL
    }
}
