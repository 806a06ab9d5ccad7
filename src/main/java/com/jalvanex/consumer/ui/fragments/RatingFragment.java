/*
 * Builds one rating page for a task id and a multi-task flag that arrive through newInstance's
 * arguments. onViewCreated hands them to the presenter. The presenter then draws the page through
 * initViews and the display methods, and it receives the stars, the chosen category, the comment
 * and the submit. Sending successfully or dismissing ends in finishPage. finishPage passes the
 * page to RateBikerActivity.onRatingPageFinished, or closes any other host activity. The presenter
 * is set in onCreate, started in onViewCreated once the views exist, and its callbacks are
 * cancelled in onDestroyView.
 */
package com.jalvanex.consumer.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.FragmentRateBikerBinding;
import com.jalvanex.consumer.mvp.contracts.RateBikerFragmentMvp;
import com.jalvanex.consumer.mvp.models.BikerModel;
import com.jalvanex.consumer.mvp.models.FeedbackCategoryModel;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.mvp.presenters.RateBikerFragmentPresenter;
import com.jalvanex.consumer.ui.activities.RateBikerActivity;
import com.jalvanex.consumer.ui.adapters.FeedbackListAdapter;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.PresenterHolder;

import java.util.ArrayList;

/**
 * One rating page: the finished trip and its biker, the stars, a feedback category once a rating
 * is given, and a comment. A sent or dismissed page asks RateBikerActivity to drop it.
 */
public class RatingFragment extends BaseFragment implements RateBikerFragmentMvp.View {

    /**
     * Argument keys written by newInstance and read in onViewCreated.
     */
    private static final String TASK_ID_EXTRA = "TASK_ID_EXTRA";
    private static final String MULTI_TASK_EXTRA = "MULTI_TASK_EXTRA";

    private FragmentRateBikerBinding binding;
    private RateBikerFragmentMvp.Presenter presenter;
    /**
     * Replaced by displayFeedBackList with the very list given to the adapter, so a clicked
     * position indexes the categories the user sees.
     */
    private ArrayList<FeedbackCategoryModel> mFeedbackCategories = new ArrayList<>();
    /**
     * Null until displayFareBreakdown runs; until then a tap on the total fare does nothing.
     */
    private TaskModel mTaskModel;

