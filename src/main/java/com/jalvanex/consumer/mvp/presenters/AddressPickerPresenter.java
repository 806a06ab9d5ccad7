/*
 * Drives the map picker for one point of a task. initialiseView reads the task type, point index
 * and point list from the bundle and picks the pick-up or drop-off layout, which
 * checkIfAddressSelected and every later call depend on. A stored address is shown at once;
 * otherwise the view locates the user. Coordinates go to the public geocoding service for a
 * readable address and to the station API for nearby points of interest, bikers and stations, each
 * passed to the view separately.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.os.Bundle;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.AddressPickerMvp;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.GetNearbyResponseModel;
import com.jalvanex.consumer.mvp.models.GoogleGeoCodeResponseModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.LeanplumVariables;
import com.jalvanex.consumer.utils.SupportUtils;
import com.leanplum.Leanplum;
import com.leanplum.callbacks.VariablesChangedCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

public class AddressPickerPresenter extends BasePresenterImpl<AddressPickerMvp.View> implements AddressPickerMvp.Presenter {

    private int addressPosition;
    private int mTaskType;
    private ArrayList<AddressModel> taskPointList;

    public AddressPickerPresenter(AddressPickerMvp.View view, Context context) {
        super(view, context);
    }

    @Override
    public void initialiseView(final Bundle parcelable) {
        if (parcelable != null) {
            // -1 marks a missing task type and is sent unchanged as task_type to the station API.
            mTaskType = parcelable.getInt("TASK_TYPE_EXTRA", -1);
            // A missing position defaults to the pick-up index, so isPickUp is then true.
            addressPosition = parcelable.getInt("ADDRESS_POSITION_EXTRA", Consts.DEFAULT_PICK_UP_POSITION);
            // Without this extra, taskPointList stays null and checkIfAddressSelected falls back
            // to the current location.
            if (parcelable.getParcelable("SELECTED_ADDRESS_EXTRA") != null) {
                taskPointList = Parcels.unwrap(parcelable.getParcelable("SELECTED_ADDRESS_EXTRA"));
            }
            if (isPickUp()) {
                view().initPickUpView();
                setButtonActionText();
            } else {
                view().initDropOffView();
                setButtonActionText();
            }
        }
    }

    @Override
    public void checkIfAddressSelected() {
        // A place id marks an address the user actually chose; without one the view locates the
        // user instead.
        AddressModel address = taskPointList != null ? taskPointList.get(addressPosition) : null;
        if (address != null && address.getPlaceId() != null) {
            view().displaySelectedAddress(address);
            // The stored coordinates also fetch nearby data, subject to isGetStationsInfo.
            getStation(address.getLat(), address.getLng());
        } else {
            view().initCurrentAddress();
        }
    }

    @Override
    public int getServiceType() {
        return mTaskType;
    }

    @Override
    public boolean isPickUp() {
        return addressPosition == Consts.DEFAULT_PICK_UP_POSITION;
    }

    @Override
    public void getReverseGeo(final double lat, final double lng) {
        view().showGetReverseGeoLoading(true);
        // A latitude or longitude of exactly 0 counts as no position: no request is made and
        // neither callback runs.
        if (lat != 0 && lng != 0) {
            // Concatenation gives, for lat 13.75 and lng 100.5, the string "13.75,100.5", the
            // latlng form the geocoding service takes.
            String latlng = lat + "," + lng;
            Map<String, String> params = new HashMap<>();
            params.put("latlng", latlng);
            params.put("language", "th");
            params.put("sensor", "true");
            Api().getReverseGeoCode(params, "https://maps.googleapis.com/maps/api/geocode/json", new SimpleCallback<GoogleGeoCodeResponseModel>() {
                @Override
                public void onSuccess(GoogleGeoCodeResponseModel model) {
                    // The requested coordinates are passed back alongside the geocode result.
                    view().onReverseGeoCodeComplete(model, lat, lng);
                }

                @Override
                public void onFailure(NetworkError error) {
                    view().onReverseGeoFailed(error);
                }
            });
        }
    }

    @Override
    public void getStation(final double lat, final double lng) {
        // Only the pick-up point, or any point of the task type checked by isGoMartService,
        // fetches nearby data; other drop-off points get nothing.
        if (isGetStationsInfo()) {
            Map<String, Object> params = new HashMap<>();
            params.put("lat", lat);
            params.put("lng", lng);
            params.put("task_type", mTaskType);
            Api().getStation(params, new SimpleCallback<GetNearbyResponseModel>() {
                @Override
                public void onSuccess(GetNearbyResponseModel model) {
                    // All three handlers read the same response: POI and bikers go to the view at
                    // once, while stations may be deferred.
                    processPoiResponse(model);
                    processBikersResponse(model);
                    processStationsResponse(model);
                }

                @Override
                public void onFailure(NetworkError error) {
                    view().onGetStationFailed(error);
                }
            });
        }
    }

    private void processPoiResponse(GetNearbyResponseModel model) {
        // An empty or missing POI list sends nothing; the marker icon is picked from the task
        // type.
        if (model.getPoi() != null && model.getPoi().size() > 0) {
            view().onGetPoiComplete(model.getPoi(), SupportUtils.getPoiIconResourceId(mTaskType));
        }
    }

    private void processStationsResponse(final GetNearbyResponseModel response) {
        // Task type 6 shows stations right away. Every other type waits for the Leanplum
        // variables, through a handler that removes itself once it has run.
        if (mTaskType == Consts.GOHAIL_SERVICE_TYPE) {
            if (response.getStation() != null && response.getStation().size() > 0 && view() != null) {
                view().onGetStationComplete(response.getStation());
            }
        } else {
            // Other services show stations only when the remote Leanplum flag allows it
            Leanplum.addVariablesChangedHandler(new VariablesChangedCallback() {
                @Override
                public void variablesChanged() {
                    // Without removal, each later variables change would replay this response's
                    // stations to the view, and handlers would pile up over repeated requests.
                    Leanplum.removeVariablesChangedHandler(this);
                    if (LeanplumVariables.showStationIcon()) {
                        // view() is checked again because this callback can run well after the
                        // response arrived.
                        if (response.getStation() != null && response.getStation().size() > 0 && view() != null) {
                            view().onGetStationComplete(response.getStation());
                        }
                    }
                }
            });
        }
    }

    private void processBikersResponse(GetNearbyResponseModel model) {
        // Bikers are skipped for the task type checked by isGoMartService; an empty but present
        // biker list is still passed on.
        if (!isGoMartService() && model.getBiker() != null) {
            view().onGetBikersLocationComplete(model.getBiker());
        }
    }

    private boolean isGoMartService() {
        return mTaskType == Consts.GOMART_SERVICE_TYPE;
    }

    private boolean isGetStationsInfo() {
        if (isPickUp()) {
            return true;
        } else if (isGoMartService()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setButtonActionText() {
        if (isPickUp()) {
            view().setActionConfirmText(R.string.text_set_as_pick_up);
        } else {
            // Drop-off wording depends on the task type: deliver-to-here for the isGoMartService
            // type, set-as-drop-off for the rest.
            view().setActionConfirmText(isGoMartService() ? R.string.text_deliver_to_here : R.string.text_set_as_drop_off);
        }
    }

    @Override
    public void cancelCallBack() {
        Api().cancelRequests();
    }
}
