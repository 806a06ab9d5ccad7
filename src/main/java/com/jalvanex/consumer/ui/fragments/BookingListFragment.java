/*
 * Shows one tab of the user's bookings (ongoing, history or task reports), chosen by a list type
 * passed in the fragment arguments. It acts as the view for a presenter: it reuses a held
 * presenter or creates one, and asks it to fetch on resume and on swipe-to-refresh. The presenter
 * calls back to fill the list, show empty or error states, toggle progress, and launch the screen
 * for a tapped item. Each refresh callback replaces both the adapter and the item-click listener,
 * so taps always index the list that was just shown. The presenter's pending callback is cancelled
 * when the view is destroyed.
 */
package com.jalvanex.consumer.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.BookingListTabBinding;
import com.jalvanex.consumer.mvp.contracts.BookingListMVP;
import com.jalvanex.consumer.mvp.models.IndividualBikerModel;
import com.jalvanex.consumer.mvp.models.ServiceModel;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.mvp.models.TaskReportModel;
import com.jalvanex.consumer.mvp.presenters.BookingListPresenter;
import com.jalvanex.consumer.ui.activities.BikerListActivity;
import com.jalvanex.consumer.ui.activities.GoBuyActivity;
import com.jalvanex.consumer.ui.activities.GoHailActivity;
import com.jalvanex.consumer.ui.activities.GoMessengerActivity;
import com.jalvanex.consumer.ui.activities.GoMessengerHistoryStatusActivity;
import com.jalvanex.consumer.ui.activities.GoRideActivity;
import com.jalvanex.consumer.ui.activities.GoServiceActivity;
import com.jalvanex.consumer.ui.activities.TripDetailsActivity;
import com.jalvanex.consumer.ui.adapters.BookingItemListAdapter;
import com.jalvanex.consumer.ui.adapters.TaskReportItemListAdapter;
import com.jalvanex.consumer.utils.PresenterHolder;

import java.util.ArrayList;

public class BookingListFragment extends BaseFragment implements BookingListMVP.View {

    BookingListMVP.Presenter mPresenter;

    /**
     * "h" selects history and "r" selects task reports, compared ignoring case; any other value
     * selects ongoing bookings.
     */
    String mListType;

    private BookingListTabBinding binding;

    @Override
    public void setPresenter() {
        // A presenter kept by PresenterHolder is reattached to this view; otherwise a new one is
        // built with this view and the activity.
        mPresenter = PresenterHolder.getInstance().getPresenter(BookingListMVP.Presenter.class);
        if (mPresenter != null)
            mPresenter.attachView(this);
        else
            mPresenter = new BookingListPresenter(this, getActivity());
    }

