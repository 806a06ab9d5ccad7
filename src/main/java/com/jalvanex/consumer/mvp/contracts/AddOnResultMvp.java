/*
 * Declares a read-only add-on result screen, where the presenter reads a Bundle and passes the
 * resulting list to displayLists.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.AddOnModel;

import java.util.ArrayList;

public interface AddOnResultMvp {

    interface View extends BaseView {

        void displayLists(ArrayList<AddOnModel> lists);
    }

    interface Presenter extends BasePresenter {

        void initData(Bundle bundle);
    }

    interface Model {

    }
}
