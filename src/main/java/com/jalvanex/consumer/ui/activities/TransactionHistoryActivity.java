/*
 * Lists a wallet's transactions, with a presenter fetching the data and calling back into the View
 * methods here. onCreate reuses a presenter from PresenterHolder if one exists, otherwise creates
 * one. It then builds the views and passes the wallet id to initDate. Pull-to-refresh calls
 * fetchWalletTransactions. The presenter switches between the list and the empty message through
 * updateTransactionHistory and showNoTransactionHistory, and drives the refresh spinner as the
 * progress indicator.
 */
package com.jalvanex.consumer.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivityTransactionHistoryBinding;
import com.jalvanex.consumer.mvp.contracts.TransactionHistoryMvp;
import com.jalvanex.consumer.mvp.models.TransactionModel;
import com.jalvanex.consumer.mvp.presenters.TransactionHistoryPresenter;
import com.jalvanex.consumer.ui.adapters.TransactionHistoryAdapter;
import com.jalvanex.consumer.utils.PresenterHolder;

import java.util.ArrayList;

public class TransactionHistoryActivity extends BaseActivity implements TransactionHistoryMvp.View {

    /**
     * Must match the key used in startActivity; a missing extra becomes wallet id 0.
     */
    private static final String EXTRA_WALLET_ID = "wallet_id";
    private ActivityTransactionHistoryBinding binding;
    private TransactionHistoryMvp.Presenter presenter;

    private TransactionHistoryAdapter mAdapter;

    public static void startActivity(Context context, int walletId) {
        Intent intent = new Intent(context, TransactionHistoryActivity.class);
        intent.putExtra(EXTRA_WALLET_ID, walletId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTransactionHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setPresenter();
        setupView();
        // Runs after setupView, because the presenter may call back into binding and mAdapter as
        // soon as it starts.
        presenter.initDate(getIntent().getIntExtra(EXTRA_WALLET_ID, 0));
    }

    private void setupView() {
        initToolbar();
        binding.swipeRefreshLayout.setOnRefreshListener(() -> presenter.fetchWalletTransactions());

        binding.rvTransactionHistory.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TransactionHistoryAdapter(this);
        binding.rvTransactionHistory.setAdapter(mAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        binding.rvTransactionHistory.addItemDecoration(dividerItemDecoration);
    }

    private void initToolbar() {
        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }

        binding.customActionBar.tvAbTitle.setText(getString(R.string.title_transaction_history));
    }

    @Override
    public void setPresenter() {
        // A reused presenter is attached to this view here; a new one receives the view through
        // its constructor.
        presenter = PresenterHolder.getInstance().getPresenter(TransactionHistoryMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new TransactionHistoryPresenter(this, this);
        }
    }

    @Override
    public void showError(String message) {
        Toast.makeText(TransactionHistoryActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateTransactionHistory(ArrayList<TransactionModel> transactions) {
        // Both views are set together so the list and the empty message never show at the same
        // time.
        binding.tvEmptyTransactionHistory.setVisibility(View.GONE);
        binding.rvTransactionHistory.setVisibility(View.VISIBLE);
        mAdapter.refreshTransactionHistory(transactions);
    }

    @Override
    public void showNoTransactionHistory() {
        binding.tvEmptyTransactionHistory.setVisibility(View.VISIBLE);
        binding.rvTransactionHistory.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        // The swipe spinner doubles as the loading indicator, so loads not started by a swipe also
        // show it.
        binding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

}
