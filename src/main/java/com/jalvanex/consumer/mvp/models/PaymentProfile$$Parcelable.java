/*
 * Writes a PaymentProfile field by field into an Android Parcel and rebuilds it as the Parcelable
 * form of that class. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and pass it to the static write and read. Those two can also be called with a
 * shared collection, so one instance is written once and read back as one object. read must
 * consume values in exactly the order write produces them, so a field added to PaymentProfile must
 * go at the same position in both.
 */
package com.jalvanex.consumer.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentProfile$$Parcelable
    implements Parcelable, ParcelWrapper<PaymentProfile>
{

    private PaymentProfile paymentProfile$$0;
    public final static Parcelable.Creator<PaymentProfile$$Parcelable>CREATOR = new Creator<PaymentProfile$$Parcelable>() {


        public PaymentProfile$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new PaymentProfile$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public PaymentProfile$$Parcelable[] newArray(int size) {
            return new PaymentProfile$$Parcelable[size] ;
        }

    }
    ;

    public PaymentProfile$$Parcelable(PaymentProfile paymentProfile$$2) {
        paymentProfile$$0 = paymentProfile$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(paymentProfile$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 for an instance not yet written in this pass. Otherwise only its existing
     * key is written and the fields are skipped, so a repeated reference costs a single int.
     */
    public static void write(PaymentProfile paymentProfile$$3, Parcel parcel$$4, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(paymentProfile$$3);
        if (identity$$0 != (-1)) {
            parcel$$4 .writeInt(identity$$0);
            return ;
        }
        // put records the instance and returns its new key. The key goes first so that read can
        // tell a new entry from a repeat.
        parcel$$4 .writeInt(identityMap$$0 .put(paymentProfile$$3));
        parcel$$4 .writeString(paymentProfile$$3.fullExpiryDate);
        parcel$$4 .writeInt(paymentProfile$$3.walletId);
        parcel$$4 .writeString(paymentProfile$$3.accountName);
        parcel$$4 .writeLong(paymentProfile$$3.mId);
        parcel$$4 .writeString(paymentProfile$$3.fullName);
        parcel$$4 .writeInt(paymentProfile$$3.payee);
        parcel$$4 .writeString(paymentProfile$$3.payeeName);
        parcel$$4 .writeInt(paymentProfile$$3.cardId);
        // Booleans travel as 1 or 0.
        parcel$$4 .writeInt(paymentProfile$$3.isSelected ? 1 : 0);
        parcel$$4 .writeInt(paymentProfile$$3.paymentMethod);
        parcel$$4 .writeString(paymentProfile$$3.lastDigits);
        parcel$$4 .writeString(paymentProfile$$3.currency);
        parcel$$4 .writeDouble(paymentProfile$$3.accountBalance);
        parcel$$4 .writeInt(paymentProfile$$3.brand);
        parcel$$4 .writeInt(paymentProfile$$3.status);
    }

    public PaymentProfile getParcel() {
        return paymentProfile$$0;
    }

    /**
     * 0 declares no special contents such as file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * The first int is the identity key. A key that is already complete returns the same object. A
     * key that is only reserved means that object is still being built and cannot be handed out.
     */
    public static PaymentProfile read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
        boolean bool;
        int identity$$1 = parcel$$5 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((PaymentProfile) identityMap$$1 .get(identity$$1));
        }
        // The slot is reserved and filled with the empty instance before any field is read. The
        // no-argument constructor's defaults (cash method, client payee, id -99) are all
        // overwritten by the reads below.
        int key$$0 = identityMap$$1 .reserve();
        PaymentProfile paymentProfile$$1 = new PaymentProfile();
        identityMap$$1 .put(key$$0, paymentProfile$$1);
        paymentProfile$$1.fullExpiryDate = parcel$$5 .readString();
        paymentProfile$$1.walletId = parcel$$5 .readInt();
        paymentProfile$$1.accountName = parcel$$5 .readString();
        paymentProfile$$1.mId = parcel$$5 .readLong();
        paymentProfile$$1.fullName = parcel$$5 .readString();
        paymentProfile$$1.payee = parcel$$5 .readInt();
        paymentProfile$$1.payeeName = parcel$$5 .readString();
        paymentProfile$$1.cardId = parcel$$5 .readInt();
        int int$$0 = parcel$$5 .readInt();
        // Any value other than 1 reads as false.
        if (int$$0 == 1) {
            bool = true;
        } else {
            bool = false;
        }
        paymentProfile$$1.isSelected = bool;
        paymentProfile$$1.paymentMethod = parcel$$5 .readInt();
        paymentProfile$$1.lastDigits = parcel$$5 .readString();
        paymentProfile$$1.currency = parcel$$5 .readString();
        paymentProfile$$1.accountBalance = parcel$$5 .readDouble();
        paymentProfile$$1.brand = parcel$$5 .readInt();
        paymentProfile$$1.status = parcel$$5 .readInt();
        // Registers the object under the key read from the parcel, so later repeats in this stream
        // resolve to it.
        identityMap$$1 .put(identity$$1, paymentProfile$$1);
        return paymentProfile$$1;
    }

}
