// Stand-in for the app's server: fares, bookings (tasks) and their life from "finding a driver" to completion
// or cancellation, ratings, cancel feedback, booking history and the merchant report, support tickets.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class Tasks {

    public static final int FINDING = 0;
    public static final int ASSIGNED = 1;
    public static final int TIMED_OUT = 2;
    public static final int PICKED_UP = 3;
    public static final int DRIVER_CANCELLED = 4;
    public static final int CUSTOMER_CANCELLED = 5;
    public static final int COMPLETED = 6;
    public static final int DROPPED_OFF = 7;
    public static final int OPERATOR_CANCELLED = 8;
    public static final int BIDDING = 9;

    private static final String[] STAGE_TEXT = {"Finding a driver", "Driver on the way", "No driver found",
            "On the way", "Cancelled by the driver", "Cancelled", "Completed", "Dropped off",
            "Cancelled by customer service", "Drivers are bidding"};

    /**
     * A pick-up or drop-off point of a task. Status 0 pending, 2 ongoing, 1 done.
     */
    public static class Point {
        public final int id;
        public String address;
        public String shortAddress;
        public String contactName;
        public String contactPhone;
        public double lat;
        public double lng;
        public String placeId;
        public int placeType;
        public int status;
        public String doneAt;

        Point(int id) {
            this.id = id;
        }
    }

    /**
     * What a fare is made of.
     */
    public static class Fare {
        public double distanceKm;
        public double fare;
        public double discount;
        public double tip;
        public double addOns;
        public double cod;
        public double roundTrip;
        public String promoCode;
        public final List<Catalog.AddOn> addOnList = new ArrayList<>();
        /**
         * What the customer filled in for an add-on (its "request_model": COD amount, deposit type, bank), by id.
         */
        public final Map<Integer, JsonObject> addOnDetails = new LinkedHashMap<>();

        public double pay() {
            return Math.max(0, fare + roundTrip + addOns + tip - discount);
        }
    }

    public static class Task {
        public final int id;
        public final int accountId;
        public final int type;
        public int stage = FINDING;
        public Point from;
        public final List<Point> to = new ArrayList<>();
        public Fare fare;
        public String notes;
        public String orderDescription;
        public int itemTypeId;
        public boolean roundTrip;
        public int paymentMethod = Payments.METHOD_CASH;
        public Integer paymentMethodId;
        public int payee;
        /**
         * How the recipient pays the merchant on delivery (CASH, CREDIT_CARD, QR_CODE), or null.
         */
        public String delivereePaymentType;
        /**
         * The rider the customer chose when booking, given the task when free; 0 for the nearest.
         */
        public int chosenRiderId;
        public int riderId;
        /**
         * Code of the rider's bike that pays a GoWin drop-off.
         */
        public String hailCode;
        public long requestedAt;
        public long expiresAt;
        public long assignedAt;
        public long finishedAt;
        public boolean extended;
        public int rating;
        public int ratingCategory;
        public String ratingComment;
        public final List<JsonObject> feedback = new ArrayList<>();

        Task(int id, int accountId, int type) {
            this.id = id;
            this.accountId = accountId;
            this.type = type;
        }

        public String bookingCode() {
            return "RS" + id;
        }

        public boolean ongoing() {
            return stage == FINDING || stage == ASSIGNED || stage == TIMED_OUT || stage == PICKED_UP
                    || stage == DROPPED_OFF || stage == BIDDING;
        }
    }

    public static class Ticket {
        public final int accountId;
        public final int problemId;
        public final int taskId;
        public final String description;

        Ticket(int accountId, int problemId, int taskId, String description) {
            this.accountId = accountId;
            this.problemId = problemId;
            this.taskId = taskId;
            this.description = description;
        }
    }

    private final Backend mBackend;
    private final Map<Integer, Task> mTasks = new LinkedHashMap<>();
    private final List<Ticket> mTickets = new ArrayList<>();
    private int mNextTaskId;
    private int mNextPointId;
    /**
     * When true no rider can be found: bookings are refused with 1000800.
     */
    public boolean noRiders;

    Tasks(Backend backend) {
        mBackend = backend;
        reset();
    }

    public synchronized void reset() {
        mTasks.clear();
        mTickets.clear();
        mNextTaskId = 90001;
        mNextPointId = 1;
        noRiders = false;
    }

    // ---- for tests

    public synchronized Task get(int id) {
        Task task = mTasks.get(id);
        if (task != null) {
            expireIfDue(task);
        }
        return task;
    }

    public synchronized List<Task> all() {
        return new ArrayList<>(mTasks.values());
    }

    public synchronized List<Ticket> tickets() {
        return new ArrayList<>(mTickets);
    }

    /**
     * A booking the account made earlier (cash, no promo), from one point to another, still finding a driver.
     */
    public synchronized Task book(Accounts.Account account, int type, double fromLat, double fromLng,
                                  double toLat, double toLng) {
        Task task = new Task(mNextTaskId++, account.id, type);
        task.from = new Point(mNextPointId++);
        task.from.lat = fromLat;
        task.from.lng = fromLng;
        Point drop = new Point(mNextPointId++);
        drop.lat = toLat;
        drop.lng = toLng;
        task.to.add(drop);
        List<double[]> points = new ArrayList<>();
        points.add(new double[]{fromLat, fromLng});
        points.add(new double[]{toLat, toLng});
        task.fare = fare(type, points, null, 0, false, new JsonArray());
        startSearch(task, mBackend.config().searchMinutes);
        mTasks.put(task.id, task);
        return task;
    }

    /**
     * Moves the task on as its driver would: finding → assigned → picked up → (dropped off, for messenger) →
     * completed. Returns the new stage.
     */
    public synchronized int advance(int id) {
        Task task = mustGet(id);
        switch (task.stage) {
            case FINDING:
            case BIDDING:
                assign(task, null);
                break;
            case ASSIGNED:
                task.stage = PICKED_UP;
                task.from.status = 1;
                task.from.doneAt = utc(System.currentTimeMillis());
                task.to.get(0).status = 2;
                moveRider(task, task.from);
                break;
            case PICKED_UP:
                dropAll(task);
                if (task.type == 2) {
                    task.stage = DROPPED_OFF;
                } else {
                    complete(task);
                }
                break;
            case DROPPED_OFF:
                complete(task);
                break;
            default:
                throw new IllegalStateException("task " + id + " cannot move on from stage " + task.stage);
        }
        return task.stage;
    }

    /**
     * Puts the task in any stage (a driver or the operator cancelling, a search timing out, bidding).
     */
    public synchronized void setStage(int id, int stage) {
        Task task = mustGet(id);
        if (stage == COMPLETED) {
            dropAll(task);
            complete(task);
            return;
        }
        task.stage = stage;
        if (stage == DRIVER_CANCELLED || stage == OPERATOR_CANCELLED || stage == CUSTOMER_CANCELLED
                || stage == TIMED_OUT) {
            release(task);
        }
    }

    // ---- routes

    void routes(Backend backend) {
        backend.route("POST", "/v2/fares/calculate", this::calculateFare);
        backend.route("POST", "/v2/tasks", this::create);
        backend.route("GET", "/v2/tasks/ongoing", this::ongoing);
        backend.route("GET", "/v2/tasks/history", this::history);
        backend.route("GET", "/v2/support/bookings", this::pastTasks);
        backend.route("POST", "/v2/support/tickets", this::ticket);
        backend.route("GET", "/v2/customers/tasks/completion", this::completionReport);
        backend.route("GET", "/v2/tasks/(\\d+)", req -> details(ownTask(req)));
        backend.route("POST", "/v2/tasks/(\\d+)/cancel", this::cancel);
        backend.route("POST", "/v2/tasks/(\\d+)/retry", this::retry);
        backend.route("POST", "/v2/tasks/(\\d+)/extend", this::extend);
        backend.route("POST", "/v2/tasks/(\\d+)/rating", this::rate);
        backend.route("POST", "/v2/tasks/(\\d+)/feedback", this::feedback);
        backend.route("POST", "/v2/tasks/(\\d+)/complete", this::hailDropOff);
    }

    private synchronized Object calculateFare(Req req) {
        req.account();
        JsonObject body = req.json();
        int type = (int) Json.num(body, "task_type", 0);
        JsonObject pickUp = Json.child(body, "pick_up");
        List<double[]> points = new ArrayList<>();
        if (pickUp != null) {
            points.add(new double[]{Json.num(pickUp, "lat", 0), Json.num(pickUp, "lng", 0)});
        }
        for (JsonElement drop : Json.array(body, "drop_offs")) {
            if (drop.isJsonObject()) {
                points.add(new double[]{Json.num(drop.getAsJsonObject(), "lat", 0),
                        Json.num(drop.getAsJsonObject(), "lng", 0)});
            }
        }
        Fare fare = fare(type, points, Json.str(body, "promo_code"), Json.num(body, "tip", 0),
                Json.bool(body, "round_trip"), Json.array(body, "addons"));
        JsonObject answer = fareJson(fare);
        answer.addProperty("task_reference", 0);
        if (!points.isEmpty()) {
            Catalog.Poi poi = mBackend.catalog().poiAt(points.get(0)[0], points.get(0)[1]);
            if (poi != null) {
                answer.add("poi", Catalog.poiJson(poi));
            }
        }
        return answer;
    }

    /**
     * The fare of a trip through the points (pick-up first), or the refusal the app shows for it.
     */
    Fare fare(int type, List<double[]> points, String promoCode, double tip, boolean roundTrip, JsonArray addOns) {
        Config config = mBackend.config();
        Config.Service service = config.service(type);
        if (service == null
                || points.size() < (service.hasDropOff && service.hasPickUp && !service.pickUpOptional ? 2 : 1)) {
            throw ApiError.bad("1000010", "Some of the information sent is not valid.");
        }
        if (service.closed) {
            throw ApiError.bad("1000621", "Sorry, " + service.name + " is closed at this time.");
        }
        for (double[] point : points) {
            if (Geo.km(point[0], point[1], config.coverageLat, config.coverageLng) > config.coverageKm) {
                if (type == 4 || type == 6) {
                    throw ApiError.bad("1000622", "Sorry, " + service.name + " is not available in this area.");
                }
                throw ApiError.bad("1000620", "Sorry, this location is outside our service area.");
            }
        }
        if (tip < 0 || tip > 100) {
            throw ApiError.bad("1001710", "The tip amount is not valid.");
        }
        Fare fare = new Fare();
        for (int i = 1; i < points.size(); i++) {
            fare.distanceKm += Geo.km(points.get(i - 1)[0], points.get(i - 1)[1], points.get(i)[0], points.get(i)[1]);
        }
        if (fare.distanceKm > config.maxTripKm) {
            throw ApiError.bad("1000630", "The distance is out of range.");
        }
        fare.distanceKm = Math.round(fare.distanceKm * 100) / 100.0;
        fare.fare = Math.round(service.baseFare + service.perKm * fare.distanceKm);
        if (roundTrip && service.roundTrip) {
            fare.roundTrip = Math.round(fare.fare / 2);
        }
        for (JsonElement element : addOns) {
            if (!element.isJsonObject()) {
                continue;
            }
            Catalog.AddOn addOn = mBackend.catalog().addOn((int) Json.num(element.getAsJsonObject(), "id", -1));
            if (addOn != null && addOn.taskType == type) {
                fare.addOnList.add(addOn);
                JsonObject details = Json.child(element.getAsJsonObject(), "request_model");
                if (details != null) {
                    fare.addOnDetails.put(addOn.id, details);
                }
                fare.addOns += addOn.price;
                fare.cod += collectedAmount(element.getAsJsonObject());
            }
        }
        fare.tip = tip;
        if (promoCode != null && !promoCode.trim().isEmpty()) {
            Catalog.Promo promo = mBackend.catalog().usablePromo(promoCode.trim(), type);
            fare.promoCode = promo.code;
            fare.discount = promo.discountOn(fare.fare);
        }
        return fare;
    }

    /**
     * Cash a rider collects for a cash-on-delivery add-on: the "amount" of the add-on's request details.
     */
    private static double collectedAmount(JsonObject addOn) {
        for (Map.Entry<String, JsonElement> entry : addOn.entrySet()) {
            if (entry.getValue().isJsonObject() && entry.getValue().getAsJsonObject().has("amount")) {
                return Json.num(entry.getValue().getAsJsonObject(), "amount", 0);
            }
        }
        return 0;
    }

    private JsonObject fareJson(Fare fare) {
        List<JsonObject> addOns = new ArrayList<>();
        for (Catalog.AddOn addOn : fare.addOnList) {
            addOns.add(Catalog.addOnJson(addOn, mBackend.config().currency));
        }
        return Json.okWith("fare_amt", fare.fare, "pay_amt", fare.pay(), "discount_amt", fare.discount,
                "tip_amt", fare.tip, "total_distance", fare.distanceKm, "currency", mBackend.config().currency,
                "promo_code", fare.promoCode, "addon_amt", fare.addOns, "cod_amt", fare.cod, "addons", addOns,
                "round_trip", fare.roundTrip > 0 ? Json.obj("amount", fare.roundTrip) : null);
    }

    private synchronized Object create(Req req) {
        Accounts.Account account = req.account();
        JsonObject body = req.json();
        int type = (int) Json.num(body, "task_type", 0);
        Task task = new Task(mNextTaskId, account.id, type);
        if (body.has("pickUp") || body.has("dropOffs")) {
            // The multi-stop shape (NewBookingRequestModel).
            task.from = point(Json.child(body, "pickUp"));
            for (JsonElement drop : Json.array(body, "dropOffs")) {
                if (drop.isJsonObject()) {
                    task.to.add(point(drop.getAsJsonObject()));
                }
            }
        } else {
            task.from = flatPoint(body, "from_");
            if (body.has("to_lat")) {
                task.to.add(flatPoint(body, "to_"));
            }
            Config.Service service = mBackend.config().service(type);
            if (service != null && (service.pickUpOptional || !service.hasPickUp) && task.from.lat == 0 && task.from.lng == 0
                    && !task.to.isEmpty()) {
                // No pick-up chosen or asked for: the rider buys near the drop-off.
                task.from.lat = task.to.get(0).lat;
                task.from.lng = task.to.get(0).lng;
            }
        }
        if (task.to.isEmpty()) {
            // A service without a drop-off (GoWin hailed at a stand) ends where it starts until told otherwise.
            Point end = new Point(mNextPointId++);
            end.lat = task.from.lat;
            end.lng = task.from.lng;
            end.address = task.from.address;
            task.to.add(end);
        }
        List<double[]> points = new ArrayList<>();
        points.add(new double[]{task.from.lat, task.from.lng});
        for (Point drop : task.to) {
            points.add(new double[]{drop.lat, drop.lng});
        }
        task.roundTrip = Json.bool(body, "round_trip");
        task.fare = fare(type, points, Json.str(body, "promo_code"), Json.num(body, "tip", 0), task.roundTrip,
                Json.array(body, "addons"));
        task.notes = Json.str(body, "notes");
        task.orderDescription = Json.str(body, "order_description");
        task.itemTypeId = (int) Json.num(body, "item_type_id", 0);
        task.payee = (int) Json.num(body, "payee", 0);
        task.delivereePaymentType = Json.str(body, "deliveree_payment_type");
        String chosenRider = Json.str(body, "sp_id");
        if (chosenRider != null) {
            Catalog.Rider rider = mBackend.catalog().rider(Integer.parseInt(chosenRider));
            if (rider == null) {
                throw ApiError.bad("1000010", "Some of the information sent is not valid.");
            }
            task.chosenRiderId = rider.id;
        }
        task.paymentMethod = (int) Json.num(body, "payment_method_type", Payments.METHOD_CASH);
        if (task.paymentMethod == 0) {
            task.paymentMethod = Payments.METHOD_CASH;
        }
        double methodId = Json.num(body, "payment_method_id", -1);
        task.paymentMethodId = methodId < 0 ? null : (int) methodId;
        if ((type == 3 || type == 4) && (task.orderDescription == null || task.orderDescription.trim().isEmpty())) {
            throw ApiError.bad("1000010", "Some of the information sent is not valid.");
        }
        if (type == 1 || type == 6) {
            for (Task other : mTasks.values()) {
                expireIfDue(other);
                if (other.accountId == account.id && (other.type == 1 || other.type == 6) && other.ongoing()
                        && other.stage != TIMED_OUT) {
                    throw ApiError.bad("1000610", "This booking is still open.");
                }
            }
        }
        mBackend.payments().checkPayment(account, task.paymentMethod, task.paymentMethodId, task.fare.pay());
        String hailCode = Json.str(body, "hail_code");
        Catalog.Rider hailed = hailCode == null ? null : mBackend.catalog().riderWithPin(hailCode);
        if (hailCode != null && (hailed == null || hailed.busy)) {
            throw ApiError.bad("1000010", "Some of the information sent is not valid.");
        }
        if (hailed == null && (noRiders || mBackend.catalog().nearestFreeRider(task.from.lat, task.from.lng) == null)) {
            throw ApiError.bad("1000800", "Sorry, no biker is available right now.");
        }
        mNextTaskId++;
        startSearch(task, mBackend.config().searchMinutes);
        mTasks.put(task.id, task);
        if (hailed != null) {
            assign(task, hailed);
        }
        return Json.okWith("task_id", task.id);
    }

    private Point point(JsonObject json) {
        Point point = new Point(mNextPointId++);
        if (json == null) {
            throw ApiError.bad("1000010", "Some of the information sent is not valid.");
        }
        point.address = Json.str(json, "address");
        point.shortAddress = Json.str(json, "short_address");
        point.contactName = Json.str(json, "name");
        point.contactPhone = Json.str(json, "phone");
        point.lat = Json.num(json, "lat", 0);
        point.lng = Json.num(json, "lng", 0);
        point.placeId = Json.str(json, "placeId");
        point.placeType = (int) Json.num(json, "placeType", 0);
        return point;
    }

    private Point flatPoint(JsonObject body, String prefix) {
        Point point = new Point(mNextPointId++);
        point.address = Json.str(body, prefix + "address");
        point.shortAddress = Json.str(body, prefix + "short_address");
        point.contactName = Json.str(body, prefix + "name");
        point.contactPhone = Json.str(body, prefix + "phone");
        point.lat = Json.num(body, prefix + "lat", 0);
        point.lng = Json.num(body, prefix + "lng", 0);
        point.placeId = Json.str(body, prefix + "place_id");
        point.placeType = (int) Json.num(body, prefix + "place_type", 0);
        return point;
    }

    private void startSearch(Task task, int minutes) {
        task.stage = FINDING;
        task.requestedAt = System.currentTimeMillis();
        task.expiresAt = task.requestedAt + minutes * 60_000L;
    }

    private void assign(Task task, Catalog.Rider rider) {
        Catalog.Rider chosen = mBackend.catalog().rider(task.chosenRiderId);
        if (rider == null && chosen != null && chosen.onDuty && !chosen.busy) {
            rider = chosen;
        }
        if (rider == null) {
            rider = mBackend.catalog().nearestFreeRider(task.from.lat, task.from.lng);
        }
        if (rider == null) {
            throw new IllegalStateException("no free rider near task " + task.id);
        }
        rider.busy = true;
        task.riderId = rider.id;
        task.hailCode = rider.pin;
        task.assignedAt = System.currentTimeMillis();
        task.stage = ASSIGNED;
        task.from.status = 2;
    }

    private void moveRider(Task task, Point point) {
        Catalog.Rider rider = mBackend.catalog().rider(task.riderId);
        if (rider != null) {
            rider.lat = point.lat;
            rider.lng = point.lng;
        }
    }

    private void dropAll(Task task) {
        for (Point drop : task.to) {
            drop.status = 1;
            drop.doneAt = utc(System.currentTimeMillis());
        }
        moveRider(task, task.to.get(task.to.size() - 1));
    }

    private void complete(Task task) {
        task.stage = COMPLETED;
        task.finishedAt = System.currentTimeMillis();
        release(task);
        Accounts.Account account = mBackend.accounts().byId(task.accountId);
        if (account != null) {
            mBackend.payments().charge(account, task.paymentMethod, task.paymentMethodId, task.fare.pay(),
                    task.bookingCode(), serviceName(task.type));
            mBackend.accounts().onTaskCompleted(account);
        }
    }

    private void release(Task task) {
        Catalog.Rider rider = mBackend.catalog().rider(task.riderId);
        if (rider != null) {
            rider.busy = false;
        }
        if (task.finishedAt == 0) {
            task.finishedAt = System.currentTimeMillis();
        }
    }

    private void expireIfDue(Task task) {
        if (task.stage == FINDING && System.currentTimeMillis() > task.expiresAt) {
            task.stage = TIMED_OUT;
        }
    }

    private Task mustGet(int id) {
        Task task = mTasks.get(id);
        if (task == null) {
            throw new IllegalArgumentException("no task " + id);
        }
        expireIfDue(task);
        return task;
    }

    private Task ownTask(Req req) {
        Accounts.Account account = req.account();
        Task task = mTasks.get(req.pathInt(1));
        if (task == null || task.accountId != account.id) {
            throw new ApiError(404, "1000900", "This booking is not valid.");
        }
        expireIfDue(task);
        return task;
    }

    synchronized JsonObject details(Task task) {
        JsonObject answer = Json.okWith("task", taskJson(task));
        Catalog.Rider rider = mBackend.catalog().rider(task.riderId);
        if (rider != null && task.stage != FINDING) {
            answer.add("biker", Json.obj("sp_id", rider.id, "full_name", rider.name, "contact_number", rider.phone,
                    "vehicle_plate_number", rider.plate,
                    "profile_pic", "https://api.rideservice.example/static/riders/" + rider.id + ".png",
                    "lat", rider.lat, "lng", rider.lng, "rating", rider.rating(), "bearing", rider.bearing));
        }
        answer.add("from", pointJson(task.from));
        List<JsonObject> to = new ArrayList<>();
        for (Point drop : task.to) {
            to.add(pointJson(drop));
        }
        answer.add("to", Json.element(to));
        List<JsonObject> fares = new ArrayList<>();
        fares.add(Json.obj("fare_type", 1, "fare_amt", task.fare.fare));
        if (task.fare.roundTrip > 0) {
            fares.add(Json.obj("fare_type", 2, "fare_amt", task.fare.roundTrip));
        }
        if (task.fare.addOns > 0) {
            fares.add(Json.obj("fare_type", 3, "fare_amt", task.fare.addOns));
        }
        if (task.fare.tip > 0) {
            fares.add(Json.obj("fare_type", 4, "fare_amt", task.fare.tip));
        }
        if (task.fare.discount > 0) {
            fares.add(Json.obj("fare_type", 5, "fare_amt", -task.fare.discount));
        }
        answer.add("task_fare", Json.element(fares));
        return answer;
    }

    private JsonObject pointJson(Point point) {
        return Json.obj("task_point_address", point.address, "task_point_lat", point.lat,
                "task_point_lng", point.lng, "task_point_id", point.id, "contact_number", point.contactPhone,
                "contact_name", point.contactName, "task_point_time", point.doneAt, "status", point.status);
    }

    private JsonObject taskJson(Task task) {
        long now = System.currentTimeMillis();
        JsonObject payment = null;
        Payments.Card card = task.paymentMethod == Payments.METHOD_CARD && task.paymentMethodId != null
                ? mBackend.payments().card(task.paymentMethodId) : null;
        Accounts.Account account = mBackend.accounts().byId(task.accountId);
        // The payer the booking chose: 0 the sender at the pick-up, n the contact at the n-th stop; the account
        // holder where that point names nobody.
        Point payer = task.payee == 0 ? task.from
                : task.payee > 0 && task.payee <= task.to.size() ? task.to.get(task.payee - 1) : null;
        payment = Json.obj("payment_method_type", task.paymentMethod, "brand", card == null ? 0 : card.brand,
                "last_digits", card == null ? null : card.lastDigits,
                "payee_name", payer != null && payer.contactName != null ? payer.contactName
                        : account == null ? null : account.name);
        List<JsonObject> addOns = new ArrayList<>();
        for (Catalog.AddOn addOn : task.fare.addOnList) {
            JsonObject addOnJson = Catalog.addOnJson(addOn, mBackend.config().currency);
            addOnJson.add("request_model", task.fare.addOnDetails.get(addOn.id));
            addOns.add(addOnJson);
        }
        Point lastDrop = task.to.get(task.to.size() - 1);
        return Json.obj("task_type", task.type,
                "task_id", task.id,
                "consumer_id", task.accountId,
                "sp_id", task.riderId,
                "tracking_code", "T" + task.id,
                "task_type_desc", serviceName(task.type),
                "order_description", task.orderDescription,
                "item_type_id", task.itemTypeId,
                "currency", mBackend.config().currency,
                "is_round_trip", task.roundTrip ? 1 : 0,
                "requested_at", utc(task.requestedAt),
                "assigned_at", task.assignedAt == 0 ? null : utc(task.assignedAt),
                "total_time", task.finishedAt == 0 ? 0 : (int) ((task.finishedAt - task.requestedAt) / 60_000),
                "total_amt", task.fare.pay(),
                "comment", task.notes,
                "promo_code", task.fare.promoCode,
                "status", STAGE_TEXT[task.stage],
                "expires_at", utc(task.expiresAt),
                "created_at", utc(task.requestedAt),
                "stage", task.stage,
                "stage_desc", STAGE_TEXT[task.stage],
                "ttl", task.stage == FINDING ? (int) Math.max(0, (task.expiresAt - now) / 1000) : 0,
                "current_time", now,
                "booking_code", task.bookingCode(),
                "order_amt", 0,
                "addons", addOns,
                "pick_up_address", task.from.address,
                "drop_off_address", lastDrop.address,
                "tracking_url", "https://api.rideservice.example/track/T" + task.id,
                "payment_detail", payment,
                "last_updated", utc(now),
                "fare_amt", task.fare.fare,
                "pay_amt", task.fare.pay(),
                "discount_amt", task.fare.discount,
                "tip_amt", task.fare.tip,
                "total_distance", task.fare.distanceKm,
                "addon_amt", task.fare.addOns,
                "cod_amt", task.fare.cod);
    }

    private synchronized Object cancel(Req req) {
        Task task = ownTask(req);
        if (!task.ongoing()) {
            throw ApiError.bad("1000900", "This booking is not valid.");
        }
        task.stage = CUSTOMER_CANCELLED;
        release(task);
        return details(task);
    }

    private synchronized Object retry(Req req) {
        Task task = ownTask(req);
        if (task.stage != TIMED_OUT && task.stage != DRIVER_CANCELLED && task.stage != FINDING) {
            throw ApiError.bad("1000900", "This booking is not valid.");
        }
        boolean extendedSearch = "true".equals(req.query("is_extended"));
        if (noRiders || mBackend.catalog().nearestFreeRider(task.from.lat, task.from.lng) == null) {
            throw ApiError.bad("1000800", "Sorry, no biker is available right now.");
        }
        task.riderId = 0;
        task.assignedAt = 0;
        task.finishedAt = 0;
        task.extended = extendedSearch;
        startSearch(task, mBackend.config().searchMinutes
                + (extendedSearch ? mBackend.config().extendedSearchMinutes : 0));
        return Json.okWith("task_id", task.id);
    }

    private synchronized Object extend(Req req) {
        Task task = ownTask(req);
        if (task.stage != FINDING || !mBackend.config().extendedSearchEnabled) {
            throw ApiError.bad("1000900", "This booking is not valid.");
        }
        task.extended = true;
        task.expiresAt += mBackend.config().extendedSearchMinutes * 60_000L;
        return Json.ok();
    }

    private synchronized Object rate(Req req) {
        Task task = ownTask(req);
        if (task.stage != COMPLETED) {
            throw ApiError.bad("1000900", "This booking is not valid.");
        }
        if (task.rating > 0) {
            throw ApiError.bad("1001400", "This booking has already been rated.");
        }
        JsonObject body = req.json();
        int rating = (int) Json.num(body, "rating", 0);
        if (rating < 1 || rating > 5) {
            throw ApiError.bad("1000010", "Some of the information sent is not valid.");
        }
        task.rating = rating;
        task.ratingCategory = (int) Json.num(body, "category_id", 0);
        task.ratingComment = Json.str(body, "comment");
        Catalog.Rider rider = mBackend.catalog().rider(task.riderId);
        if (rider != null) {
            rider.ratings.add(rating);
        }
        return Json.ok();
    }

    private synchronized Object feedback(Req req) {
        Task task = ownTask(req);
        JsonObject body = req.json();
        if (Json.num(body, "response_id", 0) <= 0) {
            throw ApiError.bad("1000010", "Some of the information sent is not valid.");
        }
        task.feedback.add(body);
        return Json.ok();
    }

    /**
     * GoWin drop-off: paid with the code of the rider's bike (scanned or typed) at the task's drop-off point.
     */
    private synchronized Object hailDropOff(Req req) {
        Task task = ownTask(req);
        JsonObject body = req.json();
        if (task.type != 6 || (task.stage != PICKED_UP && task.stage != ASSIGNED)) {
            throw ApiError.bad("1000900", "This booking is not valid.");
        }
        String code = Json.str(body, "hail_code");
        int pointId = (int) Json.num(body, "task_point_id", 0);
        Point drop = task.to.get(task.to.size() - 1);
        if (code == null || !code.equalsIgnoreCase(task.hailCode) || pointId != drop.id) {
            throw ApiError.bad("1000010", "Some of the information sent is not valid.");
        }
        drop.lat = Json.num(body, "lat", drop.lat);
        drop.lng = Json.num(body, "lng", drop.lng);
        task.from.status = 1;
        dropAll(task);
        complete(task);
        return Json.ok();
    }

    private synchronized Object ongoing(Req req) {
        Accounts.Account account = req.account();
        String typeText = req.query("task_type");
        int type = typeText == null ? 0 : (int) req.queryNum("task_type", 0);
        List<JsonObject> list = new ArrayList<>();
        for (Task task : mTasks.values()) {
            expireIfDue(task);
            if (task.accountId != account.id || !task.ongoing()) {
                continue;
            }
            // Rides and hailed rides exclude each other, so each screen learns of the other's booking.
            boolean passenger = (type == 1 || type == 6) && (task.type == 1 || task.type == 6);
            if (type == 0 || task.type == type || passenger) {
                list.add(taskJson(task));
            }
        }
        return Json.okWith("task", list, "count", list.size());
    }

    private synchronized Object history(Req req) {
        Accounts.Account account = req.account();
        String status = req.query("status");
        String rated = req.query("rated");
        long since = (long) req.queryNum("since", 0);
        int perPage = (int) req.queryNum("per_page", 0);
        int page = Math.max(1, (int) req.queryNum("page", 1));
        List<Task> found = new ArrayList<>();
        for (Task task : mTasks.values()) {
            expireIfDue(task);
            if (task.accountId != account.id || task.ongoing()) {
                continue;
            }
            if ("completed".equals(status) && task.stage != COMPLETED) {
                continue;
            }
            if ("false".equals(rated) && task.rating > 0 || "true".equals(rated) && task.rating == 0) {
                continue;
            }
            if (since > 0 && task.finishedAt < since) {
                continue;
            }
            found.add(task);
        }
        found.sort((a, b) -> Long.compare(b.finishedAt, a.finishedAt));
        return Json.okWith("task", page(found, perPage, page));
    }

    private synchronized Object pastTasks(Req req) {
        Accounts.Account account = req.account();
        int limit = (int) req.queryNum("limit", 0);
        List<Task> found = new ArrayList<>();
        for (Task task : mTasks.values()) {
            if (task.accountId == account.id) {
                found.add(task);
            }
        }
        found.sort((a, b) -> Long.compare(b.requestedAt, a.requestedAt));
        return Json.okWith("task", page(found, limit, 1));
    }

    private List<JsonObject> page(List<Task> tasks, int perPage, int page) {
        List<JsonObject> list = new ArrayList<>();
        int from = perPage > 0 ? (page - 1) * perPage : 0;
        int to = perPage > 0 ? Math.min(tasks.size(), from + perPage) : tasks.size();
        for (int i = from; i < to; i++) {
            list.add(taskJson(tasks.get(i)));
        }
        return list;
    }

    private synchronized Object ticket(Req req) {
        Accounts.Account account = req.account();
        JsonObject body = req.json();
        int taskId = (int) Json.num(body, "task_id", 0);
        String description = Json.str(body, "issue_description");
        Task task = mTasks.get(taskId);
        if (description == null || description.trim().isEmpty()
                || taskId != 0 && (task == null || task.accountId != account.id)) {
            throw ApiError.bad("1000010", "Some of the information sent is not valid.");
        }
        mTickets.add(new Ticket(account.id, (int) Json.num(body, "problem_id", 0), taskId, description.trim()));
        return Json.ok();
    }

    /**
     * A merchant's drops per day, with each rider's share.
     */
    private synchronized Object completionReport(Req req) {
        Accounts.Account account = req.account();
        Map<String, List<Task>> byDay = new LinkedHashMap<>();
        List<Task> tasks = new ArrayList<>(mTasks.values());
        tasks.sort((a, b) -> Long.compare(b.requestedAt, a.requestedAt));
        for (Task task : tasks) {
            if (account.merchant && task.accountId == account.id) {
                byDay.computeIfAbsent(day(task.requestedAt), d -> new ArrayList<>()).add(task);
            }
        }
        List<JsonObject> days = new ArrayList<>();
        for (Map.Entry<String, List<Task>> entry : byDay.entrySet()) {
            int[] total = new int[3];
            Map<Integer, int[]> perRider = new LinkedHashMap<>();
            for (Task task : entry.getValue()) {
                int[] counts = drops(task);
                add(total, counts);
                if (task.riderId != 0) {
                    add(perRider.computeIfAbsent(task.riderId, r -> new int[3]), counts);
                }
            }
            List<JsonObject> riders = new ArrayList<>();
            for (Map.Entry<Integer, int[]> rider : perRider.entrySet()) {
                Catalog.Rider info = mBackend.catalog().rider(rider.getKey());
                riders.add(Json.obj("sp_id", rider.getKey(), "full_name", info == null ? null : info.name,
                        "total_drop", rider.getValue()[0], "completed_drop", rider.getValue()[1],
                        "failed_drop", rider.getValue()[2]));
            }
            // The app reads the day in the server's date-time format.
            days.add(Json.obj("date", entry.getKey() + " 00:00:00", "total_drop", total[0],
                    "completed_drop", total[1], "failed_drop", total[2], "individual_bikers", riders));
        }
        return Json.okWith("days", days);
    }

    /**
     * Total, completed and failed drop-offs of the account's tasks requested today.
     */
    synchronized int[] todaysDrops(int accountId) {
        int[] total = new int[3];
        String today = day(System.currentTimeMillis());
        for (Task task : mTasks.values()) {
            if (task.accountId == accountId && today.equals(day(task.requestedAt))) {
                add(total, drops(task));
            }
        }
        return total;
    }

    private static int[] drops(Task task) {
        int[] counts = new int[3];
        for (Point drop : task.to) {
            counts[0]++;
            if (drop.status == 1) {
                counts[1]++;
            } else if (!task.ongoing()) {
                counts[2]++;
            }
        }
        return counts;
    }

    private static void add(int[] into, int[] counts) {
        for (int i = 0; i < into.length; i++) {
            into[i] += counts[i];
        }
    }

    private String serviceName(int type) {
        Config.Service service = mBackend.config().service(type);
        return service == null ? "Service " + type : service.name;
    }

    private static String utc(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private static String day(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
