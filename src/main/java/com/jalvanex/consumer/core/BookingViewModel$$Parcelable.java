/*
 * Writes a BookingViewModel into an Android Parcel and rebuilds it from one. The wrapper itself is
 * the Parcelable. write and read walk the model's fields in one fixed order. Each nested address,
 * fare, payment and POI model is handed to its own wrapper with the same IdentityCollection, so an
 * object reached twice is stored once and is afterwards written as a bare key. Both directions
 * must keep the field order identical, because a field added to only one side shifts every later
 * read.
 */
package com.jalvanex.consumer.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvanex.consumer.mvp.models.AddressModel$$Parcelable;
import com.jalvanex.consumer.mvp.models.PaymentProfile$$Parcelable;
import com.jalvanex.consumer.mvp.models.PoiModel$$Parcelable;
import com.jalvanex.consumer.mvp.models.PreRequestTaskFareDetailsModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BookingViewModel$$Parcelable
        implements Parcelable, ParcelWrapper<com.jalvanex.consumer.core.BookingViewModel> {

    /**
     * Android unparcels through this entry point. Each top-level read starts a fresh
     * IdentityCollection, so back-references never reach across separate parcels.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<BookingViewModel$$Parcelable> CREATOR
            = new Parcelable.Creator<BookingViewModel$$Parcelable>() {
        public BookingViewModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BookingViewModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public BookingViewModel$$Parcelable[] newArray(int size) {
            return new BookingViewModel$$Parcelable[size];
        }
    };

    /**
     * getParcel returns this model. It is either the instance passed to the constructor or one
     * rebuilt by read.
     */
    private BookingViewModel bookingViewModel;

    public BookingViewModel$$Parcelable(com.jalvanex.consumer.core.BookingViewModel bookingViewModel) {
        this.bookingViewModel = bookingViewModel;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(bookingViewModel, parcel, flags, new IdentityCollection());
    }

    @SuppressWarnings("unchecked")
    public static void write(BookingViewModel bookingViewModel, Parcel parcel, int flags,
                             IdentityCollection identityCollection) {
        // getKey returns -1 for an instance not yet written in this pass. Any other value means
        // the instance was already serialized, so only its key is written, and read resolves that
        // key back to the same object.
        int identity = identityCollection.getKey(bookingViewModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // On first sight the instance is registered and its new key is written before the
            // fields. read takes this int first to decide between a back-reference and a full
            // object.
            parcel.writeInt(
                    identityCollection.put(bookingViewModel)); //id
            parcel.writeString(bookingViewModel.deepLinkPromoCode); //deepLinkPromoCode
            AddressModel$$Parcelable.write(bookingViewModel.mDropoffAddress, parcel, flags,
                    identityCollection); //mDropoffAddress
            parcel.writeString(bookingViewModel.mOrderDesc); //mOrderDesc
            // Booleans go out as 1 or 0 and are read back by comparing with 1.
            parcel.writeInt(bookingViewModel.hasDropOff ? 1 : 0); //hasDropOff
            AddressModel$$Parcelable.write(bookingViewModel.mPickupAddress, parcel, flags,
                    identityCollection); //mPickupAddress
            parcel.writeInt(bookingViewModel.hasPickUp ? 1 : 0); //hasPickUp
            PreRequestTaskFareDetailsModel$$Parcelable.write(bookingViewModel.mPreRequestTaskFareDetailsModel, parcel, flags,
                    identityCollection); //mPreRequestTaskFareDetailsModel
            parcel.writeInt(bookingViewModel.isNearBy ? 1 : 0); //isNearBy
            parcel.writeInt(bookingViewModel.isRoundTrip ? 1 : 0); //isRoundTrip
            PaymentProfile$$Parcelable.write(bookingViewModel.paymentViewModel, parcel, flags,
                    identityCollection); //paymentViewModel
            parcel.writeString(bookingViewModel.hailCode); //hailCode
            parcel.writeInt(bookingViewModel.mServiceType); //mServiceType
            PoiModel$$Parcelable.write(bookingViewModel.mPoiModel, parcel, flags,
                    identityCollection); //mPoiModel
        }
    }

    public com.jalvanex.consumer.core.BookingViewModel getParcel() {
        return bookingViewModel;
    }

    @SuppressWarnings("unchecked")
    public static com.jalvanex.consumer.core.BookingViewModel read(Parcel parcel,
                                                                 IdentityCollection identityCollection) {
        // This int is either a key already seen in this parcel, which returns the object built
        // earlier, or a new key followed by the full field list.
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A key that is reserved but not yet filled means the object is still being built
            // higher up the call chain. Resolving it would return an incomplete instance, so
            // reading stops with an exception instead.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.jalvanex.consumer.core.BookingViewModel) identityCollection.get(identity);
        } else {
            // The instance is placed under a freshly reserved key before its fields are read. It
            // is stored under the parcel's own key only at the end, after every field is filled
            // in.
            int key = identityCollection.reserve();
            com.jalvanex.consumer.core.BookingViewModel bookingViewModel = new com.jalvanex.consumer.core.BookingViewModel();
            identityCollection.put(key, bookingViewModel);
            // Fields are read in exactly the order write emits them, and strings may come back
            // null.
            bookingViewModel.deepLinkPromoCode = parcel.readString();
            bookingViewModel.mDropoffAddress = AddressModel$$Parcelable.read(parcel, identityCollection);
            bookingViewModel.mOrderDesc = parcel.readString();
            bookingViewModel.hasDropOff = parcel.readInt() == 1;
            bookingViewModel.mPickupAddress = AddressModel$$Parcelable.read(parcel, identityCollection);
            bookingViewModel.hasPickUp = parcel.readInt() == 1;
            bookingViewModel.mPreRequestTaskFareDetailsModel = PreRequestTaskFareDetailsModel$$Parcelable.read(parcel, identityCollection);
            bookingViewModel.isNearBy = parcel.readInt() == 1;
            bookingViewModel.isRoundTrip = parcel.readInt() == 1;
            bookingViewModel.paymentViewModel = PaymentProfile$$Parcelable.read(parcel, identityCollection);
            bookingViewModel.hailCode = parcel.readString();
            bookingViewModel.mServiceType = parcel.readInt();
            bookingViewModel.mPoiModel = PoiModel$$Parcelable.read(parcel, identityCollection);
            identityCollection.put(identity, bookingViewModel);
            return bookingViewModel;
        }
    }

    /**
     * 0 declares that the flattened data holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
