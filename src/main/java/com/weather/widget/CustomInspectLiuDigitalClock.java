package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A LiuDigtalClock without a layout of its own: its views are the children the holder gives it,
 * either in the layout XML that contains it (the weather clock bindings) or added in code by
 * WeatherWidgetRenderer, which then calls initViews.
 */
public class CustomInspectLiuDigitalClock extends LiuDigtalClock {
    public CustomInspectLiuDigitalClock(Context context) {
        super(context);
    }

    public CustomInspectLiuDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomInspectLiuDigitalClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResourcesID() {
        return 0;
    }
}
