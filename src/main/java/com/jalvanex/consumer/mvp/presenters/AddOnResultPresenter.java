/*
 * Reads a JSON list of add-on models from the launching bundle and passes it to the view for
 * display; cancelCallBack only cancels pending requests through the base presenter's Api().
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.AddOnResultMvp;
import com.jalvanex.consumer.mvp.models.AddOnModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AddOnResultPresenter extends BasePresenterImpl<AddOnResultMvp.View> implements AddOnResultMvp.Presenter {

    public AddOnResultPresenter(AddOnResultMvp.View view, Context context) {
        super(view, context);
    }

    @Override
    public void cancelCallBack() {
        Api().cancelRequests();
    }

    @Override
    public void initData(final Bundle bundle) {
        if (bundle != null) {
            String requestData = bundle.getString("ADDON_REQUEST_DATA");
            // The anonymous TypeToken subclass keeps the generic List<AddOnModel> type at runtime,
            // so Gson builds AddOnModel elements rather than plain maps.
            Type requestDataArray = new TypeToken<List<AddOnModel>>() {
            }.getType();
            Gson gson = new Gson();
            ArrayList<AddOnModel> addOnModels = gson.fromJson(requestData, requestDataArray);
            // A missing key gives a null list and an empty JSON array gives size 0; in both cases
            // the view is left untouched.
            if (addOnModels != null && addOnModels.size() > 0) {
                view().displayLists(addOnModels);
            }
        }
    }
}
