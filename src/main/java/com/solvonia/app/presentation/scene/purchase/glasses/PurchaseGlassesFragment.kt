/*
 * Lets the user choose how to get glasses (their own, in the theater, or purchased) and how many,
 * then continue to the next purchase screen. Button clicks are mapped to count deltas or options
 * and passed through view model transformers, and the results are drawn by updateInfo,
 * updateOption and handleContinue. newInstance must run first, because it injects dependencies,
 * sets up the view model and sets technologyName before the view exists. onViewCreated saves the
 * inflated layout's constraints as a baseline that updateOption later restores or copies. A
 * one-time dialog for laser IMAX is remembered in default shared preferences.
 */
package com.solvonia.app.presentation.scene.purchase.glasses

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.repository.remote.LocalException
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.navigation.showGlassesLanding
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.purchase.PurchaseData
import com.solvonia.app.presentation.scene.purchase.PurchaseState
import com.solvonia.app.presentation.scene.purchase.bonuses.PurchaseBonusesFragment
import com.solvonia.app.presentation.scene.purchase.promocode.PurchasePromocodeFragment
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import com.solvonia.app.presentation.utlis.extensions.showLocalErrorDialog

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.fragment_purchase_glasses.view.*

import javax.inject.Inject

/**
 * A [BaseFragment] allowing choosing glasses
 */
class PurchaseGlassesFragment : BaseFragment(R.layout.fragment_purchase_glasses) {

    companion object {

        /**
         * Shared preferences flag set once the user presses OK in the laser dialog; while it is
         * true, onViewCreated skips the dialog.
         */
        const val LASER_PREF_KEY = "alert_imax_with_laser_glasses"

        /**
         * @param data the [PurchaseData]
         * @return a new instance of [PurchaseGlassesFragment]
         */
        fun newInstance(data: PurchaseData, technologyName: String): PurchaseGlassesFragment {
            // Injection happens here, so an instance built any other way has uninitialized
            // viewModel and mGson, and technologyName is unset when onViewCreated reads it.
            return PurchaseGlassesFragment().apply {
                Injector.presentationComponent().inject(this)
                viewModel.setup(data)
                this.technologyName = technologyName
            }
        }
    }

    @Inject
    lateinit var viewModel: PurchaseGlassesViewModel

    @Inject
    lateinit var mGson: Gson

    private lateinit var mSharedPreferences: SharedPreferences

    /**
     * Baseline constraints of the root layout as inflated; used unchanged for non-PURCHASE options
     * and cloned as the base for PURCHASE.
     */
    private lateinit var constraintSet: ConstraintSet

    lateinit var technologyName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the toolbar top by the status bar inset so its content sits below the status bar.
        Insetter.builder().paddingTop(
            windowInsetTypesOf(statusBars = true)
        ).applyToView(view.toolbar)

        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        view.bubbleLayout.visibility = View.GONE
        view.viewOverlay.visibility = View.GONE
        // Cloned before any option is selected, so it holds the original arrangement to return to.
        constraintSet = ConstraintSet().apply {
            clone(view.layout)
        }
        setupToolbar(requireActivity(), view.toolbar, null) {
            navigationManager.back()
        }
        setLightNavigationIcon(view.toolbar)

