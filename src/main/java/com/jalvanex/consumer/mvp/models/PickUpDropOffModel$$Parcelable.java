/*
 * Writes a PickUpDropOffModel into an Android Parcel and rebuilds it, handing its POI and both
 * addresses to the write and read of their own Parcelable forms. One IdentityCollection is passed
 * through all the nested calls. An AddressModel used as both pickup and drop-off is therefore
 * written once and read back as a single shared instance. The write order is POI, then drop-off,
 * then pickup, and read follows the same order.
 */
package com.jalvanex.consumer.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PickUpDropOffModel$$Parcelable
    implements Parcelable, ParcelWrapper<PickUpDropOffModel>
{

    private PickUpDropOffModel pickUpDropOffModel$$0;
    public final static Parcelable.Creator<PickUpDropOffModel$$Parcelable>CREATOR = new Creator<PickUpDropOffModel$$Parcelable>() {


        public PickUpDropOffModel$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new PickUpDropOffModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public PickUpDropOffModel$$Parcelable[] newArray(int size) {
            return new PickUpDropOffModel$$Parcelable[size] ;
        }

    }
    ;

    public PickUpDropOffModel$$Parcelable(PickUpDropOffModel pickUpDropOffModel$$2) {
        pickUpDropOffModel$$0 = pickUpDropOffModel$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(pickUpDropOffModel$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(PickUpDropOffModel pickUpDropOffModel$$3, Parcel parcel$$4, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(pickUpDropOffModel$$3);
        if (identity$$0 != (-1)) {
            parcel$$4 .writeInt(identity$$0);
            return ;
        }
        parcel$$4 .writeInt(identityMap$$0 .put(pickUpDropOffModel$$3));
        // Nested objects share this pass's identity map, so each writes its own key before its
        // fields.
        PoiModel$$Parcelable.write(pickUpDropOffModel$$3.mPoiModel, parcel$$4, flags$$0, identityMap$$0);
        AddressModel$$Parcelable.write(pickUpDropOffModel$$3.dropOffAddress, parcel$$4, flags$$0, identityMap$$0);
        AddressModel$$Parcelable.write(pickUpDropOffModel$$3.pickUpAddress, parcel$$4, flags$$0, identityMap$$0);
    }

    public PickUpDropOffModel getParcel() {
        return pickUpDropOffModel$$0;
    }

    public int describeContents() {
        return  0;
    }

    public static PickUpDropOffModel read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$5 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((PickUpDropOffModel) identityMap$$1 .get(identity$$1));
        }
        int key$$0 = identityMap$$1 .reserve();
        // The POI is read before the instance exists because the constructor marked
        // @ParcelConstructor needs it. If that POI's data points back to this same object, the key
        // is still only reserved and read throws the instance-loop exception.
        PickUpDropOffModel pickUpDropOffModel$$1 = new PickUpDropOffModel(PoiModel$$Parcelable.read(parcel$$5, identityMap$$1));
        identityMap$$1 .put(key$$0, pickUpDropOffModel$$1);
        // The addresses are read after the object is registered under key$$0, so a reference to it
        // met while reading them gets this instance instead of failing.
        pickUpDropOffModel$$1.dropOffAddress = AddressModel$$Parcelable.read(parcel$$5, identityMap$$1);
        pickUpDropOffModel$$1.pickUpAddress = AddressModel$$Parcelable.read(parcel$$5, identityMap$$1);
        identityMap$$1 .put(identity$$1, pickUpDropOffModel$$1);
        return pickUpDropOffModel$$1;
    }

}
