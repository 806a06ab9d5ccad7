package com.jalvanex.consumer.ui.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.MenuItemCompat;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivityPaymentCardDetailsBinding;
import com.jalvanex.consumer.mvp.contracts.PaymentCardDetailsMvp;
import com.jalvanex.consumer.mvp.presenters.PaymentCardDetailsPresenter;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.PresenterHolder;

/**
 * Shows one payment profile from the list, either as a credit card (which can be deleted) or as a
 * wallet with its top-up and transaction history entries.
 */
public class PaymentCardDetailsActivity extends BaseActivity implements PaymentCardDetailsMvp.View,
        DialogHelper.DialogListener {

    private static final String EXTRA_PAYMENT_DETAILS = "PAYMENT_DETAILS";
    /**
     * PaymentLandingActivity reloads its list when a RESULT_OK comes back under this code, so a
     * deleted card disappears from the list.
     */
    private static final int PAYMENT_DETAILS_REQUEST_CODE = 1013;
    private static final int DELETE_CARD_REQUEST_CODE = 141;

    private PaymentCardDetailsMvp.Presenter presenter;
    private ActivityPaymentCardDetailsBinding binding;

    /**
     * @param paymentProfileJson the PaymentProfile to show, as Gson JSON
     */
    public static void startActivity(Activity activity, String paymentProfileJson) {
        Intent intent = new Intent(activity, PaymentCardDetailsActivity.class);
        intent.putExtra(EXTRA_PAYMENT_DETAILS, paymentProfileJson);
        activity.startActivityForResult(intent, PAYMENT_DETAILS_REQUEST_CODE);
    }

    @Override
    protected Class[] getPresenters() {
        return new Class[]{PaymentCardDetailsMvp.Presenter.class};
    }

    @Override
    public void setPresenter() {
        presenter = PresenterHolder.getInstance().getPresenter(PaymentCardDetailsMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new PaymentCardDetailsPresenter(this, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentCardDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setPresenter();
        initViews();
        presenter.initData(getIntent().getExtras());
        // Without a profile there is nothing to show or delete.
        if (presenter.getPaymentViewModel() == null) {
            finish();
        }
    }

    private void initViews() {
        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }

        binding.rlTopupBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onTopBalanceClick();
            }
        });
        binding.rlTransactionHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onTransactionHistoryClick();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only a card can be deleted, so a wallet gets no menu.
        if (presenter.getPaymentViewModel() == null || !presenter.showDeleteIcon()) {
            return super.onCreateOptionsMenu(menu);
        }
        getMenuInflater().inflate(R.menu.del_menu, menu);
        MenuItem deleteItem = menu.findItem(R.id.del_badge);
        MenuItemCompat.setActionView(deleteItem, R.layout.delete_item);
        // Taps on an action view skip onOptionsItemSelected, so the view gets its own listener.
        MenuItemCompat.getActionView(deleteItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteConfirmation();
            }
        });
        return true;
    }

    private void showDeleteConfirmation() {
        DialogHelper.getInstance().showAlert(this, DELETE_CARD_REQUEST_CODE,
                getString(R.string.dialog_title_confirmation),
                getString(R.string.text_confirm_delete_card),
                true,
                getString(R.string.button_delete),
                getString(R.string.button_cancel),
                this);
    }

    @Override
    public void onPositiveButtonClicked(DialogHelper helper, DialogInterface dialog, int id, int requestCode) {
        helper.closeDialog();
        if (requestCode == DELETE_CARD_REQUEST_CODE) {
            presenter.deleteCard();
        }
    }

    @Override
    public void onNegativeButtonClicked(DialogHelper helper, DialogInterface dialog, int id, int requestCode) {
        helper.closeDialog();
    }

    @Override
    public void showCreditCardViews() {
        binding.cvCreditCard.getRoot().setVisibility(View.VISIBLE);
        binding.cvWalletCard.getRoot().setVisibility(View.GONE);
        binding.llWalletOptions.setVisibility(View.GONE);
        // The status line shows only once updateCardStatus gives it a label.
        binding.cvCreditCard.tvCardStatus.setVisibility(View.GONE);
    }

    @Override
    public void showWalletViews() {
        binding.cvCreditCard.getRoot().setVisibility(View.GONE);
        binding.cvWalletCard.getRoot().setVisibility(View.VISIBLE);
        binding.llWalletOptions.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateCardExpiry(String cardExpiry) {
        binding.cvCreditCard.tvCardExpiryDate.setText(cardExpiry);
    }

    @Override
    public void updateCardHolderName(String cardHolderName) {
        binding.cvCreditCard.tvCardHolderName.setText(cardHolderName);
    }

    @Override
    public void updateCardNumber(String cardNumber) {
        binding.cvCreditCard.tvCardNumber.setText(cardNumber);
    }

    /**
     * The presenter passes the status label (from PaymentManager.getFormattedStatus) of an
     * inactive card, e.g. "Expired".
     */
    @Override
    public void updateCardStatus(int cardStatus) {
        binding.cvCreditCard.tvCardStatus.setText(cardStatus);
        binding.cvCreditCard.tvCardStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateCardType(int cardType) {
        binding.cvCreditCard.ivCardType.setImageResource(cardType);
    }

    @Override
    public void updateWalletAccountName(String walletAccountName) {
        binding.cvWalletCard.tvWalletAccountName.setText(walletAccountName);
    }

    @Override
    public void updateWalletBalance(String walletBalance) {
        binding.cvWalletCard.tvWalletBalance.setText(walletBalance);
    }

    /**
     * A card is titled with its number; a wallet passes null and is titled "Wallet".
     */
    @Override
    public void updateToolbarTitle(String title) {
        binding.customActionBar.tvAbTitle.setText(title != null ? title : getString(R.string.text_wallet));
    }

    @Override
    public void openTopBalance(int walletId) {
        TopUpBalanceActivity.startActivity(this, walletId);
    }

    @Override
    public void openTransactionHistory(int walletId) {
        TransactionHistoryActivity.startActivity(this, walletId);
    }

    @Override
    public void onDeleteSuccessAndFinish() {
        // The presenter hides progress after this call, when hideProgress no longer acts on a
        // finishing screen, so it is hidden here first.
        hideProgress();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        presenter.cancelCallBack();
        super.onDestroy();
    }
}
