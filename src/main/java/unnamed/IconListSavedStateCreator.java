/*
 * Reading follows the writing order: SavedState(parcel) takes the superclass's share first, so
 * readString then reaches the value; reversing these two reads would return the wrong data.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.r.launcher.setting.sub.IconListPreference;

/** Rebuilds IconListPreference's saved state: the superclass state, then the value. */
public final class IconListSavedStateCreator implements Parcelable.Creator<IconListPreference.SavedState> {
    @Override
    public IconListPreference.SavedState createFromParcel(Parcel parcel) {
        IconListPreference.SavedState state = new IconListPreference.SavedState(parcel);
        state.value = parcel.readString();
        return state;
    }

    @Override
    public IconListPreference.SavedState[] newArray(int size) {
        return new IconListPreference.SavedState[size];
    }
}
