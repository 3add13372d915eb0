package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.r.launcher.cool.R;

/** Weather clock theme "weather_theme_4": time, date and weather aligned to the start edge (liu_digtal_clock_layout4). */
public class LiuDigtalClock4 extends LiuDigtalClock {
    public LiuDigtalClock4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResourcesID() {
        return R.layout.liu_digtal_clock_layout4;
    }
}
