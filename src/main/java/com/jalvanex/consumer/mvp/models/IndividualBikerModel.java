/*
 * Holds one rider's drop statistics: an id, a full name, and counts of total, completed and failed
 * drops. It can travel through a Parcel in two ways. As a @Parcel class it goes through its
 * wrapper, which uses the @ParcelConstructor constructor. As a Parcelable it uses its own
 * writeToParcel and CREATOR. Both paths use the same field order, int, string, int, int, int, so a
 * change must be made in writeToParcel, the protected Parcel constructor and the wrapper together.
 */
package com.jalvanex.consumer.mvp.models;

import android.os.Parcelable;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class IndividualBikerModel implements Parcelable {
    int sp_id;
    String full_name;
    int total_drop;
    int completed_drop;
    int failed_drop;

    public IndividualBikerModel() {
    }

    /**
     * Marked so the Parceler wrapper rebuilds instances through this constructor instead of
     * setting fields. Its parameters follow the parcel order.
     */
    @ParcelConstructor
    public IndividualBikerModel(int sp_id, String full_name, int total_drop, int completed_drop,
                                int failed_drop) {
        this.sp_id = sp_id;
        this.full_name = full_name;
        this.total_drop = total_drop;
        this.completed_drop = completed_drop;
        this.failed_drop = failed_drop;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If the orders differed,
     * every later value would shift into the wrong field.
     */
    protected IndividualBikerModel(android.os.Parcel in) {
        sp_id      = in.readInt();
        full_name  = in.readString();
        total_drop = in.readInt();
        completed_drop = in.readInt();
        failed_drop = in.readInt();
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(sp_id);
        dest.writeString(full_name);
        dest.writeInt(total_drop);
        dest.writeInt(completed_drop);
        dest.writeInt(failed_drop);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used when the object itself, not the wrapper, is placed in a Parcel. It rebuilds the object
     * through the protected Parcel constructor.
     */
    public static final Creator<IndividualBikerModel> CREATOR = new Creator<IndividualBikerModel>() {
        @Override
        public IndividualBikerModel createFromParcel(android.os.Parcel in) {
            return new IndividualBikerModel(in);
        }

        @Override
        public IndividualBikerModel[] newArray(int size) {
            return new IndividualBikerModel[size];
        }
    };

    ///////
    //Getters & Setters
    ///////

    public int getSp_id() {
        return sp_id;
    }

    public void setSp_id(int sp_id) {
        this.sp_id = sp_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public int getTotal_drop() {
        return total_drop;
    }

    public void setTotal_drop(int total_drop) {
        this.total_drop = total_drop;
    }

    public int getCompleted_drop() {
        return completed_drop;
    }

    public void setCompleted_drop(int completed_drop) {
        this.completed_drop = completed_drop;
    }

    public int getFailed_drop() {
        return failed_drop;
    }

    public void setFailed_drop(int failed_drop) {
        this.failed_drop = failed_drop;
    }
}
