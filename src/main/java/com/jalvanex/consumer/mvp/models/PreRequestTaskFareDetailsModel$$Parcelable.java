/*
 * Converts a PreRequestTaskFareDetailsModel to and from an Android Parcel by writing and reading
 * its fields in one fixed order. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and hand it to the static write and read. Those pass the same collection down
 * to the AddOnModel, PoiModel and RoundTripModel writers and readers. The collection gives each
 * object an integer key, so an instance that appears twice in one parcel is written once and
 * afterwards referenced by key. read must consume values in exactly the order write produced them.
 */
package com.jalvanex.consumer.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;

public class PreRequestTaskFareDetailsModel$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.jalvanex.consumer.mvp.models.PreRequestTaskFareDetailsModel> {

    /**
     * Android uses this to rebuild the wrapper. Each call decodes with its own empty
     * IdentityCollection, so keys never carry over from one parcel to another.
     */
    public static final Parcelable.Creator<PreRequestTaskFareDetailsModel$$Parcelable> CREATOR = new Parcelable.Creator<PreRequestTaskFareDetailsModel$$Parcelable>() {
        @Override
        public PreRequestTaskFareDetailsModel$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new PreRequestTaskFareDetailsModel$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public PreRequestTaskFareDetailsModel$$Parcelable[] newArray(int size) {
            return new PreRequestTaskFareDetailsModel$$Parcelable[size];
        }
    };

    /**
     * The wrapped model: writeToParcel serializes it and getParcel returns it unchanged.
     */
    private com.jalvanex.consumer.mvp.models.PreRequestTaskFareDetailsModel preRequestTaskFareDetailsModel$$0;

