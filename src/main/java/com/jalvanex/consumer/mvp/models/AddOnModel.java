package com.jalvanex.consumer.mvp.models;

import com.jalvanex.consumer.utils.SupportUtils;

import org.parceler.Parcel;

/**
 * One add-on service of a task type. Fields stay package-private because AddOnModel$$Parcelable
 * reads and writes them directly. checked, force_checked and disable are screen state, and
 * request_model holds what the user filled in for the add-on.
 */
@Parcel
public class AddOnModel {
    int id;
    String currency;
    String name;
    double price;
    String desc;
    boolean checked;
    boolean force_checked;
    boolean disable;
    AddOnData request_model;

    public AddOnModel() {
    }

    /**
     * Copies the listing fields and attaches the given request data. The screen flags start
     * cleared.
     */
    public AddOnModel(int id, String currency, String name, double price, String desc, AddOnData requestModel) {
        this.id = id;
        this.currency = currency;
        this.name = name;
        this.price = price;
        this.desc = desc;
        this.request_model = requestModel;
    }

    public int getId() {
        return id;
    }

    public String getCurrency() {
        return currency;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Uses the add-on's own currency, or the unit of the device language when it has none.
     */
    public String getPriceWithCurrency() {
        if (currency != null && !currency.isEmpty()) {
            return SupportUtils.getDisplayAmount(price, currency);
        }
        return SupportUtils.currencyFormat(price);
    }

    public String getDesc() {
        return desc;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isForceChecked() {
        return force_checked;
    }

    public void setForceChecked(boolean forceChecked) {
        this.force_checked = forceChecked;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public AddOnData getRequestModel() {
        return request_model;
    }

    public void setRequestModel(AddOnData requestModel) {
        this.request_model = requestModel;
    }

    /**
     * Restores the user's earlier choice (ticks and request data) onto this freshly listed
     * add-on. The listing fields and the price of this add-on are kept.
     */
    public void updateModel(AddOnModel previous) {
        this.checked = previous.checked;
        this.force_checked = previous.force_checked;
        this.request_model = previous.request_model;
    }
}
