/*
 * Screen where the user enters and saves a secret word. The view model is injected before
 * super.onCreate, the layout is inflated, and the toolbar and keyboard are set up when the view is
 * created. bindUI then passes text changes, the editor Done action and save clicks through view
 * model transformers via compose. Each save emission hides the keyboard and subscribes to the view
 * model's profile state, which drives progress, input locking, errors and navigation back. All
 * subscriptions go into the CompositeDisposable given to bindUI.
 */
package com.solvonia.app.presentation.scene.profile.secret_word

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
import kotlinx.android.synthetic.main.fragment_profile_sercret_word.*
import javax.inject.Inject

class ProfileSecretWordFragment : BaseFragment() {

	@Inject
	lateinit var viewModel: ProfileSecretWordViewModel

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection happens before super.onCreate so viewModel is already set when base-class
		// lifecycle code runs.
		Injector.presentationComponent().inject(this)
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_profile_sercret_word, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupToolbar(
			requireActivity(),
			toolbar,
			getString(R.string.profile_secret_word_title)
		) {
			viewModel.back()
		}
		setLightNavigationIcon(toolbar)
		showKeyboard(profileSecret)
		// Pads the toolbar's top by the status bar inset so its content sits below the status bar.
		Insetter.builder()
			.paddingTop(windowInsetTypesOf(statusBars = true))
			.applyToView(toolbar)
	}

	override fun bindUI(disposable: CompositeDisposable) {
		// startWith emits the current text first, so the view model gets the initial value before
		// any edit. Trimming means surrounding spaces never count. Every emission clears a shown
		// error.
		disposable += profileSecret.textChanges()
			.startWith(profileSecret.text)
			.map { it.toString().trim() }
			.compose(viewModel.secretWordTextChanged())
			.subscribeBy(onError = ::handleCriticalError,
				onNext = { profileSecretLayout.error = null })

		disposable += viewModel.submitButtonEnabled()
			.subscribeBy(onError = ::handleCriticalError,
				onNext = { saveButton.isEnabled = it })

		// Only the IME Done action passes the filter. The view model turns it into a Boolean, and
		// false shows the error text.
		disposable += profileSecret.editorActionEvents {
			it.actionId() == EditorInfo.IME_ACTION_DONE
		}.compose(viewModel.secretWordDoneEvent()).subscribeBy(
			onError = ::handleCriticalError,
			onNext = {
				if (it) {
					profileSecretLayout.error = null
				} else {
					profileSecretLayout.error = getString(R.string.profile_secret_word_error)
				}
			})

		disposable += saveButton.clicks().compose(viewModel.changeSecret())
			.subscribeBy(onError = ::handleCriticalError, onNext = {
				hideKeyboard()
				bindChangeState(disposable)
			})

		bindKeyboardChangesSimple(disposable,
			layout,
			keyboard)
	}

	private fun bindChangeState(disposable: CompositeDisposable) {
		// If the view model returns no state stream, nothing is bound and the screen stays as it
		// is.
		val state = viewModel.profileState() ?: return

		disposable += state.subscribeBy(onError = ::handleCriticalError, onNext = {
			when (it.status) {
				ViewModelState.Status.IN_PROGRESS -> {
					profileSecretLayout.error = null
					// While saving, save shows the progress bar and input is locked so the text
					// can't change mid-request.
					saveButton.startProcessing(progressBar)
					setInputEnabled(false)
				}
				ViewModelState.Status.DONE -> {
					saveButton.stopProcessing()
					setInputEnabled(true)
					// Only a successful save navigates back.
					viewModel.back()
				}
				ViewModelState.Status.FAILED -> {
					// A failure shows the message carried by the state on the input layout and
					// re-enables editing.
					profileSecretLayout.error = it.message
					saveButton.stopProcessing()
					setInputEnabled(true)
				}
				else -> {
				}
			}
		})
	}

	private fun setInputEnabled(isEnabled: Boolean) {
		// TYPE_NULL stops keyboard text entry, and TYPE_CLASS_TEXT restores plain text input.
		profileSecret.inputType = if (isEnabled) InputType.TYPE_CLASS_TEXT else InputType.TYPE_NULL
	}
}
