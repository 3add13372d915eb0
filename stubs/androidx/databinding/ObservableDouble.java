// Stand-in for androidx.databinding.ObservableDouble (databinding-common, not served by the registry):
// a double that tells its callbacks when it changes; the app's parcel creator fills mValue.
package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

public class ObservableDouble extends BaseObservable implements Parcelable {
    public double mValue;

    public ObservableDouble() {
    }

    public ObservableDouble(double value) {
        mValue = value;
    }

    public double get() {
        return mValue;
    }

    public void set(double value) {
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
        dest.writeDouble(mValue);
    }
}
