package com.jalvanex.consumer.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Filter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivityCountryCodePickerBinding;
import com.jalvanex.consumer.mvp.contracts.CountryCodePickerMvp;
import com.jalvanex.consumer.mvp.models.Country;
import com.jalvanex.consumer.mvp.presenters.CountryCodePickerPresenter;
import com.jalvanex.consumer.ui.adapters.CountryCodeAdapter;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.ScreenUtils;

import org.parceler.Parcels;

import java.util.List;

/**
 * Lists every country with its dialling code, searchable by name or code. A tap returns
 * RESULT_OK with the chosen Country, Parcels-wrapped, under EXTRA_COUNTRY.
 */
public class CountryCodePickerActivity extends BaseActivity implements CountryCodePickerMvp.View,
        CountryCodeAdapter.OnCountrySelectedListener {

    public static final String EXTRA_COUNTRY = "EXTRA_COUNTRY";
    private static final String EXTRA_SELECTED_COUNTRY_CODE = "EXTRA_SELECTED_COUNTRY_CODE";

    private CountryCodePickerMvp.Presenter presenter;
    private ActivityCountryCodePickerBinding binding;
    private CountryCodeAdapter mAdapter;
    private String mSelectedCountryCode;

    /**
     * selectedNameCode is the region code already chosen (e.g. "TH"); it is ticked and suggested.
     * It may be null.
     */
    public static void launchActivity(Activity activity, String selectedNameCode, int requestCode) {
        Intent intent = new Intent(activity, CountryCodePickerActivity.class);
        intent.putExtra(EXTRA_SELECTED_COUNTRY_CODE, selectedNameCode);
        activity.startActivityForResult(intent, requestCode);
    }

    private final TextWatcher mSearchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            filterCountries(s);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected Class[] getPresenters() {
        return new Class[]{CountryCodePickerMvp.Presenter.class};
    }

    @Override
    public void setPresenter() {
        presenter = PresenterHolder.getInstance().getPresenter(CountryCodePickerMvp.Presenter.class);
        if (presenter != null)
            presenter.attachView(this);
        else
            presenter = new CountryCodePickerPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCountryCodePickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mSelectedCountryCode = getIntent().getStringExtra(EXTRA_SELECTED_COUNTRY_CODE);
        setPresenter();
        initToolbar();
        initViews();
        presenter.loadCountries();
    }

    private void initToolbar() {
        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.customActionBar.tvAbTitle.setText(getString(R.string.title_select_country));
    }

    private void initViews() {
        mAdapter = new CountryCodeAdapter();
        mAdapter.setCountrySelectedListener(this);
        binding.rvCountries.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCountries.setAdapter(mAdapter);
        binding.tvNoResults.setVisibility(View.GONE);
        binding.toolbarSearch.getEditText().addTextChangedListener(mSearchWatcher);
    }

    /**
     * The adapter filters against its full list; the results only need the sections redrawn, and
     * an empty result shows the no-results text.
     */
    private void filterCountries(CharSequence query) {
        if (mAdapter == null || mAdapter.getCountriesCount() == 0) {
            return;
        }
        mAdapter.getFilter().filter(query, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                if (!isActive()) {
                    return;
                }
                mAdapter.notifyAllSectionsDataSetChanged();
                binding.tvNoResults.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
                binding.rvCountries.scrollToPosition(0);
            }
        });
    }

    @Override
    public void setCountries(List<Country> countries) {
        if (!isActive() || countries == null) {
            return;
        }
        mAdapter.setCountries(countries, mSelectedCountryCode);
        // A query typed while the list was loading is applied now.
        CharSequence query = binding.toolbarSearch.getEditText().getText();
        if (query != null && query.length() > 0) {
            filterCountries(query);
        }
    }

    @Override
    public void onCountrySelected(Country country) {
        ScreenUtils.hideSoftKeyboard(this);
        Intent data = new Intent();
        data.putExtra(EXTRA_COUNTRY, Parcels.wrap(country));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showError(String error) {
        DialogHelper.getInstance().showAlert(this, DialogHelper.SIMPLE_OK,
                getString(R.string.title_sorry),
                error,
                true,
                getString(R.string.button_ok),
                null,
                null);
    }

    @Override
    public void onDestroy() {
        binding.toolbarSearch.getEditText().removeTextChangedListener(mSearchWatcher);
        presenter.cancelCallBack();
        super.onDestroy();
    }
}
