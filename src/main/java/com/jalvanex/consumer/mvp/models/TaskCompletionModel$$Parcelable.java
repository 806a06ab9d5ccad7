/*
 * Moves a TaskCompletionModel through an Android Parcel as an instance key followed by the place
 * name and three drop counts. write records each instance in an IdentityCollection, so a repeated
 * object is sent as its key alone. read turns the key back into either an earlier instance or a
 * fresh one built through the four-argument constructor. Field order in read must match write: a
 * String, then the total, completed and failed counts as ints.
 */
package com.jalvanex.consumer.mvp.models;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TaskCompletionModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.jalvanex.consumer.mvp.models.TaskCompletionModel>
{

    private com.jalvanex.consumer.mvp.models.TaskCompletionModel taskCompletionModel$$0;

    public TaskCompletionModel$$Parcelable(com.jalvanex.consumer.mvp.models.TaskCompletionModel taskCompletionModel$$2) {
        taskCompletionModel$$0 = taskCompletionModel$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(taskCompletionModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Returns after writing only the key when getKey finds the instance already recorded, so a
     * shared object is not written twice in one pass.
     */
    public static void write(com.jalvanex.consumer.mvp.models.TaskCompletionModel taskCompletionModel$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identity) {
        int $$key = identity.getKey(taskCompletionModel$$1);
        if ($$key != -1) {
            parcel$$1 .writeInt($$key);
            return;
        }
        parcel$$1 .writeInt(identity.put(taskCompletionModel$$1));
        parcel$$1 .writeString(taskCompletionModel$$1.poi_name);
        parcel$$1 .writeInt(taskCompletionModel$$1.total_drop);
        parcel$$1 .writeInt(taskCompletionModel$$1.completed_drop);
        parcel$$1 .writeInt(taskCompletionModel$$1.failed_drop);
    }

    @Override
    public com.jalvanex.consumer.mvp.models.TaskCompletionModel getParcel() {
        return taskCompletionModel$$0;
    }

    public static final Parcelable.Creator<com.jalvanex.consumer.mvp.models.TaskCompletionModel$$Parcelable> CREATOR = new Creator<com.jalvanex.consumer.mvp.models.TaskCompletionModel$$Parcelable>() {


        @Override
        public com.jalvanex.consumer.mvp.models.TaskCompletionModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new com.jalvanex.consumer.mvp.models.TaskCompletionModel$$Parcelable(read(parcel$$2,  new IdentityCollection()));
        }

        @Override
        public com.jalvanex.consumer.mvp.models.TaskCompletionModel$$Parcelable[] newArray(int size) {
            return new com.jalvanex.consumer.mvp.models.TaskCompletionModel$$Parcelable[size];
        }
    }
    ;

    /**
     * Throws when the key is found but still reserved, because that object has not finished being
     * built.
     */
    public static com.jalvanex.consumer.mvp.models.TaskCompletionModel read(android.os.Parcel parcel$$3, IdentityCollection identity) {
        int $$key = parcel$$3.readInt();
        if (identity.containsKey($$key)) {
            if (identity.isReserved($$key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.jalvanex.consumer.mvp.models.TaskCompletionModel) identity.get($$key));
        }
        // The slot is reserved before any field is read, so a reference back to this object met
        // during reading is caught as a loop.
        int $$id = identity.reserve();
        java.lang.String poi_name$$3;
        int total_drop$$2;
        int completed_drop$$2;
        int failed_drop$$2;
        // All four values are read before construction because the object is created through its
        // constructor rather than by setting fields afterwards.
        poi_name$$3 = parcel$$3 .readString();
        total_drop$$2 = parcel$$3 .readInt();
        completed_drop$$2 = parcel$$3 .readInt();
        failed_drop$$2 = parcel$$3 .readInt();
        com.jalvanex.consumer.mvp.models.TaskCompletionModel taskCompletionModel$$4;
        taskCompletionModel$$4 = new com.jalvanex.consumer.mvp.models.TaskCompletionModel(poi_name$$3, total_drop$$2, completed_drop$$2, failed_drop$$2);
        // Filling the reserved slot and then the parcel key makes later back-references in the
        // same read resolve to this instance.
        identity.put($$id, taskCompletionModel$$4);
        identity.put($$key, taskCompletionModel$$4);
        return taskCompletionModel$$4;
    }

}
