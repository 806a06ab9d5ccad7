/*
 * Carries a MetaRoundTripModel through an Android Parcel, using Parceler's IdentityCollection so
 * that an instance met twice in one pass is sent only as its key. CREATOR builds the wrapper by
 * calling read with a fresh collection, and writeToParcel calls write with a fresh one, so write
 * and read must agree on the layout. Unlike the field-based models, read builds the object through
 * its only constructor, after reading the flag.
 */
package com.jalvanex.consumer.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for MetaRoundTripModel. The layout is an identity int followed by hidden encoded
 * as an int.
 */
public class MetaRoundTripModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.jalvanex.consumer.mvp.models.MetaRoundTripModel>
{

    public com.jalvanex.consumer.mvp.models.MetaRoundTripModel getParcel() {
        return metaRoundTripModel$$0;
    }

    public static final android.os.Parcelable.Creator<com.jalvanex.consumer.mvp.models.MetaRoundTripModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.jalvanex.consumer.mvp.models.MetaRoundTripModel$$Parcelable>() {


        public com.jalvanex.consumer.mvp.models.MetaRoundTripModel$$Parcelable createFromParcel(android.os.Parcel parcel$$13) {
            return new com.jalvanex.consumer.mvp.models.MetaRoundTripModel$$Parcelable (read(parcel$$13, new IdentityCollection()));
        }

        public com.jalvanex.consumer.mvp.models.MetaRoundTripModel$$Parcelable[] newArray(int size) {
            return new com.jalvanex.consumer.mvp.models.MetaRoundTripModel$$Parcelable[size];
        }

    }
    ;
    private com.jalvanex.consumer.mvp.models.MetaRoundTripModel metaRoundTripModel$$0;

    public MetaRoundTripModel$$Parcelable(com.jalvanex.consumer.mvp.models.MetaRoundTripModel metaRoundTripModel$$2) {
        metaRoundTripModel$$0 = metaRoundTripModel$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$6, int flags) {
        write(metaRoundTripModel$$0, parcel$$6, flags, new IdentityCollection());
    }

    public static void write(com.jalvanex.consumer.mvp.models.MetaRoundTripModel metaRoundTripModel$$1, android.os.Parcel parcel$$7, int flags, IdentityCollection identityMap$$4) {
        // getKey gives -1 for an instance not yet written in this pass; any other value means only
        // that key is written.
        int identity$$5 = identityMap$$4 .getKey( metaRoundTripModel$$1);
        if (identity$$5 != -1) {
            parcel$$7.writeInt(identity$$5);
        } else {
            // put assigns the instance a new key, which goes first so that read can register the
            // object under it.
            parcel$$7.writeInt(identityMap$$4 .put( metaRoundTripModel$$1));
            parcel$$7.writeInt(metaRoundTripModel$$1 .hidden ? 1 : 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public static com.jalvanex.consumer.mvp.models.MetaRoundTripModel read(android.os.Parcel parcel$$9, IdentityCollection identityMap$$5) {
        int identity$$6 = parcel$$9 .readInt();
        // A known key is either a finished instance, returned as is, or a reserved one still being
        // built, which means a loop.
        if (identityMap$$5 .containsKey( identity$$6)) {
            if (identityMap$$5 .isReserved( identity$$6)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.jalvanex.consumer.mvp.models.MetaRoundTripModel) identityMap$$5 .get( identity$$6);
        } else {
            // The slot is reserved before the flag is read and filled once the object exists. The
            // object is also stored under the key from the parcel, so later references resolve to
            // it.
            int reserving$$17 = identityMap$$5 .reserve();
            // Only 1 reads as true, matching the 1 or 0 that write emits.
            boolean boolean$$1 = parcel$$9 .readInt() == 1;
            com.jalvanex.consumer.mvp.models.MetaRoundTripModel metaRoundTripModel$$4 = new com.jalvanex.consumer.mvp.models.MetaRoundTripModel(boolean$$1);
            identityMap$$5 .put( reserving$$17, metaRoundTripModel$$4);
            identityMap$$5 .put( identity$$6, metaRoundTripModel$$4);
            return metaRoundTripModel$$4;
        }
    }



}
