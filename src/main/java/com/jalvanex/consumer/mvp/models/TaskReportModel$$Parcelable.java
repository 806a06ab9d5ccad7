/*
 * Moves a TaskReportModel through an Android Parcel as an instance key, the date text, three drop
 * counts and a list of IndividualBikerModel entries. write and read share one layout and use an
 * IdentityCollection, so a repeated instance is sent as its key alone. read rebuilds a new report
 * through the five-argument constructor. The list is encoded as a count followed by each element
 * as a Parcelable, with -1 standing for a null list.
 */
package com.jalvanex.consumer.mvp.models;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TaskReportModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.jalvanex.consumer.mvp.models.TaskReportModel>
{

    private com.jalvanex.consumer.mvp.models.TaskReportModel taskReportModel$$0;

    public TaskReportModel$$Parcelable(com.jalvanex.consumer.mvp.models.TaskReportModel taskReportModel$$2) {
        taskReportModel$$0 = taskReportModel$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(taskReportModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.jalvanex.consumer.mvp.models.TaskReportModel taskReportModel$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identity) {
        // A key other than -1 means this report was already written in this pass, so only that key
        // goes into the parcel.
        int $$key = identity.getKey(taskReportModel$$1);
        if ($$key != -1) {
            parcel$$1 .writeInt($$key);
            return;
        }
        parcel$$1 .writeInt(identity.put(taskReportModel$$1));
        parcel$$1 .writeString(taskReportModel$$1.date);
        parcel$$1 .writeInt(taskReportModel$$1.total_drop);
        parcel$$1 .writeInt(taskReportModel$$1.completed_drop);
        parcel$$1 .writeInt(taskReportModel$$1.failed_drop);
        // Writing -1 for a null list keeps null distinct from an empty list, which is written as 0
        // with no elements after it.
        if (((taskReportModel$$1.individual_bikers == null))) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(((taskReportModel$$1.individual_bikers.size())));
            for (com.jalvanex.consumer.mvp.models.IndividualBikerModel individualBikerModel$$0 : taskReportModel$$1 .individual_bikers) {
                // Each element is written through its own Parcelable code with the caller's flags,
                // which is why read needs a class loader to restore it.
                parcel$$1 .writeParcelable(individualBikerModel$$0, flags$$0);
            }
        }
    }

    @Override
    public com.jalvanex.consumer.mvp.models.TaskReportModel getParcel() {
        return taskReportModel$$0;
    }

    public static final Parcelable.Creator<com.jalvanex.consumer.mvp.models.TaskReportModel$$Parcelable> CREATOR = new Creator<com.jalvanex.consumer.mvp.models.TaskReportModel$$Parcelable>() {


        @Override
        public com.jalvanex.consumer.mvp.models.TaskReportModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new com.jalvanex.consumer.mvp.models.TaskReportModel$$Parcelable(read(parcel$$2,  new IdentityCollection()));
        }

        @Override
        public com.jalvanex.consumer.mvp.models.TaskReportModel$$Parcelable[] newArray(int size) {
            return new com.jalvanex.consumer.mvp.models.TaskReportModel$$Parcelable[size];
        }
    }
    ;

    /**
     * A key already in the collection returns the earlier instance. If that key is only reserved,
     * the report is still being built and reading stops with an exception.
     */
    public static com.jalvanex.consumer.mvp.models.TaskReportModel read(android.os.Parcel parcel$$3, IdentityCollection identity) {
        int $$key = parcel$$3.readInt();
        if (identity.containsKey($$key)) {
            if (identity.isReserved($$key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.jalvanex.consumer.mvp.models.TaskReportModel) identity.get($$key));
        }
        int $$id = identity.reserve();
        java.lang.String date$$3;
        int total_drop$$4;
        int completed_drop$$4;
        int failed_drop$$4;
        java.util.ArrayList<com.jalvanex.consumer.mvp.models.IndividualBikerModel> individual_bikers$$3;
        // Reads must follow the write order exactly: the date, then the total, completed and
        // failed counts, then the list count.
        date$$3 = parcel$$3 .readString();
        total_drop$$4 = parcel$$3 .readInt();
        completed_drop$$4 = parcel$$3 .readInt();
        failed_drop$$4 = parcel$$3 .readInt();
        int individual_bikers$$1$$1 = parcel$$3 .readInt();
        // Any negative count restores null; a count of 0 restores an empty list.
        if ((individual_bikers$$1$$1 < 0)) {
            individual_bikers$$3 = null;
        } else {
            java.util.ArrayList<com.jalvanex.consumer.mvp.models.IndividualBikerModel> individual_bikers$$2 = new java.util.ArrayList<com.jalvanex.consumer.mvp.models.IndividualBikerModel>(individual_bikers$$1$$1);
            for (int i$$1 = 0; (i$$1 < individual_bikers$$1$$1); (i$$1)++) {
                com.jalvanex.consumer.mvp.models.IndividualBikerModel boundElement$$2;
                // This wrapper's class loader is used to find the element classes while reading
                // them back.
                boundElement$$2 = ((com.jalvanex.consumer.mvp.models.IndividualBikerModel) parcel$$3 .readParcelable(TaskReportModel$$Parcelable.class.getClassLoader()));
                individual_bikers$$2 .add(boundElement$$2);
            }
            individual_bikers$$3 = individual_bikers$$2;
        }
        com.jalvanex.consumer.mvp.models.TaskReportModel taskReportModel$$4;
        taskReportModel$$4 = new com.jalvanex.consumer.mvp.models.TaskReportModel(date$$3, total_drop$$4, completed_drop$$4, failed_drop$$4, individual_bikers$$3);
        // Registering under both the reserved id and the parcel key lets later references to this
        // report in the same read resolve to this instance.
        identity.put($$id, taskReportModel$$4);
        identity.put($$key, taskReportModel$$4);
        return taskReportModel$$4;
    }

}
