/*
 * A screen for verifying a phone number that is handed in through the fragment arguments. onCreate
 * injects the view model and reads the phone number. onViewCreated sets up the toolbar, whose back
 * action calls the view model. bindUI then routes clicks on the two buttons through view-model
 * transformers. After a resend click, bindChangeState watches the view model's SMS state to switch
 * the buttons between busy and idle.
 */
package com.solvonia.app.presentation.scene.profile.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.base.view.AppButton
import com.solvonia.app.presentation.base.view.AppProgressBar
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class ProfilePhoneVerifyFragment : BaseFragment() {

    private lateinit var phone: String

    companion object {

        /**
         * The phone number goes into the arguments bundle, so a re-created fragment still has it;
         * onCreate reads it back under the same key.
         */
        fun newInstance(phone: String): ProfilePhoneVerifyFragment {
            val args = Bundle().apply {
                putString(PHONE, phone)
            }
            return ProfilePhoneVerifyFragment().apply { arguments = args }
        }

        private const val PHONE = "PHONE"
    }

    @Inject
    lateinit var viewModel: ProfilePhoneVerifyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before anything touches viewModel, since onViewCreated and bindUI both
        // use it.
        Injector.presentationComponent().inject(this)
        arguments?.let {
            // The !! turns a bundle without a phone entry into an immediate exception.
            this.phone = it.getString(PHONE)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_profile_phone_verify, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(
            requireActivity(),
            view.findViewById<Toolbar>(R.id.toolbar),
            getString(R.string.profile_phone_verify_toolbar)
        ) { viewModel.back() }

        setLightNavigationIcon(view.findViewById<Toolbar>(R.id.toolbar))

        // Pads the toolbar's top by the status-bar inset, so its content sits below the status
        // bar.
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(view.findViewById<Toolbar>(R.id.toolbar))
    }

    override fun bindUI(disposable: CompositeDisposable) {

        // verify(phone) is composed onto the click stream, so every click goes through the view
        // model; any error is passed to handleCriticalError.
        disposable += requireView().findViewById<AppButton>(R.id.enterCodeButton).clicks()
            .compose(viewModel.verify(phone))
            .subscribeBy(onError = ::handleCriticalError)

        disposable += requireView().findViewById<AppButton>(R.id.resendButton).clicks()
            .compose(viewModel.resent(phone))
            .subscribeBy(onError = ::handleCriticalError, onNext = { bindChangeState(disposable) })
    }

    private fun bindChangeState(disposable: CompositeDisposable) {
        // If the view model has no SMS state stream, nothing is bound.
        val smsState = viewModel.smsState() ?: return
        disposable += smsState
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    when (it.status) {
                        // While the SMS request is in progress, the resend button shows the
                        // progress bar and the enter-code button is hidden.
                        ViewModelState.Status.IN_PROGRESS -> {
                            requireView().findViewById<AppButton>(R.id.resendButton).startProcessing(requireView().findViewById<AppProgressBar>(R.id.progressBar))
                            requireView().findViewById<AppButton>(R.id.enterCodeButton).visibility = View.INVISIBLE
                        }
                        // Failure and success both restore the buttons; any other status leaves
                        // them unchanged.
                        ViewModelState.Status.FAILED,
                        ViewModelState.Status.DONE -> {
                            requireView().findViewById<AppButton>(R.id.resendButton).stopProcessing()
                            requireView().findViewById<AppButton>(R.id.enterCodeButton).visibility = View.VISIBLE
                        }
                        else -> Unit
                    }
                }
            )
    }
}
