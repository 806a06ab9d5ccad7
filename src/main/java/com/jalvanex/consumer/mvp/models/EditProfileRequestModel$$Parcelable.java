/*
 * Carries an EditProfileRequestModel across an Android Parcel with Parceler's IdentityCollection.
 * writeToParcel and CREATOR each start a fresh collection and call the static write or read, which
 * can also be given a shared collection when the model is nested inside another parcelable. Each
 * record starts with an identity int. A key already known in the pass stands alone, while a new
 * key is followed by the fields. read mirrors this and turns a known key back into the same
 * instance.
 */
package com.jalvanex.consumer.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for EditProfileRequestModel. The six strings are written and read in the
 * same order.
 */
public class EditProfileRequestModel$$Parcelable implements Parcelable, ParcelWrapper<EditProfileRequestModel> {

    private EditProfileRequestModel editProfileRequestModel$$0;

    public static final Parcelable.Creator<EditProfileRequestModel$$Parcelable> CREATOR = new Parcelable.Creator<EditProfileRequestModel$$Parcelable>() {
        @Override
        public EditProfileRequestModel$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection for each top-level unparcel keeps keys from one parcel out
            // of another.
            return new EditProfileRequestModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public EditProfileRequestModel$$Parcelable[] newArray(int size) {
            return new EditProfileRequestModel$$Parcelable[size];
        }
    };

    public EditProfileRequestModel$$Parcelable(EditProfileRequestModel editProfileRequestModel) {
        editProfileRequestModel$$0 = editProfileRequestModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(editProfileRequestModel$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Example: with one shared collection, writing the same model twice writes its new key and six
     * strings the first time, and only that key the second time.
     */
    public static void write(EditProfileRequestModel model, Parcel parcel, int flags, IdentityCollection identity) {
        int key = identity.getKey(model);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // The writer's key goes first, because read files the rebuilt object under it once the
            // fields are read.
            parcel.writeInt(identity.put(model));
            parcel.writeString(model.name);
            parcel.writeString(model.phone);
            parcel.writeString(model.country_code);
            parcel.writeString(model.country_phone_code);
            parcel.writeString(model.email);
            // writeString and readString carry null as null, so a verification_code left unset
            // comes back null.
            parcel.writeString(model.verification_code);
        }
    }

    @Override
    public EditProfileRequestModel getParcel() {
        return editProfileRequestModel$$0;
    }

    public static EditProfileRequestModel read(Parcel parcel, IdentityCollection identity) {
        int key = parcel.readInt();
        // A key already seen in this pass means the writer sent no fields, so the instance built
        // earlier is returned instead of reading any.
        if (identity.containsKey(key)) {
            // A reserved key belongs to a model whose fields are still being read, so it cannot be
            // handed out yet.
            if (identity.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (EditProfileRequestModel) identity.get(key);
        } else {
            // The empty model is held under a reserved key before its fields are read.
            int reservedKey = identity.reserve();
            EditProfileRequestModel model = new EditProfileRequestModel();
            identity.put(reservedKey, model);
            model.name = parcel.readString();
            model.phone = parcel.readString();
            model.country_code = parcel.readString();
            model.country_phone_code = parcel.readString();
            model.email = parcel.readString();
            model.verification_code = parcel.readString();
            // Filing under the writer's key only after all six fields are read makes later
            // references to that key get the finished model.
            identity.put(key, model);
            return model;
        }
    }
}
