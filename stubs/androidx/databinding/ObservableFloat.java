// Stand-in for androidx.databinding.ObservableFloat (databinding-common, not served by the registry):
// a float that tells its callbacks when it changes; the app's parcel creator fills mValue.
package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

public class ObservableFloat extends BaseObservable implements Parcelable {
    public float mValue;

    public ObservableFloat() {
    }

    public ObservableFloat(float value) {
        mValue = value;
    }

    public float get() {
        return mValue;
    }

    public void set(float value) {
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
        dest.writeFloat(mValue);
    }
}
