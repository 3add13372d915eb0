/*
 * Writes a parcel by hand in the field order that PendingRequestArgs.CREATOR is expected to read:
 * a ContentValues of item fields, a user handle, two ints and a trailing null parcelable. It reads
 * the args back, writes them out with writeToParcel, reads the copy, and checks that the user
 * handle and the second int survive both trips.
 */
package com.r.launcher.util;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pending request args read from a parcel keep their user, written back and read again. */
@RunWith(RobolectricTestRunner.class)
public class PendingRequestArgsTest {

    @Test
    public void parcelRoundTripKeepsUser() {
        Parcel parcel = Parcel.obtain();
        ContentValues values = new ContentValues();
        for (String key : new String[] {"itemType", "cellX", "cellY", "spanX", "spanY"}) values.put(key, 1);
        values.put("container", -100L);
        values.put("screen", 2L);
        values.writeToParcel(parcel, 0);
        parcel.writeParcelable(Process.myUserHandle(), 0);
        parcel.writeInt(5);
        parcel.writeInt(6);
        parcel.writeParcelable(null, 0);
        // The position is rewound to 0 so createFromParcel reads from the first byte written.
        parcel.setDataPosition(0);
        PendingRequestArgs args = PendingRequestArgs.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        Parcel again = Parcel.obtain();
        args.writeToParcel(again, 0);
        again.setDataPosition(0);
        PendingRequestArgs copy = PendingRequestArgs.CREATOR.createFromParcel(again);
        again.recycle();
        assertEquals(Process.myUserHandle(), copy.user.handle);
        // 6 is the second of the two ints written, so it must come back as positionY after both
        // round trips.
        assertEquals(6, copy.positionY);
    }
}
