/*
 * Wraps a Strings object so it can travel in an Android Parcel. writeToParcel and write emit an
 * instance key followed by the one text field, and CREATOR with read rebuilds the object from that
 * layout. Both sides use an IdentityCollection, so an instance already seen in the same pass is
 * written and restored as its key alone. read must consume values in exactly the order write
 * produced them.
 */
package com.jalvanex.consumer.mvp.models;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Strings$$Parcelable
    implements Parcelable, ParcelWrapper<com.jalvanex.consumer.mvp.models.Strings>
{

    private com.jalvanex.consumer.mvp.models.Strings strings$$0;

    public Strings$$Parcelable(com.jalvanex.consumer.mvp.models.Strings strings$$2) {
        strings$$0 = strings$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(strings$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A key other than -1 means this instance was already written in this pass, so only that
     * back-reference is written. Otherwise a new key is assigned and written before the field.
     */
    public static void write(com.jalvanex.consumer.mvp.models.Strings strings$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identity) {
        int $$key = identity.getKey(strings$$1);
        if ($$key != -1) {
            parcel$$1 .writeInt($$key);
            return;
        }
        parcel$$1 .writeInt(identity.put(strings$$1));
        parcel$$1 .writeString(strings$$1.operating_hours_closed);
    }

    @Override
    public com.jalvanex.consumer.mvp.models.Strings getParcel() {
        return strings$$0;
    }

    public static final Parcelable.Creator<com.jalvanex.consumer.mvp.models.Strings$$Parcelable> CREATOR = new Creator<com.jalvanex.consumer.mvp.models.Strings$$Parcelable>() {


        @Override
        public com.jalvanex.consumer.mvp.models.Strings$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new com.jalvanex.consumer.mvp.models.Strings$$Parcelable(read(parcel$$2,  new IdentityCollection()));
        }

        @Override
        public com.jalvanex.consumer.mvp.models.Strings$$Parcelable[] newArray(int size) {
            return new com.jalvanex.consumer.mvp.models.Strings$$Parcelable[size];
        }
    }
    ;

    /**
     * The first int is the key that write produced. A known key returns the instance already
     * rebuilt. A key that is still only reserved means the object is being built from within
     * itself, and reading stops with an exception.
     */
    public static com.jalvanex.consumer.mvp.models.Strings read(android.os.Parcel parcel$$3, IdentityCollection identity) {
        int $$key = parcel$$3.readInt();
        if (identity.containsKey($$key)) {
            if (identity.isReserved($$key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.jalvanex.consumer.mvp.models.Strings) identity.get($$key));
        }
        int $$id = identity.reserve();
        com.jalvanex.consumer.mvp.models.Strings strings$$4;
        strings$$4 = new com.jalvanex.consumer.mvp.models.Strings();
        // The new object is registered under the reserved id before its field is read, so a
        // back-reference met during the read finds it instead of tripping the loop check.
        identity.put($$id, strings$$4);
        strings$$4.operating_hours_closed = parcel$$3 .readString();
        identity.put($$key, strings$$4);
        return strings$$4;
    }

}
