/*
 * Declares the view and presenter contracts for an add-on list screen. The presenter loads the
 * list from a Bundle or by fetching, and hands it to the view through updateLists and
 * displayLists. It gets back the view's current list on confirm, or a position on item click.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.AddOnData;
import com.jalvanex.consumer.mvp.models.AddOnModel;

import java.util.ArrayList;

public interface AddOnMvp {

    interface View extends BaseView {

        void finish();

        void returnWithData(String data);

        /**
         * The add-on list goes across as a String here, not as the ArrayList used everywhere else
         * in this contract.
         */
        void openAddOnDetailsActivity(AddOnModel addOnModel, String serviceType, String addOnLists);

        void updateLists(ArrayList<AddOnModel> lists);

        void displayLists(ArrayList<AddOnModel> lists);
    }

    interface Presenter extends BasePresenter {

        void onConfirmClicked(ArrayList<AddOnModel> lists);

        void onItemClick(int position);

        void processAddOnRequestData(AddOnData addOnData);

        void fetchAddOnLists();

        void initData(Bundle bundle);

        ArrayList<AddOnModel> getAddOnLists();
    }

    interface Model {

    }
}
