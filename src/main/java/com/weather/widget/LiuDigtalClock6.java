package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.r.launcher.cool.R;

/** Weather clock theme "weather_theme_5": weather row above the time and date (liu_digtal_clock_layout6). */
public class LiuDigtalClock6 extends LiuDigtalClock {
    public LiuDigtalClock6(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResourcesID() {
        return R.layout.liu_digtal_clock_layout6;
    }
}
