/*
 * Runs the services home screen: a grid of services read from stored preferences, an
 * auto-scrolling promo banner pager, and a task-completion report card. A presenter does the
 * fetching and calls back through the view methods here, such as showPromos, refreshServiceList
 * and redirectService, which update the view binding. onCreateView must obtain the presenter
 * before anything else, then inflate the binding, fill the grid and request promos, notification
 * checks and the service list. A grid tap only tells the presenter the chosen service id; the
 * presenter then calls redirectService, which opens the matching screen. The ride and hail screens
 * can return an error, which onActivityResult shows as a popup.
 */
package com.jalvanex.consumer.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.analytics.AnalyticsEventName;
import com.jalvanex.consumer.databinding.ServiceMenuLayoutBinding;
import com.jalvanex.consumer.mvp.contracts.ServicesMenuMvp;
import com.jalvanex.consumer.mvp.models.DefaultServiceModel;
import com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel;
import com.jalvanex.consumer.mvp.models.PromoBannerModel;
import com.jalvanex.consumer.mvp.models.ServiceModel;
import com.jalvanex.consumer.mvp.presenters.ServiceMenuPresenter;
import com.jalvanex.consumer.ui.activities.BaseActivity;
import com.jalvanex.consumer.ui.activities.GoBuyActivity;
import com.jalvanex.consumer.ui.activities.GoHailActivity;
import com.jalvanex.consumer.ui.activities.GoMessengerActivity;
import com.jalvanex.consumer.ui.activities.GoRideActivity;
import com.jalvanex.consumer.ui.activities.GoServiceActivity;
import com.jalvanex.consumer.ui.adapters.ServiceAdapter;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.CrashlyticsHelper;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.SupportUtils;

import java.util.ArrayList;
import java.util.List;

public class ServicesMenuFragment extends BaseFragment implements ServicesMenuMvp.View {
    /**
     * Request codes for the two screens started for a result; onActivityResult matches on them to
     * pick each screen's fallback error text.
     */
    private static final int REQUEST_CODE_GORIDE = 1001;
    private static final int REQUEST_CODE_GOHAIL = 1006;

    /**
     * Backs the grid adapter and is refilled in place with clear and addAll; the click listener
     * reads from it by position, so its order must match the adapter's.
     */
    private ArrayList<ServiceModel> serviceItemArrayList = new ArrayList<ServiceModel>();
    ServicesMenuMvp.Presenter presenter;
    ServiceAdapter serviceAdapter;


    private ServiceMenuLayoutBinding binding;

    /**
     * Created by the first showPromos call; later calls only swap its items.
     */
    ScreenSlidePagerAdapter pagerAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter has to exist before fillViewDetails, which calls presenter.fetchPromos,
        // and the binding has to exist before fillViewDetails touches its views.
        setPresenter();
        binding = ServiceMenuLayoutBinding.inflate(inflater,container,false);

        fillViewDetails();
        presenter.validateNotifications(getActivity());

        presenter.fetchServiceList();
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner auto-scroll is stopped while the fragment is paused and started again in
        // onResume.
        if(binding.coverPager != null) {
            binding.coverPager.stopAutoScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(binding.coverPager != null) {
            binding.coverPager.startAutoScroll();
        }
    }

    public ServicesMenuMvp.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void showTaskCompletion(GetAccountInfoResponseModel getAccountInfoResponseModel) {
        // Counts are passed through String.valueOf so that setText gets text; an int argument
        // would be read as a string resource id.
        binding.tvPoiName.setText(getAccountInfoResponseModel.getTask_completion().getPoi_name());
        binding.tvTotalDrop.setText(String.valueOf(getAccountInfoResponseModel.getTask_completion().getTotal_drop()));
        binding.tvCompletedDrop.setText(String.valueOf(getAccountInfoResponseModel.getTask_completion().getCompleted_drop()));
        binding.tvFailedDrop.setText(String.valueOf(getAccountInfoResponseModel.getTask_completion().getFailed_drop()));
    }

