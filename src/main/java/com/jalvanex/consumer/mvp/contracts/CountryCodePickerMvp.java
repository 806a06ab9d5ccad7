/*
 * Declares a country code picker where the presenter loads countries and passes them to
 * setCountries.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.content.Context;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.Country;

import java.util.List;

public interface CountryCodePickerMvp {

    interface View extends BaseView {

        void setCountries(List<Country> countries);

        /**
         * Matches Context's own method, so an Activity implementing this view gets it without
         * extra code and can hand the presenter a Context.
         */
        Context getApplicationContext();
    }

    interface Presenter extends BasePresenter {

        void loadCountries();
    }

    interface Model {

    }
}
