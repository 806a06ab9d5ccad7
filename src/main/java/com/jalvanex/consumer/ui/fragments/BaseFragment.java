/*
 * Base for the app's fragments that gives them a shared loading indicator, a standard error
 * dialog, toolbar setup and an analytics state reported on each start. Progress calls go to the
 * single LoadingHelper instance and are dropped whenever isActive finds the fragment detached,
 * being removed or without a view. Subclasses override getStateName to name the state sent in
 * onStart; the default null is passed on unchanged.
 */
package com.jalvanex.consumer.ui.fragments;

import android.content.DialogInterface;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.contracts.LoadingView;
import com.jalvanex.consumer.ui.activities.BaseActivity;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.LoadingHelper;

public abstract class BaseFragment extends Fragment implements LoadingView{

    /**
     * Casts the host activity: it throws ClassCastException if the host is not a BaseActivity, and
     * returns null while the fragment is detached.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * Makes the given toolbar the host's action bar, hides its built-in title and shows the home
     * arrow; the title then goes to the activity's setTitle instead of the action bar.
     */
    public void setUpLocalToolbar(Toolbar toolbar, String title) {
        getBaseActivity().setSupportActionBar(toolbar);
        ActionBar actionBar = getBaseActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        getBaseActivity().showArrowInActionbar(true);
        getBaseActivity().setTitle(title);
    }

    @Override
    public void showProgress() {
        // Calls that arrive after the fragment stops being active are ignored, so no loader
        // appears for a screen that no longer has a view.
        if (!isActive())
            return;
        LoadingHelper.getInstance().displayLoading(getActivity());
    }

    @Override
    public void hideProgress() {
        if (!isActive())
            return;
        LoadingHelper.getInstance().hideLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, so the analytics state is
        // set again each time the fragment is shown.
        AnalyticsTracker.getInstance().setAnalyticState(getStateName());
    }

    protected String getScreenName() {
        return null;
    }

    protected String getStateName() {
        return null;
    }

    protected void showErrorPopUp(@StringRes int errorMessageResId, DialogHelper.DialogListener dialogListener) {
        DialogHelper.getInstance().showAlert(getActivity(), -1,
                getActivity().getString(R.string.title_sorry),
                getActivity().getString(errorMessageResId),
                false, getActivity().getString(android.R.string.ok), null, (dialogListener != null ?
                        dialogListener : new DialogHelper.DialogListener() {
                    @Override
                    public void onPositiveButtonClicked(DialogHelper dialogHelper, DialogInterface dialog, int which, int popupType) {
                        dialogHelper.closeDialog();
                    }

                    @Override
                    public void onNegativeButtonClicked(DialogHelper dialogHelper, DialogInterface dialog, int which, int popupType) {

                    }
                }));
    }

    @Override
    public void onDestroy() {
        // The view is already gone here, so hideProgress() would do nothing. The shared loader is
        // hidden only while the host stays, so a finishing host cannot hide the next screen's.
        if (getActivity() != null && !getActivity().isFinishing()) {
            LoadingHelper.getInstance().hideLoading();
        }
        super.onDestroy();
    }

    protected boolean isActive(){
        // True only while attached to an activity, not being removed or detached, and with a view;
        // after onDestroyView getView returns null, so this stays false from then on.
        return (getActivity()!=null
                && isAdded()
                && !isRemoving()
                && !isDetached()
                && getView()!=null);
    }

}