        // Matching ignores case, so "imax with laser" also triggers the dialog, but only until the
        // preference flag has been stored.
        if (technologyName.contains("IMAX with Laser", true)) { //TODO add hardcoded strings to values
            if (!mSharedPreferences.getBoolean(LASER_PREF_KEY, false)) {
                showLaserDialog()
            }
        }
        view.infoTextView.text = asTechnologyGlassesDescription(technologyName)
    }

    /**
     * Count clicks become -1 or +1, and option clicks become Option values, before the view model
     * transforms them; errors in the count stream are ignored, while the others go to
     * handleCriticalError.
     */
    override fun bindUI(disposable: CompositeDisposable) {
        // bind count change
        disposable += Observable.merge(
            view!!.decButton.clicks().map { -1 },
            view!!.incButton.clicks().map { 1 }
        ).compose(viewModel.changeCountInfo())
            .subscribeBy(
                onError = { /* do nothing */ },
                onNext = this::updateInfo
            )

        // bind info button click
        disposable += view!!.glassesInfoBtn.clicks()
            .subscribe {
                navigationManager.showGlassesLanding()
            }

        // bind option change
        disposable += Observable.merge(
            view!!.hasOwnButton.clicks().map { PurchaseGlassesViewModel.Option.HAS_OWN },
            view!!.inTheaterButton.clicks().map { PurchaseGlassesViewModel.Option.IN_THEATER },
            view!!.purchaseGlassesButton.clicks().map { PurchaseGlassesViewModel.Option.PURCHASE }
        ).compose(viewModel.changeOption())
            .subscribeBy(
                onError = this::handleCriticalError,
                onNext = { updateOption(it.first, it.second) }
            )

        // bind continue button click
        disposable += view!!.continueButton.clicks()
            .compose(viewModel.continuePurchase())
            .subscribeBy(
                onError = this::handleCriticalError,
                onNext = this::handleContinue
            )

        // bind price change
        disposable += viewModel.purchasePrice()
            .subscribeBy(
                onError = this::handleCriticalError,
                onNext = { view!!.continueButton.text = it }
            )
    }

    /**
     * Stops the continue button's progress state first, so a failed step does not leave it
     * spinning; handleContinue's FAILED branch also ends up here.
     */
    override fun baseHandleError(throwable: Throwable) {
        // stop processing
        view!!.continueButton.stopProcessing()

        // handle error
        super.baseHandleError(throwable)
    }

    override fun handleLocalError(exception: Exception) {
        showLocalErrorDialog(exception)
    }


    /**
     * Updates the displayed [info].
     *
     * Updates increment and decrement button state
     * Updates count text view with formatted string
     * Updates price text view with formatted string
     *
     * @param info the updated [PurchaseGlassesViewModel.Info]
     */
    fun updateInfo(info: PurchaseGlassesViewModel.Info) {
        view!!.incButton.isEnabled = info.incrementable
        view!!.decButton.isEnabled = info.decrementable
        // The count is passed both as the plural selector and as the format argument, so a count
        // of 1 picks the singular form and fills it with 1.
        view!!.countTextView.text = requireContext().resources.getQuantityString(R.plurals.purchase_glasses_count, info.count, info.count)
        view!!.priceTextView.text = String.format(requireContext().getString(R.string.purchase_glasses_price), info.price)
    }

    /**
     * Updates the displayed [info] and [option]
     *
     * The option buttons are always updated; the layout is only changed
     * if [info] is incrementable or decrementable.
     *
     * @param option the updated [PurchaseGlassesViewModel.Option]
     * @param info the updated [PurchaseGlassesViewModel.Info]
     */
    private fun updateOption(option: PurchaseGlassesViewModel.Option, info: PurchaseGlassesViewModel.Info) {
        // enable continue button
        view!!.continueButton.isEnabled = true

        // select option buttons
        view!!.hasOwnButton.isSelected = option == PurchaseGlassesViewModel.Option.HAS_OWN
        view!!.inTheaterButton.isSelected = option == PurchaseGlassesViewModel.Option.IN_THEATER
        view!!.purchaseGlassesButton.isSelected = option == PurchaseGlassesViewModel.Option.PURCHASE

        // update the layout only when the count can change
        if (info.incrementable || info.decrementable) {
            // PURCHASE builds a modified copy of the baseline: selectView is shown,
            // purchaseGlassesButton's bottom is anchored to selectView's top, and both
            // illustrations are hidden; the other options reuse the baseline itself. Cloning keeps
            // the baseline untouched, so switching back restores the original layout. When the
            // count can neither rise nor fall, the layout is left as it is.
            val constraintSet = when (option) {
                PurchaseGlassesViewModel.Option.PURCHASE -> {
                    view!!.viewFakeGlasses.visibility = View.VISIBLE
                    ConstraintSet().apply {
                        clone(this@PurchaseGlassesFragment.constraintSet)
                        setVisibility(R.id.selectView, View.VISIBLE)
                        connect(R.id.purchaseGlassesButton, ConstraintSet.BOTTOM, R.id.selectView, ConstraintSet.TOP)
                        setVisibility(R.id.illustration, View.GONE)
                        setVisibility(R.id.imageGlasses, View.GONE)
                    }
                }
                else -> {
                    view!!.viewFakeGlasses.visibility = View.INVISIBLE
                    this@PurchaseGlassesFragment.constraintSet
                }
            }
            // The transition must begin before applyTo so the constraint change animates over 250
            // ms instead of jumping.
            TransitionManager.beginDelayedTransition(
                view!!.layout, AutoTransition().apply {
                    duration = 250
                }
            )
            constraintSet.applyTo(view!!.layout)
        }
    }

    /**
     * Reacts on [state] from [PurchaseGlassesViewModel.continuePurchase].
     *
     * If [PurchaseState.status] is:
     * 1) [ViewModelState.Status.IN_PROGRESS] start progress
     * 2) [ViewModelState.Status.DONE] stop progress
     * 3) [ViewModelState.Status.FAILED] stop progress
     *
     * @param state the [PurchaseState] indicating the progress
     */
    fun handleContinue(state: PurchaseState<PurchaseGlassesViewModel.Segue>) {
        when (state.status) {
            ViewModelState.Status.IN_PROGRESS -> {
                ConstraintSet().clone(view!!.layout)
                view!!.continueButton.startProcessing(view!!.progressBar)
            }
            ViewModelState.Status.DONE -> {
                view!!.continueButton.stopProcessing()
                // DONE needs both a segue and data; if either is null, a NullPointerException with
                // a generic message is thrown inside onNext.
                state.segue?.let { segue ->
                    performSegue(segue, state.data ?: throw NullPointerException(getString(R.string.error_something_wrong)))
                } ?: throw NullPointerException(getString(R.string.error_something_wrong))
            }
            ViewModelState.Status.FAILED -> {
                // A FAILED state without an error is reported as a new LocalException.
                baseHandleError(state.error ?: LocalException())
            }
            else -> { /* do nothing*/
            }
        }
    }

    /**
     * Performs an action specified by the [segue].
     *
     * @param segue the [PurchaseGlassesViewModel.Segue] with the action info
     * @param data the [PurchaseData] to pass to the next [Fragment] if needed
     */
    private fun performSegue(segue: PurchaseGlassesViewModel.Segue, data: PurchaseData) {
        // This when is used as an expression with no else, so it must cover every Segue value;
        // adding a value needs a new branch here.
        val action = when (segue) {
            PurchaseGlassesViewModel.Segue.BONUSES -> {
                PurchaseBonusesFragment.newInstance(data, mGson)
            }
            PurchaseGlassesViewModel.Segue.PROMOCODE -> {
                PurchasePromocodeFragment.newInstance(data)
            }
        }
        navigationManager.show(action)
    }


    private fun showLaserDialog() {
        // Not cancelable, so the dialog can only close through OK, which stores the flag and stops
        // it from showing again.
        val dialog = AlertDialog.Builder(context)
            .setTitle(getString(R.string.imax_laser_dialog_title))
            .setMessage(getString(R.string.imax_laser_dialog_text))

            .setCancelable(false)
            .setPositiveButton(R.string.alert_ok) { _: DialogInterface, _: Int ->
                Log.d()
                mSharedPreferences.edit().putBoolean(LASER_PREF_KEY, true).apply()
            }
            .create()
        dialog.show()
        // The positive button exists only after show(), so it is recoloured here.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
    }

    /**
     * Picks a glasses description from the technology name with case-insensitive checks in a fixed
     * order: cinetech comes before 4DX and imax, so a name containing both "cinetech" and "imax"
     * gets the cinetech text. "IMAX with Laser" gives the IMAX laser text, "Cinetech Laser" the
     * cinetech laser text, and an unmatched name the generic text.
     */
    private fun asTechnologyGlassesDescription( technology:String):String {
      val id = when {
          technology.contains("cinetech",true) -> if(technology.contains("laser",true)) R.string.purchase_glasses_info_cinetech_laser else R.string.purchase_glasses_info_cinetech
          technology.contains("4DX",true) -> R.string.purchase_glasses_info_4dx
          technology.contains("imax",true) -> if (technology.contains("laser",true)) R.string.purchase_glasses_info_imax_laser else R.string.purchase_glasses_info_imax
          else -> R.string.purchase_glasses_info
      }
        return getString(id)
    }

}
