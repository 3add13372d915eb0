/* Stand-in for the Meta Audience Network SDK (com.facebook.ads), which cannot be had here: only the
 * members the app calls. */
package com.facebook.ads.internal.util.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

/** Carries the bytes of a parcel. */
public class WrappedParcelable implements Parcelable {
    private final byte[] bytes;

    public WrappedParcelable(Parcel in) { bytes = in.createByteArray(); }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) { out.writeByteArray(bytes); }
}
