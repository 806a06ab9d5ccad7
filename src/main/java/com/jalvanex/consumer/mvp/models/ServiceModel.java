/*
 * Describes a service with an id, name, image, description, FAQ text, a Strings object and a
 * MetadataModel, annotated for Parceler.
 */
package com.jalvanex.consumer.mvp.models;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ServiceModel {
    /**
     * Fields are package-private, so the same-package Parcelable class reads them directly when
     * writing.
     */
    int service_id;
    String service_name;
    String service_img;
    String service_desc;
    String service_faq;

    Strings strings;
    MetadataModel metadata;

    public ServiceModel() {
    }

    /**
     * The reader in ServiceModel$$Parcelable builds instances through this constructor, passing
     * values read in this parameter order. The parameter order and types must therefore stay in
     * step with that reader.
     */
    @ParcelConstructor
    public ServiceModel(int service_id, String service_name, String service_img, String service_desc, String service_faq, Strings strings, MetadataModel metadata) {
        this.service_id = service_id;
        this.service_name = service_name;
        this.service_img = service_img;
        this.service_desc = service_desc;
        this.service_faq = service_faq;
        this.strings = strings;
        this.metadata = metadata;
    }

    public int getServiceId() {
        return service_id;
    }

    public void setServiceId(int service_id) {
        this.service_id = service_id;
    }

    public String getServiceName() {
        return service_name;
    }

    public void setServiceName(String service_name) {
        this.service_name = service_name;
    }

    public String getServiceImg() {
        return service_img;
    }

    public void setServiceImg(String service_img) {
        this.service_img = service_img;
    }

    public String getServiceDesc() {
        return service_desc;
    }

    public void setServiceDesc(String service_desc) {
        this.service_desc = service_desc;
    }

    public String getServiceFaq() {
        return service_faq;
    }

    public void setServiceFaq(String service_faq) {
        this.service_faq = service_faq;
    }

    public MetadataModel getMetadata() {
        return metadata;
    }

    public void setMetadata(MetadataModel metadata) {
        this.metadata = metadata;
    }

    public Strings getStrings() {
        return strings;
    }

    public void setStrings(Strings strings) {
        this.strings = strings;
    }
}