    @Override
    public void hideTaskCompletion() {
        // The report card and the cover take the same place: hiding the card shows the cover
        // instead.
        binding.cardReport.setVisibility(View.GONE);
        binding.cover.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPromos(final List<PromoBannerModel> promos) {
        // The first promo list builds the pager: it scrolls every 30000 ms, which is 30 seconds,
        // and keeps 3 pages alive on each side of the current one. The pager and indicator become
        // visible only at this point.
        if(pagerAdapter == null) {
            pagerAdapter = new ScreenSlidePagerAdapter(getActivity(), promos);
            binding.coverPager.setInterval(30000L);
            binding.coverPager.startAutoScroll();
            binding.coverPager.setAdapter(pagerAdapter);
            binding.coverPager.setOffscreenPageLimit(3);
            binding.coverIndicator.configureIndicator(12, 12, 10, 0, 0, R.drawable.cover_indicator_orange, R.drawable.cover_indicator_grey);
            binding.coverIndicator.setViewPager(binding.coverPager);

            binding.coverPager.setVisibility(View.VISIBLE);
            binding.coverIndicator.setVisibility(View.VISIBLE);
        } else {
            pagerAdapter.setItems(promos);
        }
    }

    @Override
    public void showBannerLoading() { binding.pbLoading.setVisibility(View.VISIBLE); }

    @Override
    public void hideBannerLoading() { binding.pbLoading.setVisibility(View.GONE); }

    @Override
    public void broadCastNotification(String title, String bookingId) {
        ((BaseActivity)getActivity()).broadCastNotification(title, bookingId);
    }

    @Override
    public void refreshServiceList() {
        // Calls that arrive before fillViewDetails has built the adapter are ignored.
        if(serviceAdapter == null) { return; }
        serviceItemArrayList.clear();
        serviceItemArrayList.addAll(PreferenceHelper.getServiceList());
        serviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void defaultRedirectService() {
        // Only a stored messenger or merchant default leads to a redirect; a null default or any
        // other service id does nothing.
        DefaultServiceModel defaultServiceModel = PreferenceHelper.getDefaultService();
        if(defaultServiceModel == null) {
            return;
        }

        if (defaultServiceModel.getServiceId() == Consts.GOMESSENGER_SERVICE_TYPE) {
            presenter.redirectServices(Consts.GOMESSENGER_SERVICE_TYPE);
        }
        else if (defaultServiceModel.getServiceId() == Consts.GOMERCHANT_SERVICE_TYPE) {
            presenter.redirectServices(Consts.GOMERCHANT_SERVICE_TYPE);
        }
    }

    @Override
    public void redirectService(int serviceType, ServiceModel serviceModel) {
        // The screen is opened with no error title or message.
        redirectService(serviceType, serviceModel, null, null);
    }

    @Override
    public void redirectService(int serviceType, ServiceModel serviceModel, String error_message, String error_title) {
        // When the fragment is not attached, getActivity would return null, so no screen is
        // started and no booking event is sent.
        if(!isAdded()) {
            return;
        }
        // serviceType is matched against 1, 2, 3 and 6, and every other value opens GoServiceActivity.
        // Only ride and hail are started for a result.
        switch (serviceType) {
            case Consts.GOMESSENGER_SERVICE_TYPE:
                AnalyticsTracker.getInstance().trackEvents(AnalyticsEventName.GoMessengerClicked);
                GoMessengerActivity.startActivity(getActivity(), serviceModel, error_message, error_title);
                break;

            case Consts.GOBUY_SERVICE_TYPE:
                AnalyticsTracker.getInstance().trackEvents(AnalyticsEventName.GoBuyClicked);
                GoBuyActivity.startActivity(getActivity(), serviceModel, error_message, error_title);
                break;

            case Consts.GORIDE_SERVICE_TYPE:
                AnalyticsTracker.getInstance().trackEvents(AnalyticsEventName.GoRideClicked);
                GoRideActivity.startActivityForResult(getActivity(), REQUEST_CODE_GORIDE, serviceModel, error_message, error_title);
                break;

            case Consts.GOHAIL_SERVICE_TYPE:
                AnalyticsTracker.getInstance().trackEvents(AnalyticsEventName.GoHailClicked);
                GoHailActivity.startActivityForResult(getActivity(), REQUEST_CODE_GOHAIL, serviceModel, error_message, error_title);
                break;

            default:
                GoServiceActivity.startActivity(getContext(), serviceModel, error_message, error_title);
        }

        // Sent for every service type, including the default branch.
        AnalyticsTracker.getInstance().trackBookingEvent("Event_Select_Service_Type", serviceType,
                null, null);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), getString(R.string.message_connection_error), Toast.LENGTH_LONG).show();
    }

