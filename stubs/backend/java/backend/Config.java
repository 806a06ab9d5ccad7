// Stand-in for the app's server: the customer-app configuration (GET /v3/configurations/customers) that the
// launch screen reads, with fields tests may change (services, OTP login, GoPay, version, maintenance...).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Config {

    /**
     * One service of the home grid, with the metadata the booking screens read.
     */
    public static class Service {
        public int id;
        public String name;
        public String description;
        /**
         * Whether the service asks for a pick-up / drop-off / offers a round trip (metadata).
         */
        public boolean hasPickUp = true;
        public boolean hasDropOff = true;
        public boolean pickUpIsCurrentLocation = true;
        public boolean roundTrip;
        /**
         * The pick-up may be left out (GoBuy: the rider decides where to buy).
         */
        public boolean pickUpOptional;
        /**
         * Outside operating hours: fares are refused with 1000621.
         */
        public boolean closed;
        /**
         * Price per kilometre and the base fare.
         */
        public double baseFare;
        public double perKm;

        public Service(int id, String name, String description, double baseFare, double perKm) {
            this.id = id;
            this.name = name;
            this.description = description;
            this.baseFare = baseFare;
            this.perKm = perKm;
        }

        JsonObject toJson() {
            JsonObject pickUp = Json.obj("hidden", !hasPickUp,
                    "default_value", Json.obj("current_location", pickUpIsCurrentLocation));
            JsonObject metadata = Json.obj("pick_up", pickUp,
                    "drop_off", Json.obj("hidden", !hasDropOff),
                    "round_trip", Json.obj("hidden", !roundTrip));
            return Json.obj("service_id", id,
                    "service_name", name,
                    "service_img", "https://api.rideservice.example/static/services/" + id + ".png",
                    "service_desc", description,
                    "service_faq", "https://api.rideservice.example/faq/" + id,
                    "strings", Json.obj("operating_hours_closed", name + " is open from 08:00 to 20:00."),
                    "metadata", metadata);
        }
    }

    public final List<Service> services = new ArrayList<>();
    public boolean maintenance;
    public boolean forceUpdate;
    public String announcement;
    public boolean otpLogin;
    public boolean goPayEnabled;
    public boolean addCreditCardEnabled;
    public boolean extendedSearchEnabled;
    /**
     * Minutes a search for a driver may be extended by.
     */
    public int extendedSearchMinutes;
    /**
     * Minutes a new booking searches for a driver before it times out.
     */
    public int searchMinutes;
    public int appRefreshMillis;
    public int mapRefreshMillis;
    public int pickupRadius;
    public int dropoffRadius;
    public int countdownSeconds;
    public String supportNumber;
    public String lineId;
    /**
     * Service opened at once by the home screen (2 or 8 do so), or 0 for none.
     */
    public int defaultServiceId;
    /**
     * Centre and radius (km) of the area served; fares outside it are refused.
     */
    public double coverageLat;
    public double coverageLng;
    public double coverageKm;
    /**
     * Longest trip a fare is given for (km).
     */
    public double maxTripKm;
    /**
     * What a referrer earns when a referred friend completes a first booking.
     */
    public double referralReward;
    public String currency;

    public Config() {
        reset();
    }

    public synchronized void reset() {
        services.clear();
        services.add(new Service(1, "GoRide", "A bike ride to where you need to be", 25, 8));
        services.add(new Service(2, "GoMessenger", "Send parcels across town", 40, 10));
        services.add(new Service(3, "GoBuy", "We buy it and bring it to you", 50, 10));
        services.add(new Service(4, "GoMart", "Groceries delivered", 40, 8));
        services.add(new Service(6, "GoWin", "Hail a bike from a stand", 20, 7));
        services.add(new Service(8, "GoMerchant", "Deliveries for merchants", 35, 9));
        service(2).roundTrip = true;
        service(4).hasPickUp = false;
        service(3).pickUpOptional = true;
        service(6).pickUpIsCurrentLocation = true;
        maintenance = false;
        forceUpdate = false;
        announcement = null;
        otpLogin = true;
        goPayEnabled = true;
        addCreditCardEnabled = true;
        extendedSearchEnabled = true;
        extendedSearchMinutes = 10;
        searchMinutes = 5;
        appRefreshMillis = 5000;
        mapRefreshMillis = 5000;
        pickupRadius = 3000;
        dropoffRadius = 50000;
        countdownSeconds = 300;
        supportNumber = "021234567";
        lineId = "@rideservice";
        defaultServiceId = 0;
        coverageLat = 13.7563;
        coverageLng = 100.5018;
        coverageKm = 60;
        maxTripKm = 100;
        referralReward = 50;
        currency = "THB";
    }

    public synchronized Service service(int id) {
        for (Service service : services) {
            if (service.id == id) {
                return service;
            }
        }
        return null;
    }

    void routes(Backend backend) {
        backend.route("GET", "/v3/configurations/customers", req -> appInfo());
    }

    synchronized JsonObject appInfo() {
        JsonArray list = new JsonArray();
        for (Service service : services) {
            list.add(service.toJson());
        }
        Service defaultService = service(defaultServiceId);
        JsonObject inviteFriends = Json.obj("share_text", "Ride with me and get a discount: use my code %@",
                "heading", "Invite friends",
                "description_big", "Give friends a discount on their first ride",
                "description_small", "You earn " + (int) referralReward + " " + currency + " for each friend",
                "share_title", "Join me",
                "share_description", "Your first ride is on me",
                "share_image_url", "https://api.rideservice.example/static/invite.png");
        return Json.okWith("is_updated_needed", forceUpdate,
                "server_prefix", "https://api.rideservice.example",
                "is_maintenance", maintenance,
                "is_lucky_draw_live", false,
                "line_id", lineId,
                "support_no", supportNumber,
                "faq_url", "https://api.rideservice.example/faq",
                "announcement", announcement,
                "is_extended_search_enabled", extendedSearchEnabled,
                "extended_search_timeout", extendedSearchMinutes,
                "bbl_tutorial_url", "https://api.rideservice.example/tutorial",
                "is_go_pay_enabled", goPayEnabled,
                "toggle_login_by_otp", otpLogin,
                // The app reads both rates in seconds.
                "app_refresh_rate", appRefreshMillis / 1000,
                "map_refresh_rate", mapRefreshMillis / 1000,
                "services", list,
                "invite_friends", inviteFriends,
                "pickup_radius", pickupRadius,
                "dropoff_radius", dropoffRadius,
                "countdown_seconds", countdownSeconds,
                "description_sorry_gomart", "Sorry, GoMart is not available here yet.",
                "default_service", defaultService == null ? null : Json.obj("service_id", defaultService.id,
                        "service_name", defaultService.name,
                        "service_img", "https://api.rideservice.example/static/services/" + defaultService.id + ".png",
                        "service_desc", defaultService.description,
                        "service_faq", "https://api.rideservice.example/faq/" + defaultService.id),
                "add_credit_card_as_payment_option_enabled", addCreditCardEnabled);
    }
}
