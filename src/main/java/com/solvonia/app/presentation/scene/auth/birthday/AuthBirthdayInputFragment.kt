/*
 * Collects a birth date on the last registration step and drives the profile update through
 * AuthBirthdayInputViewModel. On each submit click, the picked date is written into the shared
 * AuthData. The view model's transformer then turns that data into a started update and hands its
 * Disposable back here. Only after that is the update's state stream fetched and shown on the
 * submit button and progress bar. AuthData comes in through newInstance, while the view model and
 * analytics are injected in onCreate.
 */
package com.solvonia.app.presentation.scene.auth.birthday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.repository.remote.analytics.Analytics
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.auth.AuthData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_auth_birthday_input.*
import java.util.Calendar
import javax.inject.Inject

class AuthBirthdayInputFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: AuthBirthdayInputViewModel

    @Inject
    lateinit var analytics: Analytics

    /**
     * Defaults to an empty AuthData until newInstance replaces it. The fragment changes this same
     * instance on submit, and the view model's transformer reads it.
     */
    private var authData: AuthData = AuthData()

    private val constraintSet = ConstraintSet()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModel and analytics are already set
        // when the base class's onCreate runs.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        constraintSet.clone(layout)
        setupToolbar()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_auth_birthday_input, container, false)

    override fun bindUI(disposable: CompositeDisposable) {

        // Each click is mapped to Unit after the date is stored. The transformer reads authData
        // downstream, so the date must be written in map before compose sees the emission.
        disposable += submitButton.clicks()
                .map {
                    // update selected date:
                    Calendar.getInstance().let {
                        // DatePicker and Calendar both count months from zero, so the value passes
                        // straight through: picking 5 March 1990 sets month 2. The hour and minute
                        // keep the current time of day.
                        it.set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
                        authData.birthDay = it.time
                    }
                }
                .compose(viewModel.continueHandler(authData))
                .subscribeBy(onError = this::handleCriticalError, onNext = {
                    dataDisposable.add(it)
                    bindProfileState(disposable)
                })

    }


    private fun bindProfileState(disposable: CompositeDisposable) {
        // Each submit binds to the newest stream, and subscriptions from earlier submits stay in
        // disposable.
        val profileState = viewModel.updateProfileState() ?: return
        disposable += profileState.subscribeBy(onError = this::handleCriticalError, onNext = { state ->
            when (state.status) {
                ViewModelState.Status.IN_PROGRESS -> {
                    submitButton.startProcessing(progressBar)
                }
                ViewModelState.Status.FAILED -> {
                    submitButton.stopProcessing()
                    // context!! throws if the fragment is detached when the failure arrives. A
                    // failure is only logged here, so the user stays on this screen.
                    analytics.enqueueMessage(
                            Analytics.MessageBuilder(context!!)
                                    .addDataEntry("Failed to register.",
                                            "Failed to register user (ViewModel.Status->FAILED)",
                                            AuthBirthdayInputFragment::class.java.name)
                                    .build())
                }
                ViewModelState.Status.DONE -> {
                    submitButton.stopProcessing()
                    viewModel.navigate()
                }
                else -> {
                }
            }
        })
    }

    companion object {
        /**
         * Factory that hands over the data gathered in earlier registration steps.
         */
        fun newInstance(authData: AuthData) = AuthBirthdayInputFragment().apply {
            this.authData = authData
        }
    }

    private fun setupToolbar() {
        ((toolbar).also {
            it.setTitleTextAppearance(activity, R.style.ToolbarStyleText)
            (activity as AppCompatActivity).let { activity ->
                activity.setSupportActionBar(it)
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                activity.supportActionBar?.setTitle(getString(R.string.auth_birthday_input_toolbar_title))
            }
        }).setNavigationOnClickListener {
            viewModel.back()
        }

    }

}
