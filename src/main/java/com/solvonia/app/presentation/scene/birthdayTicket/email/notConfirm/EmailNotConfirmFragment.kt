/*
 * Screen for an e-mail address that has not been confirmed, letting the user retry confirmation or
 * change the address. The address comes from the fragment arguments set by newInstance. The view
 * model is injected before the base class's onCreate runs. In bindUI, each retry tap sends the
 * address through the view model's confirmEmail transformer. Each subscription that transformer
 * returns is kept in dataDisposable, and the fragment then subscribes to the view model's
 * confirmation state. That state controls the retry button and progress bar, and a finished
 * confirmation navigates back to ConfirmEmailFragment.
 */
package com.solvonia.app.presentation.scene.birthdayTicket.email.notConfirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.birthdayTicket.email.confirm.ConfirmEmailFragment
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_email_confirmation.view.*

class EmailNotConfirmFragment : BaseFragment() {


  @Inject
  lateinit var viewModelNot: EmailNotConfirmViewModel

  // Missing arguments or a missing key give an empty string, which is then sent on retry.
  private val email: String by lazy { arguments?.getString(KEY_EMAIL) ?: "" }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injects first so the lateinit view model is set before the base class's creation code runs.
    Injector.presentationComponent().inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_email_confirmation, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    setupToolbar()
    super.onViewCreated(view, savedInstanceState)

    // Pads the toolbar's top by the status bar inset.
    Insetter
      .builder()
      .paddingTop(windowInsetTypesOf(statusBars = true))
      .applyToView(requireView().toolbar)
  }

  private fun setupToolbar() {
    (activity as AppCompatActivity).setSupportActionBar(requireView().toolbar)
    val supportActionBar = (activity as AppCompatActivity).supportActionBar
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
    }
    supportActionBar?.title = getString(R.string.nav_drawer_item_birthday_ticket)
    // The toolbar's up arrow defers to the view model's back navigation.
    requireView().toolbar.setNavigationOnClickListener {
      viewModelNot.back()
    }
    setLightNavigationIcon(requireView().toolbar)
  }

  override fun bindUI(disposable: CompositeDisposable) {
    // Each tap emits the stored address. The Disposable returned by confirmEmail is kept in
    // dataDisposable, apart from the UI disposables. The state stream is subscribed again after
    // every tap, because the view model may hold a new pipeline.
    disposable += requireView().retryButton
      .clicks()
      .map { email }
      .compose(viewModelNot.confirmEmail())
      .subscribeBy(
        onError = ::handleCriticalError,
        onNext = {
          dataDisposable += it
          bindConfirmEmailState(disposable)
        }
      )
    // Only errors are handled here; whatever addEmailHandler does happens inside the transformer.
    disposable += requireView().changeEmailButton
      .clicks()
      .compose(viewModelNot.addEmailHandler())
      .subscribeBy(
        onError = ::handleCriticalError
      )
  }

  private fun bindConfirmEmailState(disposable: CompositeDisposable) {
    // Returns early when the view model has no confirmation pipeline yet.
    val confirmEmailState = viewModelNot.confirmEmailState() ?: return
    disposable += confirmEmailState.subscribeBy(
      onError = ::handleCriticalError,
      onNext = {
        when (it.status) {
          // Disables retry while the request is running, so repeated taps cannot start overlapping
          // attempts.
          ViewModelState.Status.IN_PROGRESS -> {
            requireView().retryButton.apply {
              isEnabled = false
            }.startProcessing(
              requireView().progressBar
            )
          }
          ViewModelState.Status.DONE -> {
            navigationManager.backTo(ConfirmEmailFragment::class)
          }
          // Stops the progress indicator and re-enables retry so the user can try again.
          ViewModelState.Status.FAILED -> {
            requireView().retryButton.apply {
              stopProcessing()
              isEnabled = true
            }
          }
          else -> Unit
        }
      })
  }

  companion object {

    private const val KEY_EMAIL = "email"

    /**
     * Stores the address under KEY_EMAIL, where the lazy email property reads it.
     */
    fun newInstance(email: String): EmailNotConfirmFragment {
      return EmailNotConfirmFragment().apply {
        arguments = Bundle().apply {
          putString(KEY_EMAIL, email)
        }
      }
    }
  }
}
