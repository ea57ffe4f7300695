/*
 * Backs the inbox screen. It passes the message list, unread count and refresh status straight
 * through from MessageDataModel, and turns message taps into navigation. The view applies
 * messageSelected to its click stream. Messages without an id are ignored, URLs without "pub." are
 * handed to the data model's openUrl, and the rest open LandingFragment.
 */
package com.solvonia.app.presentation.scene.messages

import androidx.fragment.app.FragmentActivity

import com.solvonia.app.model.domain.MessageDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.landing.LandingFragment
import com.solvonia.app.presentation.utlis.UIModel.MessageUIModel

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

import javax.inject.Inject

class InboxSFViewModel @Inject constructor(private val inboxSFDataModel: MessageDataModel,
                                            private val navigationManager: NavigationManager,
                                            private val errorConsumer: ErrorConsumer,
                                            private val resources: ResourcesProvider
)  : BaseViewModel {

    fun messageSelected(activity: FragmentActivity?): ObservableTransformer<MessageUIModel, Unit> {

        // Emits Unit once per click, so subscribers learn only that a click was handled.
        return ObservableTransformer {
            it.doOnNext { message ->
                val messageId = message.id
                val url = message.imageUrl
                when{
                    messageId == null -> {}
                    !url!!.contains("pub.") -> openUrl(activity, url)
                    else -> navigationManager.show(LandingFragment.newInstance(message.imageUrl, messageId))
                }
            }
                .map {  }}
     }

    fun refresh() = inboxSFDataModel.refresh()

    fun refreshState(): Observable<ViewModelState.Status> {
        return inboxSFDataModel.refreshObservable()
    }

    /**
     * The getter calls allMessage() on each access rather than caching one observable.
     */
    val messages: Observable<List<MessageUIModel>>
        get() = inboxSFDataModel.allMessage()

    val unreadMessageCount: Observable<Int>
        get() = inboxSFDataModel.unreadMessageCount()




    fun openUrl(activity: FragmentActivity?, url: String){
        inboxSFDataModel.openUrl(activity, url)
    }




}
