/*
 * Keeps the state of a pick-up and drop-off screen: the selected service, its id and the chosen
 * addresses. initServiceModel must run before initView, which reads the service id into
 * mServiceType, picks a service-specific layout and replays any stored addresses into the view. If
 * no service was found, initView does nothing. The pick-up and drop-off handlers open address
 * selection with both current addresses and log an analytics event tagged with mServiceType.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.PickupDropOffMvp;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.PickUpDropOffModel;
import com.jalvanex.consumer.mvp.models.PoiModel;
import com.jalvanex.consumer.mvp.models.ServiceModel;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.CrashlyticsHelper;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.parceler.Parcels;

public class PickUpDropOffPresenter extends BasePresenterImpl<PickupDropOffMvp.View> implements PickupDropOffMvp.Presenter {
    private ServiceModel mServiceModel;
    /**
     * Stays 0 until initView reads it from the service, so address selection and analytics get 0
     * if initView has not run.
     */
    private int mServiceType;
    /**
     * Created once and never replaced; getPickUpDropOffModel returns this same object, so callers
     * change the state this presenter reads.
     */
    private final PickUpDropOffModel pickUPDropOffModel = new PickUpDropOffModel();
    private final Gson gson = new Gson();

    public PickUpDropOffPresenter(PickupDropOffMvp.View view, Context context) {
        super(view, context);
    }

    @Override
    public void cancelCallBack() {
        Api().cancelRequests();
    }

    @Override
    public void initServiceModel(Bundle bundle) {
        // Reads the service from the "JALVANEX_SERVICES" extra and logs the instance for crash
        // reports.
        mServiceModel = Parcels.unwrap(bundle.getParcelable("JALVANEX_SERVICES"));
        CrashlyticsHelper.customLogging("PickUpDropOffFragment: OnCreate Service model instance " + mServiceModel);
    }

    @Override
    public void onPickUpPressed(Context ctx) {
        // The list always holds two entries, pick-up first and drop-off second, and either may be
        // null when that address is unset.
        ArrayList<AddressModel> addressModelArrayList = new ArrayList<>();
        addressModelArrayList.add(pickUPDropOffModel.getPickUpAddress());
        addressModelArrayList.add(pickUPDropOffModel.getDropOffAddress());
        view().launchAddressSelectionForPickup(Consts.DEFAULT_PICK_UP_POSITION, mServiceType, addressModelArrayList);

        AnalyticsTracker.getInstance().trackBookingEvent("Event_Select_Pick_Up", mServiceType, null, null);
    }

    @Override
    public void onDropOffPress(Context ctx) {
        // Same two-entry order as onPickUpPressed; only the start position and the event name
        // differ.
        ArrayList<AddressModel> addressModelArrayList = new ArrayList<>();
        addressModelArrayList.add(pickUPDropOffModel.getPickUpAddress());
        addressModelArrayList.add(pickUPDropOffModel.getDropOffAddress());
        view().launchAddressSelectionForDropOff(Consts.DEFAULT_DROP_OFF_POSITION, mServiceType, addressModelArrayList);

        AnalyticsTracker.getInstance().trackBookingEvent("Event_Select_Drop_Off", mServiceType, null, null);
    }

    @Override
    public void initView() {
        if (mServiceModel == null) {
            return;
        }

        mServiceType = mServiceModel.getServiceId();

        // Only the GoBuy and GoMart ids get their own layout, but every service, including those
        // two, then receives its metadata.
        switch (mServiceType) {
            case Consts.GOBUY_SERVICE_TYPE: {
                view().initGoBuyView();
                break;
            }
            case Consts.GOMART_SERVICE_TYPE: {
                view().initGoMartView();
                break;
            }
            default: {
                break;
            }
        }

        view().initViewWithMetaData(mServiceModel.getMetadata());
        // Replays stored addresses, so a view initialised again shows the addresses chosen
        // earlier.
        initPickUpDropOffModel();
    }

    @Override
    public void initPickUpDropOffModel() {
        if (pickUPDropOffModel.getPickUpAddress() != null) {
            setPickUpAddress(pickUPDropOffModel.getPickUpAddress());
        }
        if (pickUPDropOffModel.getDropOffAddress() != null) {
            setDropOffAddress(pickUPDropOffModel.getDropOffAddress());
        }
    }

    @Override
    public void setPickUpAddress(AddressModel pickUpAddress) {
        // A null address is ignored, leaving any stored address in place.
        if (pickUpAddress != null) {
            view().showPickUpAddress(pickUpAddress.getDisplayName());
            pickUPDropOffModel.setPickUpAddress(pickUpAddress);
        }
    }

    @Override
    public void setPoiAddress(PoiModel pickUpAddress) {
        if (pickUpAddress != null) {
            view().showPickUpAddress(pickUpAddress.getName());

            if (mServiceModel != null && mServiceModel.getServiceId() == Consts.GOMART_SERVICE_TYPE) {
                view().showGoMartPoiAddress();
            }
        }

        // Unlike the address setters, this stores the point of interest even when it is null,
        // which clears an earlier one. Only non-null values are shown, with an extra view when the
        // service is GoMart.
        pickUPDropOffModel.setPoiModel(pickUpAddress);
    }

    @Override
    public void setDropOffAddress(AddressModel dropOffAddress) {
        if (dropOffAddress != null) {
            view().showDropOffAddress(dropOffAddress.getDisplayName());
            pickUPDropOffModel.setDropOffAddress(dropOffAddress);
        }
    }

    @Override
    public PickUpDropOffModel getPickUpDropOffModel() {
        return pickUPDropOffModel;
    }
}
