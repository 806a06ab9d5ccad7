/*
 * Searches Foursquare venues near the device for query text that arrives through onQueryChanged
 * and onQuerySubmit, and lists them. search reads the last known location and asks the presenter
 * for venues. The presenter answers through refreshFourSquareList, showProgress, hideProgress and
 * showError. mLastQuery is shared by search, its location callback and the no-result rule. A
 * tapped venue goes to the host activity through AddressSelectionMvp.View. The presenter is set up
 * in onCreate before any view exists, and its callbacks are cancelled in onDestroyView.
 */
package com.jalvanex.consumer.ui.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.core.app.ActivityCompat;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.analytics.AnalyticsEventName;
import com.jalvanex.consumer.databinding.FragmentFoursquareBinding;
import com.jalvanex.consumer.mvp.contracts.AddressSelectionMvp;
import com.jalvanex.consumer.mvp.contracts.FourSquareMvp;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.presenters.FourSquarePresenter;
import com.jalvanex.consumer.ui.adapters.FoursquareAdapter;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.ScreenUtils;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

/**
 * Foursquare tab of the address screen. It searches venues near the device for the toolbar text
 * and returns the tapped venue through the host screen, as the map tab does.
 */
public class FourSquareFragment extends BaseFragment implements FourSquareMvp.View {

    /**
     * Null before onCreateView and after onDestroyView. Every presenter callback that touches
     * views checks it first.
     */
    private FragmentFoursquareBinding binding;
    private FourSquareMvp.Presenter presenter;
    /**
     * The same list object is given to the adapter, so refreshFourSquareList changes it in place
     * and must never replace it.
     */
    private final ArrayList<AddressModel> mAddresses = new ArrayList<>();
    private FoursquareAdapter mAdapter;
    /**
     * The last text searched, so the same text is not searched twice in a row.
     */
    private String mLastQuery;

    @Override
    public void setPresenter() {
        // A presenter held by PresenterHolder is reused and attached to this view. Otherwise a new
        // presenter is created with this view.
        presenter = PresenterHolder.getInstance().getPresenter(FourSquareMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new FourSquarePresenter(this, getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPresenter();
        if (getActivity() != null) {
            // The presenter takes its setup from the host activity's intent extras. isPickUp and
            // getServiceType are later read from it when a venue is tapped.
            presenter.initData(getActivity().getIntent().getExtras());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFoursquareBinding.inflate(inflater, container, false);

        mAdapter = new FoursquareAdapter(getActivity(), mAddresses);
        binding.lvFoursquareAddress.setAdapter(mAdapter);
        binding.lvFoursquareAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter, which shows mAddresses.
                onAddressSelected(mAdapter.getItem(position));
            }
        });
        binding.progressBar.setVisibility(View.GONE);
        binding.llNoResult.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onQueryChanged(String query) {
        // Null text is ignored, and so is text equal to the last search. For example, "cafe"
        // followed by "cafe" searches once. Submitting goes through no such check.
        if (query == null || query.equals(mLastQuery)) return;
        search(query);
    }

    @Override
    public void onQuerySubmit(String query) {
        if (getActivity() != null) {
            ScreenUtils.hideSoftKeyboard(getActivity());
        }
        // Runs even when the text equals the last search, so submitting repeats a search.
        search(query);
    }

    /**
     * Searches around the device's last known location. Without location permission or a known
     * location there is nothing to search near, and the tab shows no result.
     */
    private void search(final String query) {
        // Recorded before any early return. A search stopped for lack of permission therefore
        // still counts as the last query, and the location answer of an older query fails the
        // equality check in onSuccess.
        mLastQuery = query;
        if (getActivity() == null) return;

        // Without fine-location permission the list is emptied. For a non-blank query this shows
        // "no result".
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            refreshFourSquareList(new ArrayList<AddressModel>());
            return;
        }

        LocationServices.getFusedLocationProviderClient(getActivity()).getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // A newer query may have started while the location was read.
                        if (!isAdded() || !query.equals(mLastQuery)) return;
                        // getLastLocation can succeed with no location, for example when none is
                        // cached. The list is then emptied in the same way as for a missing
                        // permission.
                        if (location == null) {
                            refreshFourSquareList(new ArrayList<AddressModel>());
                            return;
                        }
                        // The presenter's answer comes back later through refreshFourSquareList.
                        presenter.getFourSquareList(getActivity(), query, location.getLatitude(), location.getLongitude());
                    }
                });
    }

    @Override
    public void refreshFourSquareList(ArrayList<AddressModel> addresses) {
        // An answer that arrives after the view is gone is dropped, and mAddresses is left as it
        // was.
        if (binding == null) return;
        mAddresses.clear();
        mAddresses.addAll(addresses);
        mAdapter.notifyDataSetChanged();

        // "No result" is shown only for a search that found nothing, not for an empty query.
        boolean searched = mLastQuery != null && !mLastQuery.trim().isEmpty();
        // For example, an mLastQuery of "  " trims to empty, so the panel stays hidden even with
        // zero addresses. The query "pizza" with zero addresses shows it.
        binding.llNoResult.setVisibility(searched && addresses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Goes back through the host like the map tab's selection: the same pick-up/drop-off check,
     * then the host returns the address.
     */
    private void onAddressSelected(AddressModel addressModel) {
        // A tap does nothing unless the host activity implements AddressSelectionMvp.View.
        if (!(getActivity() instanceof AddressSelectionMvp.View)) return;
        AddressSelectionMvp.View parentView = (AddressSelectionMvp.View) getActivity();

        // The analytics event records whether this is a pick-up or drop-off search, the service
        // type and the venue's primary name.
        String pickUpDropOffBy = AnalyticsEventName.VALUE.getPickUpDropOffBy(presenter.isPickUp());
        AnalyticsTracker.getInstance().trackBookingEvent("Event_Search_Result_Clicked", presenter.getServiceType(),
                pickUpDropOffBy, addressModel.getPrimaryName());

        // A true answer from the host lets the address through. A false answer shows the alert
        // that the pick-up and drop-off addresses are the same.
        if (parentView.checkAddressIssue(addressModel)) {
            // When the result is returned, the host's intent carries this class's simple name
            // under CLASS_NAME.
            getActivity().getIntent().putExtra("CLASS_NAME", FourSquareFragment.class.getSimpleName());
            parentView.returnAddressModelResult(addressModel);
        } else {
            parentView.showAlertBox(getString(android.R.string.dialog_alert_title),
                    getString(R.string.text_pickup_dropoff_address_same_validation));
        }
    }

    @Override
    public void showProgress() {
        // Showing progress also hides "no result", so an earlier empty outcome does not stay on
        // screen during a new search.
        if (binding != null) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.llNoResult.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideProgress() {
        if (binding != null) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String error) {
        if (getActivity() instanceof AddressSelectionMvp.View) {
            ((AddressSelectionMvp.View) getActivity()).showAlertBox(getString(R.string.title_sorry), error);
        }
    }

    @Override
    public void onDestroyView() {
        // Pending presenter requests are cancelled before the binding is cleared. A location
        // answer that arrives later can still call the presenter, but refreshFourSquareList drops
        // the result because binding is null.
        presenter.cancelCallBack();
        super.onDestroyView();
        binding = null;
    }
}
