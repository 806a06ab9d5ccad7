/*
 * Edits the cash-on-delivery settings of one add-on: an amount plus one of three deposit methods,
 * recorded in the presenter as 1 (btnPromptPay), 2 (bank) or 3 (cash). The screen is launched with
 * the add-on as Gson JSON plus a contact name and phone, and onCreate hands these extras to the
 * presenter. The presenter then fills the fields through the update* view methods. Button taps,
 * text watchers and the bank dialog feed the presenter and keep confirm enabled only while
 * isMandatoryFieldFilled holds. Confirming passes the normalized fields to onSaveClicked, and the
 * result comes back through onFinishWithUpdate. Leaving with changes asks for confirmation first.
 */
package com.jalvanex.consumer.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivityAddonDetailBinding;
import com.jalvanex.consumer.mvp.contracts.AddOnDetailMvp;
import com.jalvanex.consumer.mvp.models.AddOnModel;
import com.jalvanex.consumer.mvp.models.BankListResponseModel;
import com.jalvanex.consumer.mvp.presenters.AddOnDetailPresenter;
import com.jalvanex.consumer.ui.adapters.BanksAdapter;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.LeanplumVariables;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.ResourceUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AddOnDetailsActivity extends BaseActivity implements AddOnDetailMvp.View, DialogHelper.DialogListener {

    private ActivityAddonDetailBinding binding;
    private AddOnDetailMvp.Presenter presenter;

    /**
     * Launches for a result under Consts.ADDON_DETAILS. Name and phone are put even when null, and
     * the AddOnModel is sent as JSON under ADDON_REQUEST_DATA.
     */
    public static void startActivity(Activity activity, String phoneNumber, String contactName, AddOnModel addOnModel) {
        Intent intent = new Intent(activity, AddOnDetailsActivity.class);
        intent.putExtra("PHONE_EXTRA", phoneNumber);
        intent.putExtra("NAME_EXTRA", contactName);
        intent.putExtra("ADDON_REQUEST_DATA", new Gson().toJson(addOnModel));
        activity.startActivityForResult(intent, Consts.ADDON_DETAILS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAddonDetailBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        setPresenter();
        initToolbar();
        initView();

        // initView runs before initData so the button listeners and text watchers already exist
        // when the presenter restores values. updateDepositType works through performClick, which
        // needs those listeners in place.
        presenter.initData(getIntent().getExtras());
    }

    private void initToolbar() {
        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }
        binding.customActionBar.tvAbTitle.setText(getString(R.string.text_cash_on_delivery));
    }

    // Opens the contact picker when the right drawable of the field is tapped
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Index 2 of getCompoundDrawables is the right drawable (order: left, top, right,
            // bottom). A release counts as on the icon when it lands within the icon's width of
            // the view's right edge. For example, view width 1000 and icon width 48 means x ≥ 952.
            final int DRAWABLE_RIGHT = 2;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getX() >= (v.getWidth() - ((EditText) v).getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    // From Android 6.0 on, reading contacts needs a runtime permission. When it is
                    // missing, the picker is opened later from onRequestPermissionsResult once the
                    // user grants it. Returning true consumes the release, so the EditText does
                    // not also handle that tap.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(AddOnDetailsActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, Consts.CONTACT_PERMISSION_REQUEST_CODE);
                        } else {
                            startActivityForResult(intent, Consts.MESSENGER_CONTACT);
                        }
                    } else {
                        startActivityForResult(intent, Consts.MESSENGER_CONTACT);
                    }
                    return true;
                }
            }
            return false;
        }
    };



    private void initView() {
        binding.btnPromptPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the first method highlights it and marks only it as selected. It then
                // shows its ID and name fields, records deposit type 1, and rechecks confirm
                // because the required fields have changed.
                scaleButtonAnimation((Button) v, binding.btnCash, binding.btnBank);

                checkForSingleMethodSelection(v);
                showPromptPayDetails();

                presenter.setDepositType(1);
                setConfirmEnable();
            }
        });

        binding.btnBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button only asks the presenter for the bank list. Highlighting, deposit
                // type 2 and the bank layout are applied later in showBankDetails.
                presenter.fetchBankLists();
            }
        });

        binding.btnCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scaleButtonAnimation((Button) v, binding.btnBank, binding.btnPromptPay);

                checkForSingleMethodSelection(v);

                // Cash needs no extra fields, so both detail layouts are hidden and only the cash
                // message shows. With deposit type 3, the amount is the only remaining check.
                hideAllDetails();

                presenter.setDepositType(3);
                setConfirmEnable();
            }
        });

        // One watcher serves all six fields, so editing any of them re-runs the confirm check.
        binding.etCodAmount.addTextChangedListener(mandatoryTextWathcer);
        binding.layoutBankDeposit.etPhoneNumber.addTextChangedListener(mandatoryTextWathcer);
        binding.layoutBankDeposit.etAccName.addTextChangedListener(mandatoryTextWathcer);
        binding.layoutBankDeposit.etAccNumber.addTextChangedListener(mandatoryTextWathcer);

        binding.layoutPromptPay.etPromptPayId.addTextChangedListener(mandatoryTextWathcer);
        binding.layoutPromptPay.etPromptPayAccName.addTextChangedListener(mandatoryTextWathcer);

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Thousands separators are stripped from the amount, so "1,250.50" becomes
                // "1250.50", matching how getCodAmount parses it. All other fields are only
                // trimmed.
                presenter.onSaveClicked(binding.etCodAmount.getText().toString().trim().replace(",", ""),
                        binding.layoutPromptPay.etPromptPayId.getText().toString().trim(),
                        binding.layoutPromptPay.etPromptPayAccName.getText().toString().trim(),
                        binding.layoutBankDeposit.etPhoneNumber.getText().toString().trim(),
                        binding.layoutBankDeposit.etAccName.getText().toString().trim(),
                        binding.layoutBankDeposit.etAccNumber.getText().toString().trim());
            }
        });
    }

    /**
     * The chosen button grows to 110% and the others return to 100% over 500 ms, so after any tap
     * only one looks enlarged.
     */
    private void scaleButtonAnimation(Button selectedButton, Button... unwantedButtons) {
        selectedButton.animate().setDuration(500).scaleX((float) 1.1).scaleY((float) 1.1);
        for (Button button : unwantedButtons) {
            button.animate().setDuration(500).scaleX((float) 1.0).scaleY((float) 1.0);
        }
    }

    private TextWatcher mandatoryTextWathcer = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Emptying the edited field disables confirm at once without the full check. Any other
            // change re-runs isMandatoryFieldFilled, which may also set or clear the amount error.
            if (s.length() > 0) {
                setConfirmEnable();
            } else {
                binding.btnConfirm.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void checkForSingleMethodSelection(View view) {
        // Compares view ids so that exactly one of the three buttons ends up selected. The amount
        // row is made visible once any method is chosen.
        binding.btnPromptPay.setSelected(view.getId() == binding.btnPromptPay.getId());
        binding.btnCash.setSelected(view.getId() == binding.btnCash.getId());
        binding.btnBank.setSelected(view.getId() == binding.btnBank.getId());
        binding.llCodAmount.setVisibility(View.VISIBLE);
    }

    private void setConfirmEnable() {
        binding.btnConfirm.setEnabled(isMandatoryFieldFilled());
    }

    private void showPromptPayDetails() {
        binding.layoutPromptPay.llPromtPayLayout.setVisibility(View.VISIBLE);
        binding.layoutBankDeposit.llBankDepositLayout.setVisibility(View.GONE);
        binding.tvCashSelectedMsg.setVisibility(View.GONE);
        binding.layoutPromptPay.etPromptPayId.setOnTouchListener(onTouchListener);
    }

    private void hideAllDetails() {
        binding.layoutBankDeposit.llBankDepositLayout.setVisibility(View.GONE);
        binding.layoutPromptPay.llPromtPayLayout.setVisibility(View.GONE);
        binding.layoutPromptPay.llPromtPayLayout.setVisibility(View.GONE);
        binding.tvCashSelectedMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBankDetails(final ArrayList<BankListResponseModel.BankModel> bankModelArrayList) {
        // Applies the bank choice that btnBank's click only requested: highlight, single
        // selection, deposit type 2, and the bank layout shown in place of the others.
        scaleButtonAnimation(binding.btnBank, binding.btnCash, binding.btnPromptPay);
        checkForSingleMethodSelection(binding.btnBank);
        presenter.setDepositType(2);

        binding.layoutPromptPay.llPromtPayLayout.setVisibility(View.GONE);
        binding.layoutBankDeposit.llBankDepositLayout.setVisibility(View.VISIBLE);
        binding.tvCashSelectedMsg.setVisibility(View.GONE);

        presenter.isBankValid(bankModelArrayList);

        // Each call rebinds the bank-list button to the latest bankModelArrayList. The phone field
        // also gets the contact-picker touch handler here.
        binding.layoutBankDeposit.btnBankLists.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBankListDialog(bankModelArrayList);
            }
        });

        binding.layoutBankDeposit.etPhoneNumber.setOnTouchListener(onTouchListener);
        // Rechecks confirm because the bank fields are now the ones that must be filled.
        setConfirmEnable();
    }

    private boolean isMandatoryFieldFilled() {
        // Checks run in order. A deposit type of 0 fails. The amount must then be present, parse
        // to non-zero and stay within the configured maximum. Finally, only the fields of
        // whichever detail layout is visible must be non-empty. For example, with a maximum of
        // 5000, "6,000" parses to 6000, sets the amount error and fails, while "abc" parses to 0
        // and fails without an error.
        if (presenter.getDepositType() == 0) {
            return false;
        } else if (binding.etCodAmount.getText().toString().isEmpty() ||
                getCodAmount() == 0) {
            return false;
        } else if (isCodAmountExceededMaxAmount()) {
            binding.etCodAmount.setError(getString(R.string.text_maximum_of_amount));
            return false;
        } else {
            binding.etCodAmount.setError(null);
        }

        if (binding.layoutPromptPay.llPromtPayLayout.getVisibility() == View.VISIBLE) {
            if (binding.layoutPromptPay.etPromptPayId.getText().toString().isEmpty() ||
                    binding.layoutPromptPay.etPromptPayAccName.getText().toString().isEmpty()) {
                return false;
            }
        }

        // In the bank layout, the bank button's label must also be non-empty; updateBankDetails is
        // what sets it.
        if (binding.layoutBankDeposit.llBankDepositLayout.getVisibility() == View.VISIBLE) {
            if (binding.layoutBankDeposit.etPhoneNumber.getText().toString().isEmpty() ||
                    binding.layoutBankDeposit.etAccName.getText().toString().isEmpty() ||
                    binding.layoutBankDeposit.etAccNumber.getText().toString().isEmpty() ||
                    binding.layoutBankDeposit.btnBankLists.getText().toString().isEmpty()) {
                return false;
            }
        }

        return true;
    }

    private boolean isCodAmountExceededMaxAmount() {
        // An amount exactly equal to the maximum passes; only a larger one counts as exceeded.
        return (getCodAmount() > LeanplumVariables.getMaximumCodAmount());
    }

    private double getCodAmount() {
        try {
            // Commas are removed before parsing, so "12,000.5" gives 12000.5. Text that is not a
            // number gives 0, which isMandatoryFieldFilled treats as no amount.
            return Double.parseDouble(binding.etCodAmount.getText().toString().trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter() {
        presenter = PresenterHolder.getInstance().getPresenter(AddOnDetailMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new AddOnDetailPresenter(this, this);
        }
    }

    @Override
    public void updateContactName(String contactName) {
        binding.layoutBankDeposit.etAccName.setText(contactName);
    }

    @Override
    public void updatePhoneNumber(String mobileNumber) {
        binding.layoutBankDeposit.etPhoneNumber.setText(mobileNumber);
    }

    @Override
    public void updateAccountNumber(String accountNumber) {
        binding.layoutBankDeposit.etAccNumber.setText(accountNumber);
    }

    @Override
    public void updateAccountName(String accountName) {
        binding.layoutBankDeposit.etAccName.setText(accountName);
    }

    @Override
    public void updateAmount(String amount) {
        binding.etCodAmount.setText(amount);
    }

    @Override
    public void updateDepositType(int depositType) {
        // Restores the method by simulating a tap, so the same listeners run as for a user tap.
        // For 2 this means a new fetchBankLists request rather than showing the bank layout at
        // once. Any other value, including 0, leaves no method chosen.
        switch (depositType) {
            case 1:
                binding.btnPromptPay.performClick();
                break;

            case 2:
                binding.btnBank.performClick();
                break;

            case 3:
                binding.btnCash.performClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateBankDetails(String bankDetails) {
        binding.layoutBankDeposit.btnBankLists.setText(bankDetails);
    }

    @Override
    public void updateCurrency(String currency) {
        binding.tvCurrency.setText(currency);
    }

    @Override
    public void updatePromptPayId(String promptPayId) {
        binding.layoutPromptPay.etPromptPayId.setText(promptPayId);
    }

    @Override
    public void updatePromptPayAccountName(String accountName) {
        binding.layoutPromptPay.etPromptPayAccName.setText(accountName);
    }

    @Override
    public void showErrorPhoneNumber() {
        binding.layoutBankDeposit.etPhoneNumber.setError(getString(R.string.message_incorrect_phone_format));
        binding.layoutBankDeposit.etPhoneNumber.requestFocus();
    }

    @Override
    public void showErrorPromptPayId() {
        binding.layoutPromptPay.etPromptPayId.setError(getString(R.string.message_incorrect_prompt_pay_id_format));
        binding.layoutPromptPay.etPromptPayId.requestFocus();
    }

    @Override
    public void onFinishWithUpdate(String requestData) {
        Intent data = new Intent();
        data.putExtra("ADDON_REQUEST_DATA", requestData);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showBankListDialog(final ArrayList<BankListResponseModel.BankModel> bankList) {
        View customView = View.inflate(this, R.layout.dialog_bank_lists, null);
        TextView btnClose = (TextView) customView.findViewById(R.id.btn_close_dialog);
        GridView gvBankList = (GridView) customView.findViewById(R.id.gv_bank);
        final BanksAdapter adapter = new BanksAdapter(this, bankList);
        gvBankList.setAdapter(adapter);
        gvBankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // A null item is not stored, but the dialog closes either way. After a choice,
                // confirm is rechecked because the bank selection feeds the required bank fields.
                if (adapter.getItem(position) != null) {
                    presenter.setSelectedBank(adapter.getItem(position));
                    setConfirmEnable();
                }
                DialogHelper.getInstance().closeDialog();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.getInstance().closeDialog();
            }
        });

        // The dialog is shown through the shared DialogHelper instance, which is why the item and
        // close handlers can dismiss it with DialogHelper.getInstance().closeDialog().
        DialogHelper.getInstance().showCustomDialog(this, DialogHelper.DEFAULT_DIALOG_CODE, customView, false,
                null, null, null, ResourceUtil.getStyleId(this, "transparentBackgroundDialog"), false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == Consts.CONTACT_PERMISSION_REQUEST_CODE) {
            // The contact picker starts only when the first requested permission was granted. A
            // denial or an empty result does nothing, so the user must tap the icon again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                startActivityForResult(intent, Consts.MESSENGER_CONTACT);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then results that reach an inactive screen or one with no presenter
        // are ignored. Only a picked contact (Consts.MESSENGER_CONTACT with RESULT_OK) is passed
        // to the presenter together with this activity.
        if (presenter == null || !isActive()) return;

        if (resultCode == RESULT_OK) {
            if (requestCode == Consts.MESSENGER_CONTACT) {
                presenter.setContactNumber(this, data);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow goes through onBackPressed so it gets the same
                // unsaved-changes check.
                onBackPressed();
                break;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Reads every field in the same normalized form as the confirm handler: trimmed, with
        // commas removed from the amount. isInfoChanged decides from these whether to ask before
        // leaving or to go back at once.
        String codAmount = binding.etCodAmount.getText().toString().trim().replace(",","");
        String phoneNumber = binding.layoutBankDeposit.etPhoneNumber.getText().toString().trim();
        String bankAccNumber = binding.layoutBankDeposit.etAccNumber.getText().toString().trim();
        String bankAccName = binding.layoutBankDeposit.etAccName.getText().toString().trim();
        String bankDetails = binding.layoutBankDeposit.btnBankLists.getText().toString().trim();
        String promptPayId = binding.layoutPromptPay.etPromptPayId.getText().toString().trim();
        String promptPayAccName = binding.layoutPromptPay.etPromptPayAccName.getText().toString().trim();

        if (presenter.isInfoChanged(codAmount, promptPayId, promptPayAccName,
                phoneNumber, bankAccNumber, bankAccName, bankDetails)) {
            showDiscardDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showDiscardDialog() {
        // Uses Consts.EXIT_CONFIRMATION_DIALOG_REQUEST with this activity as the listener, so OK
        // reaches onPositiveButtonClicked and finishes the screen without saving.
        DialogHelper.getInstance().showAlert(this, Consts.EXIT_CONFIRMATION_DIALOG_REQUEST,
                getString(R.string.title_unsaved_changes),
                getString(R.string.text_exit_edit_profile_confirmation), true,
                getString(R.string.button_ok), getString(R.string.button_cancel), this);
    }


    @Override
    public void onDestroy() {
        // Cancels the presenter's pending callbacks before teardown so none reach this view after
        // it is gone.
        presenter.cancelCallBack();
        super.onDestroy();
    }

    @Override
    public void onPositiveButtonClicked(DialogHelper dialogHelper, DialogInterface dialogInterface, int viewId, int requestCode) {
        if (requestCode == Consts.EXIT_CONFIRMATION_DIALOG_REQUEST) {
            dialogHelper.closeDialog();
            finish();
        } else {
            dialogHelper.closeDialog();
        }
    }

    @Override
    public void onNegativeButtonClicked(DialogHelper dialogHelper, DialogInterface dialogInterface, int viewId, int requestCode) {
        // Cancel only closes the dialog and leaves the user on the screen with their edits intact.
        if (requestCode == Consts.EXIT_CONFIRMATION_DIALOG_REQUEST) {
            dialogHelper.closeDialog();
        } else {
            dialogHelper.closeDialog();
        }
    }
}