    public PreRequestTaskFareDetailsModel$$Parcelable(com.jalvanex.consumer.mvp.models.PreRequestTaskFareDetailsModel preRequestTaskFareDetailsModel$$2) {
        preRequestTaskFareDetailsModel$$0 = preRequestTaskFareDetailsModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(preRequestTaskFareDetailsModel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.jalvanex.consumer.mvp.models.PreRequestTaskFareDetailsModel preRequestTaskFareDetailsModel$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identitiesMap$$0) {
        // getKey returns -1 for an object not yet written in this pass. Any other value means the
        // object was already written, so only its key is emitted.
        int identity$$0 = identitiesMap$$0.getKey(preRequestTaskFareDetailsModel$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put registers the object and returns its new key. The key is written before the
            // fields so the reader can file the instance under the same key.
            parcel$$1.writeInt(identitiesMap$$0.put(preRequestTaskFareDetailsModel$$1));
            parcel$$1.writeInt(preRequestTaskFareDetailsModel$$1.payee);
            parcel$$1.writeString(preRequestTaskFareDetailsModel$$1.noteToBiker);
            parcel$$1.writeDouble(preRequestTaskFareDetailsModel$$1.cod_amt);
            parcel$$1.writeDouble(preRequestTaskFareDetailsModel$$1.pay_amt);
            // A null list is marked with -1, and a present one with its size followed by each
            // element. For two add-ons the parcel holds 2 and then two AddOnModel records.
            if (preRequestTaskFareDetailsModel$$1.addons == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(preRequestTaskFareDetailsModel$$1.addons.size());
                for (com.jalvanex.consumer.mvp.models.AddOnModel addOnModel$$0 : preRequestTaskFareDetailsModel$$1.addons) {
                    com.jalvanex.consumer.mvp.models.AddOnModel$$Parcelable.write(addOnModel$$0, parcel$$1, flags$$0, identitiesMap$$0);
                }
            }
            parcel$$1.writeString(preRequestTaskFareDetailsModel$$1.promo_code);
            com.jalvanex.consumer.mvp.models.PoiModel$$Parcelable.write(preRequestTaskFareDetailsModel$$1.poi, parcel$$1, flags$$0, identitiesMap$$0);
            parcel$$1.writeDouble(preRequestTaskFareDetailsModel$$1.discount_amt);
            parcel$$1.writeDouble(preRequestTaskFareDetailsModel$$1.fare_amt);
            parcel$$1.writeDouble(preRequestTaskFareDetailsModel$$1.tip_amt);
            parcel$$1.writeInt(preRequestTaskFareDetailsModel$$1.task_reference);
            parcel$$1.writeDouble(preRequestTaskFareDetailsModel$$1.total_distance);
            parcel$$1.writeString(preRequestTaskFareDetailsModel$$1.currency);
            // surge_amt is a boxed Double, so a -1 marker stands for null and a 1 marker comes
            // before the value.
            if (preRequestTaskFareDetailsModel$$1.surge_amt == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(preRequestTaskFareDetailsModel$$1.surge_amt);
            }
            com.jalvanex.consumer.mvp.models.RoundTripModel$$Parcelable.write(preRequestTaskFareDetailsModel$$1.round_trip, parcel$$1, flags$$0, identitiesMap$$0);
            parcel$$1.writeDouble(preRequestTaskFareDetailsModel$$1.addon_amt);
            // The boolean is stored as 1 or 0.
            parcel$$1.writeInt(preRequestTaskFareDetailsModel$$1.isForceUpdateRequired ? 1 : 0);
            // message goes through Java serialization rather than the Parcelable path, and read
            // casts it back to an ArrayList of ResponseMessageModel.
            parcel$$1.writeSerializable(preRequestTaskFareDetailsModel$$1.message);
            parcel$$1.writeInt(preRequestTaskFareDetailsModel$$1.status);
        }
    }

    @Override
    public com.jalvanex.consumer.mvp.models.PreRequestTaskFareDetailsModel getParcel() {
        return preRequestTaskFareDetailsModel$$0;
    }

    /**
     * Reads one model. If its key was already seen in this pass, it returns the instance built for
     * that key instead.
     */
    public static com.jalvanex.consumer.mvp.models.PreRequestTaskFareDetailsModel read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identitiesMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identitiesMap$$1.containsKey(identity$$1)) {
            // A key that is reserved but not yet filled means its object is still being built.
            // Reading it again would recurse, so deserialization stops with an exception.
            if (identitiesMap$$1.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.jalvanex.consumer.mvp.models.PreRequestTaskFareDetailsModel) identitiesMap$$1.get(identity$$1));
        } else {
            // The instance is created with the no-argument constructor and put in the reserved
            // slot before any field is read. In the constructor-based ServiceModel reader, by
            // contrast, the slot stays reserved until the nested objects are read.
            int reservation$$0 = identitiesMap$$1.reserve();
            com.jalvanex.consumer.mvp.models.PreRequestTaskFareDetailsModel preRequestTaskFareDetailsModel$$3 = new com.jalvanex.consumer.mvp.models.PreRequestTaskFareDetailsModel();
            identitiesMap$$1.put(reservation$$0, preRequestTaskFareDetailsModel$$3);
            preRequestTaskFareDetailsModel$$3.payee = parcel$$2.readInt();
            preRequestTaskFareDetailsModel$$3.noteToBiker = parcel$$2.readString();
            preRequestTaskFareDetailsModel$$3.cod_amt = parcel$$2.readDouble();
            preRequestTaskFareDetailsModel$$3.pay_amt = parcel$$2.readDouble();
            // Any negative size yields a null list, matching the -1 written for null. A size of 0
            // yields an empty list.
            int addonModelsSize$$0 = parcel$$2.readInt();
            java.util.ArrayList<com.jalvanex.consumer.mvp.models.AddOnModel> addons$$0;
            if (addonModelsSize$$0 < 0) {
                addons$$0 = null;
            } else {
                addons$$0 = new java.util.ArrayList<com.jalvanex.consumer.mvp.models.AddOnModel>(addonModelsSize$$0);
                for (int addonModelsSize$$1 = 0; addonModelsSize$$1 < addonModelsSize$$0; addonModelsSize$$1++) {
                    addons$$0.add(com.jalvanex.consumer.mvp.models.AddOnModel$$Parcelable.read(parcel$$2, identitiesMap$$1));
                }
            }
            preRequestTaskFareDetailsModel$$3.addons = addons$$0;
            preRequestTaskFareDetailsModel$$3.promo_code = parcel$$2.readString();
            preRequestTaskFareDetailsModel$$3.poi = com.jalvanex.consumer.mvp.models.PoiModel$$Parcelable.read(parcel$$2, identitiesMap$$1);
            preRequestTaskFareDetailsModel$$3.discount_amt = parcel$$2.readDouble();
            preRequestTaskFareDetailsModel$$3.fare_amt = parcel$$2.readDouble();
            preRequestTaskFareDetailsModel$$3.tip_amt = parcel$$2.readDouble();
            preRequestTaskFareDetailsModel$$3.task_reference = parcel$$2.readInt();
            preRequestTaskFareDetailsModel$$3.total_distance = parcel$$2.readDouble();
            preRequestTaskFareDetailsModel$$3.currency = parcel$$2.readString();
            // The marker is compared with < 0, so the -1 written for null maps back to null and
            // the 1 marker leads to reading the value.
            int parcel$$3 = parcel$$2.readInt();
            java.lang.Double surge_amt$$0;
            if (parcel$$3 < 0) {
                surge_amt$$0 = null;
            } else {
                surge_amt$$0 = parcel$$2.readDouble();
            }
            preRequestTaskFareDetailsModel$$3.surge_amt = surge_amt$$0;
            preRequestTaskFareDetailsModel$$3.round_trip = com.jalvanex.consumer.mvp.models.RoundTripModel$$Parcelable.read(parcel$$2, identitiesMap$$1);
            preRequestTaskFareDetailsModel$$3.addon_amt = parcel$$2.readDouble();
            // Any value other than 1 reads as false.
            preRequestTaskFareDetailsModel$$3.isForceUpdateRequired = parcel$$2.readInt() == 1;
            preRequestTaskFareDetailsModel$$3.message = (java.util.ArrayList<com.jalvanex.consumer.mvp.models.ResponseMessageModel>) parcel$$2.readSerializable();
            preRequestTaskFareDetailsModel$$3.status = parcel$$2.readInt();
            // The finished instance is also stored under the key read from the parcel, so later
            // references to that key resolve to it.
            identitiesMap$$1.put(identity$$1, preRequestTaskFareDetailsModel$$3);
            return preRequestTaskFareDetailsModel$$3;
        }
    }

    /**
     * Returns 0, reporting no file descriptors among the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
