/*
 * Carries a pending item's type and position fields, two ints and an optional Parcelable across a
 * Parcel. writeToParcel flattens the item fields into a ContentValues, then writes the user
 * handle, positionX, positionY and extras, and the Parcel constructor reads them back in that same
 * order, so the two must change together.
 */
package com.r.launcher.util;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.UserHandle;

import unnamed.ItemInfo2;
import unnamed.MultiParcelCreator;
import unnamed.UserHandleCompat;

/**
 * Item info of a pending request, together with two int arguments and an
 * optional parcelable extra, that can be written to and read from a parcel.
 */
public class PendingRequestArgs extends ItemInfo2 implements Parcelable {

    public final int positionX;
    public final int positionY;
    public final Parcelable extras;

    /**
     * Every key read here must be present, since a missing one makes getAsInteger or getAsLong
     * return null and unboxing it into the field throws.
     */
    public PendingRequestArgs(Parcel parcel) {
        ContentValues values = ContentValues.CREATOR.createFromParcel(parcel);
        itemType = values.getAsInteger("itemType");
        container = values.getAsLong("container");
        screenId = values.getAsLong("screen");
        cellX = values.getAsInteger("cellX");
        cellY = values.getAsInteger("cellY");
        spanX = values.getAsInteger("spanX");
        spanY = values.getAsInteger("spanY");
        user = UserHandleCompat.of((UserHandle) parcel.readParcelable(null));
        positionX = parcel.readInt();
        positionY = parcel.readInt();
        extras = parcel.readParcelable(null);
    }

    @Override
    public final int describeContents() {
        // Zero: the flattened data holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ContentValues values = new ContentValues();
        fillContentValues(values);
        values.writeToParcel(out, flags);
        out.writeParcelable(user.handle, flags);
        out.writeInt(positionX);
        out.writeInt(positionY);
        out.writeParcelable(extras, flags);
    }

    public static final Creator<PendingRequestArgs> CREATOR = new MultiParcelCreator(10);

}
