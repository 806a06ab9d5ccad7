/*
 * Contracts for the inbox list, built on LeanplumInboxMessage objects. The View renders the list
 * or an empty state and opens one message, while the Presenter loads and refreshes the inbox and
 * formats a Date into a display string.
 */
package com.jalvanex.consumer.mvp.contracts;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.leanplum.LeanplumInboxMessage;

import java.util.Date;
import java.util.List;

public interface InboxMvp {

    interface View extends BaseView {
        void refreshInboxList(List<LeanplumInboxMessage> inboxMessageList);

        void showNoNotification();

        void showDetail(LeanplumInboxMessage message);

        void onInboxListLoadComplete();

        /**
         * Receives a position and the list size; the Presenter deletes by int index through
         * deleteMessage or clears everything through deleteAllMessage.
         */
        void showDeleteAlertDialog(int position, int size);
    }

    interface Presenter extends BasePresenter {
        void initInbox();

        void refreshInbox();

        String dateFormatting(Date date);

        void onInboxPressed(int position);

        void deleteMessage(int messageIndex);

        void deleteAllMessage();
    }

    interface Model {
    }
}
