/*
 * Rebuilds a DraggableGridViewPager.SavedState from a Parcel. The SavedState constructor reads its
 * part first, then currentPage is read as the next int, and newArray supplies typed arrays.
 */
package com.r.draggablegridviewpager;

import android.os.Parcel;
import android.os.Parcelable;

public final class DraggableGridViewPagerSavedStateCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        DraggableGridViewPager.SavedState state = new DraggableGridViewPager.SavedState(source);
        state.currentPage = source.readInt();
        return state;
    }

    @Override
    public Object[] newArray(int size) {
        return new DraggableGridViewPager.SavedState[size];
    }
}