    /**
     * The list type is stored under the "type" argument key so onCreate can read it back,
     * including when the system recreates the fragment.
     */
    public static BookingListFragment newInstance(String listType) {
        BookingListFragment fragment = new BookingListFragment();
        Bundle args = new Bundle();
        args.putString("type", listType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance; fetchTaskList relies on mListType being set
        // here.
        mListType = getArguments().getString("type");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = BookingListTabBinding.inflate(inflater, container, false);
        // The presenter is set and the binding exists before onResume triggers the first fetch.
        setPresenter();
        initViews();
        return binding.getRoot();
    }


    private void initViews() {
        // Pull-to-refresh reruns the same fetch as onResume for this tab's list type.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchTaskList();
            }
        });
    }

    @Override
    public void onResume() {
        // Fetches on every resume, so returning to the tab from a detail screen reloads the list.
        fetchTaskList();
        super.onResume();
    }

    private void fetchTaskList() {
        // Shows the refresh spinner at once; the presenter's hideProgress callback turns it off.
        binding.swipeRefreshLayout.setRefreshing(true);
        if (mListType.equalsIgnoreCase("h")) {
            mPresenter.fetchHistoryTask();
        } else if (mListType.equalsIgnoreCase("r")) {
            mPresenter.fetchReportTask();
        } else {
            mPresenter.fetchOngoingTask();
        }
    }

    @Override
    public void refreshOngoingList(final ArrayList<TaskModel> onGoingBookingList) {

        // A new adapter replaces the old one on each refresh instead of updating it in place.
        BookingItemListAdapter bookingItemListAdapter = new BookingItemListAdapter(getActivity(), onGoingBookingList);
        binding.lvTaskList.setAdapter(bookingItemListAdapter);
        bookingItemListAdapter.notifyDataSetChanged();
        // The listener captures this exact list, so position indexes the rows the adapter is
        // showing.
        binding.lvTaskList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final TaskModel taskModel = onGoingBookingList.get(position);

                mPresenter.redirectToOngoingActivity(taskModel);
            }
        });
    }


    @Override
    public void refreshHistoryList(final ArrayList<TaskModel> historyBookingList) {

        BookingItemListAdapter bookingItemListAdapter = new BookingItemListAdapter(getActivity(), historyBookingList);
        binding.lvTaskList.setAdapter(bookingItemListAdapter);
        bookingItemListAdapter.notifyDataSetChanged();
        binding.lvTaskList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final TaskModel taskModel = historyBookingList.get(position);

                mPresenter.redirectToHistoryActivity(taskModel);

            }
        });
    }

    @Override
    public void refreshTaskReportList(final ArrayList<TaskReportModel> taskReportlist) {

        // Same replace-adapter-and-listener pattern as the booking lists, using report rows and
        // the report redirect.
        TaskReportItemListAdapter taskReportAdapter = new TaskReportItemListAdapter(getActivity(), taskReportlist);
        binding.lvTaskList.setAdapter(taskReportAdapter);
        taskReportAdapter.notifyDataSetChanged();
        binding.lvTaskList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final TaskReportModel taskReportModel = taskReportlist.get(position);

                mPresenter.redirectToTaskReportActivity(taskReportModel);
            }
        });
    }

    @Override
    public void showNoHistoryTask() {
        // Clearing the adapter removes stale rows under the empty message and makes getCount
        // return 0, so the next showProgress uses the shimmer.
        binding.lvTaskList.setAdapter(null);
        binding.layoutEmpty.setVisibility(View.VISIBLE);
        binding.tvNoBookingAvl.setText(R.string.text_empty_booking_list);
    }

    @Override
    public void showNoOnGoingTask() {
        binding.lvTaskList.setAdapter(null);
        binding.layoutEmpty.setVisibility(View.VISIBLE);
        binding.tvNoBookingAvl.setText(R.string.text_empty_ongoing_list);
    }

    /**
     * Each launcher opens its screen through that activity's static startActivity with this
     * fragment's activity; the presenter chooses which one to call.
     */
    @Override
    public void launchGoRideActivity(ServiceModel serviceModel, String taskId) {
        GoRideActivity.startActivity(getActivity(), serviceModel, taskId);
    }

    @Override
    public void launchGoBuyActivity(ServiceModel serviceModel, String taskId) {
        GoBuyActivity.startActivity(getActivity(), serviceModel, taskId);
    }

    @Override
    public void launchGoMessengerActivity(ServiceModel serviceModel, String taskId) {
        GoMessengerActivity.startActivity(getActivity(), serviceModel, taskId);
    }

    @Override
    public void launchGoHailActivity(ServiceModel serviceModel, String taskId) {
        GoHailActivity.startActivity(getActivity(), serviceModel, taskId);
    }

    @Override
    public void launchGoServiceActivity(ServiceModel serviceModel, String taskId) {
        GoServiceActivity.startActivity(getActivity(), serviceModel, taskId);
    }

    @Override
    public void launchHistoryActivity(String id) {
        TripDetailsActivity.startActivity(getActivity(), id);
    }

    @Override
    public void launchGoMessengerHistoryActivity(String id) {
        GoMessengerHistoryStatusActivity.startActivity(getActivity(), id, true);
    }

    @Override
    public void launchBikerListActivity(String id, ArrayList<IndividualBikerModel> model) {
        BikerListActivity.startActivity(getActivity(), id, model);
    }

    @Override
    public void showError(String message) {
        // Reveals only the pull-to-refresh hint; showProgress hides it again on the next load.
        binding.tvPullToRefreshLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        // An empty list shows the shimmer placeholder, while a list with rows shows the swipe
        // spinner instead; a first load with 0 rows gets the shimmer, and a refresh over 5 rows
        // gets the spinner.
        if (binding.lvTaskList.getCount() == 0) {
            binding.shimmerViewContainer.setVisibility(View.VISIBLE);
            binding.shimmerViewContainer.startShimmer();
        } else
            binding.swipeRefreshLayout.setRefreshing(true);
        // The hint and empty layout from an earlier result are hidden while the new load runs.
        binding.tvPullToRefreshLabel.setVisibility(View.GONE);
        binding.layoutEmpty.setVisibility(View.GONE);

    }

    @Override
    public void hideProgress() {
        // Stops both indicators whichever one showProgress started.
        binding.shimmerViewContainer.setVisibility(View.GONE);
        binding.shimmerViewContainer.stopShimmer();
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        // Tells the presenter to cancel its pending callback before the view and its binding go
        // away.
        mPresenter.cancelCallBack();
        super.onDestroyView();
    }

}
