package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.r.launcher.cool.R;

/** Weather clock theme "weather_theme_3": large centred time over one row of date and weather (liu_digtal_clock_layout3). */
public class LiuDigtalClock3 extends LiuDigtalClock {
    public LiuDigtalClock3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResourcesID() {
        return R.layout.liu_digtal_clock_layout3;
    }
}
