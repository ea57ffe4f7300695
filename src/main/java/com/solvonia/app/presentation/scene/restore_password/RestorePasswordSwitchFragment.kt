/*
 * Shows a choice between restoring a password by phone or by email. The inflated screen's toolbar
 * gets the base class's setup, a light navigation icon and status-bar padding; bindUI then feeds
 * each button's clicks through the matching view-model transformer, and any stream error goes to
 * handleCriticalError.
 */
package com.solvonia.app.presentation.scene.restore_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.presentation.base.view.AppButton
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class RestorePasswordSwitchFragment : RestorePasswordBaseFragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ) = inflater.inflate(R.layout.fragment_restore_password_main_switcher, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupToolbar(requireView().findViewById(R.id.toolbar))
    setLightNavigationIcon(requireView().findViewById(R.id.toolbar))

    // Pad the toolbar by the status bar inset
    Insetter
      .builder()
      .paddingTop(windowInsetTypesOf(false, false, true))
      .applyToView(requireView().findViewById(R.id.toolbar))
  }

  /**
   * Both subscriptions go into the caller's CompositeDisposable, so clearing it stops both click
   * streams together; requireView throws if this runs before the view exists.
   */
  override fun bindUI(disposable: CompositeDisposable) {
    disposable += requireView()
      .findViewById<AppButton>(R.id.restorePasswordByPhoneButton)
      .clicks()
      .compose(viewModel.showRestoreByPhone())
      .subscribeBy(onError = ::handleCriticalError)

    disposable += requireView()
      .findViewById<AppButton>(R.id.restorePasswordByEmailButton)
      .clicks()
      .compose(viewModel.showRestoreByEmail())
      .subscribeBy(onError = ::handleCriticalError)
  }

  companion object {
    /**
     * Passes no arguments, so all setup happens in the view callbacks above.
     */
    fun newInstance() = RestorePasswordSwitchFragment()
  }
}
