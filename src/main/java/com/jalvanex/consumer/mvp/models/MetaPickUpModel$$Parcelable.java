/*
 * Writes and rebuilds a MetaPickUpModel for an Android Parcel with Parceler's IdentityCollection.
 * writeToParcel and CREATOR each start a fresh collection, and the static write and read also
 * accept a shared one when the model is nested in another parcelable. Only the model gets an
 * identity key. Its DefaultValue is written inline behind a presence marker, so two models sharing
 * one DefaultValue come back with separate copies.
 */
package com.jalvanex.consumer.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for MetaPickUpModel. After the identity int come hidden as an int, then the
 * default value: -1 for null, or 1 followed by current_location as an int.
 */
public class MetaPickUpModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.jalvanex.consumer.mvp.models.MetaPickUpModel>
{

    /**
     * The wrapped model: the one given to the constructor, or the one rebuilt by CREATOR.
     */
    public com.jalvanex.consumer.mvp.models.MetaPickUpModel getParcel() {
        return metaPickUpModel$$0;
    }

    public static final android.os.Parcelable.Creator<com.jalvanex.consumer.mvp.models.MetaPickUpModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.jalvanex.consumer.mvp.models.MetaPickUpModel$$Parcelable>() {


        public com.jalvanex.consumer.mvp.models.MetaPickUpModel$$Parcelable createFromParcel(android.os.Parcel parcel$$13) {
            // Each top-level unparcel gets its own IdentityCollection, so keys never carry over
            // between parcels.
            return new com.jalvanex.consumer.mvp.models.MetaPickUpModel$$Parcelable (read(parcel$$13, new IdentityCollection()));
        }

        public com.jalvanex.consumer.mvp.models.MetaPickUpModel$$Parcelable[] newArray(int size) {
            return new com.jalvanex.consumer.mvp.models.MetaPickUpModel$$Parcelable[size];
        }

    }
    ;
    private com.jalvanex.consumer.mvp.models.MetaPickUpModel metaPickUpModel$$0;

    public MetaPickUpModel$$Parcelable(com.jalvanex.consumer.mvp.models.MetaPickUpModel metaPickUpModel$$2) {
        metaPickUpModel$$0 = metaPickUpModel$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$6, int flags) {
        write(metaPickUpModel$$0, parcel$$6, flags, new IdentityCollection());
    }

    public static void write(com.jalvanex.consumer.mvp.models.MetaPickUpModel metaPickUpModel$$1, android.os.Parcel parcel$$7, int flags, IdentityCollection identityMap$$4) {
        // getKey gives -1 for a model not yet written in this pass, and otherwise gives its
        // earlier key.
        int identity$$5 = identityMap$$4 .getKey( metaPickUpModel$$1);
        if (identity$$5 != -1) {
            parcel$$7.writeInt(identity$$5);
        } else {
            // What follows the new key must match read's order: hidden, the marker, then
            // current_location.
            parcel$$7.writeInt(identityMap$$4 .put( metaPickUpModel$$1));
            parcel$$7.writeInt(metaPickUpModel$$1 .hidden ? 1 : 0);
            // Example: a model with hidden true and a DefaultValue whose current_location is
            // false, first written under key 0, becomes the ints 0, 1, 1, 0. With a null
            // DefaultValue it becomes 0, 1, -1.
            if (metaPickUpModel$$1 .default_value == null) {
                parcel$$7.writeInt(-1);
            } else {
                parcel$$7.writeInt(1);
                parcel$$7.writeInt(metaPickUpModel$$1 .default_value.current_location ? 1 : 0);
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public static com.jalvanex.consumer.mvp.models.MetaPickUpModel read(android.os.Parcel parcel$$9, IdentityCollection identityMap$$5) {
        int identity$$6 = parcel$$9 .readInt();
        // A key already known in this pass means the writer sent no fields, so the earlier
        // instance is returned.
        if (identityMap$$5 .containsKey( identity$$6)) {
            // A reserved key is one whose model is still being read, so it cannot be returned half
            // built.
            if (identityMap$$5 .isReserved( identity$$6)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.jalvanex.consumer.mvp.models.MetaPickUpModel) identityMap$$5 .get( identity$$6);
        } else {
            // The empty model is held under a reserved key before its fields are read.
            int reserving$$17 = identityMap$$5 .reserve();
            com.jalvanex.consumer.mvp.models.MetaPickUpModel metaPickUpModel$$4 = new com.jalvanex.consumer.mvp.models.MetaPickUpModel();
            identityMap$$5 .put( reserving$$17, metaPickUpModel$$4);
            metaPickUpModel$$4 .hidden = parcel$$9 .readInt() == 1;
            // Any negative marker means the default value was null.
            if (parcel$$9 .readInt() < 0) {
                metaPickUpModel$$4 .default_value = null;
            } else {
                // A non-negative marker, which write sends as 1, means one more int follows. Each
                // model gets its own new DefaultValue.
                com.jalvanex.consumer.mvp.models.MetaPickUpModel.DefaultValue defaultValue$$0 = new com.jalvanex.consumer.mvp.models.MetaPickUpModel.DefaultValue();
                // Only 1 reads as true, matching the 1 or 0 that write sends.
                defaultValue$$0 .current_location = parcel$$9 .readInt() == 1;
                metaPickUpModel$$4 .default_value = defaultValue$$0;
            }
            // The model is filed under the writer's key only after every field is read, so later
            // references to that key get the finished model.
            identityMap$$5 .put( identity$$6, metaPickUpModel$$4);
            return metaPickUpModel$$4;
        }
    }



}
