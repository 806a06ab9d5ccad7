/*
 * Shows a list of add-on models in a RecyclerView under a toolbar titled with the
 * additional-services string. onCreate inflates the binding, gets a presenter, sets up the toolbar
 * and then hands the intent extras to the presenter. displayLists is the View callback that
 * receives the list to show.
 */
package com.jalvanex.consumer.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivityAddonResultBinding;
import com.jalvanex.consumer.mvp.contracts.AddOnResultMvp;
import com.jalvanex.consumer.mvp.models.AddOnModel;
import com.jalvanex.consumer.mvp.presenters.AddOnResultPresenter;
import com.jalvanex.consumer.ui.adapters.AddOnResultAdapter;
import com.jalvanex.consumer.utils.PresenterHolder;

import java.util.ArrayList;

public class AddOnResultsActivity extends BaseActivity implements AddOnResultMvp.View {
    private ActivityAddonResultBinding binding;
    private AddOnResultMvp.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddonResultBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Must run before initData below, because the presenter field stays null until this call
        // assigns it.
        setPresenter();

        initToolbar();
        presenter.initData(getIntent().getExtras());
    }

    private void initToolbar() {
        setSupportActionBar(binding.customActionBar.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }

        binding.customActionBar.tvAbTitle.setText(getString(R.string.title_additional_services));
    }

    @Override
    public void setPresenter() {
        // A presenter kept by PresenterHolder is reused and re-bound to this new activity
        // instance; only when none is held is a fresh one built with this activity as both context
        // and view.
        presenter = PresenterHolder.getInstance().getPresenter(AddOnResultMvp.Presenter.class);

        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new AddOnResultPresenter(this, this);
        }
    }

    @Override
    public void displayLists(ArrayList<AddOnModel> addOns) {
        // Every call installs a new layout manager and a new adapter, so each list delivered
        // replaces the previous one entirely.
        binding.rvAddonResult.setLayoutManager(new LinearLayoutManager(this));
        AddOnResultAdapter adapter = new AddOnResultAdapter(this, addOns);
        // RecyclerView only accepts this change while the adapter has no observers, so it has to
        // be set before setAdapter registers the RecyclerView on it.
        adapter.setHasStableIds(true);
        binding.rvAddonResult.setAdapter(adapter);
    }

    @Override
    public void showError(String message) {

    }
}
