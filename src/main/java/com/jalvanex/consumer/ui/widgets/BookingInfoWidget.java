/*
 * Booking summary card that inflates its own layout and binds the fare, address and payment views.
 * It is filled by a call to setBookingInfo with a task-details response. That call also stores the
 * response's task, which a tap on the fare-breakdown row hands to the dialog helper, so the
 * breakdown always shows the booking set last. The payment text and icon are chosen from the
 * payment method type code. setTotalFare can also be called on its own to replace just the fare
 * text.
 */
package com.jalvanex.consumer.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.GetTaskDetailsResponseModel;
import com.jalvanex.consumer.mvp.models.PaymentDetailModel;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.PaymentManager;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.SupportUtils;

public class BookingInfoWidget extends LinearLayout {

    /**
     * Payment method type codes matched against PaymentDetailModel.getPaymentMethodType(). Any
     * other value leaves the payment text and icon as the layout defined them.
     */
    private static final int PAYMENT_METHOD_CASH = 1;
    private static final int PAYMENT_METHOD_CREDIT_CARD = 2;
    private static final int PAYMENT_METHOD_WALLET = 3;

    @BindView(R.id.tvw_fare) TextView tvFare;
    @BindView(R.id.tvw_pickup_address) TextView tvPickUpAdd;
    @BindView(R.id.tvw_dropoff_address) TextView tvDropOffAdd;
    @BindView(R.id.tv_payment_method) TextView mTvPaymentMethod;
    @BindView(R.id.iv_payment_method) ImageView mIvPaymentType;
    /**
     * Task from the last setBookingInfo call, kept so the fare-breakdown dialog can be opened
     * later.
     */
    TaskModel task;

    public BookingInfoWidget(Context context) {
        super(context);
        init();
    }

    public BookingInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookingInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns this widget itself, so the binding looks up ids
        // inside the widget. Every constructor runs this, so the bound views exist before any
        // setter is called.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_booking_info, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * Addresses come from the response's from point and the first entry of its to list. A missing
     * one leaves that text view unchanged rather than blanking it.
     */
    public void setBookingInfo(GetTaskDetailsResponseModel model){
        String pickUpAdd = null;
        String dropOffAdd = null;
        if(model.getFrom() != null){
            pickUpAdd = model.getFrom().getDisplayName();
        }
        if(model.getTo() != null){
            dropOffAdd = model.getTo().get(0).getDisplayName();
        }
        task = model.getTask();
        if(pickUpAdd != null) tvPickUpAdd.setText(pickUpAdd);
        if(dropOffAdd != null) tvDropOffAdd.setText(dropOffAdd);
        setTotalFare(task.getPayAmount());
        PaymentDetailModel paymentDetails = task.getPaymentDetail();
        if (paymentDetails != null) {
            switch (paymentDetails.getPaymentMethodType()) {
                case PAYMENT_METHOD_CASH:
                    String payeeName = paymentDetails.getPayeeName();
                    // Cash shows the payee name when it is present and non-empty, otherwise the
                    // localized cash label.
                    mTvPaymentMethod.setText(payeeName == null || payeeName.isEmpty() ? getContext().getString(R.string.text_cash) : payeeName);
                    mIvPaymentType.setImageResource(R.drawable.ic_cash);
                    break;
                case PAYMENT_METHOD_CREDIT_CARD:
                    mTvPaymentMethod.setText(paymentDetails.getLastDigits());
                    mIvPaymentType.setImageResource(PaymentManager.getCardBrandDrawable(paymentDetails.getBrand(), true));
                    break;
                case PAYMENT_METHOD_WALLET:
                    // Wallet text is built as "<wallet label> - <name>", with "-" used when no
                    // user info is stored, giving "<wallet label> - -".
                    String accountName = PreferenceHelper.getUserInfo() != null ? PreferenceHelper.getUserInfo().getMerchantName() : "-";
                    mTvPaymentMethod.setText(String.format("%s - %s", getContext().getString(R.string.text_wallet), accountName));
                    mIvPaymentType.setImageResource(R.drawable.ic_gopay);
                    break;
            }
        }
    }

    public void setTotalFare(double money){
        // Amount formatting is left to SupportUtils, with the baht symbol string resource passed
        // as the currency sign.
        tvFare.setText(SupportUtils.getDisplayAmount(money, getContext().getString(R.string.text_baht_symbol)));
    }

    /**
     * Bound to taps on the fare-breakdown row; it passes the task stored by the last
     * setBookingInfo.
     */
    @OnClick(R.id.ll_layout_fare_breakdown)
    public void showFareBreakDown(){
        DialogHelper.getInstance().showFareBreakDownDialog(getContext(), task);
    }

}
