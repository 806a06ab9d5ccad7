/*
 * Lets an AddressModel cross an Android Parcel through Parceler. writeToParcel and CREATOR each
 * start a fresh IdentityCollection and call the static write and read, which can also be given a
 * shared collection. For a first-seen instance, write emits an identity key and then fifteen
 * fields in a fixed order, and read consumes them in the same order. Adding, removing or moving a
 * field therefore means changing both methods together. Booleans travel as ints, 1 for true and 0
 * for false.
 */
package com.jalvanex.consumer.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddressModel$$Parcelable implements Parcelable, ParcelWrapper<AddressModel> {

    private AddressModel addressModel$$0;

    public static final Parcelable.Creator<AddressModel$$Parcelable> CREATOR = new Parcelable.Creator<AddressModel$$Parcelable>() {
        @Override
        public AddressModel$$Parcelable createFromParcel(Parcel parcel) {
            return new AddressModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AddressModel$$Parcelable[] newArray(int size) {
            return new AddressModel$$Parcelable[size];
        }
    };

    public AddressModel$$Parcelable(AddressModel addressModel) {
        addressModel$$0 = addressModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(addressModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(AddressModel addressModel, Parcel parcel, int flags, IdentityCollection identity) {
        // -1 means the instance is new to this parcel; otherwise only its earlier key is written,
        // and read hands back the object it built the first time it saw that key.
        int key = identity.getKey(addressModel);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // The key written here is what read later looks up, so it must come before any field.
            parcel.writeInt(identity.put(addressModel));
            // The order from here down to lat is the wire format, and read mirrors it line by
            // line.
            parcel.writeInt(addressModel.isCurrentLocation ? 1 : 0);
            parcel.writeInt(addressModel.mPinned ? 1 : 0);
            parcel.writeDouble(addressModel.lng);
            parcel.writeInt(addressModel.Place_type);
            parcel.writeInt(addressModel.mIsSectionHeader ? 1 : 0);
            parcel.writeString(addressModel.subLocalityLevel2);
            parcel.writeInt(addressModel.mViewType);
            parcel.writeString(addressModel.secondary_name);
            parcel.writeString(addressModel.SenderRecipientPhone);
            parcel.writeString(addressModel.Place_id);
            parcel.writeString(addressModel.SenderRecipientName);
            parcel.writeString(addressModel.primary_name);
            parcel.writeInt(addressModel.from_place_api ? 1 : 0);
            parcel.writeLong(addressModel.id);
            parcel.writeDouble(addressModel.lat);
        }
    }

    @Override
    public AddressModel getParcel() {
        return addressModel$$0;
    }

    public static AddressModel read(Parcel parcel, IdentityCollection identity) {
        int key = parcel.readInt();
        if (identity.containsKey(key)) {
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AddressModel) identity.get(key);
        } else {
            int reservedKey = identity.reserve();
            // The no-argument constructor sets mViewType to 1 and the flags to false, but every
            // one of those fields is overwritten from the parcel below.
            AddressModel addressModel = new AddressModel();
            // Unlike AddOnData, the instance exists before its fields are read, so it is stored
            // under the reserved key first and under the parcel's key only at the end.
            identity.put(reservedKey, addressModel);
            // Any int other than 1 reads back as false.
            boolean isCurrentLocation = parcel.readInt() == 1;
            addressModel.isCurrentLocation = isCurrentLocation;
            boolean pinned = parcel.readInt() == 1;
            addressModel.mPinned = pinned;
            addressModel.lng = parcel.readDouble();
            addressModel.Place_type = parcel.readInt();
            boolean sectionHeader = parcel.readInt() == 1;
            addressModel.mIsSectionHeader = sectionHeader;
            addressModel.subLocalityLevel2 = parcel.readString();
            addressModel.mViewType = parcel.readInt();
            addressModel.secondary_name = parcel.readString();
            addressModel.SenderRecipientPhone = parcel.readString();
            addressModel.Place_id = parcel.readString();
            addressModel.SenderRecipientName = parcel.readString();
            addressModel.primary_name = parcel.readString();
            boolean fromPlaceApi = parcel.readInt() == 1;
            addressModel.from_place_api = fromPlaceApi;
            addressModel.id = parcel.readLong();
            addressModel.lat = parcel.readDouble();
            // Maps the key read from the parcel to this instance so that a later occurrence of the
            // same key resolves to it.
            identity.put(key, addressModel);
            return addressModel;
        }
    }
}
