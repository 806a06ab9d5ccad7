/*
 * Turns the task id list from the launch extras into one rating fragment per id and hands them all
 * to the view.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.RateBikerMvp;
import com.jalvanex.consumer.mvp.models.RatingRequestModel;
import com.jalvanex.consumer.ui.fragments.RatingFragment;

import java.util.ArrayList;

public class RateBikerPresenter extends BasePresenterImpl<RateBikerMvp.View> implements RateBikerMvp.Presenter {
    RatingRequestModel ratingRequestModel = new RatingRequestModel();

    @Override
    public void cancelCallBack() {
        Api().cancelRequests();
    }

    public RateBikerPresenter(RateBikerMvp.View view, Context context) {
        super(view, context);
    }

    @Override
    public void initData(Bundle extras) {

        // Nothing is built when the extras or the list is missing, and initFragments is then not
        // called.
        if (extras != null && extras.getStringArrayList("task_id") != null) {
            ArrayList<String> taskIDList = extras.getStringArrayList("task_id");
            view().initFragments(getFragments(taskIDList));
        }
    }

    @Override
    public ArrayList<RatingFragment> getFragments(ArrayList<String> taskIdList) {
        ArrayList<RatingFragment> fragmentArrayList = new ArrayList<>();
        if (taskIdList != null && taskIdList.size() > 0) {
            for (int i = 0; i < taskIdList.size(); i++) {
                String taskId = taskIdList.get(i);
                // The flag is true for every fragment when more than one id is given and false for
                // a single id; with ids a and b, both fragments get true.
                fragmentArrayList.add(RatingFragment.newInstance(taskId, ((taskIdList.size() > 1) ? true : false)));
            }
        }
        return fragmentArrayList;
    }
}
