/*
 * Handles the shopping-list screen: initView switches to the initGoMartView layout only when the
 * service id matches, and onCompleteCartClick either sends the entered text back or asks for the
 * empty-list message.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.text.TextUtils;

import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.ShoppingListMvp;
import com.jalvanex.consumer.utils.Consts;

public class ShoppingListPresenter extends BasePresenterImpl<ShoppingListMvp.View>
		implements ShoppingListMvp.Presenter {
	public ShoppingListPresenter(ShoppingListMvp.View view, Context context) {
		super(view, context);
	}

	@Override
	public void cancelCallBack() {
		Api().cancelRequests();
	}

	@Override
	public void initView(int serviceId) {

		// 4 is the GoMart service
		if (serviceId == Consts.GOMART_SERVICE_TYPE) {
			view().initGoMartView();
		}
	}

	@Override
	public void onCompleteCartClick(String reason) {

		// TextUtils.isEmpty treats null and "" alike, so both lead to the empty-list message.
		if (!TextUtils.isEmpty(reason)) {
			view().sendShopListResultBack(reason);
		} else
			view().showEmptyShopListMessage();
	}
}
