// Stand-in for the Salesforce Marketing Cloud SDK's InAppMessage, written for this project: an opaque
// type for the in-app listener. The stand-in receives no in-app messages.
package com.salesforce.marketingcloud.messages.iam;

public final class InAppMessage {
    private InAppMessage() {
    }
}
