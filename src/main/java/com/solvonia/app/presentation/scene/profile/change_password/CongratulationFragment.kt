/*
 * Shows the confirmation screen after a password change. On creation it is injected, reads the
 * encrypted password and phone from its arguments and passes the password to
 * `LoginViewModel.savePassword`. While the fragment is resumed, a back listener returns the user
 * to `ProfileInfoFragment`. The toolbar arrow and the confirmation button each go back one step
 * instead.
 */
package com.solvonia.app.presentation.scene.profile.change_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.scene.login.LoginViewModel
import com.solvonia.app.presentation.scene.profile.info.ProfileInfoFragment
import com.solvonia.app.presentation.utlis.extensions.appTag
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.fragment_change_password_congratulation.*

import javax.inject.Inject

class CongratulationFragment : BaseFragment() {


    @Inject
    lateinit var viewModel: InputCodeViewModel

    @Inject
    lateinit var loginViewModel: LoginViewModel

    private lateinit var passwordEncrypt: String
    private lateinit var phone: String

    companion object {

        private const val PASSWORD = "PASSWORD"
        private const val PHONE = "PHONE"

        /**
         * Both values are stored in the arguments bundle, so they survive fragment re-creation and
         * can be read again in `onCreate`.
         */
        fun newInstance(passwordEncrypt: String, phone: String) = CongratulationFragment().apply {
            arguments = Bundle().apply {
                putString(PASSWORD, passwordEncrypt)
                putString(PHONE, phone)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else because the arguments block below calls
        // `loginViewModel`, which is a lateinit field.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The `!!` throws if a key is absent. Both keys are always written by `newInstance`,
            // so build the fragment only through it.
            passwordEncrypt = it.getString(PASSWORD)!!
            phone = it.getString(PHONE)!!
            loginViewModel.savePassword(passwordEncrypt)
        }

    }

    override fun onResume() {
        super.onResume()
        with(navigationManager) {
            // The listener is added here and removed in `onPause`, so only the visible fragment
            // reacts to back actions. Removal matches because bound function references with the
            // same receiver are equal.
            addOnBackActionListener(::onBackAction)
        }

    }

    override fun onPause() {
        super.onPause()
        with(navigationManager) {
            removeOnBackActionListener(::onBackAction)
        }

    }

    internal fun onBackAction(tag: String): Boolean {
        // Returning true consumes the back action when the tag is this fragment's own `appTag`.
        // Returning false lets other listeners handle it.
        return if (appTag == tag) {
            navigationManager.backTo(ProfileInfoFragment::class)
            true
        } else {
            false
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setupToolbar(
            toolbar,
            resources.getString(R.string.profile_change_password_congratulation_title)
        ) {
            navigationManager.back()
        }
        setLightNavigationIcon(toolbar)

        // handle insets
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(toolbar)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_change_password_congratulation, container, false)
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // Stream errors go to `handleCriticalError`. The subscription is added to the disposable
        // supplied by the base class, so it is released together with it.
        disposable += congratulationButton.clicks().subscribeBy(onError = ::handleCriticalError) {
            navigationManager.back()
        }
    }
}
