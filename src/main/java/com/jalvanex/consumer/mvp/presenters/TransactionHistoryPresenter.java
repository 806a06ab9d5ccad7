/*
 * Loads the transaction list for one wallet and shows either the list, an empty state or an error.
 * initDate stores the wallet id and starts the first fetch; later calls to fetchWalletTransactions
 * reuse that id.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.TransactionHistoryMvp;
import com.jalvanex.consumer.mvp.models.WalletTransactionsResponseModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.ErrorMessageHelper;

public class TransactionHistoryPresenter
    extends BasePresenterImpl<TransactionHistoryMvp.View>
    implements TransactionHistoryMvp.Presenter {

  /**
   * Boxed so that null means initDate has not run; fetchWalletTransactions does nothing until it
   * has.
   */
  private Integer walletId;

  public TransactionHistoryPresenter(TransactionHistoryMvp.View view, Context context) {
    super(view, context);
  }

  @Override
  public void cancelCallBack() {
    Api().cancelRequests();
  }

  @Override
  public void initDate(int walletId) {
    this.walletId = walletId;
    fetchWalletTransactions();
  }

  @Override
  public void fetchWalletTransactions() {
    if (walletId == null) {
      return;
    }

    view().showProgress();
    Api().getWalletTransactions(this.walletId, new SimpleCallback<WalletTransactionsResponseModel>() {
      @Override
      public void onSuccess(WalletTransactionsResponseModel responseModel) {
        view().hideProgress();
        // An empty transaction list shows the no-history view instead of an empty list.
        if (!responseModel.getTransactions().isEmpty()) {
          view().updateTransactionHistory(responseModel.getTransactions());
        } else {
          view().showNoTransactionHistory();
        }
      }

      @Override
      public void onFailure(NetworkError error) {
        // Uses the server's error message when an API error body exists, otherwise the generic
        // connection message; progress is hidden in both cases.
        if (error.getApiError() != null) {
          view().showError(ErrorMessageHelper
              .getErrorMessageFromErrorResponse(getContext(), error.getApiError()));
        } else {
          view().showError(getString(R.string.message_connection_error));
        }

        view().hideProgress();
      }
    });
  }

}
