/*
 * Routes message-list reads to the local source and refresh, read-marking and contact-key calls to
 * the remote source, with a preferences source remembering the last customer card. setContactKey
 * saves the card to prefsDaraSource before registering it remotely, so restoreLastId can later
 * replay the same card with a caller-chosen showInAp flag. If nothing was ever written to
 * lastUserCardId, restoreLastId does nothing.
 */
package com.solvonia.app.model.domain

import androidx.fragment.app.FragmentActivity

import com.solvonia.app._refactored.common.presentation.openInBrowser
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.UIModel.MessageUIModel

import io.reactivex.Observable

import javax.inject.Inject

class MessageDataModel @Inject constructor(private val localDataSource: MessageDataModel.LocalDataSource,
                                           private val remoteDataSource: MessageDataModel.RemoteDataSource,
                                           private val prefsDaraSource: MessageDataModel.PrefsDataSource) :
        DataModel {

    fun allMessage(): Observable<List<MessageUIModel>> {
        return localDataSource.allMessage()
    }

    fun unreadMessageCount(): Observable<Int> {
        return localDataSource.unreadMessageCount()
    }

    fun refresh(): Boolean {
        return remoteDataSource.refresh()
    }

    fun refreshObservable(): Observable<ViewModelState.Status> {
        return remoteDataSource.refreshObservable()
    }

    fun readMessage(id: String) {
        remoteDataSource.readMessage(id)
    }

    /**
     * A null activity makes this a no-op, so the URL is silently dropped when no activity is
     * attached.
     */
    fun openUrl(activity: FragmentActivity?, url: String) {
        if (activity != null) {
            url.openInBrowser(activity)
        }
    }

    fun setContactKey(customerCard: String) {
        prefsDaraSource.lastUserCardId = customerCard
        // Always passes false for showInAp; only restoreLastId forwards a caller's flag.
        remoteDataSource.setContactKey(customerCard, false)
    }

    fun restoreLastId(showInAp: Boolean) {
        val cusomerCardNnumber = prefsDaraSource.lastUserCardId
        if (cusomerCardNnumber != null) {
            remoteDataSource.setContactKey(cusomerCardNnumber, showInAp)
        }
    }

    interface LocalDataSource {
        fun allMessage(): Observable<List<MessageUIModel>>
        fun unreadMessageCount(): Observable<Int>
    }

    interface RemoteDataSource {
        fun refresh(): Boolean
        fun refreshObservable(): Observable<ViewModelState.Status>
        fun readMessage(id: String)
        fun setContactKey(customerCard: String, showInAp: Boolean)
    }

    interface PrefsDataSource {
        var lastUserCardId: String?
    }
}
