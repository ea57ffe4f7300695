/*
 * Shows a change-password screen and wires its two password fields, submit button and toolbar to
 * ChangePasswordViewModel through RxBinding streams. bindUI sends text, focus, IME-done and click
 * events into view model transformers and turns each result into field errors or the button's
 * enabled state. After a submit that passes both checks, the fragment keeps the returned
 * disposable in dataDisposable and subscribes to sendCodeState. That state drives the button's
 * progress display, and on DONE it opens code input with the phone and the new password. The phone
 * is set only through newInstance.
 */
package com.solvonia.app.presentation.scene.profile.change_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.view.focusChanges
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.navigation.showInputCode
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.extensions.hideKeyboard
import com.solvonia.app.presentation.utlis.extensions.pushContent
import com.solvonia.app.presentation.utlis.extensions.showKeyboard
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_profile_change_password.*

class ChangePasswordFragment : BaseFragment() {

  @Inject
  lateinit var viewModel: ChangePasswordViewModel

  private val constraintSet = ConstraintSet()

  private var phone = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injects viewModel before the base class's onCreate runs, so the field is set before any
    // later lifecycle callback reads it.
    Injector.presentationComponent().inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Copies the constraints of the inflated root layout, so it must run after onCreateView has
    // produced the view.
    constraintSet.clone(layout)
    setupToolbar()
    showKeyboard(passwordEditText)
    pushContent(content, toolbar)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_profile_change_password, container, false)
  }

  // Every subscription goes into the given disposable. Each text stream starts with the field's
  // current text, so the view model gets a (password, confirm) pair before the user types.
  override fun bindUI(disposable: CompositeDisposable) {
    // On password text change
    disposable += passwordEditText.textChanges()
      .startWith(passwordEditText.text)
      .map { it.toString() to confirmPasswordEditText.text.toString() }
      .compose(viewModel.passwordTextChanges())
      .subscribeBy(
        onError = ::handleCriticalError,
        onNext = {
          passwordEditTextLayout.error = null
        }
      )

    // On confirm password text change
    disposable += confirmPasswordEditText.textChanges()
      .startWith(confirmPasswordEditText.text)
      .map { passwordEditText.text.toString() to it.toString() }
      .compose(viewModel.confirmPasswordTextChanges())
      .subscribeBy(
        onError = ::handleCriticalError,
        onNext = {
          confirmPasswordEditTextLayout.error = null
        }
      )

    // Observe submit button enabling/disabling
    disposable += viewModel.submitButtonEnabled()
      .subscribeBy(
        onError = ::handleCriticalError,
        onNext = { enabled ->
          submitButton.isEnabled = enabled
        }
      )

    // Obser password next event
    disposable += passwordEditText.focusChanges()
      .compose(viewModel.passwordNextEvent())
      .subscribeBy(
        onError = ::handleCriticalError,
        onNext = { passwordValid ->
          passwordEditTextLayout.error = if (passwordValid) {
            null
          } else {
            // passwordNextEvent emits a validity flag on each focus change. false shows the length
            // message under the first field, and true clears it.
            getString(R.string.auth_password_input_error_less_than_4_chars)
          }
        }
      )

    // Obser password done event
    disposable += confirmPasswordEditText.editorActionEvents { it.actionId() == EditorInfo.IME_ACTION_DONE }
      .compose(viewModel.passwordDoneEvent())
      .subscribeBy(
        onError = ::handleCriticalError,
        onNext = { passwordConfirmed ->
          confirmPasswordEditTextLayout.error = if (passwordConfirmed) {
            null
          } else {
            // Chooses the message by length. For "abc" (3 < 8) it shows the length message; for
            // "abcdefgh" that doesn't match, it shows the mismatch message. text!! assumes the
            // field's text is non-null.
            if (confirmPasswordEditText.text!!.length < 8) {
              getString(R.string.auth_password_input_error_less_than_4_chars)
            } else {
              getString(R.string.auth_password_input_error_unconfirmed_pass)
            }
          }
        }
      )

    // Obser submit button click event
    disposable += submitButton.clicks()
      .compose(viewModel.submit(phone))
      .subscribeBy(
        onError = ::handleCriticalError,
        onNext = {
          if (!it.third) {
            // submit emits a Triple. third is checked before first, so a mismatch message takes
            // priority over a rules message. Both are set on the EditText itself, not on its
            // layout.
            passwordEditText.error = getString(R.string.auth_password_input_error_unconfirmed_pass)
          } else if (!it.first) {
            passwordEditText.error = getString(R.string.auth_password_input_error_rules)
          } else {
            hideKeyboard()
            // second must be non-null when first and third are true.
            dataDisposable.add(it.second!!)
            // The send-code state is bound only after a submit that passes both checks. Each such
            // click adds another subscription to the same disposable.
            bindVerificationCodeState(disposable)
          }
        }
      )
  }

  private fun bindVerificationCodeState(disposable: CompositeDisposable) {
    // If the view model has no state stream yet, nothing is bound.
    val sendCodeState = viewModel.sendCodeState() ?: return
    disposable += sendCodeState.subscribeBy(
      onError = ::handleCriticalError,
      onNext = {
        when (it.status) {
          ViewModelState.Status.IN_PROGRESS -> {
            passwordEditTextLayout.error = null
            // Shows progress and disables the button so a second submit can't start while the code
            // is being sent.
            submitButton.startProcessing(progressBar)
            submitButton.isEnabled = false
          }
          ViewModelState.Status.DONE -> {
            submitButton.stopProcessing()
            submitButton.isEnabled = true
            // The confirm field's text is passed on as the new password.
            navigationManager.showInputCode(phone, confirmPasswordEditText.text.toString())
          }
          ViewModelState.Status.FAILED -> {
            // A failure message from the state is shown under the confirm field, and the button is
            // re-enabled for a retry.
            confirmPasswordEditTextLayout.error = it.message
            submitButton.stopProcessing()
            submitButton.isEnabled = true
          }
          else -> {
          }
        }
      }
    )
  }

  private fun setupToolbar() {
    // The cast below assumes the host activity is an AppCompatActivity.
    toolbar.setTitleTextAppearance(activity, R.style.ToolbarStyleText)
    (activity as AppCompatActivity).setSupportActionBar(toolbar)

    val supportActionBar = (activity as AppCompatActivity).supportActionBar
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.title = getString(R.string.profile_change_password_title)
    // The toolbar's navigation icon goes back through navigationManager.
    toolbar.setNavigationOnClickListener { navigationManager.back() }
  }

  companion object {
    fun newInstance(phone: String): ChangePasswordFragment {
      val fragment = ChangePasswordFragment()
      // This phone is the one used by submit and by navigation to code input.
      fragment.phone = phone
      return fragment
    }
  }
}
