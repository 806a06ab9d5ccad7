/*
 * Moves an IndividualBikerModel through an Android Parcel with identity tracking. write emits an
 * id, then sp_id, full_name and the total, completed and failed drop counts, and read consumes
 * them in the same order. Unlike the inbox wrapper, read collects all five values first and then
 * calls the five-argument constructor, so the object exists only after its fields are read. An
 * object met twice in one pass is written once, and each later occurrence becomes just its id.
 */
package com.jalvanex.consumer.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class IndividualBikerModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.jalvanex.consumer.mvp.models.IndividualBikerModel>
{

    public com.jalvanex.consumer.mvp.models.IndividualBikerModel getParcel() {
        return individualBikerModel$$0;
    }

    public static final android.os.Parcelable.Creator<com.jalvanex.consumer.mvp.models.IndividualBikerModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.jalvanex.consumer.mvp.models.IndividualBikerModel$$Parcelable>() {


        public com.jalvanex.consumer.mvp.models.IndividualBikerModel$$Parcelable createFromParcel(android.os.Parcel parcel$$13) {
            return new com.jalvanex.consumer.mvp.models.IndividualBikerModel$$Parcelable (read(parcel$$13, new IdentityCollection()));
        }

        public com.jalvanex.consumer.mvp.models.IndividualBikerModel$$Parcelable[] newArray(int size) {
            return new com.jalvanex.consumer.mvp.models.IndividualBikerModel$$Parcelable[size];
        }

    }
    ;
    private com.jalvanex.consumer.mvp.models.IndividualBikerModel individualBikerModel$$0;

    public IndividualBikerModel$$Parcelable(com.jalvanex.consumer.mvp.models.IndividualBikerModel individualBikerModel$$2) {
        individualBikerModel$$0 = individualBikerModel$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$6, int flags) {
        // Each top-level write starts a new IdentityCollection, so repeats are only collapsed
        // within this one call tree.
        write(individualBikerModel$$0, parcel$$6, flags, new IdentityCollection());
    }

    public static void write(com.jalvanex.consumer.mvp.models.IndividualBikerModel individualBikerModel$$1, android.os.Parcel parcel$$7, int flags, IdentityCollection identityMap$$4) {
        // An id other than -1 means this instance was already written in this pass, so only its id
        // is emitted.
        int identity$$5 = identityMap$$4 .getKey( individualBikerModel$$1);
        if (identity$$5 != -1) {
            parcel$$7.writeInt(identity$$5);
        } else {
            parcel$$7.writeInt(identityMap$$4 .put( individualBikerModel$$1));
            parcel$$7.writeInt(individualBikerModel$$1 .sp_id);
            parcel$$7.writeString(individualBikerModel$$1 .full_name);
            parcel$$7.writeInt(individualBikerModel$$1 .total_drop);
            parcel$$7.writeInt(individualBikerModel$$1 .completed_drop);
            parcel$$7.writeInt(individualBikerModel$$1 .failed_drop);
        }
    }

    public int describeContents() {
        return 0;
    }

    public static com.jalvanex.consumer.mvp.models.IndividualBikerModel read(android.os.Parcel parcel$$9, IdentityCollection identityMap$$5) {
        int identity$$6 = parcel$$9 .readInt();
        if (identityMap$$5 .containsKey( identity$$6)) {
            // A reserved id belongs to an object still being built, so meeting it again is a loop
            // and the method throws instead of returning.
            if (identityMap$$5 .isReserved( identity$$6)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.jalvanex.consumer.mvp.models.IndividualBikerModel) identityMap$$5 .get( identity$$6);
        } else {
            // The slot is reserved before the reads, marking the id as in progress. It is filled
            // only after the constructor runs.
            int reserving$$17 = identityMap$$5 .reserve();
            int int$$1 = parcel$$9 .readInt();
            String string$$0 = parcel$$9 .readString();
            int int$$2 = parcel$$9 .readInt();
            int int$$3 = parcel$$9 .readInt();
            int int$$4 = parcel$$9 .readInt();
            // The arguments go in constructor order, which matches the write order: sp_id,
            // full_name, total, completed, failed.
            com.jalvanex.consumer.mvp.models.IndividualBikerModel individualBikerModel$$4 = new com.jalvanex.consumer.mvp.models.IndividualBikerModel(int$$1, string$$0, int$$2, int$$3, int$$4);
            identityMap$$5 .put( reserving$$17, individualBikerModel$$4);
            // Maps the stream's id to the new object, so a later occurrence of the same id
            // resolves to this instance.
            identityMap$$5 .put( identity$$6, individualBikerModel$$4);
            return individualBikerModel$$4;
        }
    }



}
