/*
 * Shows one message, whose id comes from the fragment arguments, and switches progress and error
 * views according to the refresh status. bindUI combines the status stream with the view model's
 * message stream, so an emission from either redraws the screen. The retry button requests a new
 * refresh, and the support button navigates to support.
 */
package com.solvonia.app.presentation.scene.messages.detail

import android.os.Bundle

import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.data.utils.Opt
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.navigation.showSupport
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.UIModel.MessageUIModel
import com.solvonia.app.presentation.utlis.extensions.setupToolbar

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_message_detail.*

class MessageDetailFragment : BaseFragment(R.layout.fragment_message_detail) {

    private lateinit var id: String

    @Inject
    lateinit var viewModel: InboxDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The id is read before injection and super.onCreate; the !! throws if the fragment was
        // created without a MESSAGE_ID argument, for example not through newInstance.
        id = requireArguments().getString(MESSAGE_ID)!!
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setupToolbar(toolbar, "") { navigationManager.back() }
        // Pads the toolbar's top by the status bar inset so it sits below the status bar.
        Insetter.builder()
			.paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(toolbar)
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // combineLatest emits only after both streams have emitted at least once, then on every
        // change of either; calling readMessage here reconnects the message stream each time
        // bindUI runs.
        disposable += Observable.combineLatest(viewModel.refreshState(), viewModel.readMessage(id)) { status: ViewModelState.Status, message: Opt<MessageUIModel> ->
            status to message
        }.subscribeBy(
			onError = ::handleCriticalError,
			onNext = {
                when {
                    // A found message takes precedence over status: with status IN_PROGRESS and
                    // the message present, this branch runs and the progress and error views are
                    // left as they were.
                    it.second.value != null -> {
                        it.second.value?.let {
                            // Without an image URL the image view is hidden; nothing in this
                            // branch makes it visible again.
                            it.imageUrl?.let {imageUrl -> imageUrl.let(img::setImageURI) } ?: run { img.visibility = android.view.View.GONE }
                            title.text = it.title
                            body.text = it.body
                        }
                    }
                    it.first == ViewModelState.Status.FAILED -> {
                        errorLayout.visibility = android.view.View.VISIBLE
                        progressBar.visibility = android.view.View.GONE
                    }
                    it.first == ViewModelState.Status.IN_PROGRESS -> {
                        progressBar.visibility = android.view.View.VISIBLE
                        errorLayout.visibility = android.view.View.GONE
                    }
                    it.first == ViewModelState.Status.DONE -> {
                        errorLayout.visibility = android.view.View.GONE
                        progressBar.visibility = android.view.View.GONE
                    }
                    it.first == ViewModelState.Status.DEFAULT -> {
                        errorLayout.visibility = android.view.View.GONE
                        progressBar.visibility = android.view.View.GONE
                    }
                }
            })
        // The Boolean returned by refresh is ignored here.
        disposable += retry
			.clicks()
			.subscribe {
				viewModel.refresh()
			}
		navToSupportButton.setOnClickListener {
			navigationManager.showSupport()
		}
	}

	companion object {
		private const val MESSAGE_ID = "MESSAGE_ID"
		/**
		 * Stores the id under MESSAGE_ID in the arguments, which onCreate reads back.
		 */
		fun newInstance(id: String): MessageDetailFragment = MessageDetailFragment().apply {
			arguments = Bundle().also {
				it.putString(MESSAGE_ID, id)
			}
		}
	}

}
