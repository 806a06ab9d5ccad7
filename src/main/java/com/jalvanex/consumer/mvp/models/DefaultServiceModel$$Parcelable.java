/*
 * Lets a DefaultServiceModel pass through an Android Parcel, writing its id and four strings and
 * rebuilding it through the constructor marked @ParcelConstructor. An IdentityCollection per write
 * or read pass records the instances already handled. A repeated reference is therefore written as
 * its id alone and read back as the same object. The field order in write and read must stay the
 * same.
 */
package com.jalvanex.consumer.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DefaultServiceModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.jalvanex.consumer.mvp.models.DefaultServiceModel>
{

    /**
     * The wrapped model; getParcel returns it and writeToParcel writes it.
     */
    private com.jalvanex.consumer.mvp.models.DefaultServiceModel defaultServiceModel$$0;

    public static final Creator<DefaultServiceModel$$Parcelable> CREATOR = new Creator<DefaultServiceModel$$Parcelable>() {


        // Android calls this to rebuild the wrapper, and a new IdentityCollection is used for each
        // read.
        public DefaultServiceModel$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new DefaultServiceModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public DefaultServiceModel$$Parcelable[] newArray(int size) {
            return new DefaultServiceModel$$Parcelable[size] ;
        }

    }
    ;

    public DefaultServiceModel$$Parcelable(com.jalvanex.consumer.mvp.models.DefaultServiceModel defaultServiceModel$$2) {
        defaultServiceModel$$0 = defaultServiceModel$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(defaultServiceModel$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.jalvanex.consumer.mvp.models.DefaultServiceModel defaultServiceModel$$3, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // -1 means the model has not been written in this pass, so its fields follow. Any other
        // value is written alone as a back-reference.
        int identity$$0 = identityMap$$0.getKey(defaultServiceModel$$3);
        if (identity$$0 != (-1)) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            // The id from put is written first so that read can register the instance under it.
            parcel$$2 .writeInt(identityMap$$0.put(defaultServiceModel$$3));
            // Field order: service_id as an int, then service_name, service_img, service_desc and
            // service_faq as strings.
            parcel$$2 .writeInt(defaultServiceModel$$3.service_id);
            parcel$$2 .writeString(defaultServiceModel$$3.service_name);
            parcel$$2 .writeString(defaultServiceModel$$3.service_img);
            parcel$$2 .writeString(defaultServiceModel$$3.service_desc);
            parcel$$2 .writeString(defaultServiceModel$$3.service_faq);
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.jalvanex.consumer.mvp.models.DefaultServiceModel getParcel() {
        return defaultServiceModel$$0;
    }

    public static com.jalvanex.consumer.mvp.models.DefaultServiceModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int assignedId$$1 = parcel$$3 .readInt();
        // A known id means the model was already read in this pass, so the same instance is
        // returned.
        if (identityMap$$1.containsKey(assignedId$$1)) {
            // A reserved id belongs to an instance still being built. Returning it would hand back
            // a half-made object, so reading stops with an exception.
            if (identityMap$$1.isReserved(assignedId$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.jalvanex.consumer.mvp.models.DefaultServiceModel) identityMap$$1.get(assignedId$$1);
        }
        // The id stays reserved while the fields are read, because the instance cannot exist until
        // the constructor runs with all five values.
        int id$$1 = identityMap$$1.reserve();
        int service_id1 = parcel$$3 .readInt();
        String service_name2 = parcel$$3 .readString();
        String service_img3 = parcel$$3 .readString();
        String service_desc4 = parcel$$3 .readString();
        String service_faq5 = parcel$$3 .readString();
        // Built through the five-argument constructor rather than by field assignment, so the
        // constructor's parameter order must match the read order.
        com.jalvanex.consumer.mvp.models.DefaultServiceModel defaultServiceModel$$1 = new com.jalvanex.consumer.mvp.models.DefaultServiceModel(service_id1, service_name2, service_img3, service_desc4, service_faq5);
        identityMap$$1.put(id$$1, defaultServiceModel$$1);
        // Registered under both the reserved id and the parcel's id; later back-references in this
        // pass use the parcel's id.
        identityMap$$1.put(assignedId$$1, defaultServiceModel$$1);
        return defaultServiceModel$$1;
    }

}
