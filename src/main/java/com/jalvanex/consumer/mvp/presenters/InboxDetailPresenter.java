/*
 * Shows one inbox message that arrives as JSON in the bundle, choosing the promotion or news
 * layout from the "type" field of the message data. For a promotion that also carries
 * "service_type", it keeps the promo code and service type so that applyPromo can pass them to the
 * view later. It also formats the delivery time and can remove the message.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.os.Bundle;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.InboxDetailMvp;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.SupportUtils;
import com.google.gson.Gson;
import com.leanplum.LeanplumInboxMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class InboxDetailPresenter extends BasePresenterImpl<InboxDetailMvp.View> implements InboxDetailMvp.Presenter {

    private LeanplumInboxMessage message;
    private String mPromoCode = "";
    private int mServiceType = 0;

    public InboxDetailPresenter(InboxDetailMvp.View referenceActivity, Context context) {
        super(referenceActivity, context);
    }


    @Override
    public void initMessageDetail(Bundle bundle) {
        // Until this line has run, message is null, so removeMessage depends on initMessageDetail
        // having been called first.
        message = new Gson().fromJson(bundle.getString("INBOX_MESSAGE_MODEL"), LeanplumInboxMessage.class);

        JSONObject json = message.getData();

        if (json != null) {
            try {
                // JSONObject.getString throws JSONException for a missing key rather than
                // returning null, so a message without "type" or "detail" goes to the catch and
                // shows the unexpected-error text.
                if ((json.getString("type") != null) && (json.getString("detail") != null)) {

                    // When "service_type" is present, "promo_code" must be present too, and
                    // "service_type" must be a number; otherwise getString or getInt throws into
                    // the catch.
                    if (SupportUtils.trimDoubleQuotes(json.getString("type")).equals("promotion")
                            && json.has("service_type")) {
                        mPromoCode = SupportUtils.trimDoubleQuotes(json.getString("promo_code"));
                        mServiceType = json.getInt("service_type");
                    }

                    if (SupportUtils.trimDoubleQuotes(json.getString("type")).equals("promotion")) {
                        view().setPromotionMessageDetail();
                    } else {
                        view().setNewsMessageDetail();
                    }

                    view().setMessageDetail(dateFormatting(message.getDeliveryTimestamp()), SupportUtils.trimDoubleQuotes(json.getString("detail")), message.getImageFilePath());
                }
            } catch (JSONException e) {
                e.getStackTrace();
                view().showUnexpectedError(getString(R.string.text_unexpected_error));
            }

        }


    }

    public String dateFormatting(Date deliveryTimestamp) {
        // The pattern is a two-digit day, full month name, four-digit year, then a 12-hour time
        // with an AM/PM marker, using the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy hh:mma");
        return sdf.format(deliveryTimestamp);
    }

    @Override
    public void applyPromo() {
        // The event is tracked before the view is called. The values stay "" and 0 unless
        // initMessageDetail found a promotion with "service_type".
        AnalyticsTracker.getInstance().trackEvents("Event_Inbox_Booking_Clicked");
        view().onApplyPromo(mServiceType, mPromoCode);
    }

    @Override
    public void removeMessage() {
        message.remove();
    }

    @Override
    public void cancelCallBack() {

    }
}
