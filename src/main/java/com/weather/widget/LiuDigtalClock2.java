package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.r.launcher.cool.R;

/** Weather clock theme "weather_theme_2": time on the left, date and weather stacked on its right (liu_digtal_clock_layout2). */
public class LiuDigtalClock2 extends LiuDigtalClock {
    public LiuDigtalClock2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResourcesID() {
        return R.layout.liu_digtal_clock_layout2;
    }
}
