/*
 * Parcels a MetadataModel by nesting the pickup, drop-off and round-trip wrappers. After the
 * metadata's own identity int, write hands the same Parcel and IdentityCollection to each child
 * writer in that order. read calls the child readers in the same order and then builds the object
 * with its constructor. Because all of them share one IdentityCollection, an object referenced
 * more than once in the tree is written once and read back as the same instance.
 */
package com.jalvanex.consumer.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MetadataModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.jalvanex.consumer.mvp.models.MetadataModel>
{

    public com.jalvanex.consumer.mvp.models.MetadataModel getParcel() {
        return metadataModel$$0;
    }

    public static final android.os.Parcelable.Creator<com.jalvanex.consumer.mvp.models.MetadataModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.jalvanex.consumer.mvp.models.MetadataModel$$Parcelable>() {


        public com.jalvanex.consumer.mvp.models.MetadataModel$$Parcelable createFromParcel(android.os.Parcel parcel$$13) {
            return new com.jalvanex.consumer.mvp.models.MetadataModel$$Parcelable (read(parcel$$13, new IdentityCollection()));
        }

        public com.jalvanex.consumer.mvp.models.MetadataModel$$Parcelable[] newArray(int size) {
            return new com.jalvanex.consumer.mvp.models.MetadataModel$$Parcelable[size];
        }

    }
    ;
    private com.jalvanex.consumer.mvp.models.MetadataModel metadataModel$$0;

    public MetadataModel$$Parcelable(com.jalvanex.consumer.mvp.models.MetadataModel metadataModel$$2) {
        metadataModel$$0 = metadataModel$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$6, int flags) {
        write(metadataModel$$0, parcel$$6, flags, new IdentityCollection());
    }

    public static void write(com.jalvanex.consumer.mvp.models.MetadataModel metadataModel$$1, android.os.Parcel parcel$$7, int flags, IdentityCollection identityMap$$4) {
        int identity$$5 = identityMap$$4 .getKey( metadataModel$$1);
        if (identity$$5 != -1) {
            parcel$$7.writeInt(identity$$5);
        } else {
            parcel$$7.writeInt(identityMap$$4 .put( metadataModel$$1));
            // The order pick_up, drop_off, round_trip must match the three reads in read. The
            // shared identityMap is passed down so children join the same numbering.
            com.jalvanex.consumer.mvp.models.MetaPickUpModel$$Parcelable.write(metadataModel$$1 .pick_up, parcel$$7, flags, identityMap$$4);
            com.jalvanex.consumer.mvp.models.MetaDropOffModel$$Parcelable.write(metadataModel$$1 .drop_off, parcel$$7, flags, identityMap$$4);
            com.jalvanex.consumer.mvp.models.MetaRoundTripModel$$Parcelable.write(metadataModel$$1 .round_trip, parcel$$7, flags, identityMap$$4);
        }
    }

    public int describeContents() {
        return 0;
    }

    public static com.jalvanex.consumer.mvp.models.MetadataModel read(android.os.Parcel parcel$$9, IdentityCollection identityMap$$5) {
        int identity$$6 = parcel$$9 .readInt();
        if (identityMap$$5 .containsKey( identity$$6)) {
            // A reserved id means an object is still being built under it. Reaching it again would
            // loop, so the method throws.
            if (identityMap$$5 .isReserved( identity$$6)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.jalvanex.consumer.mvp.models.MetadataModel) identityMap$$5 .get( identity$$6);
        } else {
            // The slot is reserved before the child reads, which may add their own entries to the
            // same collection. It is filled with the finished object afterward.
            int reserving$$17 = identityMap$$5 .reserve();
            // The children are read before the constructor runs because the constructor needs all
            // three. Each child read consumes its own identity int first.
            com.jalvanex.consumer.mvp.models.MetaPickUpModel nullable$$4 = com.jalvanex.consumer.mvp.models.MetaPickUpModel$$Parcelable.read(parcel$$9, identityMap$$5);
            com.jalvanex.consumer.mvp.models.MetaDropOffModel nullable$$5 = com.jalvanex.consumer.mvp.models.MetaDropOffModel$$Parcelable.read(parcel$$9, identityMap$$5);
            com.jalvanex.consumer.mvp.models.MetaRoundTripModel nullable$$6 = com.jalvanex.consumer.mvp.models.MetaRoundTripModel$$Parcelable.read(parcel$$9, identityMap$$5);
            com.jalvanex.consumer.mvp.models.MetadataModel metadataModel$$4 = new com.jalvanex.consumer.mvp.models.MetadataModel(nullable$$4, nullable$$5, nullable$$6);
            identityMap$$5 .put( reserving$$17, metadataModel$$4);
            // Maps the stream's id to the finished metadata so a repeated reference returns this
            // instance.
            identityMap$$5 .put( identity$$6, metadataModel$$4);
            return metadataModel$$4;
        }
    }



}
