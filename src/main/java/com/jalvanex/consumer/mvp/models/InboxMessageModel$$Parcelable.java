/*
 * Wraps an InboxMessageModel so Android can pass it through a Parcel. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to the static write
 * and read, which share one layout. The stream begins with an identity int: an object already seen
 * in the same pass is written as only that int, and read returns the instance it already built for
 * it. For a new object, write emits service_type as an int and then eight strings in a fixed
 * order, and read consumes them in exactly that order, so any field added or reordered must be
 * changed in both methods.
 */
package com.jalvanex.consumer.mvp.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InboxMessageModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.jalvanex.consumer.mvp.models.InboxMessageModel>
{

    /**
     * Returns the model held by this wrapper, either the one passed to the constructor or the one
     * rebuilt by CREATOR.
     */
    public com.jalvanex.consumer.mvp.models.InboxMessageModel getParcel() {
        return inboxMessageModel$$0;
    }

    /**
     * Android uses this to rebuild the wrapper. Each createFromParcel call uses its own
     * IdentityCollection, so identities are only shared within one read.
     */
    public static final android.os.Parcelable.Creator<com.jalvanex.consumer.mvp.models.InboxMessageModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.jalvanex.consumer.mvp.models.InboxMessageModel$$Parcelable>() {


        public com.jalvanex.consumer.mvp.models.InboxMessageModel$$Parcelable createFromParcel(android.os.Parcel parcel$$13) {
            return new com.jalvanex.consumer.mvp.models.InboxMessageModel$$Parcelable (read(parcel$$13, new IdentityCollection()));
        }

        public com.jalvanex.consumer.mvp.models.InboxMessageModel$$Parcelable[] newArray(int size) {
            return new com.jalvanex.consumer.mvp.models.InboxMessageModel$$Parcelable[size];
        }

    }
    ;
    private com.jalvanex.consumer.mvp.models.InboxMessageModel inboxMessageModel$$0;

    public InboxMessageModel$$Parcelable(com.jalvanex.consumer.mvp.models.InboxMessageModel inboxMessageModel$$2) {
        inboxMessageModel$$0 = inboxMessageModel$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$6, int flags) {
        write(inboxMessageModel$$0, parcel$$6, flags, new IdentityCollection());
    }

    /**
     * The identityMap passed in lets repeated references reuse an id. getKey returns -1 for an
     * object not yet written, and the branch below relies on that.
     */
    public static void write(com.jalvanex.consumer.mvp.models.InboxMessageModel inboxMessageModel$$1, android.os.Parcel parcel$$7, int flags, IdentityCollection identityMap$$4) {
        int identity$$5 = identityMap$$4 .getKey( inboxMessageModel$$1);
        if (identity$$5 != -1) {
            parcel$$7.writeInt(identity$$5);
        } else {
            // put registers the object and returns its new id. The id is written before the fields
            // so read can register the instance under the same id.
            parcel$$7.writeInt(identityMap$$4 .put( inboxMessageModel$$1));
            parcel$$7.writeInt(inboxMessageModel$$1 .service_type);
            parcel$$7.writeString(inboxMessageModel$$1 .subTitle);
            parcel$$7.writeString(inboxMessageModel$$1 .deliveryTime);
            parcel$$7.writeString(inboxMessageModel$$1 .imageFilePath);
            parcel$$7.writeString(inboxMessageModel$$1 .promo_code);
            parcel$$7.writeString(inboxMessageModel$$1 .id);
            parcel$$7.writeString(inboxMessageModel$$1 .detail);
            parcel$$7.writeString(inboxMessageModel$$1 .title);
            parcel$$7.writeString(inboxMessageModel$$1 .type);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Reads the identity int first. It then either returns an instance already built for that id
     * or builds a new one from the fields, taken in write order.
     */
    public static com.jalvanex.consumer.mvp.models.InboxMessageModel read(android.os.Parcel parcel$$9, IdentityCollection identityMap$$5) {
        InboxMessageModel inboxMessageModel$$4;
        int identity$$6 = parcel$$9 .readInt();
        if (identityMap$$5 .containsKey( identity$$6)) {
            // A reserved id means an object is still being built under it, so reaching it again is
            // a loop. The method throws instead of returning a half-built object.
            if (identityMap$$5 .isReserved( identity$$6)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.jalvanex.consumer.mvp.models.InboxMessageModel) identityMap$$5 .get( identity$$6);
        } else {
            // Reserves a slot and stores the empty instance in it before any field is read, so the
            // object is registered before its fields are filled.
            int reserving$$17 = identityMap$$5 .reserve();
            com.jalvanex.consumer.mvp.models.InboxMessageModel inboxMessageModel$$6 = new com.jalvanex.consumer.mvp.models.InboxMessageModel();
            identityMap$$5 .put( reserving$$17, inboxMessageModel$$6);
            inboxMessageModel$$6 .service_type = parcel$$9 .readInt();
            inboxMessageModel$$6 .subTitle = parcel$$9 .readString();
            inboxMessageModel$$6 .deliveryTime = parcel$$9 .readString();
            inboxMessageModel$$6 .imageFilePath = parcel$$9 .readString();
            inboxMessageModel$$6 .promo_code = parcel$$9 .readString();
            inboxMessageModel$$6 .id = parcel$$9 .readString();
            inboxMessageModel$$6 .detail = parcel$$9 .readString();
            inboxMessageModel$$6 .title = parcel$$9 .readString();
            inboxMessageModel$$6 .type = parcel$$9 .readString();
            inboxMessageModel$$4 = inboxMessageModel$$6;
            // Also maps the id read from the stream to the finished instance, so a later reference
            // to that id returns this same object.
            identityMap$$5 .put( identity$$6, inboxMessageModel$$4);
            return inboxMessageModel$$6;
        }
    }



}
