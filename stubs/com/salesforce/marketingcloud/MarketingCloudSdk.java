// Stand-in for the Salesforce Marketing Cloud SDK's MarketingCloudSdk (the push module), written for
// this project; the SDK is served by no registry. One in-process instance, made by the first init
// (SFMCSdk.configure) and kept across later ones, holds the push, registration, inbox, in-app and
// region managers. requestSdk calls back on the calling thread once it exists (listeners that came
// earlier wait for init). Nothing is sent to or fetched from a Marketing Cloud server.
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.messages.RegionMessageManager;
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager;
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class MarketingCloudSdk implements PushModuleInterface {

    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    private static MarketingCloudSdk instance;
    private static final List<WhenReadyListener> waiting = new ArrayList<>();

    private MarketingCloudConfig config;
    private final PushMessageManager pushMessageManager = new PushMessageManager(this);
    private final RegistrationManager registrationManager = new RegistrationManager();
    private final InboxMessageManager inboxMessageManager = new InboxMessageManager();
    private final InAppMessageManager inAppMessageManager = new InAppMessageManager();
    private final RegionMessageManager regionMessageManager = new RegionMessageManager();

    private MarketingCloudSdk(MarketingCloudConfig config) {
        this.config = config;
    }

    /** Makes the instance (or gives the existing one the new config) and calls the waiting listeners. */
    public static void init(Context context, MarketingCloudConfig config) {
        // Unlike the SDK's init, this one takes no initialization listener, so readiness shows
        // only through isReady and requestSdk.
        List<WhenReadyListener> ready;
        synchronized (MarketingCloudSdk.class) {
            if (instance == null) instance = new MarketingCloudSdk(config);
            else instance.config = config;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (WhenReadyListener listener : ready) listener.ready(instance);
    }

    public static synchronized boolean isReady() {
        return instance != null;
    }

    public static void requestSdk(WhenReadyListener listener) {
        MarketingCloudSdk sdk;
        synchronized (MarketingCloudSdk.class) {
            sdk = instance;
            if (sdk == null) {
                waiting.add(listener);
                return;
            }
        }
        listener.ready(sdk);
    }

    public MarketingCloudConfig getMarketingCloudConfig() {
        return config;
    }

    @Override
    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }

    @Override
    public RegistrationManager getRegistrationManager() {
        return registrationManager;
    }

    @Override
    public InboxMessageManager getInboxMessageManager() {
        return inboxMessageManager;
    }

    @Override
    public InAppMessageManager getInAppMessageManager() {
        return inAppMessageManager;
    }

    public RegionMessageManager getRegionMessageManager() {
        return regionMessageManager;
    }

    /** A dump of the managers' state, one object per manager. No regions are ever watched here. */
    public JSONObject getSdkState() {
        try {
            return new JSONObject()
                    .put("PushMessageManager", new JSONObject()
                            .put("pushEnabled", pushMessageManager.isPushEnabled())
                            .put("pushToken", pushMessageManager.getPushToken()))
                    .put("RegistrationManager", new JSONObject()
                            .put("contactKey", registrationManager.getContactKey()))
                    .put("InboxMessageManager", new JSONObject()
                            .put("messages", inboxMessageManager.getMessages().size()))
                    .put("RegionMessageManager", new JSONObject()
                            .put("geofence_region_messages", new JSONArray())
                            .put("magic_fence", new JSONObject()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
