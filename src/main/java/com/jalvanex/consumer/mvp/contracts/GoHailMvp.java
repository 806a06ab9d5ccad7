/*
 * Extends BaseServiceMvp.View with callbacks for a no-coverage error card, the address picker, the
 * drop-off address and a station list. The Presenter has only the members inherited from
 * BaseServiceMvp.Presenter.
 */
package com.jalvanex.consumer.mvp.contracts;

import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.FeatureRequestModel;
import com.jalvanex.consumer.mvp.models.StationModel;

import java.util.ArrayList;

public interface GoHailMvp {

    interface View extends BaseServiceMvp.View {
		/**
		 * The FeatureRequestModel passed with the message has the same type that
		 * GoMartNoCoverageMvp.Presenter.submitFeatures accepts.
		 */
		void initGoHailNoCoverageErrorCard(String errorMsg, FeatureRequestModel featureRequestModel);

        void goToAddressPicker();

        void setResultCancelledAndFinish();

        void showGoWinTipsDialog();

        void updateDropOffAddress(AddressModel address);

        void updateStationLocation(ArrayList<StationModel> stationList);
    }


    interface Model {

    }

    interface Presenter extends BaseServiceMvp.Presenter {

    }
}
