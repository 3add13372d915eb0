// Stand-in for androidx.databinding.ObservableInt (databinding-common, not served by the registry):
// a int that tells its callbacks when it changes; the app's parcel creator fills mValue.
package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

public class ObservableInt extends BaseObservable implements Parcelable {
    public int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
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
        dest.writeInt(mValue);
    }
}
