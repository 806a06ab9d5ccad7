/*
 * Declares the contract for wallet transaction history. Presenter extends BasePresenter; it
 * receives a wallet id through initDate and then fetches transactions. View extends BaseView and
 * receives a list of TransactionModel or a no-history state. Only View and Presenter are declared.
 */
package com.jalvanex.consumer.mvp.contracts;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.TransactionModel;

import java.util.ArrayList;

public interface TransactionHistoryMvp {
    interface View extends BaseView {
        void updateTransactionHistory(ArrayList<TransactionModel> transactionModels);

        void showNoTransactionHistory();
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes a wallet id rather than a date.
         */
        void initDate(int walletId);

        /**
         * Takes no wallet id, so any id it uses must come from state the presenter already holds,
         * such as the value passed to initDate.
         */
        void fetchWalletTransactions();
    }
}
