/*
 * Builds a booking request from an ordered address list, a fare check result and payment choices.
 * The constructor turns the first address into the pickup point and every later address into a
 * drop-off through convertDropOffList. It copies fare, discount and promo code from the fare check
 * when one is given, and sets the multi and surge flags from the inputs. round_trip, isNearBy,
 * order_description and item_type_id are not touched by the constructor, so they keep their
 * defaults until their setters are called.
 */
package com.jalvanex.consumer.mvp.models;

import java.util.ArrayList;

public class NewBookingRequestModel {

    private int task_type;
    private BookingTaskPointModel pickUp;
    private ArrayList<BookingTaskPointModel> dropOffs;
    private String notes;
    private boolean round_trip;
    private double tip;
    private int payee;
    private double discount;
    private double fare;
    private String promo_code;
    private String order_description;
    private boolean is_surge_applied;
    private boolean multi;
    private boolean isNearBy;
    /**
     * Boxed, so the no-argument constructor leaves it null. The full constructor always stores a
     * value because it takes a plain int.
     */
    private Integer payment_method_id = null;
    private int payment_method_type;
    private ArrayList<AddOnModel> addons;
    private int item_type_id;

    private String deliveree_payment_type = null;
    private String sp_id = null;


    public NewBookingRequestModel() {
    }

    /**
     * addressModels must hold at least one entry, since get(0) throws on an empty list. With
     * exactly one entry the request gets a pickup and an empty drop-off list. payment_method_type
     * must not be null, because it is unboxed into an int field.
     */
    public NewBookingRequestModel(int taskType,
                                  ArrayList<AddressModel> addressModels,
                                  String notes,
                                  double tip,
                                  int payee,
                                  CheckTaskFareResponseModel checkTaskFareResponseModel,
                                  ArrayList<AddOnModel> addons,
                                  int payment_method_id,
                                  Integer payment_method_type,
                                  String deliveree_payment_type,
                                  String spId) {

        this.task_type = taskType;

        this.pickUp = new BookingTaskPointModel(addressModels.get(0));
        this.dropOffs = convertDropOffList(addressModels);

        this.notes = notes;
        this.tip = tip;
        this.payee = payee;

        // Without a fare check result, discount and fare stay 0.0, promo_code stays null and no
        // surge is flagged.
        if (checkTaskFareResponseModel != null) {

            this.discount = checkTaskFareResponseModel.getDiscountAmt();
            this.fare = checkTaskFareResponseModel.getFareAmt();
            this.promo_code = checkTaskFareResponseModel.getPromoCode();

            // The flag is only ever raised here, never cleared. A surge price that is null, 0 or
            // below leaves it at its default false.
            if (checkTaskFareResponseModel.getSurgePrice() != null && checkTaskFareResponseModel.getSurgePrice() > 0)
                this.is_surge_applied = true;
        }

        // More than two addresses means a pickup plus at least two drop-offs: three addresses give
        // multi = true, two give false.
        if (addressModels.size() > 2) {
            this.multi = true;
        }

        this.payment_method_id = payment_method_id;
        this.payment_method_type = payment_method_type;
        // The caller's add-on list is stored as is, not copied, so later changes to that list show
        // up in this request.
        this.addons = addons;

        this.deliveree_payment_type = deliveree_payment_type;
        this.sp_id = spId;
    }

    /**
     * @param addressModels first is pickup, the rest are dropoffs
     */
    public ArrayList<BookingTaskPointModel> convertDropOffList(ArrayList<AddressModel> addressModels) {
        ArrayList<BookingTaskPointModel> mDropOffList = new ArrayList<>();

        // Starts at index 1 to skip the pickup: addresses [A, B, C] give drop-offs [B, C], and a
        // single-address list gives an empty list.
        for (int i = 1; i < addressModels.size(); i++) {
            BookingTaskPointModel bookingTaskPointModel = new BookingTaskPointModel(addressModels.get(i));
            mDropOffList.add(bookingTaskPointModel);
        }

        return mDropOffList;
    }

    public int getTaskType() {
        return task_type;
    }

    public void setTaskType(int task_type) {
        this.task_type = task_type;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean isRoundTrip() {
        return round_trip;
    }

    public void setRoundTrip(boolean round_trip) {
        this.round_trip = round_trip;
    }

    public double getTip() {
        return tip;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getFare() {
        return fare;
    }

    public void setFare(double fare) {
        this.fare = fare;
    }

    public String getPromoCode() {
        return promo_code;
    }

    public void setPromoCode(String promo_code) {
        this.promo_code = promo_code;
    }

    public String getOrderDesc() {
        return this.order_description;
    }

    public void setOrderDesc(String order_description) {
        this.order_description = order_description;
    }

    public boolean isSurgeApplied() {
        return is_surge_applied;
    }

    public void setIsSurgeApplied(boolean is_surge_applied) {
        this.is_surge_applied = is_surge_applied;
    }

    public boolean isNearBy() {
        return isNearBy;
    }

    public void setNearBy(boolean nearBy) {
        isNearBy = nearBy;
    }

    public int getPayee() {
        return payee;
    }

    public void setPayee(int payee) {
        this.payee = payee;
    }

    public int getDeliveryItemTypeId() {
        return item_type_id;
    }

    public void setDeliveryItemTypeId(int item_type_id) {
        this.item_type_id = item_type_id;
    }

    public ArrayList<AddOnModel> getAddons() {
        return addons;
    }

    public void setAddons(ArrayList<AddOnModel> addons) {
        this.addons = addons;
    }

    public void setPaymentMethodId(int payment_method_id) {
        this.payment_method_id = payment_method_id;
    }

    /**
     * Writes payment_method_type, while setPaymentMethodId above writes payment_method_id; the two
     * are set separately.
     */
    public void setPaymentMethod(int payment_method_type) {
        this.payment_method_type = payment_method_type;
    }

    /**
     * A non-static inner class, so each point keeps a reference to the request that built it.
     */
    class BookingTaskPointModel {
        int placeType;
        String name;
        String short_address;
        String address;
        String phone;
        double lat;
        double lng;
        String placeId;
        String description;
        AddressComponent address_component;

        public BookingTaskPointModel(AddressModel addressModel) {
            // address takes the formatted name and short_address the short name. name and phone
            // are the sender or recipient contact at this point.
            this.address = addressModel.getFormattedName();
            this.lat = addressModel.getLat();
            this.lng = addressModel.getLng();
            this.placeType = addressModel.getPlaceType();
            this.name = addressModel.getSenderRecipientName();
            this.phone = addressModel.getSenderRecipientPhone();
            this.short_address = addressModel.getShortAddressName();
            this.placeId = addressModel.getPlaceId();
        }
    }

    class AddressComponent {
        String unit;
        String block;
        String floor;
    }
}
