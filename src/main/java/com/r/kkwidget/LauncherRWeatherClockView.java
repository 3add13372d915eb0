/*
 * A weather clock variant that always uses 24-hour time, keeps its own text colour and typeface,
 * and takes its layout from launcher_r_weather_clock_layout. It adds a label with the weekday and
 * week number, filled once when the view is constructed.
 */
package com.r.kkwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.r.launcher.cool.R;
import com.weather.widget.LiuDigtalClock;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LauncherRWeatherClockView extends LiuDigtalClock {

    public final TextView weekLabel;

    public LauncherRWeatherClockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LauncherRWeatherClockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Found only if the superclass constructor has already provided a view with this id;
        // otherwise the label is skipped.
        weekLabel = (TextView) findViewById(R.id.week_yearly);
        if (weekLabel != null) {
            Calendar calendar = Calendar.getInstance();
            int weekOfYear=calendar.get(Calendar.WEEK_OF_YEAR);

            // The weekday is the default locale's short name, which gives text such as "Mon WK
            // 23"; the week number follows Calendar's locale rules for the first week of the year.
            SimpleDateFormat dateFormat=new SimpleDateFormat("EEE");
            String weekName=dateFormat.format(new Date(calendar.getTimeInMillis()));
            weekLabel.setText(weekName+" WK "+weekOfYear);
        }
    }


    @Override
    public final boolean isSupportChangeTextColor() {
        return false;
    }

    @Override
    public final boolean is24HourFormat() {
        return true;
    }

    @Override
    public final boolean supportChangeTypeface() {
        return false;
    }

    @Override
    public int getLayoutResourcesID() {
        return R.layout.launcher_r_weather_clock_layout;
    }
}
