/*
 * Holds one inbox message: id, title, subtitle, image path, delivery time, type, detail text,
 * promo code and an integer service_type. The matching Parcel wrapper creates an instance through
 * the no-argument constructor and then sets these package-private fields directly, so they must
 * stay reachable from the same package.
 */
package com.jalvanex.consumer.mvp.models;

import org.parceler.Parcel;

@Parcel
public class InboxMessageModel {
    String id, title, subTitle;
    String imageFilePath;
    String deliveryTime;
    String type;
    String detail;
    String promo_code;
    int service_type;

    /**
     * Needed by the Parcel wrapper, which creates an empty instance and fills its fields
     * afterward. Until then every string is null and service_type is 0.
     */
    public InboxMessageModel() {
    }

    /**
     * The parameter order differs from the field declaration order, so callers must pass values in
     * exactly this sequence.
     */
    public InboxMessageModel(String id, String title, String subTitle, String imageFilePath, String deliveryTime, String type, String detail
            , String promo_code, int service_type) {
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
        this.imageFilePath = imageFilePath;
        this.deliveryTime = deliveryTime;
        this.type = type;
        this.detail = detail;
        this.promo_code = promo_code;
        this.service_type = service_type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImageFilePath() {
        return imageFilePath;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getType() {
        return type;
    }

    public String getDetail() {
        return detail;
    }

    public String getPromo_code() {
        return promo_code;
    }

    public int getService_type() {
        return service_type;
    }
}
