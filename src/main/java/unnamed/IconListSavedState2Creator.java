/*
 * The parcel is read in the order it was written: the SavedState constructor must consume the
 * superclass part before readString takes the value, or the value would come from the wrong
 * position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.r.launcher.setting.sub.IconListPreference2;

/** Rebuilds IconListPreference2's saved state: the superclass state, then the value. */
public final class IconListSavedState2Creator implements Parcelable.Creator<IconListPreference2.SavedState> {
    @Override
    public IconListPreference2.SavedState createFromParcel(Parcel parcel) {
        IconListPreference2.SavedState state = new IconListPreference2.SavedState(parcel);
        state.value = parcel.readString();
        return state;
    }

    @Override
    public IconListPreference2.SavedState[] newArray(int size) {
        return new IconListPreference2.SavedState[size];
    }
}