    private void fillViewDetails(){
        // Starts the promo request first; its results arrive later through showPromos.
        presenter.fetchPromos();

        ArrayList<ServiceModel> arrayList = PreferenceHelper.getServiceList();
        // An empty stored list only logs a custom marker to crash reporting, and the grid is still
        // built with no items.
        if(arrayList.size() == 0) {
            CrashlyticsHelper.customLogging("ServiceMenuEmptyList");
        }
        serviceItemArrayList.addAll(arrayList);
        serviceAdapter = new ServiceAdapter(getActivity(),serviceItemArrayList);

        binding.serviceGridView.setAdapter(serviceAdapter);

        binding.serviceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The redirect request goes to the presenter before the service name is saved as
                // the screen title.
                presenter.redirectServices(serviceItemArrayList.get(position).getServiceId());
                presenter.saveServiceScreenTitle(serviceItemArrayList.get(position).getServiceName());
            }
        });

        AnalyticsTracker.getInstance().trackViewContent("services_home", "key_page");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A popup is shown only for a cancelled result that carries the ERROR_MESSAGE extra. The
        // extra is read as a string resource id, and each screen's default id is used only when
        // the extra is not an int.
        if (requestCode == REQUEST_CODE_GOHAIL && resultCode == Activity.RESULT_CANCELED && data != null && data.hasExtra("ERROR_MESSAGE")) {
            showErrorPopUp(data.getIntExtra("ERROR_MESSAGE", R.string.text_popup_error_no_go_win), null);
        } else if (requestCode == REQUEST_CODE_GORIDE && resultCode == Activity.RESULT_CANCELED && data != null && data.hasExtra("ERROR_MESSAGE")) {
            showErrorPopUp(data.getIntExtra("ERROR_MESSAGE", R.string.text_popup_error_no_go_ride), null);
        }
    }

    @Override
    public void setPresenter() {
        // A presenter held from an earlier instance is reused and reattached to this view;
        // otherwise a new one is built for this fragment and its activity.
        presenter = PresenterHolder.getInstance().getPresenter(ServicesMenuMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new ServiceMenuPresenter(this, getActivity());
        }
    }

    @Override
    public void onDestroy() {
        // Pending presenter callbacks are cancelled before the fragment is torn down, so none of
        // them reach this destroyed view.
        presenter.cancelCallBack();
        super.onDestroy();
    }

    /**
     * Inner pager adapter: each page inflates an item layout, loads its promo image and, when the
     * promo has an action, opens it on tap. Being a non-static inner class lets the click handler
     * call the fragment's getActivity and getString.
     */
    private class ScreenSlidePagerAdapter extends PagerAdapter {

        private final LayoutInflater mLayoutInflater;
        private final Context mContext;
        private List<PromoBannerModel> items;

        public ScreenSlidePagerAdapter(Context context, List<PromoBannerModel> promos){
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.items = promos;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated without being attached and then added to the container. The
            // view itself is returned as the page key, so isViewFromObject can match it by
            // identity and destroyItem can remove it.
            View itemView = mLayoutInflater.inflate(R.layout.pager_item_horizontal, container, false);

            ImageView coverImage = itemView.findViewById(R.id.cover_image);
            final PromoBannerModel promo = items.get(position);

            final String actionValue = promo.getActionValue();
            final String actionType = promo.getActionType();

            // Pages without an action value get no click handler. An action type of url or
            // deeplink is matched ignoring case, and any other type is tracked but opens nothing.
            if(promo.hasActionValue()) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsTracker.getInstance().trackPromotionBanner(promo);

                        if(actionType.equalsIgnoreCase("url")) {
                            SupportUtils.openURL(getActivity(), getString(R.string.title_promotion), actionValue);
                        } else if(actionType.equalsIgnoreCase("deeplink")) {
                            SupportUtils.openDeepLinkUri(getActivity(), Uri.parse(actionValue));
                        }
                    }
                });
            }

            container.addView(itemView);

            // The image is cropped to fill the view and downsampled so that its smaller side still
            // covers the view.
            Glide.with(coverImage).load(promo.getImageUrl()).apply(new RequestOptions().centerCrop().downsample(DownsampleStrategy.CENTER_OUTSIDE)).into(coverImage);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        /**
         * Replaces the list reference and notifies the pager so that it reads getCount again.
         */
        public void setItems(List<PromoBannerModel> promos) {
            this.items = promos;
            notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }
    }
}
