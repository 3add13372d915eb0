package com.r.launcher.compat;

import unnamed.MultiParcelCreator;

import android.content.pm.ShortcutInfo;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A request from another app to pin a shortcut or widget (LauncherApps.PinItemRequest), reached
 * through reflection so the launcher runs where the platform class is missing. Type 1 is a
 * shortcut, 2 a widget.
 */
public class PinItemRequestCompat implements Parcelable {
    public static final int REQUEST_TYPE_SHORTCUT = 1;
    public static final int REQUEST_TYPE_APPWIDGET = 2;
    public static final Creator<PinItemRequestCompat> CREATOR = new MultiParcelCreator(11);

    public final Parcelable object;

    public PinItemRequestCompat(Parcelable object) {
        this.object = object;
    }

    /** Calls the request's public no-argument method of that name and gives back its result. */
    public Object invokeMethod(String methodName) {
        try {
            return object.getClass().getMethod(methodName).invoke(object);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public ShortcutInfo getShortcutInfo() {
        return (ShortcutInfo) invokeMethod("getShortcutInfo");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(object, flags);
    }
}
