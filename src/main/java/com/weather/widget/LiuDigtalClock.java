package com.weather.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.CalendarContract;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.r.kkwidget.clock.ClockView;
import com.r.launcher.cool.R;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.AsyncRequestCallback;
import unnamed.ClockClickListener;
import unnamed.ClockRefreshRunnable;
import unnamed.WeatherInfoListener;

/**
 * Digital clock with date and the stored weather (icon, temperature, place). Subclasses give their
 * own layout through getLayoutResourcesID() (0: the views come from the XML that holds the clock)
 * with the same view ids. The time follows the minute tick, the date the date/zone changes; the
 * weather is read from widget_weather_preference and redrawn on every fetched answer
 * (updateWeather) and when the weather settings screen closes. A tap on the time opens the clock
 * app, on the date the calendar, on the weather the weather settings.
 */
public class LiuDigtalClock extends FrameLayout implements WeatherInfoListener {
    /** Minimum time between two automatic weather fetches. */
    public static final long AUTO_UPDATE_INTERVAL = 60 * 60 * 1000L;
    public static boolean needChangeColorByWallpaper;
    private static final Set<LiuDigtalClock> attachedClocks = Collections.newSetFromMap(new WeakHashMap<>());

    public TextView clockTimeTv;
    public TextView calendarTv;
    public TextView temperatureTv;
    public TextView locationTv;
    public ImageView weatherIconIv;
    public WeatherInfo weatherInfo;
    private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            post(new ClockRefreshRunnable(LiuDigtalClock.this, 0));
            if (!Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                post(new ClockRefreshRunnable(LiuDigtalClock.this, 1));
            }
        }
    };

    public LiuDigtalClock(Context context) {
        this(context, null);
    }

    public LiuDigtalClock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiuDigtalClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int layout = getLayoutResourcesID();
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this, true);
            bindViews();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        clockTimeTv = findViewById(R.id.digital_clock_time);
        calendarTv = findViewById(R.id.digital_clock_calendar);
        temperatureTv = findViewById(R.id.weather_temperature);
        locationTv = findViewById(R.id.weather_city);
        weatherIconIv = findViewById(R.id.weather_iv);
        if (clockTimeTv != null) {
            clockTimeTv.setOnClickListener(new ClockClickListener(this, 0));
        }
        if (calendarTv != null) {
            calendarTv.setOnClickListener(new ClockClickListener(this, 1));
        }
        View weather = findViewById(R.id.weather_update);
        if (weather != null) {
            weather.setOnClickListener(new ClockClickListener(this, 2));
        }
        refreshTime(this);
        refreshDate(this);
        refreshWeather(this);
    }

    public int getLayoutResourcesID() {
        return R.layout.liu_digtal_clock_layout;
    }

    public boolean isSupportChangeTextColor() {
        return true;
    }

    public boolean is24HourFormat() {
        return android.text.format.DateFormat.is24HourFormat(getContext());
    }

    public boolean supportChangeTypeface() {
        return true;
    }

    /** Colours the texts, for the clocks that allow it. */
    public void updateTextColor(int color) {
        if (!isSupportChangeTextColor()) {
            return;
        }
        for (TextView view : new TextView[]{clockTimeTv, calendarTv, temperatureTv, locationTv}) {
            if (view != null) {
                view.setTextColor(color);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedClocks.add(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        getContext().registerReceiver(timeReceiver, filter);
        refreshTime(this);
        refreshDate(this);
        refreshWeather(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachedClocks.remove(this);
        getContext().unregisterReceiver(timeReceiver);
    }

    @Override
    public void onUpdated(WeatherInfo info) {
        refreshWeather(this);
    }

    public static SimpleDateFormat getTimeFormat(LiuDigtalClock clock) {
        return new SimpleDateFormat(clock.is24HourFormat() ? "HH:mm" : "hh:mm", Locale.getDefault());
    }

    public static String getCalendarText(LiuDigtalClock clock) {
        return new SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(new Date());
    }

    /** Posted with a colour (DispatchRunnable2 kind 5): the clock takes it as its text colour. */
    public static void update(LiuDigtalClock clock, int color) {
        clock.updateTextColor(color);
    }

    public static void setTimeText(LiuDigtalClock clock, String text) {
        if (clock.clockTimeTv != null) {
            clock.clockTimeTv.setText(text);
        }
    }

    public static void refreshTime(LiuDigtalClock clock) {
        setTimeText(clock, getTimeFormat(clock).format(new Date()));
    }

    public static void refreshDate(LiuDigtalClock clock) {
        if (clock.calendarTv != null) {
            clock.calendarTv.setText(getCalendarText(clock));
        }
    }

    /** Shows the stored weather; with no place chosen, the "set location" text and unknown icon. */
    public static void refreshWeather(LiuDigtalClock clock) {
        WeatherInfo info = WidgetWeatherActivity.loadWeatherInfo(WidgetWeatherActivity.getWeatherPreferences(clock.getContext()), null);
        clock.weatherInfo = info;
        if (info == null) {
            if (clock.weatherIconIv != null) {
                clock.weatherIconIv.setImageResource(R.drawable.weather_unknow);
            }
            if (clock.locationTv != null) {
                clock.locationTv.setText(R.string.weather_set_location);
            }
            if (clock.temperatureTv != null) {
                clock.temperatureTv.setText("");
            }
            return;
        }
        if (clock.weatherIconIv != null) {
            clock.weatherIconIv.setImageResource(info.getIconResId());
        }
        if (clock.temperatureTv != null) {
            clock.temperatureTv.setText(info.temperature == null ? "" : info.temperature);
        }
        if (clock.locationTv != null) {
            clock.locationTv.setText(info.city);
        }
    }

    public static void refreshViews(LiuDigtalClock clock) {
        refreshWeather(clock);
    }

    /** A fresh answer was stored: every clock on screen redraws its weather. */
    public static void updateWeather(WeatherData data, Context context) {
        for (LiuDigtalClock clock : attachedClocks.toArray(new LiuDigtalClock[0])) {
            clock.post(new ClockRefreshRunnable(clock, 2));
        }
    }

    /**
     * Fetches the weather of the stored place when a network is up and the last answer is older
     * than AUTO_UPDATE_INTERVAL; the answer goes to the callback with request code 102.
     */
    public static void automaticUpdateWeather(Context context, AsyncRequestCallback callback) {
        SharedPreferences prefs = WidgetWeatherActivity.getWeatherPreferences(context);
        WeatherInfo info = WidgetWeatherActivity.loadWeatherInfo(prefs, null);
        if (info == null || System.currentTimeMillis() - WidgetWeatherActivity.getLastUpdateTime(prefs, 0L) < AUTO_UPDATE_INTERVAL) {
            return;
        }
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isAvailable()) {
            return;
        }
        WeatherFetchTask task = new WeatherFetchTask();
        task.setCallback(callback);
        task.requestCode = 102;
        task.execute(WeatherUrlBuilder.buildUrl(info));
    }

    public static Intent getClockIntent(Context context) {
        return ClockView.findAlarmClockIntent(context);
    }

    public static void onTimeClick(LiuDigtalClock clock, View view) {
        Intent intent = getClockIntent(clock.getContext());
        if (intent != null) {
            clock.getContext().startActivity(intent);
        }
    }

    public static void onDateClick(LiuDigtalClock clock, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, CalendarContract.CONTENT_URI.buildUpon().appendPath("time").build());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            clock.getContext().startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    public static void onWeatherClick(LiuDigtalClock clock, View view) {
        WidgetWeatherActivity.setUpdateListener(clock);
        WidgetWeatherActivity.launch(clock.getContext());
    }

    // ---- views added in code (WeatherWidgetRenderer) ----

    /** Looks up the clock's views once they were added in code, as onFinishInflate does for XML. */
    public void initViews() {
        bindViews();
    }
}
