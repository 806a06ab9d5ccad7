package com.jalvanex.consumer.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.FragmentErrorMessageCardBinding;

/**
 * Bottom card of a service screen that shows why the fare or the booking could not go on. Whether
 * the screen offers its retry button is decided by setShowCheckFareButton.
 */
public class ErrorMessageCardFragment extends CardViewFragment {

    private static final String TITLE_EXTRA = "TITLE_EXTRA";
    private static final String MESSAGE_EXTRA = "MESSAGE_EXTRA";

    private FragmentErrorMessageCardBinding binding;

    /**
     * Instance method like the other cards: it returns a different fragment carrying the texts.
     */
    public ErrorMessageCardFragment newInstance(String title, String message) {
        ErrorMessageCardFragment fragment = new ErrorMessageCardFragment();
        Bundle args = new Bundle();
        args.putString(TITLE_EXTRA, title);
        args.putString(MESSAGE_EXTRA, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentErrorMessageCardBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        if (getArguments() != null) {
            showMessage(getArguments().getString(TITLE_EXTRA), getArguments().getString(MESSAGE_EXTRA));
        }

        setHeaderView(root, R.id.ll_card_header);
        setCardView(root, R.id.ll_card_view);
        return root;
    }

    private void showMessage(String title, String message) {
        // A missing title leaves only the message on the card.
        if (title == null || title.isEmpty()) {
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(title);
        }
        binding.tvMessage.setText(message);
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
        super.onDestroyView();
        binding = null;
    }
}
