/*
 * Collects a card's number, holder name, expiry and security code, while a PaymentCardEntryMvp
 * presenter does the validating and saving. The activity only reads the fields, shows the errors
 * the presenter reports and hands back the result. Text watchers pass each edit of the number and
 * expiry to the presenter, and losing focus checks a single field by its view id. Saving repeats
 * those per-field checks and then gates on the presenter's boolean checks. The presenter replies
 * through the view callbacks, ending in showValidCardAndFinish.
 */
package com.jalvanex.consumer.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivityPaymentInfoEntryBinding;
import com.jalvanex.consumer.mvp.contracts.PaymentCardEntryMvp;
import com.jalvanex.consumer.mvp.presenters.PaymentCardEntryPresenter;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.PresenterHolder;

/**
 * Card entry form: number, holder name, expiry (MM/YY) and security code. Each field is checked
 * when it loses focus and all of them again on save; a saved card returns its id to the caller
 * as the int extra PAYMENT_CARD_ID.
 */
public class PaymentCardEntryActivity extends BaseActivity implements PaymentCardEntryMvp.View {

    /**
     * PaymentBookingOptionsActivity reads the new card's id under this same key, with -1 when it
     * is absent.
     */
    private static final String EXTRA_PAYMENT_CARD_ID = "PAYMENT_CARD_ID";
    /**
     * "MM/YY", the only form the presenter's expiry check accepts.
     */
    private static final int EXPIRY_DATE_LENGTH = 5;
    /**
     * Only the upper bound is enforced by input; a shorter code is left to the presenter's
     * isValidateSecurityCode check.
     */
    private static final int SECURITY_CODE_MAX_LENGTH = 4;

    private PaymentCardEntryMvp.Presenter presenter;
    private ActivityPaymentInfoEntryBinding binding;

    @Override
    protected Class[] getPresenters() {
        return new Class[]{PaymentCardEntryMvp.Presenter.class};
    }

    @Override
    public void setPresenter() {
        // A presenter kept in PresenterHolder is reused and attached to this view; otherwise a new
        // one is built on this activity.
        presenter = PresenterHolder.getInstance().getPresenter(PaymentCardEntryMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new PaymentCardEntryPresenter(this, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentInfoEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter is set before initViews wires the listeners that call it.
        setPresenter();
        initToolbar();
        initViews();
    }

    private void initToolbar() {
        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }
        binding.customActionBar.tvAbTitle.setText(getString(R.string.title_add_payment_method));
    }

    private void initViews() {
        // LengthFilter cuts input as it is entered, so typing or pasting more than five expiry
        // characters or four code digits keeps only the first ones.
        binding.etCardExpirationDate.setFilters(new InputFilter[]{new InputFilter.LengthFilter(EXPIRY_DATE_LENGTH)});
        binding.etCardCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(SECURITY_CODE_MAX_LENGTH)});

