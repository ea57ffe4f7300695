/*
 * Collects a promo code, sends it through the view model and hands the resulting purchase data to
 * a listener. newInstance injects the fragment, sets up the view model with the purchase data and
 * stores the listener. onViewCreated sets up insets and the toolbar, then calls bindUI, which
 * routes submit triggers into the birthday dialog flow. The BirthdayView callback
 * applyPromocodeView then subscribes the real submit pipeline and fires a click. handleApplyState
 * turns each state into button progress, a field error or the listener call, while onResume and
 * onPause attach and detach the keyboard-tracking layout listener.
 */
package com.solvonia.app.presentation.scene.purchase.promocode

import android.animation.LayoutTransition
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.repository.remote.LocalException
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.scene.ViewModelState.Status
import com.solvonia.app.presentation.scene.dialog.birthday.BirthdayDialog
import com.solvonia.app.presentation.scene.purchase.PurchaseData
import com.solvonia.app.presentation.scene.purchase.PurchaseState
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.doneActions
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import com.solvonia.app.presentation.utlis.extensions.showKeyboard
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_purchase_promocode_input.*
import javax.inject.Inject

class PurchasePromocodeInputFragment : BaseFragment(R.layout.fragment_purchase_promocode_input),
    BirthdayDialog.BirthdayView {

    @Inject
    lateinit var mViewModel: PurchasePromocodeInputViewModel

    /**
     * Must be assigned before a DONE state arrives, since reading an unset lateinit throws;
     * newInstance assigns it.
     */
    lateinit var mPromocodeListener: PromocodeListener

    // Kept as a single instance so that the same listener is removed in onPause
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { observeLayoutChange() }

    /**
     * Adds a subscription that sends done actions and button clicks through mViewModel.submit(),
     * then performs a click so the current code is submitted at once.
     */
    override fun applyPromocodeView() {
        disposable += Observable.merge(
            editText.doneActions(),
            submitButton.clicks()
        ).compose(mViewModel.submit())
            .subscribeBy(onError = ::handleCriticalError, onNext = ::handleApplyState)

        // setText moves the cursor to the start, so the selection is put back at the end, e.g.
        // index 6 for "SAVE10".
        editText.setText(editText.text.toString())
        editText.setSelection(editText.text.toString().length)
        submitButton.performClick()
    }

    /**
     * Only ever turns the button on, and only when there is text; an empty field leaves the
     * current state untouched.
     */
    private fun enableSubmit() {
        if (editText.text.toString().isNotEmpty()) {
            submitButton.isEnabled = true
        }
    }

    /**
     * Errors from the birthday dialog pipeline are only logged, so they do not reach
     * handleCriticalError.
     */
    fun handleCriticalErrorBirthdayDialog(throwable: Throwable) {
        Log.e(throwable)
    }

    interface PromocodeListener {
        fun onPromocodeApplied(data: PurchaseData)
    }

    /**
     * Each subscription is added to the given CompositeDisposable so that onPause can dispose them
     * all together.
     */
    override fun bindUI(disposable: CompositeDisposable) {
        disposable += editText.textChanges()
            .map { it.toString() }
            .compose(mViewModel.promocodeTextChanges())
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    editTextLayout.error = null
                }
            )

        // Every emission enables the button, whatever value it carries.
        disposable += mViewModel.submitEnabled()
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    submitButton.isEnabled = true
                }
            )

        disposable += Observable.merge(
            editText.doneActions(),
            submitButton.clicks()
        ).compose(mViewModel.showBirthdaydialog(this))
            .subscribeBy(onError = ::handleCriticalErrorBirthdayDialog, onNext = ::handleApplyState)
    }

    /**
     * Uses the generic error text when the exception has no message.
     */
    override fun handleLocalError(exception: Exception) {
        editTextLayout.error = exception.message
            ?: getString(R.string.error_something_wrong)
    }

    /**
     * Maps each submit state onto the button's progress display, an error, or the listener
     * callback.
     */
    fun handleApplyState(state: PurchaseState<Nothing>) {
        when (state.status) {
            Status.IN_PROGRESS -> {
                val constraintSet = ConstraintSet()
                constraintSet.clone(layout)
                submitButton.startProcessing(progressBar)
            }
            Status.DEFAULT -> {
                submitButton.stopProcessing(progressBar)
            }
            Status.FAILED -> {
                submitButton.stopProcessing()
                // A failed state with no error is reported as a new LocalException.
                baseHandleError(state.error ?: LocalException())
            }
            Status.DONE -> {
                // DONE must carry data; without it a NullPointerException with the generic error
                // text is thrown.
                state.data?.let {
                    submitButton.stopProcessing(progressBar)
                    mPromocodeListener.onPromocodeApplied(it)
                }
                    ?: throw NullPointerException(getString(R.string.error_something_wrong))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(toolbar)

        (view as ViewGroup).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        requireActivity().setupToolbar(toolbar, getString(R.string.purchase_promocode_input_title)) {
            navigationManager.back()
        }

        setLightNavigationIcon(toolbar)

        bindUI(disposable)
    }

    /**
     * Runs on each resume: tracks layout changes, focuses the field with the keyboard shown, then
     * enables submit if text is present.
     */
    override fun onResume() {
        super.onResume()
        requireView().viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        editText.requestFocus()
        showKeyboard(editText)
        enableSubmit()
        editText.setText(editText.text.toString())
        editText.setSelection(editText.text.toString().length)
    }

    override fun onPause() {
        super.onPause()
        requireView().viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        // Disposes every subscription added by bindUI and applyPromocodeView.
        disposable.dispose()
    }

    /**
     * Keeps the submit button above the keyboard by setting its bottom margin to the part of the
     * view below the visible frame.
     */
    private fun observeLayoutChange() {
        view?.let {
            val rect = Rect()
            it.getWindowVisibleDisplayFrame(rect)
            val screenHeight = it.height
            // For example, a view height of 2000 with a visible bottom of 1200 gives 800, plus the
            // medium vertical margin.
            val keypadHeight = screenHeight - rect.bottom

            (submitButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
                val margin =
                    keypadHeight + resources.getDimensionPixelSize(R.dimen.margin_vertical_medium)
                // Skipping an unchanged margin stops requestLayout from setting off another global
                // layout pass, and with it another call here.
                if (margin == bottomMargin) return@apply

                bottomMargin = margin
                submitButton.requestLayout()
            }
        }
    }

    companion object {
        fun newInstance(
            data: PurchaseData,
            listener: PromocodeListener
        ): PurchasePromocodeInputFragment {
            val fragment = PurchasePromocodeInputFragment()
            // Injection must come before setup, because mViewModel is lateinit until inject
            // assigns it.
            Injector.presentationComponent().inject(fragment)
            fragment.mViewModel.setup(data)
            fragment.mPromocodeListener = listener
            return fragment
        }
    }
}
