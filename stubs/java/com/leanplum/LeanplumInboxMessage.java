// Stand-in for the Leanplum Android SDK (com.leanplum:Leanplum, not served with this signature set): one
// inbox message. Plain fields, so Gson can write it and read it back (the app passes it between screens as
// JSON); the data is kept as a JSON string. A copy read back from JSON has no inbox of its own, so read()
// and remove() act on Leanplum's inbox by message id.
package com.leanplum;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class LeanplumInboxMessage {
    private String messageId;
    private String title;
    private String subtitle;
    private String imageFilePath;
    private long deliveryTimestamp;
    private String data;
    private boolean isRead;
    private transient LeanplumInbox inbox;

    private LeanplumInboxMessage() {
    }

    /**
     * Server side: a message to hand to LeanplumInbox.addMessage.
     */
    public LeanplumInboxMessage(String messageId, String title, String subtitle, String imageFilePath,
                                Date deliveryTimestamp, JSONObject data) {
        this.messageId = messageId;
        this.title = title;
        this.subtitle = subtitle;
        this.imageFilePath = imageFilePath;
        this.deliveryTimestamp = deliveryTimestamp == null ? 0 : deliveryTimestamp.getTime();
        this.data = data == null ? null : data.toString();
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageFilePath() {
        return imageFilePath;
    }

    public Date getDeliveryTimestamp() {
        return new Date(deliveryTimestamp);
    }

    /**
     * A new object each call; null when there is no data or it is not a JSON object.
     */
    public JSONObject getData() {
        if (data == null) {
            return null;
        }
        try {
            return new JSONObject(data);
        } catch (JSONException e) {
            return null;
        }
    }

    public boolean isRead() {
        return isRead;
    }

    public void read() {
        inbox().markAsRead(messageId);
        isRead = true;
    }

    public void remove() {
        inbox().removeMessage(messageId);
    }

    long getDeliveryTime() {
        return deliveryTimestamp;
    }

    void setInbox(LeanplumInbox inbox) {
        this.inbox = inbox;
    }

    void setRead() {
        isRead = true;
    }

    private LeanplumInbox inbox() {
        return inbox != null ? inbox : Leanplum.getInbox();
    }
}
