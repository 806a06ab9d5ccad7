/*
 * Screen listing a set of bikers for one date. startActivity packs the date and the list into the
 * intent; onCreate inflates the layout, obtains a presenter and hands it the list. The presenter
 * answers through refreshList, which shows the entries, or showNoTask, which shows the empty
 * label. Without intent extras the screen closes at once.
 */
package com.jalvanex.consumer.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivityBikerlistBinding;
import com.jalvanex.consumer.mvp.contracts.BikerListMvp;
import com.jalvanex.consumer.mvp.models.IndividualBikerModel;
import com.jalvanex.consumer.mvp.presenters.BikerListPresenter;
import com.jalvanex.consumer.ui.adapters.BikerListAdapter;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.TimeConverterUtil;

import java.util.ArrayList;

public class BikerListActivity extends BaseActivity implements BikerListMvp.View {

    private String date;
    private ArrayList<IndividualBikerModel> bikerList;
    private BikerListAdapter bikerListAdapter;

    BikerListMvp.Presenter presenter;


    private ActivityBikerlistBinding binding;

    /**
     * The keys "date" and "biker_list" must match the ones read back in initViews.
     */
    public static void startActivity(Context context, String date, ArrayList<IndividualBikerModel> list){
        Intent intent = new Intent(context, BikerListActivity.class);
        intent.putExtra("date", date);
        intent.putParcelableArrayListExtra("biker_list", list);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBikerlistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter must exist before initViews, because initViews passes it the list.
        setPresenter();
        initViews();
    }

    private void initViews(){

        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }

        // Placeholder title that is replaced by the converted date when extras are present.
        binding.customActionBar.tvAbTitle.setText(R.string.title_biker_details);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvBikerList.setHasFixedSize(true);
        binding.rvBikerList.setLayoutManager(layoutManager);

        Bundle extras = getIntent().getExtras();
        // With no extras at all the activity finishes right away and the presenter is never given
        // a list.
        if (extras != null){
            date = extras.getString("date");
            bikerList = extras.getParcelableArrayList("biker_list");
            presenter.initMessageDetail(bikerList);
            binding.customActionBar.tvAbTitle.setText(TimeConverterUtil.convertUTCtoGMTDate(date));
        }else{
            finish();
        }

    }

    @Override
    public void refreshList(ArrayList<IndividualBikerModel> bikerList) {
        // A new adapter is built for each refresh, so the previous adapter and its list are
        // discarded.
        bikerListAdapter = new BikerListAdapter(this, bikerList);
        binding.rvBikerList.setAdapter(bikerListAdapter);
        bikerListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoTask() {
        // Clearing the adapter hides rows from any earlier refresh before the empty label appears.
        binding.rvBikerList.setAdapter(null);
        binding.tvNoBookingAvl.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter() {
        // Reuses a presenter already held in PresenterHolder and attaches this view to it.
        // Otherwise a new BikerListPresenter is built with this activity passed as both arguments.
        presenter = PresenterHolder.getInstance().getPresenter(BikerListMvp.Presenter.class);
        if (presenter != null)
            presenter.attachView(this);
        else
            presenter = new BikerListPresenter(this,this);

    }

    @Override
    public void showError(String message) {

    }
}
