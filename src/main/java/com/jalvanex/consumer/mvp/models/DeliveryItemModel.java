/*
 * Lists the fixed kinds of delivery item, each an id with a localized label, and maps each kind to
 * its icon. The constructor is private, so getDefinedList is the only source of instances.
 */
package com.jalvanex.consumer.mvp.models;

import android.content.Context;

import com.jalvanex.consumer.R;

import java.util.ArrayList;

public class DeliveryItemModel {
    private final String description;
    private final int item_type_id;

    private DeliveryItemModel(int id, String description) {
        this.description = description;
        this.item_type_id = id;
    }

    public int getDeliveryItemTypeId() {
        return item_type_id;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Pairs ids 1 to 4 with the document, food, parcel and other labels in that order, and builds
     * a new list on each call.
     */
    public static ArrayList<DeliveryItemModel> getDefinedList(Context context) {
        ArrayList<DeliveryItemModel> list = new ArrayList<>();

        list.add(new DeliveryItemModel(1,
                context.getString(R.string.text_item_type_document)));
        list.add(new DeliveryItemModel(2,
                context.getString(R.string.text_item_type_food)));
        list.add(new DeliveryItemModel(3,
                context.getString(R.string.text_item_type_parcel)));
        list.add(new DeliveryItemModel(4,
                context.getString(R.string.text_item_type_other)));

        return list;
    }

    /**
     * isOrange selects the orange variant of the icon, e.g. id 2 with true gives ic_food_orange.
     */
    public int getImageResourceId(boolean isOrange) {
        int iconRes;
        int itemType = getDeliveryItemTypeId();
        switch (itemType) {
            case 1:
                iconRes = isOrange ? R.drawable.ic_document_orange : R.drawable.ic_document;
                break;
            case 2:
                iconRes = isOrange ? R.drawable.ic_food_orange : R.drawable.ic_food ;
                break;
            case 3:
                iconRes = isOrange ? R.drawable.ic_parcel_orange : R.drawable.ic_parcel;
                break;
            // Any id other than 1 to 3, including 4, gets the others icon.
            default:
                iconRes = isOrange ? R.drawable.ic_others_orange : R.drawable.ic_others;
        }

        return iconRes;
    }
}
