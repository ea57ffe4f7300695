/*
 * Narrows the data model's stream of all messages to the one message with the given id. When that
 * message is absent it asks the data model to refresh, and when it is present but unread it marks
 * it read. Refresh and its status stream are passed straight through to the data model.
 */
package com.solvonia.app.presentation.scene.messages.detail

import com.solvonia.app.model.data.utils.Opt
import com.solvonia.app.model.domain.MessageDataModel
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.UIModel.MessageUIModel

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.observables.ConnectableObservable

import javax.inject.Inject

class InboxDetailViewModel @Inject constructor(private val inboxSFDataModel: MessageDataModel) : BaseViewModel {

	private lateinit var messagesObservable: ConnectableObservable<Opt<MessageUIModel>>

	private var messagesConnection: Disposable? = null

	fun readMessage(id: String): Observable<Opt<MessageUIModel>> {
		messagesObservable = inboxSFDataModel.allMessage().map { messages ->
			Opt(messages.firstOrNull { it.id == id })
		}.doOnNext {
			if (!it.hasValue) {
				refresh()
			}
		}.doOnNext {
			if (it.value?.isRead == false) {
				inboxSFDataModel.readMessage(id)
			}
		}.replay(1)
		// Each call builds a new shared stream, so the previous connection is disposed before the
		// new one connects; connect() starts the upstream even before anyone subscribes.
		messagesConnection?.dispose()
		messagesConnection = messagesObservable.connect()
		return messagesObservable
	}

	fun refresh(): Boolean = inboxSFDataModel.refresh()

	fun refreshState(): Observable<ViewModelState.Status> = inboxSFDataModel.refreshObservable()

}