    /**
     * isMultiTask is true when several bookings are rated in one pass; such a page can be
     * dismissed without rating.
     */
    public static RatingFragment newInstance(String taskId, boolean isMultiTask) {
        RatingFragment fragment = new RatingFragment();
        Bundle args = new Bundle();
        args.putString(TASK_ID_EXTRA, taskId);
        args.putBoolean(MULTI_TASK_EXTRA, isMultiTask);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter() {
        // A presenter held by PresenterHolder is reused and attached to this page. Otherwise a new
        // one is created.
        presenter = PresenterHolder.getInstance().getPresenter(RateBikerFragmentMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new RateBikerFragmentPresenter(this, getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRateBikerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter draws into the views, so it starts only once they exist.
        Bundle args = getArguments();
        // Without arguments the presenter is never started for this page.
        if (args != null) {
            presenter.initData(args.getString(TASK_ID_EXTRA), args.getBoolean(MULTI_TASK_EXTRA));
        }
    }

    @Override
    public void initViews() {
        // The page starts with the feedback section hidden and submit disabled. expandRatingOption
        // and the rating listener change them later.
        binding.evLowRatingLayout.setVisibility(View.GONE);
        binding.btnSubmit.setEnabled(false);

        // The listener does not check fromUser, so programmatic changes also reach the presenter.
        // Submit is enabled only from one star up: 0 or 0.5 keeps it off, and 1.0 turns it on.
        binding.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                presenter.onRatingChanged(rating);
                binding.btnSubmit.setEnabled(rating >= 1);
            }
        });

        binding.gvFeedbackList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        binding.gvFeedbackList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the row as checked in the list, and markSelectedCategory colours it,
                // because the rows have no checked look of their own.
                binding.gvFeedbackList.setItemChecked(position, true);
                markSelectedCategory(position);
                // The same position indexes mFeedbackCategories. For example, a tap on row 2 sends
                // the id of the third category.
                presenter.onUpdateCategoryId(mFeedbackCategories.get(position).getCategoryId());
            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment is trimmed and passed on right before submitting, so only the text
                // at the time of the tap counts. For example, "  late " is sent as "late".
                presenter.onUpdateComment(binding.etComment.getText().toString().trim());
                presenter.onSubmitRating();
            }
        });

        binding.btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button can be tapped only when displayDismissButton(true) has made it
                // visible.
                finishPage();
            }
        });

        binding.tvTotalFare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTaskModel != null) {
                    DialogHelper.getInstance().showFareBreakDownDialog(getActivity(), mTaskModel);
                }
            }
        });
    }

    /**
     * The category rows are plain text, so the chosen one is marked by its colour.
     */
    private void markSelectedCategory(int selectedPosition) {
        // Only the rows on screen exist as children, so child i is at adapter position first + i.
        // For example, with first = 3, child 2 is position 5.
        int first = binding.gvFeedbackList.getFirstVisiblePosition();
        for (int i = 0; i < binding.gvFeedbackList.getChildCount(); i++) {
            View child = binding.gvFeedbackList.getChildAt(i);
            if (child instanceof TextView) {
                // The selected row gets the primary colour and every other visible text row gets
                // black, so a new choice clears the old mark.
                int color = (first + i) == selectedPosition ? R.color.colorPrimary : R.color.black;
                ((TextView) child).setTextColor(ContextCompat.getColor(getActivity(), color));
            }
        }
    }

    @Override
    public void expandRatingOption() {
        binding.evLowRatingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayRatingTitle(int title) {
        binding.tvFeedbackTitle.setText(title);
    }

    @Override
    public void displayRatingFeedback(int feedback) {
        binding.tvRatingFeedback.setText(feedback);
    }

    @Override
    public void displayDismissButton(boolean show) {
        binding.btnDismiss.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSubmitRatingSuccess() {
        finishPage();
    }

    private void finishPage() {
        // RateBikerActivity decides what follows a finished page. Any other host activity is
        // simply closed.
        if (getActivity() instanceof RateBikerActivity) {
            ((RateBikerActivity) getActivity()).onRatingPageFinished(this);
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void displayTaskInfo(String taskId, String date) {
        binding.tvTaskId.setText(taskId);
        binding.tvTaskDate.setText(date);
    }

    @Override
    public void displayFareDetails(String fare) {
        binding.tvTotalFare.setText(fare);
    }

    @Override
    public void displayServiceType(String title) {
        binding.tvServiceType.setText(title);
    }

    @Override
    public void displayAddress(String from, String to) {
        binding.tvPickupAddress.setText(from);
        binding.tvDropOffAddress.setText(to);
    }

    @Override
    public void displayBikerDetails(BikerModel biker) {
        binding.tvBikerName.setText(biker.getFullName());
        binding.tvBikerNumberPlate.setText(biker.getVehiclePlateNumber());
        // Glide is given the activity, so the picture is not loaded while the page is detached.
        if (getActivity() != null) {
            Glide.with(getActivity())
                    .load(biker.getProfilePic())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.niwBikerProfilePic);
        }
    }

    @Override
    public void displayFareBreakdown(TaskModel taskDetails) {
        // Only stored here. It is shown only when the total fare is tapped.
        mTaskModel = taskDetails;
    }

    @Override
    public void displayFeedBackList(ArrayList<FeedbackCategoryModel> feedBackCategories) {
        mFeedbackCategories = feedBackCategories;
        // The adapter gets the same list object that mFeedbackCategories now holds.
        binding.gvFeedbackList.setAdapter(new FeedbackListAdapter(getActivity(), feedBackCategories));
    }

    /**
     * The card of this page; null until the view exists.
     */
    public CardView getCardView() {
        return binding != null ? binding.cardView : null;
    }

    @Override
    public void showError(String error) {
        // Skipped when the page is detached, since the alert needs an activity.
        if (getActivity() == null) return;
        DialogHelper.getInstance().showAlert(getActivity(), DialogHelper.SIMPLE_OK, getString(R.string.title_sorry),
                error, true, getString(R.string.button_ok), null, null);
    }

    @Override
    public void onDestroyView() {
        // Answers still pending would write into views that are gone; a new view loads again.
        presenter.cancelCallBack();
        super.onDestroyView();
        // Cleared after super.onDestroyView, so getCardView returns null from now on.
        binding = null;
    }
}
