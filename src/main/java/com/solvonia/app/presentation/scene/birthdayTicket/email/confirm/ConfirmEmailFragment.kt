/*
 * Shows the user's e-mail on a birthday-ticket screen, lets the user change it and asks the view
 * model whether it has been confirmed. The view model is injected in onCreate, and a first
 * snapshot of the user is taken in onViewCreated. bindUI then feeds user updates into the e-mail
 * row and the confirm controls, sends clicks on the e-mail row or the change button to the
 * change-e-mail transformer, and drives the next button's progress state from the statuses the
 * confirmation check emits. A back listener is registered only between onResume and onPause, and
 * it returns to BirthdayTicketFragment.
 */
package com.solvonia.app.presentation.scene.birthdayTicket.email.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.data.utils.Opt
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.birthdayTicket.BirthdayTicketFragment
import com.solvonia.app.presentation.utlis.UIModel.UserUIModel
import com.solvonia.app.presentation.utlis.extensions.appTag
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_add_email.*
import javax.inject.Inject

class ConfirmEmailFragment : BaseFragment() {

    /**
     * Snapshot of the view model's user, taken when the view is created and used as the first
     * value rendered in bindUI.
     */
    private var userData: UserUIModel? = null

    @Inject
    lateinit var viewModel: ConfirmEmailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModel is assigned before anything later in
        // the lifecycle reads it.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_add_email, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated, so userData already holds the snapshot when binding code
        // reads it.
        userData = viewModel.user
        setupToolbar()
        super.onViewCreated(view, savedInstanceState)

        Insetter.builder()
            .marginTop(windowInsetTypesOf(statusBars = true))
            .applyToView(toolbar)
    }


    override fun bindUI(disposable: CompositeDisposable) {
        // startWith renders the snapshot at once, even before bindUserData emits anything. map is
        // used only for its side effect, and any stream error goes to handleCriticalError.
        val userChanges = viewModel.bindUserData()
            .startWith(Opt(userData))
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                setupUser(it.value)
            }
            .subscribeBy(
                onError = { t ->
                    handleCriticalError(t)
                }
            )
        disposable += userChanges

        val changeEmailClick = RxView.clicks(profileEmail)
            .map(VoidToUnit)

        // Clicks on the e-mail text and on the change button are merged, so one changeEmailEvent
        // transformer handles both.
        disposable += Observable.merge(
            changeEmailClick,
            RxView.clicks(changeEmailButton).map(VoidToUnit)
        )
            .compose(viewModel.changeEmailEvent())
            .subscribeBy(onError = {
                handleCriticalError(it)
            })

        // Each click is turned by checkEmailConfirmationEvent into statuses. IN_PROGRESS disables
        // the button and starts its spinner; DONE and FAILED stop it and enable it again; other
        // statuses are ignored.
        disposable += RxView
            .clicks(nextButton)
            .map(VoidToUnit)
            .compose(viewModel.checkEmailConfirmationEvent())
            .subscribeBy(
                onError = { t -> handleCriticalError(t) },
                onNext = {
                    when (it.status) {
                        ViewModelState.Status.IN_PROGRESS -> {
                            nextButton.apply {
                                isEnabled = false
                                startProcessing(progressBar)
                            }
                        }
                        ViewModelState.Status.DONE -> {
                            // On DONE the button is restored after 1000 ms, not at once. Example:
                            // DONE at t=0 keeps it disabled until t=1000; FAILED enables it at
                            // t=0.
                            nextButton.postDelayed({
                                nextButton.stopProcessing()
                                nextButton.isEnabled = true
                            }, 1000)
                        }
                        ViewModelState.Status.FAILED -> {
                            nextButton.apply {
                                stopProcessing()
                                isEnabled = true
                            }
                        }
                        else -> Unit
                    }
                }
            )
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so back presses reach this fragment only while it is
        // resumed. Bound references to the same function on the same receiver compare equal, so
        // the removal matches the one added here.
        navigationManager.addOnBackActionListener(::onBackAction)
    }

    override fun onPause() {
        super.onPause()
        navigationManager.removeOnBackActionListener(::onBackAction)
    }

    /**
     * Returns true, which consumes the back action, only for this fragment's own tag; any other
     * tag returns false.
     */
    fun onBackAction(tag: String): Boolean = when (tag) {
        appTag -> {
            navigationManager.backTo(BirthdayTicketFragment::class)
            true
        }
        else -> false
    }

    private fun setupUser(user: UserUIModel?) {
        val userEmail = user?.email
        setEmail(userEmail)
        var visibility = View.VISIBLE
        // The confirmation step is only shown for an existing, not yet confirmed e-mail
        if (userEmail.isNullOrBlank() || user == null || user.emailConfirmed) {
            visibility = View.GONE
        }
        nextButton.visibility = visibility
        hint.visibility = visibility
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // supportActionBar may be null, so the title is set only when it exists.
        if (supportActionBar != null) {
            supportActionBar.title = getString(R.string.nav_drawer_item_birthday_ticket)
        }

        // Toolbar navigation is delegated to the view model rather than handled here.
        toolbar.setNavigationOnClickListener {
            viewModel.back()
        }

        setLightNavigationIcon(toolbar)
    }

    private fun setEmail(value: String?) {
        // Only null or "" shows the add prompt. A blank value such as "  " is shown as text,
        // although setupUser hides the next button and hint for it.
        if (value.isNullOrEmpty()) {
            profileEmail.text = getString(R.string.profile_option_add)
            profileEmail.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorSecondaryAction))
            changeEmailButton.visibility = View.INVISIBLE
        } else {
            profileEmail.text = value
            profileEmail.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
            changeEmailButton.visibility = View.VISIBLE
        }
    }
}
