package com.midelor.freestyle.bean;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * One free-style shape as the store lists it (read and written with Gson): its name, preview icon
 * url, the slot positions of its apps, and the local path of its downloaded background once
 * fetched.
 */
public class FreeStyleItemBean implements android.os.Parcelable {
    private String name;
    private String icon_url;
    private String bgPath;
    private ArrayList<PointF> positions = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getBgPath() {
        return bgPath;
    }

    public void setBgPath(String bgPath) {
        this.bgPath = bgPath;
    }

    public ArrayList<PointF> getPositions() {
        return positions;
    }

    // --- FreeStyleItemClickListener hands the picked shape to FreeStyleSettingActivity
    // as the "freestyle_bean" extra ---

    public FreeStyleItemBean() {
    }

    protected FreeStyleItemBean(android.os.Parcel in) {
        name = in.readString();
        icon_url = in.readString();
        bgPath = in.readString();
        positions = in.createTypedArrayList(PointF.CREATOR);
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(icon_url);
        dest.writeString(bgPath);
        dest.writeTypedList(positions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FreeStyleItemBean> CREATOR = new Creator<FreeStyleItemBean>() {
        @Override
        public FreeStyleItemBean createFromParcel(android.os.Parcel in) {
            return new FreeStyleItemBean(in);
        }

        @Override
        public FreeStyleItemBean[] newArray(int size) {
            return new FreeStyleItemBean[size];
        }
    };
}
