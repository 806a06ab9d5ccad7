/*
 * Shows one type of referral list and leaves fetching to the presenter, which answers through the
 * View methods with either a list or the empty state for that type. onCreateView inflates the
 * binding, obtains the presenter, and only then hands it the type from the arguments and wires
 * pull-to-refresh, while onViewCreated starts the first fetch. The progress callbacks drive the
 * pull-to-refresh spinner, and onDestroyView cancels the presenter's pending call before the
 * binding is dropped.
 */
package com.jalvanex.consumer.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.FragmentReferralStatusBinding;
import com.jalvanex.consumer.mvp.contracts.ReferralStatusMvp;
import com.jalvanex.consumer.mvp.models.ReferralListModel;
import com.jalvanex.consumer.mvp.presenters.ReferralStatusPresenter;
import com.jalvanex.consumer.ui.adapters.ReferralListAdapter;
import com.jalvanex.consumer.utils.PresenterHolder;

import java.util.ArrayList;

/**
 * One page of the referral status screen: the friends whose referral is "pending" or
 * "completed", with pull-to-refresh and an empty state of its own for each type.
 */
public class ReferralStatusFragment extends BaseFragment implements ReferralStatusMvp.View {

    /**
     * Key under which newInstance stores the type and initViews reads it back.
     */
    private static final String ARG_REFERRAL_TYPE = "REFERRAL_TYPE";

    /**
     * Set in onCreateView and cleared in onDestroyView; the progress callbacks check it for null
     * because they may come after the view is gone.
     */
    private FragmentReferralStatusBinding binding;
    private ReferralStatusMvp.Presenter presenter;

    public ReferralStatusFragment() {
        // Required empty public constructor
    }

    /**
     * Called on a new instance (ReferralStatusAdapter does so); it stores the type in the
     * arguments and returns this fragment.
     *
     * @param referralType "pending" or "completed", the type path of the referral list request
     */
    public ReferralStatusFragment newInstance(String referralType) {
        // The type goes into this instance's own arguments, and the same object is returned, so
        // the caller gets back the fragment it called this on.
        Bundle args = new Bundle();
        args.putString(ARG_REFERRAL_TYPE, referralType);
        setArguments(args);
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReferralStatusBinding.inflate(inflater, container, false);
        // setPresenter must come before initViews, because initViews already calls the presenter
        // with the type.
        setPresenter();
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load waits until the view exists; pull-to-refresh later makes the same call.
        presenter.onFetchReferralList();
    }

    private void initViews() {
        // Missing arguments and a missing key both give null here, and both fall back to "pending"
        // below.
        String referralType = getArguments() != null ? getArguments().getString(ARG_REFERRAL_TYPE) : null;
        // The presenter compares the type with "pending", so it must not be null.
        presenter.onInitReferralType(referralType != null ? referralType : "pending");

        binding.rvReferralList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.onFetchReferralList();
            }
        });
    }

    @Override
    public void setPresenter() {
        // Reuses a presenter kept by PresenterHolder and attaches this view to it; otherwise a new
        // one is built from this view and the host activity.
        presenter = PresenterHolder.getInstance().getPresenter(ReferralStatusMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new ReferralStatusPresenter(this, getActivity());
        }
    }

    @Override
    public void refreshReferralList(ArrayList<ReferralListModel.Referrals> referrals, String referralType) {
        binding.layoutEmpty.setVisibility(View.GONE);
        binding.rvReferralList.setVisibility(View.VISIBLE);
        // Each result gets a new adapter, so the previous rows are replaced entirely; the adapter
        // also receives the type.
        binding.rvReferralList.setAdapter(new ReferralListAdapter(referrals, referralType));
    }

    @Override
    public void showEmptyReferralPending() {
        showEmptyState(R.string.text_empty_referral_pending);
    }

    @Override
    public void showEmptyReferralCompleted() {
        showEmptyState(R.string.text_empty_referral_completed);
    }

    private void showEmptyState(int messageResId) {
        // Removing the adapter drops the previous result's rows while the list is hidden behind
        // the empty layout.
        binding.rvReferralList.setAdapter(null);
        binding.rvReferralList.setVisibility(View.GONE);
        binding.tvEmpty.setText(messageResId);
        binding.layoutEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String error) {
        // The toast is shown only while isActive() holds for this fragment.
        if (isActive()) {
            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Progress is shown only through the pull-to-refresh spinner.
     */
    @Override
    public void showProgress() {
        if (binding != null)
            binding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        if (binding != null)
            binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        // The presenter's pending request is cancelled first, while the binding still exists.
        presenter.cancelCallBack();
        binding = null;
        super.onDestroyView();
    }
}
