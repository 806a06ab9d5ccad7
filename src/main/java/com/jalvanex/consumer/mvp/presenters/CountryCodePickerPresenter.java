/*
 * Loads the full country list for the country-code picker on a background thread through an
 * AsyncTask. Progress is shown before the load starts and hidden when the list is passed to the
 * view.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.os.AsyncTask;

import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.CountryCodePickerMvp;
import com.jalvanex.consumer.mvp.models.Country;

import java.util.List;

public class CountryCodePickerPresenter extends BasePresenterImpl<CountryCodePickerMvp.View>
  implements CountryCodePickerMvp.Presenter {

  public CountryCodePickerPresenter(CountryCodePickerMvp.View view, Context mContext) {
    super(view, mContext);
  }

  @Override public void cancelCallBack() {
    Api().cancelRequests();
  }

  @Override public void loadCountries() {
    // A new AsyncTask is built on each call, because a single AsyncTask instance can be executed
    // only once.
    AsyncTask<Void, Void, List<Country>> getCountryTask = new AsyncTask<Void, Void, List<Country>>() {
      @Override protected void onPreExecute() {
        view().showProgress();
      }

      // Runs off the main thread. onPreExecute and onPostExecute run on the main thread, so they
      // can touch the view.
      @Override protected List<Country> doInBackground(Void... params) {
        return Country.getAllCountries(view().getApplicationContext());
      }

      @Override protected void onPostExecute(List<Country> countryList) {
        view().hideProgress();
        view().setCountries(countryList);
      }
    };
    getCountryTask.execute();
  }
}
