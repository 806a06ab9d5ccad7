/*
 * Compound view for a booking's extra details: a note-to-biker row and a single extra-info row
 * used either for add-on services or for a shopping description. Each constructor inflates the
 * layout into this view and binds the child fields. setExtraBookingDetails stores the task, which
 * the dialogs and the add-on screen read later. When a task has both add-ons and a description,
 * the shopping setup runs second, and its text, icon and click handler replace the add-on ones.
 */
package com.jalvanex.consumer.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.GetTaskDetailsResponseModel;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.ui.activities.AddOnResultsActivity;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.ResourceUtil;
import com.google.gson.Gson;

public class BookingExtraInfoWidget extends LinearLayout {

    /**
     * Set by setExtraBookingDetails; both dialogs return early while it is still null.
     */
    TaskModel task;

    @BindView(R.id.tv_items)
    TextView tvItems;

    @BindView(R.id.iv_shopping_icon)
    ImageView ivShoppingIcon;

    @BindView(R.id.rl_extra_info_layout)
    RelativeLayout extraInfoLayout;

    @BindView(R.id.tv_items_label)
    TextView tvItemLabel;

    @BindView(R.id.iv_edit_add)
    ImageView editAddDeliverItemType;

    @BindView(R.id.tvw_note_biker)
    TextView tvNoteToBiker;

    @BindView(R.id.ll_note_to_biker)
    LinearLayout layoutNoteToBiker;

    @BindView(R.id.iv_note_to_biker_eye)
    ImageView ivNoteToBikerEye;




    public BookingExtraInfoWidget(Context context) {
        super(context);
        init();
    }

    public BookingExtraInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookingExtraInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout is attached to this view, and the fields are then bound from the inflated
        // root.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.widget_booking_extra_info, this, true));
    }


    public void setExtraBookingDetails(final GetTaskDetailsResponseModel getTaskDetailsResponse){

        task = getTaskDetailsResponse.getTask();
        setNoteToBiker(task.getNoteToBiker());

        // The add-on row is set up only for a non-empty list, and the shopping row only for a
        // non-empty description; otherwise this code leaves the row's visibility unchanged.
        if (task.getAddons() != null && task.getAddons().size()>0) {
            setUpGOMessengerComponent();
        }

        if (task.getOrderDescription() != null &&
                !task.getOrderDescription().isEmpty()) {
            setUpGoBuyComponent();
        }



    }


    public void setNoteToBiker(String noteToBiker) {

        // A null or empty note shows "-" and hides the eye icon, and only a real note makes the
        // row open the dialog.
        if(noteToBiker != null && !noteToBiker.isEmpty()) {
            tvNoteToBiker.setText(noteToBiker);
            ivNoteToBikerEye.setVisibility(VISIBLE);

            layoutNoteToBiker.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNoteToBikerDialog();
                }
            });
        } else {
            tvNoteToBiker.setText("-");
            ivNoteToBikerEye.setVisibility(GONE);
        }
    }

    private void showShoppingList() {


        if (task==null){
            return;
        }

        View content = View.inflate(getContext(), R.layout.dialog_shopping_list, null);
        TextView button = content.findViewById(R.id.btn_dialog_close);
        TextView tvTitle = content.findViewById(R.id.tv_dialog_title);
        TextView tvContent = content.findViewById(R.id.tv_dialog_msg);
        // Scrolling movement lets a long description scroll inside the fixed dialog text view.
        tvContent.setMovementMethod(new ScrollingMovementMethod());
        tvContent.setText(task.getOrderDescription());
        tvTitle.setText(getContext().getString(R.string.title_shopping_list));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.getInstance().closeDialog();
            }
        });

        DialogHelper.getInstance().showCustomDialog(getContext(), Consts.SHOW_SHOPPINGLIST_CODE, content, false, null, null, null, ResourceUtil.getStyleId(getContext(), "transparentBackgroundDialog"), false);
    }

    private void openAddOnDetailsActivity() {
        Intent intent = new Intent(getContext(), AddOnResultsActivity.class);
        // The add-on list is sent as a Gson JSON string under ADDON_REQUEST_DATA, so the receiving
        // screen has to parse it back.
        intent.putExtra("ADDON_REQUEST_DATA", new Gson().toJson(task.getAddons()));
        getContext().startActivity(intent);
    }

    private void setUpGOMessengerComponent() {
        extraInfoLayout.setVisibility(VISIBLE);
        // The add-on count fills the format string; for example, three add-ons put 3 into the
        // selected-services text.
        tvItems.setText(String.format(getContext().getString(R.string.text_additional_services_selected), task.getAddons().size()));
        tvItemLabel.setText(getContext().getString(R.string.title_additional_services));
        ivShoppingIcon.setImageResource(R.drawable.ic_add_on_active);
        editAddDeliverItemType.setImageResource(R.drawable.ic_eye);

        extraInfoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddOnDetailsActivity();
            }
        });
    }

    private void setUpGoBuyComponent() {
        extraInfoLayout.setVisibility(VISIBLE);
        tvItems.setText(task.getOrderDescription());
        tvItemLabel.setText(getContext().getString(R.string.text_item_to_buy));
        ivShoppingIcon.setImageResource(R.drawable.ic_shopping_bag_orange);
        editAddDeliverItemType.setImageResource(R.drawable.ic_eye);


        extraInfoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showShoppingList();
            }
        });
    }


    private void showNoteToBikerDialog() {


        if (task==null){
            return;
        }

        // Reuses the shopping-list dialog layout, with the note as its text and its own title.
        View content = View.inflate(getContext(), R.layout.dialog_shopping_list, null);
        TextView button = content.findViewById(R.id.btn_dialog_close);
        TextView tvTitle = content.findViewById(R.id.tv_dialog_title);
        TextView tvContent = content.findViewById(R.id.tv_dialog_msg);
        tvContent.setMovementMethod(new ScrollingMovementMethod());
        tvContent.setText(task.getNoteToBiker());
        tvTitle.setText(getContext().getString(R.string.text_note_to_biker));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.getInstance().closeDialog();
            }
        });

        DialogHelper.getInstance().showCustomDialog(getContext(), 115, content, false, null, null, null, ResourceUtil.getStyleId(getContext(), "transparentBackgroundDialog"), false);
    }

}
