/*
 * Connects the Marketing Cloud push SDK to the app's message data sources and exposes the inbox
 * and refresh status as RxJava streams. setContactKey calls initSdk, which configures the SDK. The
 * requestSdk callback then stores the push module, sets the contact key, registers the inbox
 * listener and emits the current inbox. That first emission and every later listener callback feed
 * messagesSubject. allMessage turns messagesSubject into one shared, replaying stream of sorted UI
 * models, and unreadMessageCount is derived from that stream.
 */
package com.solvonia.app.model.repository.remote

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import com.google.android.gms.common.GoogleApiAvailability
import com.solvonia.app.R
import com.solvonia.app.model.domain.MessageDataModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.UIModel.MessageUIModel
import com.solvonia.app.presentation.utlis.extensions.CrashlyticsApp
import com.salesforce.marketingcloud.InitializationStatus
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.messages.iam.InAppMessage
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import io.reactivex.Observable
import io.reactivex.observables.ConnectableObservable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Random
import java.util.concurrent.TimeUnit

class SalesForceService(private val context: Context) :
    MessageDataModel.LocalDataSource, MessageDataModel.RemoteDataSource {

    /**
     * Assigned only inside the requestSdk callback in initSdk. refresh checks isInitialized first;
     * readMessage and the dispose hook in allMessage use it without that check.
     */
    private lateinit var  marketingCloudSdk: PushModuleInterface
    /**
     * Uptime in milliseconds of the last inbox delivery or refresh start. It starts at 0, so the
     * refresh throttle passes once device uptime exceeds two minutes.
     */
    private var lastRefreshTime: Long = 0
    private var messagesObservable: ConnectableObservable<List<MessageUIModel>>? = null
    /**
     * A PublishSubject does not replay, so a list emitted before allMessage connects its replay
     * stream reaches no one.
     */
    private val messagesSubject: PublishSubject<List<InboxMessage>> = PublishSubject.create()
    /**
     * Seeded with DEFAULT so that every new subscriber gets a status at once.
     */
    private val refreshObservable = BehaviorSubject.create<ViewModelState.Status>().apply {
        onNext(ViewModelState.Status.DEFAULT)
    }

    /**
     * The SDK calls this with the whole inbox list. Setting the time here means a delivered update
     * also counts toward the two-minute refresh throttle.
     */
    private val inboxResponseListener: InboxMessageManager.InboxResponseListener = InboxMessageManager.InboxResponseListener { messages ->
        CrashlyticsApp.keyEvent("MESSAGE_DATA","newMessage ")
        lastRefreshTime = SystemClock.uptimeMillis()
        messagesSubject.onNext(messages)
    }

    fun initSdk(customerCard: String, showInAp: Boolean) {

        // Initialize the Marketing Cloud SDK

        Log.d("init SalesForceService MarketingCloudSdk")
        // configure has to run before requestSdk so that the push module exists when the callback
        // runs.
        SFMCSdk.configure(
            context,
            SFMCSdkModuleConfig.Builder().apply {
                pushModuleConfig = MarketingCloudConfig.builder().apply {
                    setApplicationId("YOUR_APPLICATION_ID")
                    setAccessToken("YOUR_ACCESS_TOKEN")
                    setSenderId("YOUR_SENDER_ID")
                    setMarketingCloudServerUrl("https://marketing-cloud.example/")
                    setMid("YOUR_MID")
                    setNotificationCustomizationOptions(
                        NotificationCustomizationOptions.create(R.drawable.ill_launcher)
                    )
                    setInboxEnabled(true)

                    // A random request code keeps each PendingIntent distinct. With
                    // FLAG_UPDATE_CURRENT, reusing a code would overwrite an earlier intent's URL.
                    setUrlHandler { context, url, _ ->
                        // Default UrlHandler implementation
                        PendingIntent.getActivity(
                            context,
                            Random().nextInt(),
                            Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }

                }.build(context)
            }.build()
        )

        // The lambda runs once the SDK is ready; mp scopes it to the push module.
        SFMCSdk.requestSdk {
            it.mp {
                marketingCloudSdk = it

                it.pushMessageManager.enablePush()

                it.registrationManager.edit().setContactKey(customerCard).commit()

                it.inboxMessageManager.registerInboxResponseListener(inboxResponseListener)

                // Emitting the current inbox at once means subscribers do not wait for the
                // listener's first callback.
                val messages = it.inboxMessageManager.messages
                messagesSubject.onNext(messages)

                it.inAppMessageManager.setInAppMessageListener(object :
                    InAppMessageManager.EventListener {
                    // Called when an In App Message should be displayed
                    override fun shouldShowMessage(message: InAppMessage): Boolean {
                        // showInAp is captured when initSdk runs, so a later setContactKey call is
                        // needed to change it.
                        return showInAp
                    }

                    // Called when an In App Message is closed
                    override fun didCloseMessage(message: InAppMessage) {
                    }

                    // Called when an In App Message has been displayed
                    override fun didShowMessage(message: InAppMessage) {
                    }

                })
            }
        }
    }


    /**
     * The when picks the first matching case only, so a resolvable Play services error hides any
     * permission or SSL error.
     */
    private fun onCompleteWithDegradedFunctionality(status: InitializationStatus) {
        CrashlyticsApp.keyEvent("MESSAGE_DATA","COMPLETED_WITH_DEGRADED_FUNCTIONALITY ")
        status.also {
            when {
                GoogleApiAvailability.getInstance()
                    .isUserResolvableError(it.playServicesStatus()) -> {
                    Log.d(
                        LOG_TAG,
                        "DegradedFunctionality: Google play services encountered a recoverable error"
                    )


                    GoogleApiAvailability.getInstance()
                        .showErrorNotification(context, it.playServicesStatus())
                }
                it.messagingPermissionError() -> {
                    Log.d(LOG_TAG, "DegradedFunctionality: location permission has been revoked")
                }
                it.sslProviderEnablementError() -> {
                    Log.d(LOG_TAG, "DegradedFunctionality:  updating SSL providers failed")
                }
                else -> Unit
            }
        }
    }



    override fun allMessage(): Observable<List<MessageUIModel>> {


        // The stream is built once and then reused by every caller, including unreadMessageCount.
        if (messagesObservable == null) {
            messagesObservable = messagesSubject
                .doOnDispose {
                    // Removes the inbox listener when this upstream subscription is disposed.
                    marketingCloudSdk.inboxMessageManager.unregisterInboxResponseListener(inboxResponseListener)
                }
                .map {
                    // Newest first: messages sent on the 3rd, 1st and 2nd come out in the order
                    // 3rd, 2nd, 1st.
                    it.sortedByDescending { it.sendDateUtc() }.map { convertMessage(it) }
                }
                .replay(1)
            messagesObservable!!.connect()
        }

        return messagesObservable!!
    }

    override fun unreadMessageCount(): Observable<Int> {
        return allMessage().map {
            // isRead comes from isRead(message), so three messages with flags false, true, false
            // give 2.
            it.filter { it.isRead == false }.size
        }
    }

    private fun convertMessage(message: InboxMessage): MessageUIModel {
        return MessageUIModel(
            message.id(),
            message.sendDateUtc(),
            message.title(),
            message.alert(),
            isRead(message),
            message.url()
        )
    }

    override fun refresh(): Boolean {
        CrashlyticsApp.keyEvent("MESSAGE_DATA","readMessage ")

        val timeout = TimeUnit.MINUTES.toMillis(2)

        // Skipped when the SDK is not ready or a refresh ran recently. With lastRefreshTime 600000
        // and a 120000 timeout, at uptime 700000 the sum 720000 is greater, so refresh returns
        // false; at 730000 it proceeds.
        return if (!::marketingCloudSdk.isInitialized || lastRefreshTime + timeout > SystemClock.uptimeMillis()) {
            refreshObservable.onNext(ViewModelState.Status.DEFAULT)
            false
        } else {
            refreshObservable.onNext(ViewModelState.Status.IN_PROGRESS)
            // The time is recorded before the call, so repeated requests within two minutes are
            // throttled even while this one is pending.
            lastRefreshTime = SystemClock.uptimeMillis()
            // The callback only reports DONE or FAILED. New messages arrive through
            // inboxResponseListener.
            marketingCloudSdk?.inboxMessageManager?.refreshInbox { status ->
                refreshObservable.onNext(
                    if (status) ViewModelState.Status.DONE
                    else ViewModelState.Status.FAILED
                )
            }


            true
        }
    }

    override fun refreshObservable(): BehaviorSubject<ViewModelState.Status> = refreshObservable
    override fun readMessage(id: String) {

        CrashlyticsApp.keyEvent("MESSAGE_DATA","readMessage ")
        // first throws NoSuchElementException when no inbox message has this id.
        val message =
            marketingCloudSdk.inboxMessageManager?.messages?.first { it.id() == id }

        // Only unread messages are marked, so a repeat call does not touch the SDK again.
        if (message?.read() == false) {
            marketingCloudSdk.inboxMessageManager?.setMessageRead(message)
        }
    }

    override fun setContactKey(customerCard: String, showInAp: Boolean) {
        CrashlyticsApp.keyEvent("MESSAGE_DATA","setContactKey "+true)
        // Each call configures the SDK again and registers the listeners again.
        initSdk(customerCard, showInAp)

    }

    // Only messages whose url contains "pub." keep their own read state; others count as read
    private fun isRead(mess: InboxMessage): Boolean {
        // For example, a URL containing "pub.page" keeps the SDK's read flag, while any other URL
        // always counts as read.
        if (!mess.url().contains("pub.")) return true
        else return mess.read()
    }

    companion object {
        const val SDK_LOGS_ENABLED = false
        const val LOG_TAG = "MarketingCloud"
    }

}
