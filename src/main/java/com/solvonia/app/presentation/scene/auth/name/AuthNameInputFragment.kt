/*
 * Collects the user's name in the auth flow and passes it on inside an AuthData. bindUI wires the
 * views to view model transformers: text edits clear the error, the view model sets whether submit
 * is enabled, the done key triggers validation, and each submit sends the filled AuthData.
 * Keyboard events switch between a constraint set built for the open keyboard and the one saved in
 * onViewCreated. Restoring the layout depends on that saved copy.
 */
package com.solvonia.app.presentation.scene.auth.name

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.AppTextStyle
import com.solvonia.app.presentation.base.view.setTextStyle
import com.solvonia.app.presentation.scene.auth.AuthData
import com.solvonia.app.presentation.utlis.extensions.keyboardLayoutChanges
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.showKeyboard
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_auth_name_input.*

class AuthNameInputFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: AuthNameInputViewModel

    // Replaced by newInstance and changed in place on each submit, so every submission sends this
    // same object.
    private var authData = AuthData()

    // Holds the layout as it was in onViewCreated, before any keyboard change, so it can be
    // applied again when the keyboard hides.
    private var constraintSet = ConstraintSet()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate means viewModel is already set when base class code in
        // that call runs.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_auth_name_input, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pushes the toolbar down by the status bar height so it is not drawn under it.
        Insetter.builder().marginTop(windowInsetTypesOf(statusBars = true)).applyToView(toolbar)
        constraintSet.clone(layout)

        nameEditTextLayout.setTextStyle(AppTextStyle.MEDIUM)

        setupToolbar()
        showKeyboard(nameEditText)
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // Each edit sends the text to the view model and clears any error shown, so the error only
        // stays until the user types again.
        disposable += nameEditText.textChanges()
            .map { it.toString() }
            .compose(viewModel.nameTextChanges())
            .subscribeBy(onError = ::handleCriticalError,
                onNext = { nameEditTextLayout.error = null }
            )

        disposable += viewModel.submitButtonEnabled()
            .subscribeBy(onError = ::handleCriticalError,
                onNext = { submitButton.isEnabled = it }
            )

        // Only done actions pass the filter; the view model returns whether the name is valid, and
        // false shows the error text.
        disposable += nameEditText.editorActionEvents { it.actionId() == IME_ACTION_DONE }
            .compose(viewModel.nameDoneEvent())
            .subscribeBy(onError = ::handleCriticalError,
                onNext = { isValid ->
                    nameEditTextLayout.error = if (isValid) null else getString(R.string.auth_name_input_error)
                }
            )

        // A button click and a view model submit event both lead here; each copies the current
        // text into authData before it goes to submit.
        disposable += submitButton.clicks()
            .mergeWith(viewModel.submitEvents())
            .map { authData.apply { name = nameEditText.text.toString() } }
            .compose(viewModel.submit())
            .subscribeBy(onError = ::handleCriticalError)

        bindKeyboardLayoutChanges(disposable)
    }

    private fun bindKeyboardLayoutChanges(disposable: CompositeDisposable) {
        // The pair gives whether the keyboard is shown and its height. If the dimension were 24 px
        // and the keyboard 800 px, the button's bottom margin would be 824.
        disposable += keyboardLayoutChanges()
            .subscribeBy(onError = ::handleCriticalError,
                onNext = { (isShown, keyboardHeight) ->
                     if (isShown) {
                         // Keep the submit button above the keyboard
                         val submitButtonBottomMargin = resources.getDimensionPixelSize(R.dimen.margin_vertical_large) + keyboardHeight
                         // A new set is cloned from the current layout, so these edits leave the
                         // saved constraintSet unchanged.
                         val keyboardConstraintSet = ConstraintSet()
                         keyboardConstraintSet.clone(layout)
                         keyboardConstraintSet.apply {
                             setVerticalBias(com.solvonia.app.R.id.nameEditTextLayout, 0.5f)
                             setMargin(com.solvonia.app.R.id.nameEditTextLayout, ConstraintSet.BOTTOM, 0)
                             setMargin(com.solvonia.app.R.id.submitButton, ConstraintSet.BOTTOM, submitButtonBottomMargin)
                             // With its top constraint removed, the button is placed only by its
                             // bottom margin, which keeps it above the keyboard.
                             clear(com.solvonia.app.R.id.submitButton, ConstraintSet.TOP)
                         }
                         keyboardConstraintSet.applyTo(layout)
                     } else {
                         // Restore the layout captured in onViewCreated
                         constraintSet.applyTo(layout)
                     }
                }
            )
    }

    // Casting the host to AppCompatActivity throws if the fragment is attached to any other kind
    // of activity.
    private fun setupToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        (activity as AppCompatActivity).supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.auth_name_input_title)
        }

        // The view model decides what going back does.
        toolbar.setNavigationOnClickListener { viewModel.back() }
        setLightNavigationIcon(toolbar)
    }

    companion object {

        fun newInstance(authData: AuthData): AuthNameInputFragment {
            val fragment = AuthNameInputFragment()
            fragment.authData = authData
            return fragment
        }
    }
}
