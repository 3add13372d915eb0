package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.r.launcher.PagedView2;

/** Rebuilds a paged view's saved state (its current page) from a parcel. */
public final class SavedStateCreator implements Parcelable.Creator<PagedView2.SavedState> {
    @Override
    public PagedView2.SavedState createFromParcel(Parcel parcel) {
        return new PagedView2.SavedState(parcel);
    }

    @Override
    public PagedView2.SavedState[] newArray(int size) {
        return new PagedView2.SavedState[size];
    }
}
