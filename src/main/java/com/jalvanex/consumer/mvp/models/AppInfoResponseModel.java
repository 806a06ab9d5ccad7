/*
 * Holds the app configuration returned by the server: maintenance and lucky-draw flags, support
 * and FAQ contact details, refresh rates, search and map radii, the service list and default
 * service, and feature toggles. Fields use snake_case with no @SerializedName. If the object is
 * filled by Gson, as other models in this package are, keys are matched by these exact field
 * names, so renaming a field changes which response key fills it. Any value left unset keeps its
 * Java default: false for flags, 0 for numbers, null for strings, lists and nested models.
 */
package com.jalvanex.consumer.mvp.models;

import java.util.ArrayList;

/**
 * status and message come from CommonResponseModel; this class adds only the configuration fields
 * and their accessors.
 */
public class AppInfoResponseModel extends CommonResponseModel {
    private String server_prefix;
    private boolean is_maintenance;
    private boolean is_lucky_draw_live;
    private String line_id;
    private String support_no;
    private String faq_url;
    private String announcement;
    private boolean is_extended_search_enabled;
    /**
     * Paired with is_extended_search_enabled; the timeout is stored as a plain int, and its unit
     * is not set here.
     */
    private int extended_search_timeout;
    private String bbl_tutorial_url;
    private boolean is_go_pay_enabled;
    private boolean toggle_login_by_otp;
    /**
     * Like map_refresh_rate, this is 0 when the response leaves it out, so callers that use it as
     * an interval need a fallback for 0.
     */
    private int app_refresh_rate;
    private int map_refresh_rate;
    /**
     * Null when the response has no services key; callers must check before iterating.
     */
    private ArrayList<ServiceModel> services;
    private InviteFriendsFeatureModel invite_friends;
    /**
     * The pickup and dropoff radii are separate values and can differ.
     */
    private int pickup_radius;
    private int dropoff_radius;
    private int countdown_seconds;
    private String description_sorry_gomart;
    private DefaultServiceModel default_service;
    private boolean add_credit_card_as_payment_option_enabled;

    /**
     * Returns description_sorry_gomart; the getter name does not follow the field name, so search
     * by field when tracing its use.
     */
    public String getGoMartOverTImeDescription(){
        return description_sorry_gomart;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getServerPrefix() {
        return server_prefix;
    }

    public void setServerPrefix(String serverPrefix) {
        this.server_prefix = serverPrefix;
    }

    /**
     * Defaults to false when absent, so a missing key means the app is treated as not in
     * maintenance.
     */
    public boolean getMaintenance() {
        return is_maintenance;
    }

    public void setMaintenance(boolean isMaintenance) {
        this.is_maintenance = isMaintenance;
    }

    public boolean getIslucky() {
        return is_lucky_draw_live;
    }

    public void setIslucky(boolean is_lucky_draw_live) {
        this.is_lucky_draw_live = is_lucky_draw_live;
    }

    public String getFaqUrl() {
        return faq_url;
    }

    public void setFaqUrl(String faqUrl) {
        this.faq_url = faqUrl;
    }

    public int getAppRefreshRate() {
        return app_refresh_rate;
    }

    public void setAppRefreshRate(int app_refresh_rate) {
        this.app_refresh_rate = app_refresh_rate;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller are seen by every
     * later reader.
     */
    public ArrayList<ServiceModel> getServices() {
        return services;
    }

    public void setServices(ArrayList<ServiceModel> services) {
        this.services = services;
    }

    public InviteFriendsFeatureModel getInviteFriendsFeature() {
        return invite_friends;
    }

    public void setInviteFriendsFeature(InviteFriendsFeatureModel invite_friends) {
        this.invite_friends = invite_friends;
    }

    public int getPickupRadius() {
        return pickup_radius;
    }

    public void setPickupRadius(int pickup_radius) {
        this.pickup_radius = pickup_radius;
    }

    public int getDropoffRadius() {
        return dropoff_radius;
    }

    public void setDropoffRadius(int dropoff_radius) {
        this.dropoff_radius = dropoff_radius;
    }


    public String getLineId() {
        return line_id;
    }

    public void setLineId(String line_id) {
        this.line_id = line_id;
    }

	public int getCountdownSeconds() {
		return countdown_seconds;
	}

	public void setCountdownSeconds(int countdown) {
		this.countdown_seconds = countdown;
	}

    public String getSupportCallNum() {
        return support_no;
    }

    public void setSupportCallNum(String supportCallNum) {
        this.support_no = supportCallNum;
    }

    public int getMapRefreshRate() {
        return map_refresh_rate;
    }

    public void setMapRefreshRate(int map_refresh_rate) {
        this.map_refresh_rate = map_refresh_rate;
    }

    /**
     * Read-only here: there is no setter, so the value only ever comes from the response or stays
     * false.
     */
    public boolean getExtendedSearchEnabled() {
        return is_extended_search_enabled;
    }

    public int getExtendedTimeOut() {
        return extended_search_timeout;
    }

    public void setExtendedTimeOut(int extended_search_timeout) {
        this.extended_search_timeout = extended_search_timeout;
    }

    public String getBblTutorialUrl() {
        return bbl_tutorial_url;
    }

    public void setBblTutorialUrl(String bbl_tutorial_url) {
        this.bbl_tutorial_url = bbl_tutorial_url;
    }


    public boolean isGoPayEnabled() {
        return is_go_pay_enabled;
    }

    public void setGoPayEnabled(boolean is_go_pay_enabled) {
        this.is_go_pay_enabled = is_go_pay_enabled;
    }


    public DefaultServiceModel getDefaultService() {
        return default_service;
    }

    public void setDefaultService(DefaultServiceModel default_service) {
        this.default_service = default_service;
    }


    /**
     * The getter name keeps the field name as written; there is no setter, so this flag is
     * read-only.
     */
    public boolean isToggle_login_by_otp() {
        return toggle_login_by_otp;
    }

    /**
     * Read-only flag with no setter; it is false unless the response sets it.
     */
    public boolean isAddCreditCardAsPaymentOptionEnabled() {
        return add_credit_card_as_payment_option_enabled;
    }
}