        // The card brand icon follows the number as it is typed; the presenter also remembers
        // whether the brand is one it accepts.
        binding.etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The live Editable is passed, so the brand is worked out again on every
                // keystroke.
                presenter.getCardNumberType(editable);
            }
        });

        // The presenter rewrites the expiry in place ("5" becomes "05", a slash follows the
        // month).
        binding.etCardExpirationDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any change the presenter makes to this Editable calls afterTextChanged again, so
                // its rewrite has to leave text it has already formatted unchanged, or the calls
                // would not stop.
                presenter.formatExpiryDate(editable);
            }
        });

        // One listener serves all four fields; the presenter tells them apart by view id, the same
        // ids onSaveClicked passes for each field.
        View.OnFocusChangeListener validateOnFocusLost = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Only losing focus triggers a check, so a field is not flagged while it is still
                // being typed into.
                if (!hasFocus) {
                    presenter.onFocusChangeValidation(view.getId(), getFieldText((EditText) view));
                }
            }
        };
        binding.etCardNumber.setOnFocusChangeListener(validateOnFocusLost);
        binding.etCardName.setOnFocusChangeListener(validateOnFocusLost);
        binding.etCardExpirationDate.setOnFocusChangeListener(validateOnFocusLost);
        binding.etCardCvv.setOnFocusChangeListener(validateOnFocusLost);

        binding.ivCvvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain OK alert with no listener; it only explains the security code and
                // changes no state.
                DialogHelper.getInstance().showAlert(PaymentCardEntryActivity.this, DialogHelper.SIMPLE_OK,
                        getString(R.string.title_information),
                        getString(R.string.text_cvv_info),
                        true,
                        getString(R.string.button_ok),
                        null,
                        null);
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClicked();
            }
        });
    }

    private void onSaveClicked() {
        String cardNumber = getFieldText(binding.etCardNumber);
        String cardName = getFieldText(binding.etCardName);
        String expiry = getFieldText(binding.etCardExpirationDate);
        String securityCode = getFieldText(binding.etCardCvv);

        // The same checks as leaving each field, so every field in error shows its message.
        presenter.onFocusChangeValidation(R.id.et_card_number, cardNumber);
        // Every check runs, even after a failed one, so each wrong field gets its own error at
        // once.
        presenter.onFocusChangeValidation(R.id.et_card_name, cardName);
        presenter.onFocusChangeValidation(R.id.et_card_expiration_date, expiry);
        presenter.onFocusChangeValidation(R.id.et_card_cvv, securityCode);

        // The && chain stops at the first failure, so a bad number skips the later checks; the
        // name is only required to be non-empty after trimming, so a name of spaces alone fails.
        if (presenter.isValidateCardNumber(cardNumber)
                && presenter.isValidCardType()
                && !cardName.isEmpty()
                && presenter.isValidateExpiryDate(expiry)
                && presenter.isValidateSecurityCode(securityCode)) {
            // Nothing finishes here; the outcome arrives later through showValidCardAndFinish,
            // showInvalidCardDialog or showError.
            presenter.onSaveClicked(cardName, cardNumber, expiry, securityCode);
        }
    }

    private String getFieldText(EditText editText) {
        // Trimmed so that surrounding spaces never reach validation; a field holding only spaces
        // becomes "".
        return editText.getText().toString().trim();
    }

    @Override
    public void showCardNameError(int errorMessage) {
        // An EditText error stays shown until the text of that field changes.
        binding.etCardName.setError(getString(errorMessage));
    }

    @Override
    public void showCardNumberError(int errorMessage) {
        binding.etCardNumber.setError(getString(errorMessage));
    }

    @Override
    public void showExpiryError(int errorMessage) {
        binding.etCardExpirationDate.setError(getString(errorMessage));
    }

    @Override
    public void showSecurityCodeError(int errorMessage) {
        binding.etCardCvv.setError(getString(errorMessage));
    }

    @Override
    public void updateCardTypeResourceId(int cardTypeResId) {
        // The presenter picks the drawable id from the brand of the current number.
        binding.ivCardType.setImageResource(cardTypeResId);
    }

    @Override
    public void showInvalidCardDialog() {
        // The form stays open after OK, so the entered values can be corrected and saved again.
        DialogHelper.getInstance().showAlert(this, DialogHelper.SIMPLE_OK,
                getString(R.string.title_invalid_card),
                getString(R.string.message_invalid_card),
                true,
                getString(R.string.button_ok),
                null,
                null);
    }

    /**
     * @param cardId the id the server gave the new card
     */
    @Override
    public void showValidCardAndFinish(int cardId) {
        // The presenter hides progress after this call, when hideProgress no longer acts on a
        // finishing screen, so it is hidden here first.
        hideProgress();
        Intent data = new Intent();
        data.putExtra(EXTRA_PAYMENT_CARD_ID, cardId);
        // Finishing in any other way, such as pressing back, leaves RESULT_CANCELED and no card
        // id.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // The presenter is told first, before the activity's own teardown in super.onDestroy.
        presenter.cancelCallBack();
        super.onDestroy();
    }
}
