/*
 * Builds Parcelable objects and arrays for one kind chosen at construction; only kind 25,
 * MagicFingerItem, is supported.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lib.liveeffect.fingerslideanim.MagicFingerItem;

/** Parcelable.Creator by kind: 25 makes MagicFingerItems. */
public final class ItemCreator implements Parcelable.Creator {
    public final int kind;

    public ItemCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Any kind but 25 throws IllegalStateException here and in newArray, so an unknown kind
        // fails at the first unparcel, not at construction.
        switch (kind) {
            case 25:
                return new MagicFingerItem(source);
            default:
                throw new IllegalStateException("no creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 25:
                return new MagicFingerItem[size];
            default:
                throw new IllegalStateException("no creator of kind " + kind);
        }
    }
}
