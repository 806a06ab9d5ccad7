package com.jalvanex.consumer.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.FragmentGoWinNoCoverageBinding;
import com.jalvanex.consumer.mvp.contracts.GoWinNoCoverageMvp;
import com.jalvanex.consumer.mvp.models.FeatureRequestModel;
import com.jalvanex.consumer.mvp.presenters.GoWinNoCoveragePresenter;

/**
 * Bottom card of GoWin when the service does not cover the drop-off: the server's message and
 * "Notify me", which asks for the service there. Once the request is taken, a thank-you takes the
 * button's place.
 */
public class GoWinNoCoverageFragment extends CardViewFragment implements GoWinNoCoverageMvp.View {

    private static final String MESSAGE_EXTRA = "MESSAGE_EXTRA";
    private static final String FEATURE_REQUEST_EXTRA = "FEATURE_REQUEST_EXTRA";

    private FragmentGoWinNoCoverageBinding binding;
    private GoWinNoCoverageMvp.Presenter presenter;

    /**
     * Instance method like the other cards: it returns a different fragment carrying the message
     * and the request.
     */
    public GoWinNoCoverageFragment newInstance(String message, FeatureRequestModel featureRequest) {
        GoWinNoCoverageFragment fragment = new GoWinNoCoverageFragment();
        Bundle args = new Bundle();
        args.putString(MESSAGE_EXTRA, message);
        args.putString(FEATURE_REQUEST_EXTRA, new Gson().toJson(featureRequest));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGoWinNoCoverageBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        setPresenter();

        binding.tvTitle.setText(R.string.title_information);
        if (getArguments() != null) {
            binding.tvGomartErrorMsg.setText(getArguments().getString(MESSAGE_EXTRA));
            final FeatureRequestModel featureRequest = new Gson().fromJson(
                    getArguments().getString(FEATURE_REQUEST_EXTRA), FeatureRequestModel.class);
            binding.btnNotifyMe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.submitFeatures(featureRequest);
                }
            });
        }

        setHeaderView(root, R.id.ll_card_header);
        setCardView(root, R.id.ll_card_view);
        return root;
    }

    @Override
    public void notifiedSuccess() {
        binding.btnNotifyMe.setVisibility(View.GONE);
        binding.llNotifiedSuccess.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter() {
        presenter = new GoWinNoCoveragePresenter(this, getActivity());
    }

    @Override
    public void setHeaderView(View view, int viewId) {
        headerView = view.findViewById(viewId);
    }

    @Override
    public View getHeaderView() {
        return headerView;
    }

    @Override
    public void setCardView(View view, int viewId) {
        cardView = view.findViewById(viewId);
    }

    @Override
    public View getCardView() {
        return cardView;
    }

    @Override
    public void onDestroyView() {
        // The request is dropped with the card, so no answer reaches a view that is gone.
        presenter.detachView(true);
        super.onDestroyView();
        binding = null;
    }
}
