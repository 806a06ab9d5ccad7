/*
 * Declares a biker list screen, where the presenter receives the list and calls either refreshList
 * or showNoTask on the view.
 */
package com.jalvanex.consumer.mvp.contracts;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.IndividualBikerModel;

import java.util.ArrayList;

public interface BikerListMvp {

    interface View extends BaseView {

        void refreshList(ArrayList<IndividualBikerModel> bikerLists);

        void showNoTask();
    }

    interface Presenter extends BasePresenter {

        void initMessageDetail(ArrayList<IndividualBikerModel> bikerLists);

    }

    interface Model {

    }
}
