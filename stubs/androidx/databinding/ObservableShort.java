// Stand-in for androidx.databinding.ObservableShort (databinding-common, not served by the registry):
// a short that tells its callbacks when it changes; the app's parcel creator fills mValue.
package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

public class ObservableShort extends BaseObservable implements Parcelable {
    public short mValue;

    public ObservableShort() {
    }

    public ObservableShort(short value) {
        mValue = value;
    }

    public short get() {
        return mValue;
    }

    public void set(short value) {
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
