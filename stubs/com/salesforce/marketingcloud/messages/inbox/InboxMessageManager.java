// Stand-in for the Salesforce Marketing Cloud SDK's InboxMessageManager, written for this project:
// an in-memory inbox. It holds the messages handed to it by addMessage (the push manager stand-in
// adds one for each Alert + Inbox push; a test may add its own), replacing one with the same id.
// addMessage and refreshInbox call the registered response listeners with the current messages;
// refreshInbox then reports success (there is no server to fetch from, the held messages are the
// inbox). setMessageRead marks the held message read and, when that changes it, calls the listeners
// too. Callbacks run on the calling thread.
package com.salesforce.marketingcloud.messages.inbox;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class InboxMessageManager {

    public interface InboxResponseListener {
        void onInboxMessagesChanged(List<InboxMessage> messages);
    }

    public interface InboxRefreshListener {
        void onRefreshComplete(boolean successful);
    }

    private final List<InboxMessage> messages = new ArrayList<>();
    private final Set<InboxResponseListener> listeners = new CopyOnWriteArraySet<>();

    public void registerInboxResponseListener(InboxResponseListener listener) {
        listeners.add(listener);
    }

    public void unregisterInboxResponseListener(InboxResponseListener listener) {
        listeners.remove(listener);
    }

    /** A copy of the held messages. */
    public synchronized List<InboxMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    public void addMessage(InboxMessage message) {
        synchronized (this) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).id().equals(message.id())) {
                    messages.remove(i);
                    break;
                }
            }
            messages.add(message);
        }
        notifyListeners();
    }

    public void refreshInbox(InboxRefreshListener listener) {
        notifyListeners();
        listener.onRefreshComplete(true);
    }

    public void setMessageRead(InboxMessage message) {
        boolean changed = false;
        synchronized (this) {
            for (InboxMessage held : messages) {
                if (held.id().equals(message.id()) && !held.read()) {
                    held.markRead();
                    changed = true;
                }
            }
        }
        if (changed) notifyListeners();
    }

    private void notifyListeners() {
        for (InboxResponseListener listener : listeners) listener.onInboxMessagesChanged(getMessages());
    }
}
