/*
 * Contracts for submitting a FeatureRequestModel: the Presenter takes the model through
 * submitFeatures and the View is told through notifiedSuccess. GoWinNoCoverageMvp extends both
 * interfaces.
 */
package com.jalvanex.consumer.mvp.contracts;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.FeatureRequestModel;

public interface GoMartNoCoverageMvp {

    interface View extends BaseView {
        void notifiedSuccess();
    }


    interface Model {

    }

    interface Presenter extends BasePresenter{
        void submitFeatures(FeatureRequestModel featureRequestModel);
    }
}
