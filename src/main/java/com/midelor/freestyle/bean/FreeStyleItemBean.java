package com.midelor.freestyle.bean;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * One free-style shape as the store lists it (read and written with Gson): its name, preview icon
 * url, the slot positions of its apps, and the local path of its downloaded background once
 * fetched.
 */
public class FreeStyleItemBean {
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
}
