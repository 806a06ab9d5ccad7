/*
 * Wraps an AddOnData so it can pass through an Android Parcel using Parceler's identity tracking.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the static write
 * and read methods. Those methods can also be called with a shared collection when an AddOnData
 * sits inside another parcelled object. For a first-seen instance, write emits a key and then
 * listId, amount, deposit_type and the bank info, and read must consume them in exactly that
 * order.
 */
package com.jalvanex.consumer.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddOnData$$Parcelable implements Parcelable, ParcelWrapper<AddOnData> {

    /**
     * The wrapped instance, handed out unchanged by getParcel.
     */
    private AddOnData addOnData$$0;

    public static final Parcelable.Creator<AddOnData$$Parcelable> CREATOR = new Parcelable.Creator<AddOnData$$Parcelable>() {
        @Override
        public AddOnData$$Parcelable createFromParcel(Parcel parcel) {
            return new AddOnData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AddOnData$$Parcelable[] newArray(int size) {
            return new AddOnData$$Parcelable[size];
        }
    };
    
    public AddOnData$$Parcelable(AddOnData addOnData) {
        addOnData$$0 = addOnData;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(addOnData$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(AddOnData addOnData, Parcel parcel, int flags, IdentityCollection identity) {
        // -1 means this instance has not been written to this parcel yet; a repeat writes only its
        // earlier key, so read returns the same object it already built.
        int key = identity.getKey(addOnData);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identity.put(addOnData));
            parcel.writeInt(addOnData.listId);
            parcel.writeDouble(addOnData.amount);
            parcel.writeInt(addOnData.deposit_type);
            BankInfoModel$$Parcelable.write(addOnData.bank_info, parcel, flags, identity);
        }
    }

    @Override
    public AddOnData getParcel() {
        return addOnData$$0;
    }

    public static AddOnData read(Parcel parcel, IdentityCollection identity) {
        int key = parcel.readInt();
        if (identity.containsKey(key)) {
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AddOnData) identity.get(key);
        } else {
            // The slot is reserved before the nested bank info is read, so a reference back to
            // this key while it is still being built hits the isReserved check above instead of
            // recursing.
            int reservedKey = identity.reserve();
            // Java evaluates constructor arguments left to right, so the reads run in the write
            // order: int, double, int, then the nested bank info.
            AddOnData addOnData = new AddOnData(parcel.readInt(), parcel.readDouble(), parcel.readInt(), BankInfoModel$$Parcelable.read(parcel, identity));
            identity.put(reservedKey, addOnData);
            // Stores the instance under the parcel's key so later occurrences of that key resolve
            // to this same object.
            identity.put(key, addOnData);
            return addOnData;
        }
    }
}
