// Stand-in for the app's server: what it lists for the app — promotion banners and promo codes, add-ons per
// service, banks, cancel reasons per task type, merchants' POIs, bike stations and the riders on the road.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Catalog {

    public static class Rider {
        public final int id;
        public final String name;
        public final String phone;
        public final String plate;
        /**
         * The 4-character code shown on the rider's bike (QR and PIN) that a GoWin drop-off is paid with.
         */
        public final String pin;
        public double lat;
        public double lng;
        public int bearing;
        public boolean onDuty = true;
        /**
         * True while the rider is on a booking.
         */
        public boolean busy;
        public int poiId;
        public final List<Integer> ratings = new ArrayList<>();

        public Rider(int id, String name, String phone, String plate, String pin, double lat, double lng) {
            this.id = id;
            this.name = name;
            this.phone = phone;
            this.plate = plate;
            this.pin = pin;
            this.lat = lat;
            this.lng = lng;
        }

        public float rating() {
            if (ratings.isEmpty()) {
                return 5f;
            }
            float sum = 0;
            for (int rating : ratings) {
                sum += rating;
            }
            return sum / ratings.size();
        }
    }

    public static class Station {
        public final String name;
        public final double lat;
        public final double lng;

        public Station(String name, double lat, double lng) {
            this.name = name;
            this.lat = lat;
            this.lng = lng;
        }
    }

    public static class Poi {
        public final int id;
        public final int merchantId;
        public final String name;
        public final String address;
        public final double lat;
        public final double lng;

        public Poi(int id, int merchantId, String name, String address, double lat, double lng) {
            this.id = id;
            this.merchantId = merchantId;
            this.name = name;
            this.address = address;
            this.lat = lat;
            this.lng = lng;
        }
    }

    public static class Promo {
        public final String code;
        /**
         * A fixed discount, or a percentage (0 when fixed) capped at maxDiscount.
         */
        public final double amount;
        public final double percent;
        public final double maxDiscount;
        /**
         * Service ids it applies to; empty for all.
         */
        public final List<Integer> taskTypes = new ArrayList<>();
        public boolean active = true;

        public Promo(String code, double amount, double percent, double maxDiscount, Integer... taskTypes) {
            this.code = code;
            this.amount = amount;
            this.percent = percent;
            this.maxDiscount = maxDiscount;
            for (Integer type : taskTypes) {
                this.taskTypes.add(type);
            }
        }

        double discountOn(double fare) {
            double discount = percent > 0 ? fare * percent / 100 : amount;
            if (maxDiscount > 0) {
                discount = Math.min(discount, maxDiscount);
            }
            return Math.min(discount, fare);
        }
    }

    public static class AddOn {
        public final int id;
        public final int taskType;
        public final String name;
        public final String desc;
        public final double price;
        public final boolean forceChecked;

        public AddOn(int id, int taskType, String name, String desc, double price, boolean forceChecked) {
            this.id = id;
            this.taskType = taskType;
            this.name = name;
            this.desc = desc;
            this.price = price;
            this.forceChecked = forceChecked;
        }
    }

    /**
     * A "notify me" request for a service where it is not offered yet (POST /v2/features/1/request).
     */
    public static class FeatureRequest {
        public final int accountId;
        public final double lat;
        public final double lng;
        public final int serviceType;

        FeatureRequest(int accountId, double lat, double lng, int serviceType) {
            this.accountId = accountId;
            this.lat = lat;
            this.lng = lng;
            this.serviceType = serviceType;
        }
    }

    private final Backend mBackend;
    public final List<Rider> riders = new ArrayList<>();
    public final List<Station> stations = new ArrayList<>();
    public final List<Poi> pois = new ArrayList<>();
    public final List<Promo> promos = new ArrayList<>();
    public final List<AddOn> addOns = new ArrayList<>();
    public final List<JsonObject> banners = new ArrayList<>();
    public final List<FeatureRequest> featureRequests = new ArrayList<>();
    /**
     * Distance (km) within which riders, stations and POIs count as nearby.
     */
    public double nearbyKm;

    Catalog(Backend backend) {
        mBackend = backend;
        reset();
    }

    public synchronized void reset() {
        riders.clear();
        riders.add(new Rider(501, "Somchai K.", "0811111111", "1KB 2345", "4821", 13.7570, 100.5020));
        riders.add(new Rider(502, "Anan P.", "0822222222", "2KC 9876", "7315", 13.7540, 100.4990));
        riders.add(new Rider(503, "Wichai S.", "0833333333", "3KD 1122", "5560", 13.7600, 100.5050));
        riders.add(new Rider(504, "Prasert T.", "0844444444", "4KE 3344", "9134", 13.7450, 100.5340));
        riders.add(new Rider(505, "Niran L.", "0855555555", "5KF 5566", "2687", 13.7300, 100.5230));
        stations.clear();
        stations.add(new Station("Democracy Monument", 13.7567, 100.5018));
        stations.add(new Station("Siam Square", 13.7456, 100.5341));
        stations.add(new Station("Silom", 13.7290, 100.5340));
        pois.clear();
        pois.add(new Poi(11, 1, "Central Kitchen", "12 Ratchadamnoen Rd", 13.7560, 100.5030));
        pois.add(new Poi(12, 1, "Siam Branch", "99 Rama I Rd", 13.7460, 100.5330));
        pois.add(new Poi(13, 2, "Silom Warehouse", "5 Silom Rd", 13.7280, 100.5320));
        promos.clear();
        promos.add(new Promo("RIDE50", 50, 0, 0));
        promos.add(new Promo("HALF", 0, 50, 100));
        promos.add(new Promo("SEND20", 20, 0, 0, 2));
        Promo expired = new Promo("OLDDEAL", 30, 0, 0);
        expired.active = false;
        promos.add(expired);
        addOns.clear();
        // Messenger add-on 1 is the round trip (priced by the fare's round-trip amount), 2 cash on delivery with
        // how the collected cash reaches the sender (PromptPay, bank deposit or brought back in cash).
        addOns.add(new AddOn(1, 2, "Round trip", "The rider comes back to the pick-up point", 0, false));
        addOns.add(new AddOn(2, 2, "Cash on delivery", "The rider collects cash from the recipient and pays it to you", 15, false));
        addOns.add(new AddOn(3, 2, "Insurance", "Parcels insured up to 5,000", 10, false));
        addOns.add(new AddOn(4, 3, "Receipt", "A photo of the shop's receipt", 0, true));
        banners.clear();
        banners.add(Json.obj("imageUrl", "https://api.rideservice.example/static/banner1.png",
                "actionType", "url", "actionValue", "https://api.rideservice.example/promotions/1"));
        banners.add(Json.obj("imageUrl", "https://api.rideservice.example/static/banner2.png",
                "actionType", "deeplink", "actionValue", "jalvanex://open?action=applyPromo&promo_code=RIDE50&service_type=1"));
        featureRequests.clear();
        nearbyKm = 5;
    }

    public synchronized Rider rider(int id) {
        for (Rider rider : riders) {
            if (rider.id == id) {
                return rider;
            }
        }
        return null;
    }

    public synchronized Promo promo(String code) {
        for (Promo promo : promos) {
            if (code != null && promo.code.equalsIgnoreCase(code)) {
                return promo;
            }
        }
        return null;
    }

    /**
     * The promo a booking or fare may use, or a refusal.
     */
    synchronized Promo usablePromo(String code, int taskType) {
        Promo promo = promo(code);
        if (promo == null || !promo.active) {
            throw ApiError.bad("1002100", "This promo code is not valid.");
        }
        if (!promo.taskTypes.isEmpty() && !promo.taskTypes.contains(taskType)) {
            throw ApiError.bad("1002110", "This promo code cannot be used with this service.");
        }
        return promo;
    }

    synchronized AddOn addOn(int id) {
        for (AddOn addOn : addOns) {
            if (addOn.id == id) {
                return addOn;
            }
        }
        return null;
    }

    /**
     * The nearest free rider on duty within reach of the point, or null.
     */
    synchronized Rider nearestFreeRider(double lat, double lng) {
        Rider best = null;
        double bestKm = Double.MAX_VALUE;
        for (Rider rider : riders) {
            double km = Geo.km(lat, lng, rider.lat, rider.lng);
            if (rider.onDuty && !rider.busy && km <= nearbyKm * 4 && km < bestKm) {
                best = rider;
                bestKm = km;
            }
        }
        return best;
    }

    synchronized Rider riderWithPin(String pin) {
        for (Rider rider : riders) {
            if (rider.pin.equalsIgnoreCase(pin)) {
                return rider;
            }
        }
        return null;
    }

    /**
     * The POI at (or a few metres from) a point, as the fare answer and nearby lists carry it.
     */
    synchronized Poi poiAt(double lat, double lng) {
        for (Poi poi : pois) {
            if (Geo.km(lat, lng, poi.lat, poi.lng) < 0.05) {
                return poi;
            }
        }
        return null;
    }

    static JsonObject poiJson(Poi poi) {
        return Json.obj("ref_id", String.valueOf(poi.id), "name", poi.name, "address", poi.address,
                "full_address", poi.name + ", " + poi.address, "lat", poi.lat, "lng", poi.lng,
                "place_id", "poi-" + poi.id, "place_type", 4);
    }

    // ---- routes

    void routes(Backend backend) {
        backend.route("GET", "/v2/promotions/banners", this::banners);
        backend.route("POST", "/v2/promotions/apply", this::applyPromo);
        backend.route("GET", "/v2/services/banks", this::banks);
        backend.route("GET", "/v2/services/(\\d+)/addons", this::addOnList);
        backend.route("GET", "/v2/services/(\\d+)/availability", this::availability);
        backend.route("POST", "/v2/features/(\\d+)/request", this::featureRequest);
        backend.route("GET", "/v2/feedback/responses", this::cancelReasons);
        backend.route("GET", "/v2/pois/(\\d+)", this::poiList);
        backend.route("GET", "/v2/tasks/nearby", this::nearby);
        backend.route("GET", "/v2/me/bikers", this::bikers);
    }

    private synchronized Object banners(Req req) {
        return Json.okWith("items", new ArrayList<>(banners));
    }

    private synchronized Object applyPromo(Req req) {
        req.account();
        int taskType;
        try {
            taskType = Integer.parseInt(req.form("task_type"));
        } catch (RuntimeException e) {
            throw ApiError.bad("1000010", "Some of the information sent is not valid.");
        }
        Promo promo = usablePromo(req.form("promo_code"), taskType);
        String toast = promo.percent > 0
                ? String.format(java.util.Locale.US, "%.0f%% off (up to %.0f %s)", promo.percent, promo.maxDiscount,
                mBackend.config().currency)
                : String.format(java.util.Locale.US, "%.0f %s off", promo.amount, mBackend.config().currency);
        return Json.okWith("discount_amount", promo.amount, "discount_percentage", promo.percent,
                "promo_code", promo.code, "maximum_discount_amount", promo.maxDiscount, "toast_message", toast);
    }

    private Object banks(Req req) {
        List<JsonObject> banks = new ArrayList<>();
        String[] names = {"Bangkok Bank", "Kasikorn Bank", "Siam Commercial Bank", "Krungthai Bank"};
        for (int i = 0; i < names.length; i++) {
            banks.add(Json.obj("id", i + 1, "name", names[i],
                    "logo_url", "https://api.rideservice.example/static/banks/" + (i + 1) + ".png",
                    "position", i + 1));
        }
        return Json.okWith("banks", banks);
    }

    private synchronized Object addOnList(Req req) {
        int taskType = req.pathInt(1);
        List<JsonObject> list = new ArrayList<>();
        for (AddOn addOn : addOns) {
            if (addOn.taskType == taskType) {
                list.add(addOnJson(addOn, mBackend.config().currency));
            }
        }
        return Json.okWith("addons", list);
    }

    static JsonObject addOnJson(AddOn addOn, String currency) {
        return Json.obj("id", addOn.id, "name", addOn.name, "desc", addOn.desc, "price", addOn.price,
                "currency", currency, "force_checked", addOn.forceChecked, "disable", false);
    }

    private synchronized Object availability(Req req) {
        Config.Service service = mBackend.config().service(req.pathInt(1));
        if (service == null) {
            throw new ApiError(404, "1000010", "Some of the information sent is not valid.");
        }
        return Json.okWith("task_type", service.id, "is_available", !service.closed,
                "message", null, "opening_hours", "08:00-20:00");
    }

    private synchronized Object featureRequest(Req req) {
        Accounts.Account account = req.account();
        JsonObject body = req.json();
        featureRequests.add(new FeatureRequest(account.id, Json.num(body, "lat", 0), Json.num(body, "lng", 0),
                (int) Json.num(body, "service_type", 0)));
        return Json.ok();
    }

    private Object cancelReasons(Req req) {
        int taskType = (int) req.queryNum("task_type", 0);
        List<String> reasons = new ArrayList<>();
        reasons.add("I waited too long");
        reasons.add("I booked by mistake");
        if (taskType == 2 || taskType == 3 || taskType == 4 || taskType == 8) {
            reasons.add("The parcel or order is not ready");
            reasons.add("I want to change the drop-off address");
        } else {
            reasons.add("The driver asked me to cancel");
            reasons.add("I found another ride");
        }
        List<JsonObject> items = new ArrayList<>();
        for (int i = 0; i < reasons.size(); i++) {
            items.add(Json.obj("response_id", taskType * 100 + i + 1, "response_text", reasons.get(i)));
        }
        items.add(Json.obj("response_id", taskType * 100 + 99, "response_text", "Other"));
        return Json.okWith("items", items);
    }

    private synchronized Object poiList(Req req) {
        int merchantId = req.pathInt(1);
        List<JsonObject> list = new ArrayList<>();
        for (Poi poi : pois) {
            if (poi.merchantId == merchantId) {
                list.add(Json.obj("id", poi.id, "ref_id", String.valueOf(poi.id), "type", 1,
                        "merchant_id", poi.merchantId, "name", poi.name, "name_en", poi.name,
                        "address", poi.address, "address_en", poi.address, "contact_number", "020000000",
                        "postal_code", 10200, "lat", poi.lat, "lng", poi.lng, "status", 1,
                        "is_exclude_from_normal_go_messenger", 0, "is_exclusive_clock_in", 0));
            }
        }
        return Json.okWith("pois", list);
    }

    private synchronized Object nearby(Req req) {
        double lat = req.queryNum("lat", 0);
        double lng = req.queryNum("lng", 0);
        List<JsonObject> stationList = new ArrayList<>();
        for (Station station : stations) {
            double km = Geo.km(lat, lng, station.lat, station.lng);
            if (km <= nearbyKm) {
                int active = 0;
                int available = 0;
                for (Rider rider : riders) {
                    if (rider.onDuty && Geo.km(station.lat, station.lng, rider.lat, rider.lng) <= 1) {
                        active++;
                        if (!rider.busy) {
                            available++;
                        }
                    }
                }
                stationList.add(Json.obj("station_name", station.name, "active_biker", active,
                        "available_biker", available, "lat", station.lat, "lng", station.lng, "distance", km));
            }
        }
        List<JsonObject> positions = new ArrayList<>();
        for (Rider rider : riders) {
            if (rider.onDuty && !rider.busy && Geo.km(lat, lng, rider.lat, rider.lng) <= nearbyKm) {
                positions.add(Json.obj("id", String.valueOf(rider.id), "bearing", rider.bearing,
                        "lat", rider.lat, "lng", rider.lng));
            }
        }
        List<JsonObject> poiList = new ArrayList<>();
        for (Poi poi : pois) {
            if (Geo.km(lat, lng, poi.lat, poi.lng) <= nearbyKm) {
                poiList.add(poiJson(poi));
            }
        }
        return Json.okWith("station", stationList,
                "biker", Json.obj("positions", positions, "total_count", positions.size()),
                "poi", poiList);
    }

    private synchronized Object bikers(Req req) {
        req.account();
        double lat = req.queryNum("lat", 0);
        double lng = req.queryNum("lng", 0);
        List<Rider> near = new ArrayList<>();
        for (Rider rider : riders) {
            if (rider.onDuty && Geo.km(lat, lng, rider.lat, rider.lng) <= nearbyKm) {
                near.add(rider);
            }
        }
        near.sort((a, b) -> Double.compare(Geo.km(lat, lng, a.lat, a.lng), Geo.km(lat, lng, b.lat, b.lng)));
        List<JsonObject> list = new ArrayList<>();
        for (Rider rider : near) {
            list.add(Json.obj("id_card", "ID" + rider.id, "full_name", rider.name, "email", null,
                    "lat", rider.lat, "lng", rider.lng, "contact_number", rider.phone, "poi_id", rider.poiId,
                    "is_on_duty", 1, "gender", "m", "working_time", "08:00-20:00", "off_duty_type", 0,
                    "sp_type", 1, "sp_id", rider.id, "status", rider.busy ? 2 : 1));
        }
        return Json.obj("status", 200, "bikers", list);
    }
}
