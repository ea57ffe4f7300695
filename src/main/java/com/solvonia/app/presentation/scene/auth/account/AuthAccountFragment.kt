/*
 * The first screen of the auth flow, offering a login button and a register button. Login clicks
 * go to `navigationManager.showLogin()`. Register clicks push a fresh `AuthNameFragment`. Both
 * click streams are subscribed into the `CompositeDisposable` handed to `bindUI`, and any stream
 * error goes to `handleCriticalError`.
 */
package com.solvonia.app.presentation.scene.auth.account

import android.os.Bundle
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.AppButton
import com.solvonia.app.presentation.helper.PermissionViewModel
import com.solvonia.app.presentation.navigation.showLogin
import com.solvonia.app.presentation.scene.auth.name.AuthNameFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class AuthAccountFragment : BaseFragment(R.layout.fragment_auth_account) {

    @Inject
    lateinit var viewModel: AuthAccountViewModel

    @Inject
    lateinit var permissionViewModel: PermissionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before `super.onCreate`, so the `lateinit` fields are already assigned if
        // the base class's `onCreate` reads them.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun bindUI(disposable: CompositeDisposable) {
        val login = requireView().findViewById<AppButton>(R.id.loginButton)
            .clicks()
        // Each subscription is added to the caller's `disposable`, so disposing it stops click
        // handling. An error ends that button's stream.
        disposable += login.subscribeBy(onError = this::handleCriticalError) {
            navigationManager.showLogin()
        }

        val register = requireView().findViewById<AppButton>(R.id.registerButton)
            .clicks()
        disposable += register.subscribeBy(onError = this::handleCriticalError) {
            // A new `AuthNameFragment` instance is created on every click, so repeated taps each
            // show a separate instance.
            navigationManager.show(AuthNameFragment.newInstance())
        }
    }

    companion object {

        const val PERMISSION_TAG_LOCATION = 10
    }
}
