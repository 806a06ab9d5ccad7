/*
 * Turns a PoiModel into a Parcel and back for Android's Parcelable machinery. writeToParcel and
 * createFromParcel each start a fresh IdentityCollection and delegate to the static write and
 * read, which take the collection as a parameter so one collection can be shared across several
 * objects in a pass. A record is an identity int, then the eight fields in declaration order. read
 * must consume them in exactly that order, since a Parcel carries no field names and a shifted
 * read misreads every later value.
 */
package com.jalvanex.consumer.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for PoiModel. write and read must handle the same fields in the same order.
 */
public class PoiModel$$Parcelable implements Parcelable, ParcelWrapper<PoiModel> {

    private PoiModel poiModel$$0;

    public static final Parcelable.Creator<PoiModel$$Parcelable> CREATOR = new Parcelable.Creator<PoiModel$$Parcelable>() {
        @Override
        public PoiModel$$Parcelable createFromParcel(Parcel parcel) {
            return new PoiModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PoiModel$$Parcelable[] newArray(int size) {
            return new PoiModel$$Parcelable[size];
        }
    };

    public PoiModel$$Parcelable(PoiModel poiModel) {
        poiModel$$0 = poiModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(poiModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(PoiModel poiModel, Parcel parcel, int flags, IdentityCollection identity) {
        // A null PoiModel has key 0 in every IdentityCollection, so it is written as that key.
        int key = identity.getKey(poiModel);
        // -1 means this instance has not gone out yet in this pass. Any other key is written
        // alone, and read resolves it from its own collection.
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // put hands out the new key that is written first, so read meets a key it does not
            // know yet and goes on to read the fields that follow.
            parcel.writeInt(identity.put(poiModel));
            parcel.writeString(poiModel.ref_id);
            parcel.writeString(poiModel.name);
            parcel.writeString(poiModel.address);
            parcel.writeString(poiModel.full_address);
            parcel.writeDouble(poiModel.lat);
            parcel.writeDouble(poiModel.lng);
            parcel.writeString(poiModel.place_id);
            parcel.writeInt(poiModel.place_type);
        }
    }

    @Override
    public PoiModel getParcel() {
        return poiModel$$0;
    }

    public static PoiModel read(Parcel parcel, IdentityCollection identity) {
        int key = parcel.readInt();
        if (identity.containsKey(key)) {
            // A key that is only reserved points back at an instance this same read has not
            // finished, so there is no complete object to share and the read stops.
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PoiModel) identity.get(key);
        } else {
            int reservedKey = identity.reserve();
            // The empty instance is registered under the reserved slot before its fields are read,
            // then under the parcel's own key once every field is in place.
            PoiModel poiModel = new PoiModel();
            identity.put(reservedKey, poiModel);
            poiModel.ref_id = parcel.readString();
            poiModel.name = parcel.readString();
            poiModel.address = parcel.readString();
            poiModel.full_address = parcel.readString();
            poiModel.lat = parcel.readDouble();
            poiModel.lng = parcel.readDouble();
            poiModel.place_id = parcel.readString();
            poiModel.place_type = parcel.readInt();
            identity.put(key, poiModel);
            return poiModel;
        }
    }
}
