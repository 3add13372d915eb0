/*
 * Rebuilds LockPatternView.SavedState objects from a Parcel and allocates typed arrays of them,
 * acting as the Parcelable creator for that state.
 */
package com.r.launcher.locker;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel input) {
        return new LockPatternView.SavedState(input);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LockPatternView.SavedState[size];
    }
}
