/*
 * Lets the user pick how to add a payment method and relays the outcome back to the caller. The
 * credit/debit row opens PaymentCardEntryActivity for a result. When card entry returns RESULT_OK
 * under Consts.PAYMENT_INFO, this screen copies the card id into its own result and finishes. The
 * caller therefore sees RESULT_OK under the same request code it used to open this screen.
 */
package com.jalvanex.consumer.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivityPaymentOptionBinding;
import com.jalvanex.consumer.utils.Consts;

public class PaymentOptionActivity extends BaseActivity{

    private ActivityPaymentOptionBinding binding;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, PaymentOptionActivity.class);
        // Using Consts.PAYMENT_INFO lets the caller's onActivityResult recognise this launch.
        activity.startActivityForResult(intent, Consts.PAYMENT_INFO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentOptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        setupView();
    }

    private void setupView() {
        binding.rlCreditDebit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaymentOptionActivity.this, PaymentCardEntryActivity.class);
                // Card entry is started with the same request code, so the single check in
                // onActivityResult covers it.
                startActivityForResult(intent, Consts.PAYMENT_INFO);
            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }
        binding.customActionBar.tvAbTitle.setText(getString(R.string.title_add_payment_method));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == Consts.PAYMENT_INFO) {
                onFinishWithData(data);
            }
        }
    }

    private void onFinishWithData(Intent data) {
        Intent returnIntent = new Intent();
        // Reached only on RESULT_OK. If the extra is absent, -1 is passed on unchanged.
        int cardId = data.getIntExtra("PAYMENT_CARD_ID", -1);
        returnIntent.putExtra("PAYMENT_CARD_ID", cardId);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}
