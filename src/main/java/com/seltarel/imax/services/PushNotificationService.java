/*
 * Receives Firebase Cloud Messaging events and forwards them to the Marketing Cloud SDK. Each
 * incoming message is logged and then handed to the SDK through a callback, but only if its data
 * map is recognised as a Marketing Cloud push. Each new registration token is passed on the same
 * way. The SDK is reached only through requestSdk, which gives the callback the SDK once it is
 * ready.
 */
package com.seltarel.imax.services;

import android.util.Log;

import pushcallbacks.SdkReadyCallback;
import pushcallbacks.PushMessageCallback;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;

import java.util.Map;

import tokencallbacks.PushTokenCallback;

/**
 * A [FirebaseMessagingService] service implementation that forwards push remote messages to the Marketing Cloud SDK.
 */
public final class PushNotificationService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("PUSHPUSH", "onMessageReceived: " + remoteMessage);
        Log.d("PUSH_MANAGER", "Handle message: " + remoteMessage.getData());

        SFMCSdk.Companion companion = SFMCSdk.Companion;
        companion.requestSdk(new SdkReadyCallback(27));
        Log.d("PUSH_MANAGER", "Handle message: " + remoteMessage.getData());

        // Messages from other senders are only logged here and get no PushMessageCallback.
        if (PushMessageManager.isMarketingCloudPush(remoteMessage.getData())) {
            Map<String, String> data = remoteMessage.getData();
            Log.d("PUSH_MANAGER", "Handle message: " + data);
            companion.requestSdk(new PushMessageCallback(data));
        }
    }

    @Override
    public final void onNewToken(String s) {
        Log.d("PUSH_MANAGER", "PushToken: ".concat(s));
        SFMCSdk.Companion.requestSdk(new PushTokenCallback(s, 0));
    }
}
