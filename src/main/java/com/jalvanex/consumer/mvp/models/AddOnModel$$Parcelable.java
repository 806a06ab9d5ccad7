package com.jalvanex.consumer.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for AddOnModel. write and read must handle the same fields in the same
 * order: id, currency, name, price, desc, the three flags, then the request data.
 */
public class AddOnModel$$Parcelable implements Parcelable, ParcelWrapper<AddOnModel> {

    private AddOnModel addOnModel$$0;

    public static final Parcelable.Creator<AddOnModel$$Parcelable> CREATOR = new Parcelable.Creator<AddOnModel$$Parcelable>() {
        @Override
        public AddOnModel$$Parcelable createFromParcel(Parcel parcel) {
            return new AddOnModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AddOnModel$$Parcelable[] newArray(int size) {
            return new AddOnModel$$Parcelable[size];
        }
    };

    public AddOnModel$$Parcelable(AddOnModel addOnModel) {
        addOnModel$$0 = addOnModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(addOnModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(AddOnModel addOnModel, Parcel parcel, int flags, IdentityCollection identity) {
        // An instance already written in this pass is sent as its key only.
        int key = identity.getKey(addOnModel);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identity.put(addOnModel));
            parcel.writeInt(addOnModel.id);
            parcel.writeString(addOnModel.currency);
            parcel.writeString(addOnModel.name);
            parcel.writeDouble(addOnModel.price);
            parcel.writeString(addOnModel.desc);
            // Booleans are written as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(addOnModel.checked ? 1 : 0);
            parcel.writeInt(addOnModel.force_checked ? 1 : 0);
            parcel.writeInt(addOnModel.disable ? 1 : 0);
            AddOnData$$Parcelable.write(addOnModel.request_model, parcel, flags, identity);
        }
    }

    @Override
    public AddOnModel getParcel() {
        return addOnModel$$0;
    }

    public static AddOnModel read(Parcel parcel, IdentityCollection identity) {
        int key = parcel.readInt();
        if (identity.containsKey(key)) {
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AddOnModel) identity.get(key);
        } else {
            // The empty instance is registered before its fields are read, so a nested
            // back-reference resolves to this same object.
            int reservedKey = identity.reserve();
            AddOnModel addOnModel = new AddOnModel();
            identity.put(reservedKey, addOnModel);
            addOnModel.id = parcel.readInt();
            addOnModel.currency = parcel.readString();
            addOnModel.name = parcel.readString();
            addOnModel.price = parcel.readDouble();
            addOnModel.desc = parcel.readString();
            addOnModel.checked = parcel.readInt() == 1;
            addOnModel.force_checked = parcel.readInt() == 1;
            addOnModel.disable = parcel.readInt() == 1;
            addOnModel.request_model = AddOnData$$Parcelable.read(parcel, identity);
            identity.put(key, addOnModel);
            return addOnModel;
        }
    }
}
