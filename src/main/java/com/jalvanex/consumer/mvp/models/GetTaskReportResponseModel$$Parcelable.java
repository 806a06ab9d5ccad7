/*
 * Moves a GetTaskReportResponseModel across an Android Parcel. write sends an identity key, then
 * the days list as a count followed by each TaskReportModel record, then the inherited
 * isForceUpdateRequired, message and status, and read consumes the same sequence. Both sides share
 * one IdentityCollection per pass and pass it down to TaskReportModel$$Parcelable, so an instance
 * that appears twice is written once and read back as the same object. The write and read
 * sequences must stay in step, because the parcel holds no field names.
 */
package com.jalvanex.consumer.mvp.models;

import org.parceler.ParcelWrapper;

public class GetTaskReportResponseModel$$Parcelable
    implements android.os.Parcelable, ParcelWrapper<com.jalvanex.consumer.mvp.models.GetTaskReportResponseModel> {

  private com.jalvanex.consumer.mvp.models.GetTaskReportResponseModel getTaskReportResponseModel$$0;

  public GetTaskReportResponseModel$$Parcelable(com.jalvanex.consumer.mvp.models.GetTaskReportResponseModel getTaskReportResponseModel$$2) {
    getTaskReportResponseModel$$0 = getTaskReportResponseModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
    // A fresh collection per top-level write keeps back-references within this one parcel.
    write(getTaskReportResponseModel$$0, parcel$$3, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.jalvanex.consumer.mvp.models.GetTaskReportResponseModel getTaskReportResponseModel$$1, android.os.Parcel parcel$$4, int flags, org.parceler.IdentityCollection identityMap$$5) {
    int identity$$6 = identityMap$$5.getKey(getTaskReportResponseModel$$1);
    // -1 means not yet written in this pass; any other key is written alone as a back-reference.
    if (identity$$6 != -1) {
      parcel$$4.writeInt(identity$$6);
    } else {
      parcel$$4.writeInt(identityMap$$5.put(getTaskReportResponseModel$$1));
      // A null list is marked with -1 so read can restore null rather than an empty list; an empty
      // list writes 0 and no elements.
      if (getTaskReportResponseModel$$1.days == null) {
        parcel$$4.writeInt(-1);
      } else {
        // With two days, this writes 2 and then two TaskReportModel records, each starting with
        // its own identity key.
        parcel$$4.writeInt(getTaskReportResponseModel$$1.days.size());
        for (com.jalvanex.consumer.mvp.models.TaskReportModel taskReportModel$$7 : getTaskReportResponseModel$$1.days) {
          com.jalvanex.consumer.mvp.models.TaskReportModel$$Parcelable.write(taskReportModel$$7, parcel$$4, flags, identityMap$$5);
        }
      }
      // The boolean is stored as 1 or 0.
      parcel$$4.writeInt(getTaskReportResponseModel$$1.isForceUpdateRequired ? 1 : 0);
      parcel$$4.writeSerializable(getTaskReportResponseModel$$1.message);
      parcel$$4.writeInt(getTaskReportResponseModel$$1.status);
    }
  }

  @Override
  public com.jalvanex.consumer.mvp.models.GetTaskReportResponseModel getParcel() {
    return getTaskReportResponseModel$$0;
  }

  /**
   * Reads in the same order write used; a back-reference key returns the instance already built in
   * this pass.
   */
  public static com.jalvanex.consumer.mvp.models.GetTaskReportResponseModel read(android.os.Parcel parcel$$7, org.parceler.IdentityCollection identityMap$$8) {
    int identity$$9 = parcel$$7.readInt();
    if (identityMap$$8.containsKey(identity$$9)) {
      // A reserved key means that instance is mid-construction, and handing it out would expose
      // unfinished state, so this throws.
      if (identityMap$$8.isReserved(identity$$9)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.jalvanex.consumer.mvp.models.GetTaskReportResponseModel) identityMap$$8.get(identity$$9);
    }
    // The new model is registered before days is read, so elements that refer back to it receive
    // this object.
    int key$$10 = identityMap$$8.reserve();
    com.jalvanex.consumer.mvp.models.GetTaskReportResponseModel getTaskReportResponseModel$$11 = new com.jalvanex.consumer.mvp.models.GetTaskReportResponseModel();
    identityMap$$8.put(key$$10, getTaskReportResponseModel$$11);
    java.util.ArrayList<com.jalvanex.consumer.mvp.models.TaskReportModel> arrayList$$12;
    int count$$13 = parcel$$7.readInt();
    // Any negative count, including the -1 null marker, gives null; a count of 0 gives an empty
    // list.
    if (count$$13 < 0) {
      arrayList$$12 = null;
    } else {
      // The list is created with the count read as its capacity, so it never grows while filling.
      arrayList$$12 = new java.util.ArrayList<com.jalvanex.consumer.mvp.models.TaskReportModel>(count$$13);
      for (int i$$14 = 0; i$$14 < count$$13; i$$14++) {
        arrayList$$12.add(com.jalvanex.consumer.mvp.models.TaskReportModel$$Parcelable.read(parcel$$7, identityMap$$8));
      }
    }
    getTaskReportResponseModel$$11.days = arrayList$$12;
    getTaskReportResponseModel$$11.isForceUpdateRequired = parcel$$7.readInt() == 1;
    getTaskReportResponseModel$$11.message = (java.util.ArrayList<com.jalvanex.consumer.mvp.models.ResponseMessageModel>) parcel$$7.readSerializable();
    getTaskReportResponseModel$$11.status = parcel$$7.readInt();
    com.jalvanex.consumer.mvp.models.GetTaskReportResponseModel getTaskReportResponseModel$$10 = getTaskReportResponseModel$$11;
    // Filed under the parcel's key so later back-references resolve to this instance.
    identityMap$$8.put(identity$$9, getTaskReportResponseModel$$10);
    return getTaskReportResponseModel$$10;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Each createFromParcel begins with an empty identity collection.
   */
  public static final android.os.Parcelable.Creator<GetTaskReportResponseModel$$Parcelable> CREATOR = new Creator<GetTaskReportResponseModel$$Parcelable>() {
    @Override
    public com.jalvanex.consumer.mvp.models.GetTaskReportResponseModel$$Parcelable createFromParcel(android.os.Parcel parcel$$12) {
      return new com.jalvanex.consumer.mvp.models.GetTaskReportResponseModel$$Parcelable(read(parcel$$12, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.jalvanex.consumer.mvp.models.GetTaskReportResponseModel$$Parcelable[] newArray(int size) {
      return new com.jalvanex.consumer.mvp.models.GetTaskReportResponseModel$$Parcelable[size];
    }
  };
}
