// Stand-in for the Salesforce Marketing Cloud SDK's InAppMessageManager, written for this project:
// holds the app's listener. No in-app messages arrive here, so the listener is never called.
package com.salesforce.marketingcloud.messages.iam;

public final class InAppMessageManager {

    public interface EventListener {
        boolean shouldShowMessage(InAppMessage message);

        void didShowMessage(InAppMessage message);

        void didCloseMessage(InAppMessage message);
    }

    private volatile EventListener listener;

    public void setInAppMessageListener(EventListener listener) {
        this.listener = listener;
    }
}
