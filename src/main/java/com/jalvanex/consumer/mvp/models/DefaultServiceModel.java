/*
 * Holds one service's id, name, image, description and FAQ text. DefaultServiceModel$$Parcelable
 * sends it through an Android Parcel.
 */
package com.jalvanex.consumer.mvp.models;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class DefaultServiceModel {

    /**
     * Fields are package-private so the Parcelable wrapper in this package can read them directly
     * when writing.
     */
    int service_id;
    String service_name;
    String service_img;
    String service_desc;
    String service_faq;

    public DefaultServiceModel() {
    }

    @ParcelConstructor
    public DefaultServiceModel(int service_id, String service_name, String service_img, String service_desc, String service_faq) {
        this.service_id = service_id;
        this.service_name = service_name;
        this.service_img = service_img;
        this.service_desc = service_desc;
        this.service_faq = service_faq;
    }

    public int getServiceId() {
        return service_id;
    }

    public void setServiceId(int serviceId) {
        this.service_id = serviceId;
    }

    public String getServiceName() {
        return service_name;
    }

    public void setServiceName(String serviceName) {
        this.service_name = serviceName;
    }

    public String getServiceImg() {
        return service_img;
    }

    public void setServiceImg(String serviceImg) {
        this.service_img = serviceImg;
    }

    public String getServiceDesc() {
        return service_desc;
    }

    public void setServiceDesc(String serviceDesc) {
        this.service_desc = serviceDesc;
    }

    public String getServiceFaq() {
        return service_faq;
    }

    public void setServiceFaq(String serviceFaq) {
        this.service_faq = serviceFaq;
    }
}
