/*
 * Declares the contract for a shopping list. Presenter extends BasePresenter; it starts from a
 * service type and completes a cart by id, while View extends BaseView and returns a response
 * string or shows an empty message. Model declares no members.
 */
package com.jalvanex.consumer.mvp.contracts;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;

public interface ShoppingListMvp {
    interface View extends BaseView {

        void initGoMartView();

        void sendShopListResultBack(String response);

        void showEmptyShopListMessage();
    }

    interface Presenter extends BasePresenter {

        /**
         * An initView overload that takes a service type as an int.
         */
        void initView(int serviceType);

        void onCompleteCartClick(String cartId);
    }

    interface Model {

    }
}
