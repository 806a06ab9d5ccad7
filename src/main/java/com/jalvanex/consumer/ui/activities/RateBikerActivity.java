/*
 * Shows one RatingFragment page per task id in a ViewPager backed by a RatingAdapter. The
 * presenter reads the ids from the extras in initData and hands the pages back through
 * initFragments. Each page reports through onRatingPageFinished, which removes it and closes the
 * screen once the adapter is empty. Because the count is checked right after initData, the pages
 * have to arrive within that call, or the screen closes at once.
 */
package com.jalvanex.consumer.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivityRateBikerBinding;
import com.jalvanex.consumer.mvp.contracts.RateBikerMvp;
import com.jalvanex.consumer.mvp.presenters.RateBikerPresenter;
import com.jalvanex.consumer.ui.adapters.RatingAdapter;
import com.jalvanex.consumer.ui.fragments.RatingFragment;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.PresenterHolder;

import java.util.ArrayList;

/**
 * Rating screen for one or more finished bookings, one RatingFragment page per task id. A page
 * leaves the pager once it is rated or dismissed, and the screen closes after the last one.
 */
public class RateBikerActivity extends BaseActivity implements RateBikerMvp.View {

    /**
     * Card elevation of the rating pages, in dp.
     */
    private static final int CARD_ELEVATION_DP = 2;

    private ActivityRateBikerBinding binding;
    private RateBikerMvp.Presenter presenter;
    private RatingAdapter mAdapter;

    public static void startActivity(Context context, ArrayList<String> taskIds) {
        Intent intent = new Intent(context, RateBikerActivity.class);
        intent.putStringArrayListExtra("task_id", taskIds);
        context.startActivity(intent);
    }

    /**
     * The presenter reads a list, so a single id travels as a list of one.
     */
    public static void startActivity(Context context, String taskId) {
        ArrayList<String> taskIds = new ArrayList<>();
        taskIds.add(taskId);
        startActivity(context, taskIds);
    }

    @Override
    protected Class[] getPresenters() {
        return new Class[]{RateBikerMvp.Presenter.class};
    }

    @Override
    public void setPresenter() {
        presenter = PresenterHolder.getInstance().getPresenter(RateBikerMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new RateBikerPresenter(this, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRateBikerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setPresenter();
        initToolbar();

        // Turns the dp value into pixels for this screen's density, e.g. 2 dp becomes 6 px at
        // density 3.0.
        float baseElevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CARD_ELEVATION_DP,
                getResources().getDisplayMetrics());
        // The adapter has to exist before initData, because initFragments fills it.
        mAdapter = new RatingAdapter(getSupportFragmentManager(), baseElevation);

        presenter.initData(getIntent().getExtras());
        // Without task ids there is nothing to rate.
        if (mAdapter.getCount() == 0) {
            // onFinish only calls finish, so no result is set for the caller.
            onFinish();
        }
    }

    private void initToolbar() {
        binding.customActionBar.toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_close));
        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }
        binding.customActionBar.tvAbTitle.setText(getString(R.string.text_how_was_your_trip));
    }

    @Override
    public void initFragments(ArrayList<RatingFragment> fragments) {
        mAdapter.addCardFragment(fragments);
        // The pages are added before the adapter is attached, so the pager sees the full list from
        // the start.
        binding.vpRating.setAdapter(mAdapter);
        // Keeping as many offscreen pages as there are tasks means no page is destroyed while
        // swiping, e.g. with three tasks every page stays alive.
        binding.vpRating.setOffscreenPageLimit(fragments.size());
    }

    /**
     * Called by a page once its rating is sent or dismissed.
     */
    public void onRatingPageFinished(RatingFragment fragment) {
        // POSITION_NONE means the adapter no longer holds this fragment, e.g. after a second
        // report from the same page; only the count check runs then.
        int position = mAdapter.getItemPosition(fragment);
        if (position != PagerAdapter.POSITION_NONE) {
            mAdapter.removePage(position);
        }
        // Checked even when nothing was removed, so the last report always closes the screen.
        if (mAdapter.getCount() == 0) {
            onFinish();
        }
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void showError(String error) {
        DialogHelper.getInstance().showAlert(this, DialogHelper.SIMPLE_OK, getString(R.string.title_sorry),
                error, true, getString(R.string.button_ok), null, null);
    }

    @Override
    public void onDestroy() {
        // The presenter is told before super.onDestroy tears the activity down.
        presenter.cancelCallBack();
        super.onDestroy();
    }
}
