// Stand-in for the Salesforce Marketing Cloud SDK's PushMessageManager, written for this project.
// Holds the push-enabled flag and the push token in memory (nothing is registered with a server).
// isMarketingCloudPush tells a Marketing Cloud push by its "_sid" = "SFMC" entry. handleMessage takes
// such a push: one carrying a message id ("_m") and a CloudPage url ("_x") is an Alert + Inbox
// message, and when the config enables the inbox it is added to the inbox (title "title", text
// "alert", sent now, unread). It posts no notification; the app's own messaging service does that.
package com.salesforce.marketingcloud.messages.push;

import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.inbox.InboxMessage;

import java.util.Date;
import java.util.Map;

public final class PushMessageManager {
    private final MarketingCloudSdk sdk;
    private volatile boolean pushEnabled;
    private volatile String pushToken;

    public PushMessageManager(MarketingCloudSdk sdk) {
        this.sdk = sdk;
    }

    public static boolean isMarketingCloudPush(Map<String, String> data) {
        return data != null && "SFMC".equals(data.get("_sid"));
    }

    /** Returns false for a push that is not from the Marketing Cloud. */
    public boolean handleMessage(Map<String, String> data) {
        if (!isMarketingCloudPush(data)) return false;
        String id = data.get("_m");
        String url = data.get("_x");
        if (id != null && url != null && sdk.getMarketingCloudConfig().inboxEnabled()) {
            sdk.getInboxMessageManager().addMessage(
                    new InboxMessage(id, new Date(), data.get("title"), data.get("alert"), url));
        }
        return true;
    }

    public void enablePush() {
        pushEnabled = true;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }
}
