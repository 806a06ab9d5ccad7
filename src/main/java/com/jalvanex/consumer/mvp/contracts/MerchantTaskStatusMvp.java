/*
 * Declares View, Model and Presenter with no members beyond BaseView and BasePresenter.
 */
package com.jalvanex.consumer.mvp.contracts;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;

public interface MerchantTaskStatusMvp {

    interface View extends BaseView {
    }

    interface Model {
    }

    interface Presenter extends BasePresenter {
    }
}
