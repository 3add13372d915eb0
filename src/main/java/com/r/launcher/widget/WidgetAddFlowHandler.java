package com.r.launcher.widget;

import android.appwidget.AppWidgetProviderInfo;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MultiParcelCreator;

/**
 * Carries the provider of a widget that is being added through a parcel (a pending request's
 * extras), so the add can go on when the bind or configure screen returns.
 */
public class WidgetAddFlowHandler implements Parcelable {
    public final AppWidgetProviderInfo providerInfo;

    public WidgetAddFlowHandler(Parcel parcel) {
        this.providerInfo = AppWidgetProviderInfo.CREATOR.createFromParcel(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        providerInfo.writeToParcel(parcel, flags);
    }

    public static final Creator<WidgetAddFlowHandler> CREATOR = new MultiParcelCreator(17);
}
