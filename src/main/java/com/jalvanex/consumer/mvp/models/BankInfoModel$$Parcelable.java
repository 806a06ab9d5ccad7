/*
 * Converts a BankInfoModel to and from an Android Parcel so it can be passed between components.
 * write and read use an IdentityCollection so that an object seen twice in one pass is written
 * only once, as a key, and restored as the same instance. read must consume values in exactly the
 * order write emits them: the key, then id and the five strings.
 */
package com.jalvanex.consumer.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BankInfoModel$$Parcelable implements Parcelable, ParcelWrapper<BankInfoModel> {

    /**
     * Android uses this when unparcelling; each call starts a fresh identity map, so identity
     * sharing only holds within one parcel operation.
     */
    public static final Parcelable.Creator<BankInfoModel$$Parcelable> CREATOR = new Parcelable.Creator<BankInfoModel$$Parcelable>() {
        @Override
        public BankInfoModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BankInfoModel$$Parcelable(BankInfoModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public BankInfoModel$$Parcelable[] newArray(int size) {
            return new BankInfoModel$$Parcelable[size];
        }
    };

    private BankInfoModel bankInfoModel;

    public BankInfoModel$$Parcelable(BankInfoModel bankInfoModel) {
        this.bankInfoModel = bankInfoModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per top-level write keeps keys from leaking between separate
        // parcels.
        write(bankInfoModel, parcel, flags, new IdentityCollection());
    }

    public static void write(BankInfoModel bankInfoModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means the model has not been written in this pass yet.
        int identity = identityMap.getKey(bankInfoModel);
        if (identity != -1) {
            // Repeat reference: only the existing key is written, and read resolves it through its
            // own map.
            parcel.writeInt(identity);
        } else {
            // put assigns a new key, which is written before the fields so read can register the
            // object under the same key.
            parcel.writeInt(identityMap.put(bankInfoModel));
            parcel.writeInt(bankInfoModel.id);
            parcel.writeString(bankInfoModel.bank_name);
            parcel.writeString(bankInfoModel.bank_logo_url);
            parcel.writeString(bankInfoModel.account_name);
            parcel.writeString(bankInfoModel.account_number);
            parcel.writeString(bankInfoModel.phone_number);
        }
    }

    @Override
    public BankInfoModel getParcel() {
        return bankInfoModel;
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    public static BankInfoModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key means this instance was already built, or is still being built, earlier in
        // the same parcel.
        if (identityMap.containsKey(identity)){
            if (identityMap.isReserved(identity)) {
                // A reserved but still empty slot means the object refers back to itself before
                // its constructor has finished, which cannot be resolved with constructor-based
                // creation.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization " +
                        "cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BankInfoModel) identityMap.get(identity);
        } else {
            // The slot is reserved before any fields are read so that a nested reference to this
            // object can be detected as a loop.
            int reservation = identityMap.reserve();
            int id = parcel.readInt();
            String bank_name = parcel.readString();
            String bank_logo_url = parcel.readString();
            String account_name = parcel.readString();
            String account_number = parcel.readString();
            String phone_number = parcel.readString();
            // Built through the @ParcelConstructor constructor, with arguments in the same order
            // write emitted them.
            BankInfoModel bankInfoModel = new BankInfoModel(id, bank_name, bank_logo_url, account_name, account_number, phone_number);
            identityMap.put(reservation, bankInfoModel);
            // Stored under both the reservation and the written key so later references in the
            // same parcel return this instance.
            identityMap.put(identity, bankInfoModel);
            return bankInfoModel;
        }
    }
}
