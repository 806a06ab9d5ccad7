/*
 * Lets the user type a shopping list as free text and hands it back to the calling screen.
 * onCreate pre-fills the text box with any list passed in, lets the presenter set up the view from
 * the task type, and sends the trimmed text to the presenter on submit. sendShopListResultBack
 * returns the list with RESULT_OK and closes the screen, while showEmptyShopListMessage marks the
 * text box with an error instead.
 */
package com.jalvanex.consumer.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivityShopListBinding;
import com.jalvanex.consumer.mvp.contracts.ShoppingListMvp;
import com.jalvanex.consumer.mvp.presenters.ShoppingListPresenter;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.PresenterHolder;

/**
 * Free-text shopping list editor. It is started for request 1008 with the optional extras
 * "SHOPPING_ITEM_EXTRA" (the current list) and "TASK_TYPE_EXTRA", and returns the list as the
 * String extra "SHOPPING_LIST".
 */
public class ShopListActivity extends BaseActivity implements ShoppingListMvp.View {

    /**
     * These keys must match the ones the caller uses to pass and read the extras.
     */
    private static final String SHOPPING_ITEM_EXTRA = "SHOPPING_ITEM_EXTRA";
    private static final String TASK_TYPE_EXTRA = "TASK_TYPE_EXTRA";
    private static final String SHOPPING_LIST = "SHOPPING_LIST";

    private ActivityShopListBinding binding;
    private ShoppingListMvp.Presenter presenter;

    @Override
    protected Class[] getPresenters() {
        return new Class[]{ShoppingListMvp.Presenter.class};
    }

    @Override
    public void setPresenter() {
        // A presenter already held by PresenterHolder is reattached to this view; otherwise a new
        // ShoppingListPresenter is built from this activity.
        presenter = PresenterHolder.getInstance().getPresenter(ShoppingListMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new ShoppingListPresenter(this, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShopListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setPresenter();
        initToolbar();

        String shoppingItems = getIntent().getStringExtra(SHOPPING_ITEM_EXTRA);
        // Null when the caller passes no list, which leaves the box empty.
        if (shoppingItems != null) {
            binding.etInput.append(shoppingItems);
        }

        // Without the extra the task type is 0; initGoMartView is one view change the presenter
        // can ask for.
        presenter.initView(getIntent().getIntExtra(TASK_TYPE_EXTRA, 0));

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input of only spaces reaches the presenter as an empty string.
                presenter.onCompleteCartClick(binding.etInput.getText().toString().trim());
            }
        });
    }

    private void initToolbar() {
        // A close icon replaces the default navigation icon of the toolbar.
        binding.actionBar.toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_close));
        setSupportActionBar(binding.actionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }
        binding.actionBar.tvAbTitle.setText(getString(R.string.title_shopping_list));
    }

    @Override
    public void initGoMartView() {
        binding.tvShopListTitle.setText(getString(R.string.text_item_to_buy));
    }

    @Override
    public void sendShopListResultBack(String shopList) {
        Intent data = new Intent();
        data.putExtra(SHOPPING_LIST, shopList);
        // The list goes back under SHOPPING_LIST, and finish right after returns control to the
        // caller.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showEmptyShopListMessage() {
        binding.etInput.setError(getString(R.string.text_mandatory_field));
    }

    @Override
    public void showError(String error) {
        DialogHelper.getInstance().showAlert(this, DialogHelper.SIMPLE_OK, getString(R.string.title_sorry),
                error, true, getString(R.string.button_ok), null, null);
    }

    @Override
    public void onDestroy() {
        // The presenter's callbacks are cancelled before super.onDestroy runs.
        presenter.cancelCallBack();
        super.onDestroy();
    }
}
