/*
 * Declares the contract for a rating flow built from RatingFragment instances. Presenter extends
 * BasePresenter; it reads a Bundle and turns a list of task ids into fragments. View extends
 * BaseView, accepts that fragment list and can finish. Model declares no members.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.ui.fragments.RatingFragment;

import java.util.ArrayList;

public interface RateBikerMvp {
    interface View extends BaseView {
        void onFinish();

        void initFragments(ArrayList<RatingFragment> fragments);
    }

    interface Presenter extends BasePresenter {
        void initData(Bundle bundle);

        /**
         * Returns the same list type that View.initFragments accepts, so the result can be passed
         * straight to it.
         */
        ArrayList<RatingFragment> getFragments(ArrayList<String> taskIds);
    }

    interface Model {

    }
}
