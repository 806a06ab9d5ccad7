/*
 * Adds a station-list update and a cancel-and-finish result to BaseServiceMvp.View, the same two
 * members GoHailMvp.View declares. The Presenter adds nothing.
 */
package com.jalvanex.consumer.mvp.contracts;

import com.jalvanex.consumer.mvp.models.StationModel;

import java.util.ArrayList;

public interface GoRideMvp {

    interface View extends BaseServiceMvp.View {
        void updateStationLocation(ArrayList<StationModel> stationList);

        void setResultCancelledAndFinish();
    }


    interface Model {

    }

    interface Presenter extends BaseServiceMvp.Presenter {

    }
}
