/*
 * Lists inbox messages in the reverse of the order allMessages returns them. initInbox must run
 * first: it creates the list, requests a content update, and registers a callback that, on each
 * inbox change, reloads and reverses the messages and then shows either the list or the empty
 * state. Actions that take a position index into that reversed list, so the positions must match
 * the rows the view shows. cancelCallBack unregisters the callback.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;

import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.InboxMvp;
import com.leanplum.Leanplum;
import com.leanplum.LeanplumInbox;
import com.leanplum.LeanplumInboxMessage;
import com.leanplum.callbacks.InboxChangedCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class InboxPresenter extends BasePresenterImpl<InboxMvp.View> implements InboxMvp.Presenter {

    private LeanplumInbox inbox;
    private List<LeanplumInboxMessage> messages;
    private InboxChangedCallback changedCallback;

    public InboxPresenter(InboxMvp.View referenceActivity, Context context) {
        super(referenceActivity, context);
    }

    @Override
    public void initInbox() {
        messages = new ArrayList<LeanplumInboxMessage>();
        Leanplum.forceContentUpdate();

        inbox = Leanplum.getInbox();

        changedCallback = new InboxChangedCallback() {
            @Override
            public void inboxChanged() {
                // The whole list is replaced on every change, so earlier positions are no longer
                // valid after a change.
                messages = inbox.allMessages();
                Collections.reverse(messages);

                // The callback can fire after the screen is gone, so the view is checked for null
                // before use.
                if (view() != null) {
                    if (messages.size() == 0) {
                        view().showNoNotification();
                    } else {
                        view().refreshInboxList(messages);
                    }
                }


            }
        };
        inbox.addChangedHandler(changedCallback);
    }

    @Override
    public void refreshInbox() {
        Leanplum.forceContentUpdate();
        // Completion is reported right after the update is requested, not when it finishes; the
        // list itself is refreshed by the changed callback.
        view().onInboxListLoadComplete();
    }

    @Override
    public void onInboxPressed(int position) {

        // The position refers to the reversed list, and an out-of-range position throws
        // IndexOutOfBoundsException.
        LeanplumInboxMessage message = messages.get(position);
        message.read();
        message = messages.get(position);

        view().showDetail(message);
    }

    @Override
    public void deleteMessage(int position) {
        LeanplumInboxMessage message = messages.get(position);
        message.remove();
    }

    @Override
    public void deleteAllMessage() {
        // Goes through the list cached at the last inbox change, not a fresh read of the inbox.
        for (LeanplumInboxMessage message : messages) {
            message.remove();
        }
    }

    @Override
    public String dateFormatting(Date deliveryTimestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy hh:mma");
        return sdf.format(deliveryTimestamp);
    }

    @Override
    public void cancelCallBack() {
        // The guard lets this run safely before initInbox or more than once, since the second call
        // finds changedCallback null.
        if (inbox != null && changedCallback != null) {
            inbox.removeChangedHandler(changedCallback);
            changedCallback = null;
        }
    }
}
