/*
 * Extends BaseServiceMvp with outside-operating-hours views, one taking a minimum advance hour
 * string, and with setting a PoiModel as the pickup. The Presenter re-declares the inherited
 * fare-result and fare-error hooks with @Override and adds setMetaData.
 */
package com.jalvanex.consumer.mvp.contracts;

import com.jalvanex.consumer.mvp.models.CheckTaskFareResponseModel;
import com.jalvanex.consumer.mvp.models.PoiModel;
import com.jalvanex.consumer.network.NetworkError;

public interface GoServiceMvp {

    interface View extends BaseServiceMvp.View {
        void showOutsideOperatingHoursDialog(String minAdvHour);

        void setPoiAsPickUp(PoiModel poi);

        void showOutsideOperatingHoursView();
    }

    interface Model {

    }

    interface Presenter extends BaseServiceMvp.Presenter {
        @Override
        void processTaskFareInfo(CheckTaskFareResponseModel task);

        @Override
        void taskFareErrorHandling(NetworkError networkError);

        void setMetaData();
    }
}
