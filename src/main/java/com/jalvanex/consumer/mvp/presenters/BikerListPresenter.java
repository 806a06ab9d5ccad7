/*
 * Shows a list of biker models, or an empty state when the list is null or has no items;
 * cancelCallBack does nothing because this presenter makes no requests.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;

import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.BikerListMvp;
import com.jalvanex.consumer.mvp.models.IndividualBikerModel;

import java.util.ArrayList;

public class BikerListPresenter extends BasePresenterImpl<BikerListMvp.View> implements BikerListMvp.Presenter {

    public BikerListPresenter(BikerListMvp.View view, Context context) {
        super(view, context);
    }

    @Override
    public void cancelCallBack() {

    }

    @Override
    public void initMessageDetail(ArrayList<IndividualBikerModel> model) {
        if (model == null || model.size() == 0) {

            view().showNoTask();
        } else {
            view().refreshList(model);
        }
    }

}
