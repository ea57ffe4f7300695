/*
 * Drives a profile name edit screen by passing Rx streams of text, keyboard "done" actions and
 * save clicks through transformers from the injected ProfileNameViewModel. Results come back as
 * the error text and the save button's enabled state. onCreate injects before anything else runs,
 * and onViewCreated sets up the toolbar, keyboard and status bar insets. Once a save click yields
 * a result, the fragment subscribes to the view model's profile state, which shows progress, locks
 * input and navigates back on success.
 */
package com.solvonia.app.presentation.scene.profile.name

import android.os.Bundle
import android.text.InputType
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
import kotlinx.android.synthetic.main.fragment_profile_name.*

class ProfileNameFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: ProfileNameViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so viewModel is already assigned when the base
        // class's onCreate runs.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_name, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setupToolbar(
            toolbar = toolbar,
            title = getString(R.string.auth_name_input_title)
        ) { viewModel.back() }
        setLightNavigationIcon(toolbar)
        showKeyboard(profileName)
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(toolbar)
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // startWith sends the current text first, so the view model gets a value before any
        // typing. Trimming means surrounding spaces never count. Every emission clears any shown
        // error.
        disposable += profileName.textChanges()
            .startWith(profileName.text)
            .map { it.toString().trim() }
            .compose(viewModel.nameTextChanged())
            .subscribeBy(onError = ::handleCriticalError, onNext = { profileNameLayout.error = null })
        disposable += viewModel.submitButtonEnabled().subscribeBy(onError = ::handleCriticalError,
            onNext = { saveButton.isEnabled = it })
        // Only IME_ACTION_DONE events pass. The view model maps each one to a Boolean: true clears
        // the error, false shows profile_name_error.
        disposable += profileName.editorActionEvents { it.actionId() == EditorInfo.IME_ACTION_DONE }
            .compose(viewModel.nameDoneEvent())
            .subscribeBy(onError = ::handleCriticalError,
                onNext = { if (it) profileNameLayout.error = null else profileNameLayout.error = getString(R.string.profile_name_error) })
        // Each result hides the keyboard and adds a profile state subscription to this same
        // composite, so it is disposed together with the UI bindings.
        disposable += saveButton.clicks()
            .compose(viewModel.changeName())
            .subscribeBy(onError = ::handleCriticalError,
                onNext = {
                    hideKeyboard()
                    bindChangeState(disposable)
                })

        bindKeyboardChangesSimple(disposable = disposable, layout = layout, keyboard = keyboard)
    }

    private fun bindChangeState(disposable: CompositeDisposable) {
        // A null state means there is nothing to observe, so the screen stays as it is.
        val state = viewModel.profileState() ?: return
        disposable += state.subscribeBy(onError = ::handleCriticalError, onNext = {
            when (it.status) {
                // While the request runs, the error is cleared and typing is blocked so the
                // submitted name cannot change.
                ViewModelState.Status.IN_PROGRESS -> {
                    profileNameLayout.error = null
                    saveButton.startProcessing(progressBar)
                    setInputEnabled(false)
                }
                // On success the controls are restored first, then the screen leaves through the
                // same back() the toolbar uses.
                ViewModelState.Status.DONE -> {
                    saveButton.stopProcessing()
                    setInputEnabled(true)
                    viewModel.back()
                }
                // On failure the state's message becomes the field error and the controls are
                // re-enabled for another try.
                ViewModelState.Status.FAILED -> {
                    profileNameLayout.error = it.message
                    saveButton.stopProcessing()
                    setInputEnabled(true)
                }
            }
        })
    }

    // Blocks typing by switching the input type to none while a request runs
    private fun setInputEnabled(enabled: Boolean) {
        // Re-enabling always sets plain TYPE_CLASS_TEXT, whatever input type the layout declared.
        profileName.inputType = if (enabled) InputType.TYPE_CLASS_TEXT else InputType.TYPE_NULL
    }
}
