/*
 * Moves a GetAccountInfoResponseModel across an Android Parcel by wrapping it and writing or
 * reading each of its fields in one fixed order. write and read share an IdentityCollection, so an
 * instance met twice in one pass is written once and later referred to by its integer key. The
 * nested TaskCompletionModel goes to its own wrapper with that same collection. writeToParcel and
 * CREATOR each start a fresh collection for a top-level pass. The field order in write must match
 * read exactly, because the parcel carries no field names.
 */
package com.jalvanex.consumer.mvp.models;

import org.parceler.ParcelWrapper;

public class GetAccountInfoResponseModel$$Parcelable
    implements android.os.Parcelable, ParcelWrapper<com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel> {

  /**
   * The wrapped model: getParcel returns it unchanged and writeToParcel serializes it.
   */
  private com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel getAccountInfoResponseModel$$0;

  public GetAccountInfoResponseModel$$Parcelable(com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel getAccountInfoResponseModel$$2) {
    getAccountInfoResponseModel$$0 = getAccountInfoResponseModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
    // A new collection on each call means identity sharing spans only this one parcel write.
    write(getAccountInfoResponseModel$$0, parcel$$3, flags, new org.parceler.IdentityCollection());
  }

  /**
   * Writes an identity int first and the fields only when this instance is new to identityMap;
   * read relies on that leading int to tell a back-reference from a full record.
   */
  public static void write(com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel getAccountInfoResponseModel$$1, android.os.Parcel parcel$$4, int flags, org.parceler.IdentityCollection identityMap$$5) {
    int identity$$6 = identityMap$$5.getKey(getAccountInfoResponseModel$$1);
    // A key other than -1 means this instance was already written in this pass, so only its key
    // goes out and the fields are not repeated.
    if (identity$$6 != -1) {
      parcel$$4.writeInt(identity$$6);
    } else {
      // put registers the instance and returns its new key, which goes ahead of the fields so read
      // can file the rebuilt object under the same number.
      parcel$$4.writeInt(identityMap$$5.put(getAccountInfoResponseModel$$1));
      // Booleans go out as 1 or 0; read turns only 1 back into true.
      parcel$$4.writeInt(getAccountInfoResponseModel$$1.support_qrcode ? 1 : 0);
      parcel$$4.writeInt(getAccountInfoResponseModel$$1.passwordless ? 1 : 0);
      parcel$$4.writeInt(getAccountInfoResponseModel$$1.require_deliveree_payment_type ? 1 : 0);
      parcel$$4.writeInt(getAccountInfoResponseModel$$1.merchant_id);
      parcel$$4.writeInt(getAccountInfoResponseModel$$1.require_recipient_detail ? 1 : 0);
      parcel$$4.writeString(getAccountInfoResponseModel$$1.merchantName);
      parcel$$4.writeInt(getAccountInfoResponseModel$$1.is_merchant ? 1 : 0);
      parcel$$4.writeString(getAccountInfoResponseModel$$1.country_code);
      parcel$$4.writeInt(getAccountInfoResponseModel$$1.booking__delivery_options$$hide ? 1 : 0);
      parcel$$4.writeString(getAccountInfoResponseModel$$1.phone);
      parcel$$4.writeString(getAccountInfoResponseModel$$1.country_phone_code);
      parcel$$4.writeInt(getAccountInfoResponseModel$$1.booking__additional_services$$hide ? 1 : 0);
      parcel$$4.writeString(getAccountInfoResponseModel$$1.referral_code);
      parcel$$4.writeInt(getAccountInfoResponseModel$$1.booking__available_biker_dropdown$$show ? 1 : 0);
      parcel$$4.writeString(getAccountInfoResponseModel$$1.name);
      parcel$$4.writeInt(getAccountInfoResponseModel$$1.booking__add_new_drop_offs$$hide ? 1 : 0);
      parcel$$4.writeInt(getAccountInfoResponseModel$$1.booking__pickup_with_pois$$enable ? 1 : 0);
      parcel$$4.writeString(getAccountInfoResponseModel$$1.photo_url);
      // The nested model shares identityMap, so a TaskCompletionModel object reachable more than
      // once in this pass is written in full only once.
      com.jalvanex.consumer.mvp.models.TaskCompletionModel$$Parcelable.write(getAccountInfoResponseModel$$1.task_completion, parcel$$4, flags, identityMap$$5);
      parcel$$4.writeString(getAccountInfoResponseModel$$1.email);
      parcel$$4.writeInt(getAccountInfoResponseModel$$1.require_sender_detail ? 1 : 0);
      parcel$$4.writeInt(getAccountInfoResponseModel$$1.require_drop_off_location ? 1 : 0);
      parcel$$4.writeInt(getAccountInfoResponseModel$$1.isForceUpdateRequired ? 1 : 0);
      // message comes from the parent class and is written with Java serialization rather than
      // field by field; read casts it back to an ArrayList of ResponseMessageModel.
      parcel$$4.writeSerializable(getAccountInfoResponseModel$$1.message);
      parcel$$4.writeInt(getAccountInfoResponseModel$$1.status);
    }
  }

  @Override
  public com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel getParcel() {
    return getAccountInfoResponseModel$$0;
  }

  /**
   * Rebuilds a model by consuming exactly the ints, strings and nested records that write
   * produced, in the same order; reading one field out of turn shifts every later value.
   */
  public static com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel read(android.os.Parcel parcel$$7, org.parceler.IdentityCollection identityMap$$8) {
    int identity$$9 = parcel$$7.readInt();
    // A known key is a back-reference to an instance already built in this pass.
    if (identityMap$$8.containsKey(identity$$9)) {
      // A reserved key belongs to an instance still under construction, so returning it would hand
      // back unfinished state; this is treated as a loop and stops.
      if (identityMap$$8.isReserved(identity$$9)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel) identityMap$$8.get(identity$$9);
    }
    // The new instance is registered under a reserved key before any field is read, so a nested
    // record that points back to it resolves to this same object.
    int key$$10 = identityMap$$8.reserve();
    com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel getAccountInfoResponseModel$$11 = new com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel();
    identityMap$$8.put(key$$10, getAccountInfoResponseModel$$11);
    // Any value other than 1 reads as false.
    getAccountInfoResponseModel$$11.support_qrcode = parcel$$7.readInt() == 1;
    getAccountInfoResponseModel$$11.passwordless = parcel$$7.readInt() == 1;
    getAccountInfoResponseModel$$11.require_deliveree_payment_type = parcel$$7.readInt() == 1;
    getAccountInfoResponseModel$$11.merchant_id = parcel$$7.readInt();
    getAccountInfoResponseModel$$11.require_recipient_detail = parcel$$7.readInt() == 1;
    getAccountInfoResponseModel$$11.merchantName = parcel$$7.readString();
    getAccountInfoResponseModel$$11.is_merchant = parcel$$7.readInt() == 1;
    getAccountInfoResponseModel$$11.country_code = parcel$$7.readString();
    getAccountInfoResponseModel$$11.booking__delivery_options$$hide = parcel$$7.readInt() == 1;
    getAccountInfoResponseModel$$11.phone = parcel$$7.readString();
    getAccountInfoResponseModel$$11.country_phone_code = parcel$$7.readString();
    getAccountInfoResponseModel$$11.booking__additional_services$$hide = parcel$$7.readInt() == 1;
    getAccountInfoResponseModel$$11.referral_code = parcel$$7.readString();
    getAccountInfoResponseModel$$11.booking__available_biker_dropdown$$show = parcel$$7.readInt() == 1;
    getAccountInfoResponseModel$$11.name = parcel$$7.readString();
    getAccountInfoResponseModel$$11.booking__add_new_drop_offs$$hide = parcel$$7.readInt() == 1;
    getAccountInfoResponseModel$$11.booking__pickup_with_pois$$enable = parcel$$7.readInt() == 1;
    getAccountInfoResponseModel$$11.photo_url = parcel$$7.readString();
    // The nested read uses the same identityMap, so a back-reference written by
    // TaskCompletionModel$$Parcelable.write returns the shared object.
    getAccountInfoResponseModel$$11.task_completion = com.jalvanex.consumer.mvp.models.TaskCompletionModel$$Parcelable.read(parcel$$7, identityMap$$8);
    getAccountInfoResponseModel$$11.email = parcel$$7.readString();
    getAccountInfoResponseModel$$11.require_sender_detail = parcel$$7.readInt() == 1;
    getAccountInfoResponseModel$$11.require_drop_off_location = parcel$$7.readInt() == 1;
    getAccountInfoResponseModel$$11.isForceUpdateRequired = parcel$$7.readInt() == 1;
    getAccountInfoResponseModel$$11.message = (java.util.ArrayList<com.jalvanex.consumer.mvp.models.ResponseMessageModel>) parcel$$7.readSerializable();
    getAccountInfoResponseModel$$11.status = parcel$$7.readInt();
    com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel getAccountInfoResponseModel$$10 = getAccountInfoResponseModel$$11;
    // Also filed under the key read from the parcel, so later back-references carrying that number
    // resolve to this instance.
    identityMap$$8.put(identity$$9, getAccountInfoResponseModel$$10);
    return getAccountInfoResponseModel$$10;
  }

  @Override
  public int describeContents() {
    // 0 means the contents hold no file descriptors.
    return 0;
  }

  /**
   * Android uses CREATOR to rebuild the wrapper, and each createFromParcel starts its own identity
   * collection, matching a fresh writeToParcel.
   */
  public static final android.os.Parcelable.Creator<GetAccountInfoResponseModel$$Parcelable> CREATOR = new Creator<GetAccountInfoResponseModel$$Parcelable>() {
    @Override
    public com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel$$Parcelable createFromParcel(android.os.Parcel parcel$$12) {
      return new com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel$$Parcelable(read(parcel$$12, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel$$Parcelable[] newArray(int size) {
      // Only allocates the array; every slot starts null.
      return new com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel$$Parcelable[size];
    }
  };
}
