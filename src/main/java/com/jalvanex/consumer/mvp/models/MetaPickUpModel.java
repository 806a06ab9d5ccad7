package com.jalvanex.consumer.mvp.models;

import org.parceler.Parcel;

/**
 * Package-private like MetaDropOffModel. default_value may be null; MetadataModel treats that as
 * "no current-location default".
 */
@Parcel
class MetaPickUpModel {
    boolean hidden;
    DefaultValue default_value;

    public MetaPickUpModel() {
    }

    boolean isHidden() {
        return hidden;
    }

    DefaultValue getDefaultValue() {
        return default_value;
    }

    /**
     * What the pickup field starts with. MetaPickUpModel$$Parcelable writes it inline.
     */
    static class DefaultValue {
        boolean current_location;

        boolean isCurrentLocation() {
            return current_location;
        }
    }
}
