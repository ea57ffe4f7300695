// Stand-in for the Salesforce Marketing Cloud SDK's InboxMessage, written for this project: one inbox
// message (id, send date, title, alert, CloudPage url, read flag). InboxMessageManager.setMessageRead
// sets the flag.
package com.salesforce.marketingcloud.messages.inbox;

import java.util.Date;

public final class InboxMessage {
    private final String id;
    private final Date sendDateUtc;
    private final String title;
    private final String alert;
    private final String url;
    private volatile boolean read;

    public InboxMessage(String id, Date sendDateUtc, String title, String alert, String url) {
        this.id = id;
        this.sendDateUtc = sendDateUtc;
        this.title = title;
        this.alert = alert;
        this.url = url;
    }

    public String id() {
        return id;
    }

    public Date sendDateUtc() {
        return sendDateUtc;
    }

    public String title() {
        return title;
    }

    public String alert() {
        return alert;
    }

    public String url() {
        return url;
    }

    public boolean read() {
        return read;
    }

    void markRead() {
        read = true;
    }
}
