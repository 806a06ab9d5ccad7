/*
 * Holds a single hidden flag for the drop-off step. The class and isHidden are package-private,
 * and MetadataModel.hasDropoff reaches them from the same package.
 */
package com.jalvanex.consumer.mvp.models;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
class MetaDropOffModel {
    boolean hidden;

    /**
     * The Parcel wrapper's read rebuilds the object through this constructor from the decoded
     * flag.
     */
    @ParcelConstructor
    public MetaDropOffModel(boolean hidden) {
        this.hidden = hidden;
    }

    boolean isHidden() {
        return this.hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
