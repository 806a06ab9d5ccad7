/*
 * Moves a RoundTripModel through a Parcel. writeToParcel and createFromParcel each open a fresh
 * IdentityCollection and delegate to the static write and read. A record is the identity int and,
 * the first time an instance is seen in the collection, its amount as a double. A repeated
 * instance is written as its key alone, so write and read must agree on that key-then-double
 * order.
 */
package com.jalvanex.consumer.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for RoundTripModel: the identity int followed by the amount.
 */
public class RoundTripModel$$Parcelable implements Parcelable, ParcelWrapper<RoundTripModel> {

    private RoundTripModel roundTripModel$$0;

    public static final Parcelable.Creator<RoundTripModel$$Parcelable> CREATOR = new Parcelable.Creator<RoundTripModel$$Parcelable>() {
        @Override
        public RoundTripModel$$Parcelable createFromParcel(Parcel parcel) {
            return new RoundTripModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RoundTripModel$$Parcelable[] newArray(int size) {
            return new RoundTripModel$$Parcelable[size];
        }
    };

    public RoundTripModel$$Parcelable(RoundTripModel roundTripModel) {
        roundTripModel$$0 = roundTripModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(roundTripModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(RoundTripModel roundTripModel, Parcel parcel, int flags, IdentityCollection identity) {
        int key = identity.getKey(roundTripModel);
        // A key other than -1 means this instance already went out in this pass, so only that key
        // is written and no amount follows it.
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identity.put(roundTripModel));
            parcel.writeDouble(roundTripModel.amount);
        }
    }

    @Override
    public RoundTripModel getParcel() {
        return roundTripModel$$0;
    }

    public static RoundTripModel read(Parcel parcel, IdentityCollection identity) {
        int key = parcel.readInt();
        if (identity.containsKey(key)) {
            // The key was seen earlier in this pass, so the instance already built is shared. If
            // its slot is still only reserved, the read stops instead.
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RoundTripModel) identity.get(key);
        } else {
            int reservedKey = identity.reserve();
            // The object is registered under the reserved slot before amount is read, then under
            // the parcel key. This mirrors write's key-then-double layout.
            RoundTripModel roundTripModel = new RoundTripModel();
            identity.put(reservedKey, roundTripModel);
            roundTripModel.amount = parcel.readDouble();
            identity.put(key, roundTripModel);
            return roundTripModel;
        }
    }
}
