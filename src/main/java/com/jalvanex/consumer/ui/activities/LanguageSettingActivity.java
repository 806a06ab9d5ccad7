/*
 * Lets the user choose the app language from a list of BuildConfig.SUPPORTED_LANG plus a trailing
 * "default_language" entry. A tap on an entry that differs from the current setting goes to the
 * presenter. promptChangeLanguageConfirmation stores that language and shows a yes/no dialog with
 * this activity as its listener. Yes sends the stored language to onUserConfirmChangeLanguage, and
 * restartApp clears the task and reopens MainActivity with SettingActivity on top.
 */
package com.jalvanex.consumer.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvanex.consumer.BuildConfig;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivityLanguageSettingBinding;
import com.jalvanex.consumer.listener.RecyclerItemClickListener;
import com.jalvanex.consumer.mvp.contracts.LanguageSettingMvp;
import com.jalvanex.consumer.mvp.presenters.LanguageSettingPresenter;
import com.jalvanex.consumer.ui.adapters.LanguageListAdapter;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.LocaleManager;
import com.jalvanex.consumer.utils.PresenterHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class LanguageSettingActivity extends BaseActivity implements LanguageSettingMvp.View, DialogHelper.DialogListener {


    /**
     * Identifies the confirmation dialog in onPositiveButtonClicked; a positive click with any
     * other request code only closes the dialog.
     */
    static final int CHANGE_LANGUAGE_CONFIRMATION_REQUEST = 290;

    private LanguageSettingMvp.Presenter mPresenter;
    LanguageListAdapter mAdapter;
    /**
     * Set by promptChangeLanguageConfirmation and read back on a positive click; it is null until
     * a prompt has been shown.
     */
    String mSelectedLanguage;
    ArrayList<String> mSupportedLanguage;
    private ActivityLanguageSettingBinding binding;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LanguageSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setPresenter runs before setupLayout so mPresenter is set before any list tap can reach
        // it.
        setPresenter();
        setupToolBar();
        setupLayout();
    }

    private void setupToolBar() {
        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.customActionBar.tvAbTitle.setText(getString(R.string.text_language));
    }

    @Override
    public void setPresenter() {
        mPresenter = PresenterHolder.getInstance().getPresenter(LanguageSettingMvp.Presenter.class);
        if (mPresenter != null) {
            mPresenter.attachView(this);
        } else {
            mPresenter = new LanguageSettingPresenter(this, this);
        }
    }

    @Override
    public void showError(String errorMessage) {

    }

    private void setupLayout() {
        binding.rvLanguageList.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(binding.rvLanguageList.getContext(), DividerItemDecoration.VERTICAL);
        binding.rvLanguageList.addItemDecoration(itemDecoration);
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList before the add
        // below, which would otherwise throw UnsupportedOperationException.
        mSupportedLanguage = new ArrayList<>(Arrays.asList(BuildConfig.SUPPORTED_LANG));
        // "default_language" is appended last. The adapter and the click handler index this same
        // list, so positions match.
        mSupportedLanguage.add("default_language");

        mAdapter = new LanguageListAdapter(mSupportedLanguage, this);
        binding.rvLanguageList.setAdapter(mAdapter);
        binding.rvLanguageList.addOnItemTouchListener(new RecyclerItemClickListener(LanguageSettingActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // In system-language mode, any entry except "default_language" counts as a change.
                // Otherwise an entry counts when it differs, ignoring case, from
                // Locale.getDefault().getLanguage(). With a default of "en", tapping "th" calls
                // the presenter, while tapping "en" or "EN" does nothing. "default_language" never
                // matches a locale language code such as "en", so it triggers.
                if (mAdapter != null
                        && ((LocaleManager.isUseSystemLanguage(LanguageSettingActivity.this)
                        && !mSupportedLanguage.get(position).equals("default_language"))
                        || (!LocaleManager.isUseSystemLanguage(LanguageSettingActivity.this)
                        && !(Locale.getDefault().getLanguage()).equalsIgnoreCase(mSupportedLanguage.get(position))))) {
                    mPresenter.onUserTapOnDifferentLanguage(mSupportedLanguage.get(position));
                }
            }
        }));
    }

    @Override
    public void promptChangeLanguageConfirmation(String message, String newLanguage) {
        mSelectedLanguage = newLanguage;
        // The dialog is cancelable and uses yes/no labels; this activity receives the button
        // callbacks.
        DialogHelper.getInstance().showAlert(this, CHANGE_LANGUAGE_CONFIRMATION_REQUEST,
                getString(R.string.dialog_title_confirmation),
                message,
                true,
                getString(R.string.button_yes),
                getString(R.string.button_no),
                this);

    }

    @Override
    public void restartApp() {

        // restart whole app
        ActivityCompat.finishAffinity(this);
        // MainActivity is started beneath SettingActivity, so the user lands on settings with main
        // behind it in the back stack.
        startActivities(new Intent[]{new Intent(this, MainActivity.class),  new Intent(this, SettingActivity.class)});
        // Zero resources turn off the transition animation for the restart.
        overridePendingTransition(0, 0);
    }

    public String getSelectedLanguage() {
        return mSelectedLanguage;
    }


    @Override
    public void onPositiveButtonClicked(DialogHelper dialogHelper, DialogInterface dialogInterface, int i, int requestCode) {
        switch (requestCode) {
            case CHANGE_LANGUAGE_CONFIRMATION_REQUEST: {
                // Passes the language remembered when the prompt was shown, not the current list
                // position.
                mPresenter.onUserConfirmChangeLanguage(getSelectedLanguage());
                break;
            }
            default: {
                dialogHelper.closeDialog();
                break;
            }
        }
    }

    @Override
    public void onNegativeButtonClicked(DialogHelper dialogHelper, DialogInterface dialogInterface, int i, int requestCode) {
        // "No" only closes the dialog; the stored language is replaced by the next prompt.
        dialogHelper.closeDialog();
    }

}
