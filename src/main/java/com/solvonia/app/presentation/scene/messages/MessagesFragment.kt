/*
 * Dagger fills the view model and the error consumer in onCreate. onViewCreated sets up the
 * toolbar, its status-bar inset and the list, and bindUI connects the view model's streams to the
 * views. The message stream fills the adapter. The refresh-state stream then uses the adapter's
 * item count to decide whether the empty, progress or error views show. Item clicks go to the view
 * model, and retry asks it to reload.
 */
package com.solvonia.app.presentation.scene.messages

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding2.view.clicks
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.base.BaseFragment
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.showSupport
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.extensions.setLightNavigationIcon
import com.solvonia.app.presentation.utlis.extensions.setupToolbar

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_messages.*

/**
 * The inbox: the marketing messages kept in the local store, as MessagesAdapter shows them.
 * A tap opens the message's link.
 */
class MessagesFragment : BaseFragment(R.layout.fragment_messages) {

    @Inject
    lateinit var viewModel: InboxSFViewModel

    @Inject
    lateinit var errorConsumer: ErrorConsumer

    // Created with the fragment, so it outlives a destroyed view and is attached to the new list
    // in onViewCreated.
    private val adapter = MessagesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the fields are set before any code in the base
        // class's onCreate runs.
        Injector.presentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(requireActivity(), toolbar, getString(R.string.message_toolbar_title)) {
            navigationManager.back()
        }
        setLightNavigationIcon(toolbar)
        // The toolbar's top padding grows by the status bar height, so its content is not drawn
        // under the status bar.
        Insetter.builder()
            .paddingTop(windowInsetTypesOf(statusBars = true))
            .applyToView(toolbar)

        messagesList.layoutManager = LinearLayoutManager(context)
        messagesList.adapter = adapter
    }

    // Every subscription is added to disposable, so each one lasts as long as the caller keeps
    // that disposable. observeOn moves results to the main thread because the callbacks change
    // views.
    override fun bindUI(disposable: CompositeDisposable) {
        // The adapter keeps only the messages it can show, so emptiness is read from it.
        disposable += viewModel.messages
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = {
                    adapter.setData(it)
                    emptyLayout.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                })

        // Each status undoes what the previous one showed: any status other than FAILED hides the
        // error layout. The item counts read here come from the latest list the adapter received.
        disposable += viewModel.refreshState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = ::handleCriticalError,
                onNext = { status ->
                    progressBar.visibility =
                        if (status == ViewModelState.Status.IN_PROGRESS) View.VISIBLE else View.GONE
                    // A failed refresh covers the screen only when there is nothing to show;
                    // otherwise the list stays and the error comes as a top message.
                    val failed = status == ViewModelState.Status.FAILED
                    errorLayout.visibility = if (failed && adapter.itemCount == 0) View.VISIBLE else View.GONE
                    if (failed && adapter.itemCount > 0) {
                        errorConsumer.showTopError(getString(R.string.error_something_wrong))
                    }
                })

        // Clicks pass through the view model's messageSelected transformer, which is built with
        // the current activity; the subscription itself only reports errors.
        disposable += adapter.onItemClicks()
            .compose(viewModel.messageSelected(activity))
            .subscribeBy(onError = ::handleCriticalError)

        // Retry only starts a reload; its outcome arrives through refreshState above.
        disposable += retry.clicks()
            .subscribe { viewModel.refresh() }

        // This is a plain listener rather than a subscription, so it is not cleared along with
        // disposable.
        navToSupportButton.setOnClickListener {
            navigationManager.showSupport()
        }
    }
}
