/*
 * Runs the phone-number step of sign-up: the user types a number, and the view model validates and
 * submits it. The shared authData is filled in and handed back to the view model once verification
 * succeeds. In onViewCreated the view is set up: toolbar insets, a keyboard shown on the phone
 * field and a formatting watcher. bindUI then joins the view's Rx streams to view-model
 * transformers, and all subscriptions go into the given CompositeDisposable. When submit is
 * pressed, it subscribes to the verification state; that state drives the error text, the progress
 * button and the final continueRegistration call.
 */
package com.solvonia.app.presentation.scene.auth.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.PhoneNumberFormattingTextWatcher
import com.solvonia.app.presentation.navigation.showLogin
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.auth.AuthData
import com.solvonia.app.presentation.utlis.extensions.bindKeyboardChangesSimple
import com.solvonia.app.presentation.utlis.extensions.hideKeyboard
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.showKeyboard
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_auth_phone_input.view.*

class AuthPhoneInputFragment: BaseFragment() {
	// Set through newInstance; its phoneNumber is filled in only when verification reaches DONE.
	private var authData = AuthData()
	private val constraintSet = ConstraintSet()

	@Inject lateinit var viewModel: AuthPhoneInputViewModel

	companion object {
		fun newInstance(authData: AuthData): AuthPhoneInputFragment {
			val fragment = AuthPhoneInputFragment()
			fragment.authData = authData
			return fragment
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection happens before super.onCreate, so viewModel is already assigned when the base
		// class's creation code runs.
		Injector.presentationComponent().inject(this)
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
	                          savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_auth_phone_input, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		Insetter.builder()
			.marginTop(windowInsetTypesOf(false, false, true))
			.applyToView(requireView().toolbar)
		// Takes a copy of the root layout's current constraints into constraintSet.
		constraintSet.clone(requireView().layout)
		showKeyboard(requireView().phoneEditText)
		updateCountryCode()
		setupToolbar()
	}

	override fun bindUI(disposable: CompositeDisposable) {
		// Each text change is prefixed with "+" and the code label, so code "44" and input "7911"
		// reach the view model as "+447911". Every emission clears any shown error.
		disposable += requireView().phoneEditText.textChanges()
			.map { "+" + requireView().codeTextView.text + it }
			.compose(viewModel.phoneTextChanges())
			.subscribeBy(onError = { handleCriticalError(it) }, onNext = { setError(null) })

		disposable += viewModel.submitButtonEnabled()
			.subscribeBy(onError = { handleCriticalError(it) },
				onNext = { requireView().submitButton.isEnabled = it })

		// Only IME Done actions pass. The view model answers with a validity flag, and false shows
		// the generic invalid-number message.
		disposable += requireView().phoneEditText
			.editorActionEvents { it.actionId() == EditorInfo.IME_ACTION_DONE }
			.compose(viewModel.phoneDoneEvent())
			.subscribeBy(onError = { handleCriticalError(it) }, onNext = { isValid ->
				setError(if (isValid) null else getString(R.string.auth_phone_input_error))
			})

		// Each item from verifyPhone is added to dataDisposable. Then the verification state is
		// subscribed into the same composite that holds the UI bindings.
		disposable += requireView().submitButton.clicks()
			.compose(viewModel.verifyPhone())
			.subscribeBy(onError = { handleCriticalError(it) }, onNext = {
				hideKeyboard();
				dataDisposable.add(it)
				bindVerificationState(disposable)
			})

		disposable += requireView().loginButton.clicks()
			.subscribeBy(onError = { handleCriticalError(it) }, onNext = {
				navigationManager.showLogin(
					null,false,
					viewModel.alreadyRegisteredPhone)
			})

		bindKeyboardChangesSimple(disposable, requireView().layout, requireView().keyboard)
	}

	private fun bindVerificationState(disposable: CompositeDisposable) {
		// Nothing is bound while the view model has no verification stream.
		val verificationState = viewModel.verificationState() ?: return
		disposable += verificationState
			.subscribeBy(onError = { handleCriticalError(it) }, onNext = { state ->
					println("State = ${state.status}")
					when (state.status) {
						ViewModelState.Status.DONE -> {
							// Removes every non-digit, so "911 123-45" becomes "91112345". The
							// stored number is the code label followed by those digits, with no
							// "+", which is unlike the text stream.
							val digits = requireView().phoneEditText.text.toString().replace("\\D+".toRegex(), "")
							authData.phoneNumber = requireView().codeTextView.text.toString() + digits
							viewModel.continueRegistration(authData)
						}
						// A failure shows the message, stops the spinner and re-enables input so
						// the user can retry.
						ViewModelState.Status.FAILED -> {
							setError(state.message)
							requireView().submitButton.stopProcessing()
							setInputEnabled(true)
						}
						// While the request is in flight, the error is cleared, the submit button
						// shows progress and input is disabled.
						ViewModelState.Status.IN_PROGRESS -> {
							setError(null)
							println("Parent Layout= ${requireView().layout.id}")
							requireView().submitButton.startProcessing(requireView().progressBar)
							setInputEnabled(false)
						}
						else -> {}
					}
			})
	}

	private fun setError(message: String?) {
		if (message != null) {
			// The login button appears only when the message exactly equals the "already exists"
			// string. Any clearing of the error hides it again.
			if (message.contentEquals(getString(R.string.auth_phone_input_error_is_exist))) {
				requireView().loginButton.visibility = View.VISIBLE
			}
			requireView().phoneEditTextLayout.setBackgroundResource(R.drawable.edit_text_underline_error)
			requireView().errorTextView.visibility = View.VISIBLE
			requireView().errorTextView.text = message
		} else {
			requireView().loginButton.visibility = View.INVISIBLE
			requireView().phoneEditTextLayout.setBackgroundResource(R.drawable.edit_text_underline_auth)
			requireView().errorTextView.visibility = View.INVISIBLE
		}
	}

	private fun setInputEnabled(enabled: Boolean) {
		// Only the clickability of codeView changes; phoneEditText is left as it is.
		requireView().codeView.isClickable = enabled
	}

	private fun setupToolbar() {
		(activity as AppCompatActivity).setSupportActionBar(requireView().toolbar)

		val supportActionBar = (activity as AppCompatActivity).supportActionBar

		supportActionBar?.run {
			setDisplayHomeAsUpEnabled(true)
		}

		supportActionBar?.title =
			getString(R.string.auth_phone_input_toolbar_title)

		requireView().toolbar.setNavigationOnClickListener { viewModel.back() }

		setLightNavigationIcon(requireView().toolbar)
	}

	private fun updateCountryCode() {
		var countryCode = "+" + requireView().codeTextView.text
		// The watcher gets the code as it reads now, so a later change to codeTextView does not
		// reach it.
		val watcher = PhoneNumberFormattingTextWatcher(countryCode)
		requireView().phoneEditText.addTextChangedListener(watcher)
	}
}
