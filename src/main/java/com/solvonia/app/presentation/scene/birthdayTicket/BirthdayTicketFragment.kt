/*
 * Renders a birthday promo-code screen and turns its button clicks into calls on the injected view
 * model's stream transformers. bindUI puts every subscription into the supplied
 * CompositeDisposable. Screen-state updates switch between the content and progress layouts. Each
 * emitted pair of user and promo conditions is drawn by setupConditions, which first hides every
 * section through invalidateScreenState. It then reveals the email, birthday, month, amount and
 * code sections in that order, stopping early when a condition blocks the later ones.
 */
package com.solvonia.app.presentation.scene.birthdayTicket

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.repository.local.ContextResources
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.helper.toHumanFormat
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.animateVisibility
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_birthday_ticket.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BirthdayTicketFragment : BaseFragment(R.layout.fragment_birthday_ticket) {
    companion object {
        fun newInstance(): BirthdayTicketFragment = BirthdayTicketFragment()
        /**
         * Period of the copied-label interval, in seconds: the label appears at tick 0 and is
         * hidden at tick 1, three seconds later.
         */
        private const val SHOW_TOAST_TIME = 3L
    }

    /**
     * Set by setupConditions. Until it is true, an IN_PROGRESS state also hides every section, so
     * nothing stale shows before the first conditions arrive.
     */
    private var isConditionsInitialized = false

    @Inject
    lateinit var viewModel: BirthdayTicketViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModel is lateinit; reading it before this assignment throws
        // UninitializedPropertyAccessException.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        super.onViewCreated(view, savedInstanceState)

        // Pads the toolbar's top by the status-bar inset so its content sits below the status bar.
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(toolbar)
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // Subscribed only for the view model's side effects; emissions are ignored.
        disposable += viewModel.updateUserAndBirthdayPromoCodeInfo()
            .subscribeBy { /*NOP*/ }

        // Each confirm click runs through confirmEmail. Progress stays visible for IN_PROGRESS and
        // DONE and is hidden for any other status. Only DONE passes on, as Unit, to
        // showConfirmEmail.
        disposable += confirmEmailButton.clicks()
            .compose(viewModel.confirmEmail())
            .doOnNext {
                when (it.status) {
                    ViewModelState.Status.DONE,
                    ViewModelState.Status.IN_PROGRESS -> progressLayout.setVisibility(View.VISIBLE)
                    else -> progressLayout.setVisibility(View.GONE)
                }
            }
            .filter { it.status == ViewModelState.Status.DONE }
            .map { Unit }
            .compose(viewModel.showConfirmEmail())
            .subscribeBy { /*NOP*/ }

        // The add and change buttons share one path, so either click reaches showAddEmail.
        disposable += Observable.merge(
            addEmailButton.clicks(),
            changeEmailButton.clicks()
        )
            .compose(viewModel.showAddEmail())
            .subscribeBy { /*NOP*/ }

        disposable += addBirthdayButton.clicks()
            .compose(viewModel.addBirthdayHandler())
            .subscribeBy { /*NOP*/ }

        // The view model's addClipDataHandler maps each click to the clip that is placed on the
        // system clipboard. When the fragment has no context, the clipboard is null and the copy
        // is skipped, but the label still animates.
        disposable += copyButton.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(viewModel.addClipDataHandler())
            .map {
                val clipboard =
                    context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                clipboard?.setPrimaryClip(it)
            }
            .flatMap {
                // Show the "copied" label, then hide it after SHOW_TOAST_TIME seconds
                Observable.interval(0, SHOW_TOAST_TIME, TimeUnit.SECONDS)
                    .take(2)
                    .map { if (it.equals(0L)) View.VISIBLE else View.GONE }
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .subscribeBy {
                requireView().findViewById<TextView>(R.id.copiedTextView)
                    .animateVisibility(it)
            }

        // Each ticket-info pair is rendered on the main thread, because setupConditions touches
        // views.
        disposable += viewModel.bindTicketInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                setupConditions(it)
            }
            .subscribeBy {
                //NOP
            }

        disposable += viewModel.queryScreenState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                Log.d("BirthdayState: ${it.status.name}")
                setState(it.status)
            }
    }

    /**
     * INVISIBLE rather than GONE keeps both layouts' space, so the swap does not shift the screen.
     * Any status other than IN_PROGRESS shows the content.
     */
    private fun setState(state: ViewModelState.Status) {
        val isLoading = state == ViewModelState.Status.IN_PROGRESS
        contentLayout.animateVisibility(if (isLoading) View.INVISIBLE else View.VISIBLE)
        progressLayout.animateVisibility(if (isLoading) View.VISIBLE else View.INVISIBLE)

        if (isLoading and !isConditionsInitialized) {
            invalidateScreenState()
        }
    }

    /**
     * first holds the user's email, birthday and month conditions; second holds the promo amount
     * and code. Each later section appears only when every earlier condition is complete.
     */
    private fun setupConditions(operations: Pair<BirthdayTicketViewModel.UserCondition, BirthdayTicketViewModel.PromoCondition>) {
        Log.d("start ${operations.first}\n\n${operations.second}")
        isConditionsInitialized = true

        // Resets all sections so a repeated emission does not leave the previous state's views
        // visible.
        invalidateScreenState()
        instructionsLayout.setVisibility(View.VISIBLE)

        val email = operations.first.email
        // complete is checked before specified. An address that is specified but not complete
        // shows the confirm button beside it; with neither, only the add-email group shows.
        when {
            email.complete -> {
                completeEmailGroup.setVisibility(View.VISIBLE)
                emailTextView.setVisibility(View.VISIBLE)
                emailTextView.setText(email.email)
            }
            email.specified -> {
                confirmEmailButton.setVisibility(View.VISIBLE)
                emailTextView.setVisibility(View.VISIBLE)
                emailTextView.setText(email.email)
            }
            else -> {
                addEmailGroup.setVisibility(View.VISIBLE)
            }
        }

        with(operations.first.birthday) {
            birthdayGroup.setVisibility(if (complete) View.VISIBLE else View.GONE)
            addBirthdayGroup.setVisibility(if (complete) View.GONE else View.VISIBLE)
            // The date text is set even when the birthday is incomplete and its group is hidden.
            birthdayTextView.setText(date)
        }

        // A null month condition returns here, so the amount and code sections are never shown. An
        // incomplete month shows the time left before the birthday and also stops.
        operations.first.month?.let {
            if (!it.complete) {
                additionalCondition.setVisibility(View.VISIBLE)
                additionalCondition.setText(
                    getString(
                        R.string.birthday_ticket_time_remains_till_birthday,
                        it.timeRemains.toHumanFormat(ContextResources(requireContext()))
                    )
                )
                return
            } else {
                additionalCondition.setVisibility(View.GONE)
            }
        } ?: return

        // An incomplete amount shows the money still needed and leaves the code section hidden.
        if (!operations.second.amount.complete) {
            additionalCondition.setVisibility(View.VISIBLE)
            additionalCondition.setText(
                getString(
                    R.string.birthday_ticket_money_remains,
                    operations.second.amount.moneyRemains
                )
            )
        } else {
            additionalCondition.setVisibility(View.GONE)

            if (operations.first.email.complete && operations.first.birthday.complete &&
                operations.first.month?.complete == true && operations.second.amount.complete
            ) {
                // A code already used after the birthday returns here, leaving the instructions
                // visible and no code layout shown.
                if (operations.second.code.status == CodeStatus.ALREADY_USED &&
                    operations.second.code.birthday == BirthdayTime.AFTER
                ) return

                instructionsLayout.setVisibility(View.GONE)

                // An incomplete code shows the waiting message. A complete AVAILABLE code shows
                // the code itself, and any other status shows the already-used message.
                if (!operations.second.code.complete) {
                    expectationLayout.setVisibility(View.VISIBLE)
                    expectationDescription.setText(resources.getString(R.string.birthday_ticket_expectation_description))
                } else {
                    when (operations.second.code.status) {
                        CodeStatus.AVAILABLE -> {
                            congratulationCode.setText(operations.second.code.code)
                            congratulationDescription.setText(resources.getString(R.string.birthday_ticket_congratulation_description_already_available))
                            congratulationLayout.setVisibility(View.VISIBLE)
                        }
                        else -> {
                            expectationLayout.setVisibility(View.VISIBLE)
                            expectationDescription.setText(resources.getString(R.string.birthday_ticket_expectation_already_used))
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides every conditional view, including the copied label. setupConditions then re-shows only
     * the sections that apply.
     */
    private fun invalidateScreenState() {
        instructionsLayout.setVisibility(View.GONE)
        expectationLayout.setVisibility(View.GONE)
        congratulationLayout.setVisibility(View.GONE)
        emailTextView.setVisibility(View.GONE)
        addEmailButton.setVisibility(View.GONE)
        confirmEmailButton.setVisibility(View.GONE)
        completeEmailGroup.setVisibility(View.GONE)
        addEmailGroup.setVisibility(View.GONE)
        birthdayGroup.setVisibility(View.GONE)
        addBirthdayGroup.setVisibility(View.GONE)
        additionalCondition.setVisibility(View.GONE)
        requireView().findViewById<TextView>(R.id.copiedTextView).setVisibility(View.GONE)
    }

    /**
     * Requires the host activity to be an AppCompatActivity; otherwise the cast throws
     * ClassCastException.
     */
    private fun setupToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.nav_drawer_item_birthday_ticket)
        }
        toolbar.setNavigationOnClickListener {
            // Back navigation is left to the view model rather than handled by the fragment.
            viewModel.back()
        }
        setLightNavigationIcon(toolbar)
    }
}
