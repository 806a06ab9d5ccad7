/*
 * Converts a ServiceModel to and from an Android Parcel using Parceler's identity scheme. An
 * IdentityCollection gives each written object an integer key, so a repeated instance is emitted
 * once and referenced by key afterwards. write emits the key, then the id, four strings, and the
 * nested Strings and MetadataModel through their own Parcelable classes. read consumes values in
 * that same order. Unlike field-based readers, it builds the object through the annotated
 * constructor only after all nested values are read.
 */
package com.jalvanex.consumer.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;

public class ServiceModel$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.jalvanex.consumer.mvp.models.ServiceModel> {

    /**
     * Each top-level decode starts a new IdentityCollection, so keys apply only within one parcel.
     */
    public static final Parcelable.Creator<ServiceModel$$Parcelable> CREATOR = new Parcelable.Creator<ServiceModel$$Parcelable>() {
        @Override
        public ServiceModel$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new ServiceModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public ServiceModel$$Parcelable[] newArray(int size) {
            return new ServiceModel$$Parcelable[size];
        }
    };

    private com.jalvanex.consumer.mvp.models.ServiceModel serviceModel$$0;

    public ServiceModel$$Parcelable(com.jalvanex.consumer.mvp.models.ServiceModel serviceModel$$2) {
        serviceModel$$0 = serviceModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(serviceModel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.jalvanex.consumer.mvp.models.ServiceModel serviceModel$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identitiesMap$$0) {
        // -1 means this instance has not been written in the current pass. Otherwise only its
        // existing key is written.
        int identity$$0 = identitiesMap$$0.getKey(serviceModel$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identitiesMap$$0.put(serviceModel$$1));
            parcel$$1.writeInt(serviceModel$$1.service_id);
            parcel$$1.writeString(serviceModel$$1.service_name);
            parcel$$1.writeString(serviceModel$$1.service_img);
            parcel$$1.writeString(serviceModel$$1.service_desc);
            parcel$$1.writeString(serviceModel$$1.service_faq);
            // The nested writers share the same collection, so a Strings or MetadataModel instance
            // that appears twice is written once.
            com.jalvanex.consumer.mvp.models.Strings$$Parcelable.write(serviceModel$$1.strings, parcel$$1, flags$$0, identitiesMap$$0);
            com.jalvanex.consumer.mvp.models.MetadataModel$$Parcelable.write(serviceModel$$1.metadata, parcel$$1, flags$$0, identitiesMap$$0);
        }
    }

    @Override
    public com.jalvanex.consumer.mvp.models.ServiceModel getParcel() {
        return serviceModel$$0;
    }

    public static com.jalvanex.consumer.mvp.models.ServiceModel read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identitiesMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identitiesMap$$1.containsKey(identity$$1)) {
            // The constructor runs only after the nested reads, so the slot stays reserved while
            // Strings and MetadataModel are read. A nested reference back to this ServiceModel
            // lands here and stops deserialization with an exception.
            if (identitiesMap$$1.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.jalvanex.consumer.mvp.models.ServiceModel) identitiesMap$$1.get(identity$$1));
        } else {
            int reservation$$0 = identitiesMap$$1.reserve();
            // Java evaluates arguments left to right, so the int, the four strings, Strings and
            // MetadataModel are read in exactly the order write emitted them. Reordering these
            // arguments would misread the parcel.
            com.jalvanex.consumer.mvp.models.ServiceModel int$service_name$java_lang_String$service_img$java_lang_String$service_desc$java_lang_String$service_faq$java_lang_String$strings$com_jalvanex_consumer_mvp_models_Strings$metadata$com_jalvanex_consumer_mvp_models_MetadataModel$$1 = new com.jalvanex.consumer.mvp.models.ServiceModel(parcel$$2.readInt(), parcel$$2.readString(), parcel$$2.readString(), parcel$$2.readString(), parcel$$2.readString(), com.jalvanex.consumer.mvp.models.Strings$$Parcelable.read(parcel$$2, identitiesMap$$1), com.jalvanex.consumer.mvp.models.MetadataModel$$Parcelable.read(parcel$$2, identitiesMap$$1));
            // The built object fills the reserved slot and is then also stored under the key read
            // from the parcel.
            identitiesMap$$1.put(reservation$$0, int$service_name$java_lang_String$service_img$java_lang_String$service_desc$java_lang_String$service_faq$java_lang_String$strings$com_jalvanex_consumer_mvp_models_Strings$metadata$com_jalvanex_consumer_mvp_models_MetadataModel$$1);
            identitiesMap$$1.put(identity$$1, int$service_name$java_lang_String$service_img$java_lang_String$service_desc$java_lang_String$service_faq$java_lang_String$strings$com_jalvanex_consumer_mvp_models_Strings$metadata$com_jalvanex_consumer_mvp_models_MetadataModel$$1);
            return int$service_name$java_lang_String$service_img$java_lang_String$service_desc$java_lang_String$service_faq$java_lang_String$strings$com_jalvanex_consumer_mvp_models_Strings$metadata$com_jalvanex_consumer_mvp_models_MetadataModel$$1;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
