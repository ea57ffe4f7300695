// Stand-in for the Salesforce Marketing Cloud SDK's push module interface, written for this project:
// the managers the app reaches through SFMCSdk.mp. MarketingCloudSdk implements it.
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

import com.salesforce.marketingcloud.messages.iam.InAppMessageManager;
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;

public interface PushModuleInterface {
    PushMessageManager getPushMessageManager();

    RegistrationManager getRegistrationManager();

    InboxMessageManager getInboxMessageManager();

    InAppMessageManager getInAppMessageManager();
}
