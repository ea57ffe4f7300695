/*
 * A screen in the sign-in flow that lets the user add an email or skip that step. Dependencies are
 * injected in onCreate, the toolbar is set up once the view exists, and bindUI ties the two
 * buttons to Rx streams. Each add-email click passes the fragment's authData through the view
 * model's transformer. A skip click goes to the main screen or to theater selection, depending on
 * whether the user data model holds a theater feed id. Toolbar back presses are passed to the view
 * model.
 */
package com.solvonia.app.presentation.scene.auth.email

import android.app.Activity
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.navigation.showMain
import com.solvonia.app.presentation.navigation.showSelectTheater
import com.solvonia.app.presentation.scene.auth.AuthData
import com.solvonia.app.presentation.utlis.extensions.setupToolbar

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.fragment_auth_email.*

import javax.inject.Inject

class AuthEmailFragment : BaseFragment() {

    @Inject
    lateinit var mUserDataModel: UserDataModel

    @Inject
    lateinit var viewModel: AuthEmailViewModel


    /**
     * Holds an empty AuthData unless newInstance replaces it; this is the value sent on every
     * add-email click.
     */
    private var authData: AuthData = AuthData()

    companion object {
        fun newInstance(authData: AuthData): AuthEmailFragment {
            val fragment = AuthEmailFragment()
            fragment.authData = authData
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the injected fields are set before the view callbacks and bindUI
        // read them.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_auth_email,
            container, false
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // SRC_ATOP keeps the arrow's shape but paints it white. If getDrawable returns null, apply
        // is skipped and null is passed as the icon.
        val closeDrawable = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.abc_ic_ab_back_material
        )?.apply {
            setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.colorWhite),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        (requireActivity() as Activity).setupToolbar(
            toolbar,
            null,
            closeDrawable
        ) {
            viewModel.back()
        }
        // Adds a top margin equal to the status bar inset, so the toolbar sits below the status
        // bar.
        Insetter.builder().marginTop(windowInsetTypesOf(statusBars = true)).applyToView(toolbar)
    }


    override fun bindUI(disposable: CompositeDisposable) {

        // Clicks become the current authData and go through addEmailHandler(). An error is passed
        // to handleCriticalError and ends this subscription.
        disposable += addEmailButton.clicks()
            .map { authData }
            .compose(viewModel.addEmailHandler())
            .subscribeBy(onError = ::handleCriticalError)


        disposable += skipButton.clicks().subscribeBy(
            onError = ::handleCriticalError
        ) {
            if (mUserDataModel.hasTheaterFeedId())
                navigationManager.showMain()
            else
                navigationManager.showSelectTheater()
        }
    }


}
