package com.jalvanex.consumer.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.FragmentGowinTripDetailsBinding;
import com.jalvanex.consumer.mvp.models.GetTaskDetailsResponseModel;
import com.jalvanex.consumer.utils.Consts;

/**
 * Trip card of the hail service: the task status and the booking widgets, without a biker row.
 * The header colour depends on the stage passed to setResponseModel.
 */
public class GoWinTripDetailsFragment extends CardViewFragment {

    private FragmentGowinTripDetailsBinding binding;

    private int mCurrentStage = Consts.TASK_BIKER_BIDDING;
    private GetTaskDetailsResponseModel mResponseModel = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGowinTripDetailsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        setHasOptionsMenu(true);

        setHeaderView(root, R.id.ll_card_header);
        setCardView(root, R.id.ll_card_view);

        if (mResponseModel != null) {
            initView();
        }
        return root;
    }

    /**
     * Stores the task and its stage. When the card is already on screen it is redrawn at once,
     * otherwise onCreateView draws it.
     */
    public void setResponseModel(GetTaskDetailsResponseModel model, int currentStage) {
        this.mResponseModel = model;
        this.mCurrentStage = currentStage;
        if (binding != null && model != null) {
            initView();
        }
    }

    private void initView() {
        if (mResponseModel.getTask() != null) {
            updateStatus(mResponseModel.getTask().getStatus());
        }

        binding.widgetBookingDetails.setBookingInfo(mResponseModel);
        binding.widgetBookingExtraDetails.setExtraBookingDetails(mResponseModel);

        // Blue before the trip starts, green while the rider is on board.
        switch (mCurrentStage) {
            case Consts.TASK_BIKER_ASSIGN:
            case Consts.TASK_DROPPED_OFF:
            case Consts.TASK_BIKER_BIDDING:
                binding.layoutCardLabel.llTaskDetailsCardLabelHeader.setBackgroundResource(R.drawable.bg_task_details_header_blue);
                break;
            case Consts.TASK_PICKED_UP:
                binding.layoutCardLabel.llTaskDetailsCardLabelHeader.setBackgroundResource(R.drawable.bg_task_details_header_green);
                break;
            default:
                break;
        }
    }

    /**
     * Ignored while the fragment has no view.
     */
    public void updateStatus(String status) {
        if (isAdded() && binding != null) {
            binding.layoutCardLabel.tvPaymentMethod.setText(status);
        }
    }

    @Override
    public void setHeaderView(View view, int viewId) {
        headerView = view.findViewById(viewId);
    }

    @Override
    public View getHeaderView() {
        return headerView;
    }

    @Override
    public void setCardView(View view, int viewId) {
        cardView = view.findViewById(viewId);
    }

    @Override
    public View getCardView() {
        return cardView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_report_issue);
        if (item != null)
            item.setVisible(true);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
