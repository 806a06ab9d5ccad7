// Stand-in for the Leanplum Android SDK (com.leanplum:Leanplum, not served with this signature set): the app
// inbox, held in memory. The server's messages are put in with addMessage; every change (add, read, remove,
// content update) calls the changed handlers on the calling thread.
package com.leanplum;

import com.leanplum.callbacks.InboxChangedCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LeanplumInbox {
    private final List<LeanplumInboxMessage> messages = new ArrayList<>();
    private final List<InboxChangedCallback> changedHandlers = new ArrayList<>();

    LeanplumInbox() {
    }

    public synchronized int count() {
        return messages.size();
    }

    public synchronized int unreadCount() {
        int unread = 0;
        for (LeanplumInboxMessage message : messages) {
            if (!message.isRead()) {
                unread++;
            }
        }
        return unread;
    }

    /**
     * A new list, oldest delivery first.
     */
    public synchronized List<LeanplumInboxMessage> allMessages() {
        List<LeanplumInboxMessage> all = new ArrayList<>(messages);
        Collections.sort(all, new Comparator<LeanplumInboxMessage>() {
            @Override
            public int compare(LeanplumInboxMessage a, LeanplumInboxMessage b) {
                return Long.compare(a.getDeliveryTime(), b.getDeliveryTime());
            }
        });
        return all;
    }

    public void addChangedHandler(InboxChangedCallback handler) {
        if (handler == null) {
            return;
        }
        synchronized (changedHandlers) {
            changedHandlers.add(handler);
        }
    }

    public void removeChangedHandler(InboxChangedCallback handler) {
        synchronized (changedHandlers) {
            changedHandlers.remove(handler);
        }
    }

    /**
     * Server side: delivers a message, replacing one with the same id.
     */
    public void addMessage(LeanplumInboxMessage message) {
        if (message == null || message.getMessageId() == null) {
            return;
        }
        synchronized (this) {
            LeanplumInboxMessage old = find(message.getMessageId());
            if (old != null) {
                messages.remove(old);
            }
            message.setInbox(this);
            messages.add(message);
        }
        triggerChanged();
    }

    void markAsRead(String messageId) {
        boolean changed;
        synchronized (this) {
            LeanplumInboxMessage message = find(messageId);
            changed = message != null && !message.isRead();
            if (changed) {
                message.setRead();
            }
        }
        if (changed) {
            triggerChanged();
        }
    }

    void removeMessage(String messageId) {
        boolean changed;
        synchronized (this) {
            LeanplumInboxMessage message = find(messageId);
            changed = message != null && messages.remove(message);
        }
        if (changed) {
            triggerChanged();
        }
    }

    void triggerChanged() {
        List<InboxChangedCallback> handlers;
        synchronized (changedHandlers) {
            handlers = new ArrayList<>(changedHandlers);
        }
        for (InboxChangedCallback handler : handlers) {
            handler.inboxChanged();
        }
    }

    private LeanplumInboxMessage find(String messageId) {
        for (LeanplumInboxMessage message : messages) {
            if (message.getMessageId().equals(messageId)) {
                return message;
            }
        }
        return null;
    }
}
