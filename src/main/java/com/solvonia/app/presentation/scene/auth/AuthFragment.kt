/*
 * Shows the auth screen and sends taps on its action button through AuthViewModel's transformer,
 * which turns each tap into navigation.
 */
package com.solvonia.app.presentation.scene.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.AppButton
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class AuthFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: AuthViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModel is injected before super.onCreate runs.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_auth, container, false)
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // view!! throws if the fragment has no view when bindUI is called. Adding the subscription
        // to the supplied disposable lets its owner end it, and any stream error goes to
        // handleCriticalError.
        disposable += view!!.findViewById<AppButton>(R.id.actionButton).clicks()
            .compose(viewModel.actionHandler())
            .subscribeBy(onError = this::handleCriticalError)
    }
}
