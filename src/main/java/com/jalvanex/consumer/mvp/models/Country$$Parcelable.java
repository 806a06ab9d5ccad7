/*
 * Wraps a Country so it can travel in an Android Parcel, writing and reading its three string
 * fields directly. An IdentityCollection shared across one write or read pass lets a Country that
 * appears more than once be written once and rebuilt as a single instance. write and read must
 * keep the same field order.
 */
package com.jalvanex.consumer.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Country$$Parcelable
    implements Parcelable, ParcelWrapper<com.jalvanex.consumer.mvp.models.Country>
{

    private com.jalvanex.consumer.mvp.models.Country country;

    /**
     * Used by Android to rebuild the wrapper. Each call starts a fresh IdentityCollection, so
     * identity sharing spans one parcel read only.
     */
    public static final Creator<Country$$Parcelable> CREATOR = new Creator<Country$$Parcelable>() {


        public Country$$Parcelable createFromParcel(Parcel parcel) {
            return new Country$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Country$$Parcelable[] newArray(int size) {
            return new Country$$Parcelable[size] ;
        }

    }
    ;

    public Country$$Parcelable(com.jalvanex.consumer.mvp.models.Country country) {
        this.country = country;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(country, parcel, flags, new IdentityCollection());
    }

    public static void write(com.jalvanex.consumer.mvp.models.Country country, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written in this pass. Any other value means only
        // that existing id is written, as a back-reference.
        int identity = identityMap.getKey(country);
        if (identity != (-1)) {
            parcel.writeInt(identity);
        } else {
            // The id assigned by put is written before the fields so that read can register the
            // instance under it.
            parcel.writeInt(identityMap.put(country));
            parcel.writeString(country.nameCode);
            parcel.writeString(country.phoneCode);
            parcel.writeString(country.fullName);
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.jalvanex.consumer.mvp.models.Country getParcel() {
        return country;
    }

    public static com.jalvanex.consumer.mvp.models.Country read(Parcel parcel, IdentityCollection identityMap) {
        int assignedId = parcel.readInt();
        // An id already in the map means this Country was read earlier in the pass, so the same
        // object is returned.
        if (identityMap.containsKey(assignedId)) {
            // A reserved id marks an instance still being built, so meeting it again means a
            // reference loop.
            if (identityMap.isReserved(assignedId)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.jalvanex.consumer.mvp.models.Country) identityMap.get(assignedId);
        }
        // Reserving an id and mapping the new instance before reading its fields lets nested
        // back-references resolve to it.
        int id = identityMap.reserve();
        com.jalvanex.consumer.mvp.models.Country instance = new com.jalvanex.consumer.mvp.models.Country();
        identityMap.put(id, instance);
        // Order must match write: nameCode, phoneCode, then fullName.
        instance.nameCode = parcel.readString();
        instance.phoneCode = parcel.readString();
        instance.fullName = parcel.readString();
        // Also registered under the id read from the parcel, which later back-references in this
        // pass use.
        identityMap.put(assignedId, instance);
        return instance;
    }

}
