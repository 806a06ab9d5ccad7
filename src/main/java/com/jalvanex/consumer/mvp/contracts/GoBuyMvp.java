/*
 * Extends the shared BaseServiceMvp contracts with an order description and a nearby flag, each
 * with its own setter and getter on the Presenter.
 */
package com.jalvanex.consumer.mvp.contracts;

public interface GoBuyMvp {

    interface View extends BaseServiceMvp.View {
    }


    interface Model {

    }

    interface Presenter extends BaseServiceMvp.Presenter {
        @Override
        void fetchTaskFare();

        void updateOrderDescription(String description);

        void setNearby(boolean isNearby);

        String getOrderDescription();

        boolean getNearby();
    }
}
