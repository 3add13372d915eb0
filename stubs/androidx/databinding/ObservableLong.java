// Stand-in for androidx.databinding.ObservableLong (databinding-common, not served by the registry):
// a long that tells its callbacks when it changes; the app's parcel creator fills mValue.
package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

public class ObservableLong extends BaseObservable implements Parcelable {
    public long mValue;

    public ObservableLong() {
    }

    public ObservableLong(long value) {
        mValue = value;
    }

    public long get() {
        return mValue;
    }

    public void set(long value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mValue);
    }
}
