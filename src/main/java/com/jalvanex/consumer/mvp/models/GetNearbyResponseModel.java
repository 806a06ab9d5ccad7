/*
 * Carries a list of StationModel, a NearbyBikerModel and a list of PoiModel, along with the status
 * and message inherited from CommonResponseModel.
 */
package com.jalvanex.consumer.mvp.models;

import java.util.ArrayList;

public class GetNearbyResponseModel extends CommonResponseModel {
    private ArrayList<StationModel> station;

    private NearbyBikerModel biker;

    private ArrayList<PoiModel> poi;

    public GetNearbyResponseModel() {

    }

    /**
     * Sets only station, message and status; biker and poi stay null until their setters run.
     */
    public GetNearbyResponseModel(ArrayList<StationModel> station, ArrayList<ResponseMessageModel> message, int status) {
        this.station = station ;
        this.message = message;
        this.status = status;
    }

    public void setStation(ArrayList<StationModel> station) {
        this.station = station;
    }

    public ArrayList<StationModel> getStation() {
        return this.station;
    }

    public NearbyBikerModel getBiker() {
        return biker;
    }

    public void setBiker(NearbyBikerModel biker) {
        this.biker = biker;
    }

    public void setPoi(ArrayList<PoiModel> poi) {
        this.poi = poi;
    }

    public ArrayList<PoiModel> getPoi() {
        return this.poi;
    }
}
