/*
 * Fills a widget view with calendar text, day and year countdowns, memory figures, battery
 * listeners, weather readings and per-set decoration images. setWidgetCfgBean is the entry point:
 * it first handles the widgetType 3 and 10 layouts, then switches on the config bean's set name,
 * looks up views by id and loads each image through StringUtils2.loadWidgetImage or, for
 * WidgetSet1, loadWidgetBitmap. Weather takes two steps: refreshWeatherData may start a network
 * fetch whose reply comes back to asyncRequestSuccess under request code 102, and it posts a
 * runnable to the view, while updateWeatherViews writes temperature, location and icons for a
 * given style. The view registers at most one battery receiver at a time; it is dropped on detach
 * and registered again on attach. Attaching also resets a shared picture_save_checked flag, and
 * changes to that flag toggle pictureSaveView.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.request.PrefUtils;
import com.r.launcher.cool.R;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherFetchTask;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WeatherUrlBuilder;
import com.weather.widget.WidgetWeatherActivity;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts both as the callback for the fetch started in refreshWeatherData and as the listener on
 * prefs while attached, so one instance owns the fetch reply, the preference flag and the battery
 * receiver registration.
 */
public final class WeatherWidgetView extends FrameLayout implements AsyncRequestCallback, SharedPreferences.OnSharedPreferenceChangeListener {
    public TextView locationTv;
    public TextView temperatureTv;
    public TextView temperatureMaxMinTv;
    public TextView weatherDescriptionTv;
    public ImageView todayIv1;
    /**
     * Holds the forecast icon views for style 4. The array must already have at least seven slots,
     * because updateWeatherViews writes indexes 0 to 6 without creating it. Slot 0 shows current
     * conditions and slots 1 onward show forecasts.
     */
    public ImageView[] dayIvs;
    public TextView wk1Tv;
    public TextView wk2Tv;
    public TextView wk3Tv;
    public TextView wk4Tv;
    public TextView wk5Tv;
    public TextView wk6Tv;
    public TextView wk7Tv;
    public ImageView jindutiaoTimeIv;
    public ImageView ramIv;
    public ImageView extraIcon0;
    public ImageView extraIcon1;
    public ImageView extraIcon2;
    public ImageView extraIcon3;
    public ImageView extraIcon4;
    public ImageView extraIcon5;
    public ImageView extraIcon6;
    public ImageView extraIcon7;
    public ImageView extraIcon8;
    public ImageView extraIcon9;
    public ImageView extraIcon10;
    public ImageView extraIcon11;
    public ImageView extraIcon12;
    public ImageView extraIcon13;
    public ImageView extraIcon14;
    public ImageView extraIcon15;
    public ImageView extraIcon16;
    public ImageView battery8Iv1;
    public ImageView battery8Iv2;
    public ImageView battery8Iv3;
    public ImageView battery8Iv4;
    public ImageView battery8Iv5;
    public ImageView battery8Iv6;
    public ImageView battery8Iv7;
    public ImageView battery8Iv8;
    public ImageView battery8Iv9;
    /**
     * Shown or hidden by onSharedPreferenceChanged according to picture_save_checked, so it must
     * be non-null whenever a preference change arrives while the view is attached.
     */
    public ImageView pictureSaveView;
    /**
     * Used for system services, preferences, receiver registration and image loading. The
     * constructor does not assign this field, so it must be set before any of those calls.
     */
    public Context context;
    /**
     * Selects the layout family. Values 3 and 10 get their own date and countdown block in
     * setWidgetCfgBean, 3 also makes getWeatherIconBitmap use the other icon id, and the value is
     * passed to each CalendarAdapter.
     */
    public int widgetType;
    public TextView extraTv;
    public TextView weekTv;
    public TextView dayTv;
    public TextView dateTv;
    public TextView monthTv;
    public TextView remainHourTv;
    public TextView remainMinuteTv;
    public TextView remainTimesTv;
    public TextView timeDescriptionTv;
    public TextView newYear1Tv;
    public TextView newYear2Tv;
    public TextView newYear3Tv;
    public TextView ramTv;
    public TextView ramTotalTv;
    public TextView textView1Week;
    public TextView textView2Week;
    public TextView textView3Week;
    public TextView textView4Week;
    public TextView textView5Week;
    public TextView textView1Day;
    public TextView textView2Day;
    public TextView textView3Day;
    public TextView textView4Day;
    public TextView textView5Day;
    /**
     * Indexed by the zero-based Calendar.MONTH, so it needs twelve entries with January at index
     * 0. refreshDateWidget takes the first three characters, so each name needs at least three.
     */
    public String[] monthNames;
    /**
     * Indexed by DAY_OF_WEEK minus one, and Calendar.SUNDAY is 1, so entry 0 must be Sunday and
     * there must be seven entries. Short labels use substring(0, 3), which throws for a name under
     * three characters.
     */
    public String[] weekNames;
    /**
     * Set by refreshWeatherData from the weather preferences. It stays null when nothing has been
     * saved there, and in that case no fetch starts.
     */
    public WeatherInfo weatherInfo;
    /**
     * Watched only between onAttachedToWindow and onDetachedFromWindow. It must be non-null before
     * the view is attached, because attaching writes to it at once.
     */
    public SharedPreferences prefs;
    /**
     * Stored by setWidgetCfgBean only when the bean and its type are non-null. refreshDateWidget
     * uses its type as the folder name for the wallpaper file, so it depends on this field being
     * set first.
     */
    public WidgetCfgBean cfgBean;
    /**
     * The last receiver passed to registerBatteryReceiver. It is kept with batteryFilter so that
     * onAttachedToWindow can register the same pair again after a detach.
     */
    private BroadcastReceiver batteryReceiver;
    private IntentFilter batteryFilter;
    /**
     * True exactly while batteryReceiver is registered with context. unregisterBatteryReceiver
     * checks it because Context.unregisterReceiver throws IllegalArgumentException for a receiver
     * that is not registered.
     */
    private boolean batteryRegistered;

    /**
     * Fills the views for the current layout and config set. The widgetType 3 and 10 blocks run
     * even when cfgBean is null. The set switch runs only for a non-null bean with a non-null
     * type, and an unknown type matches no case and changes nothing. Each branch looks up ids it
     * expects in the inflated layout and passes the result directly to setText or to image
     * loading.
     */
    public void setWidgetCfgBean(WidgetCfgBean cfgBean) {
        String[] monthNames = this.monthNames;
        String[] weekNames = this.weekNames;

        final Context itemContext = context;
        final int widgetType = this.widgetType;

        // Year countdown layout. It shows a short weekday, month-day text and the month name,
        // registers a battery receiver, and then splits the days left in the year across three
        // single-digit views.
        if (widgetType == 3) {
            Calendar calendar = Calendar.getInstance();
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

            // Calendar.MONTH is zero-based, so one is added for display: month index 2 and day 7
            // give "3-7".
            String dateString = (month + 1) + "-" + day;
            // Days left after today. On the last day of the year the actual maximum equals today's
            // day of year, so the result is 0. On the first day of a 365-day year it is 364.
            int remainDays = calendar.getActualMaximum(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
            GridView calendarGrid = ((GridView)findViewById(R.id.calendar_grid));
            final CalendarAdapter itemAdapter = new CalendarAdapter(itemContext, widgetType);
            calendarGrid.setAdapter(itemAdapter);
            dateTv = findViewById(R.id.date_tv);
            weekTv = findViewById(R.id.week_tv);
            monthTv = findViewById(R.id.month_tv);
            // Calendar.SUNDAY is 1, so subtracting one maps Sunday to index 0. The label is the
            // first three characters of the stored name.
            weekTv.setText(weekNames[dayOfWeek - 1].substring(0, 3));
            dateTv.setText(dateString);
            monthTv.setText(monthNames[month]);

            // If a config set below registers another receiver, registerBatteryReceiver removes
            // this one first, so only the last registration made by this method stays active.
            IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            BroadcastReceiver broadcastReceiver = new BatteryReceiver(this, 1);
            registerBatteryReceiver(broadcastReceiver, intentFilter);

            // Each digit gets its own view: 364 gives 3, 6 and 4, and 45 gives 0, 4 and 5. The
            // remainder is at most 365, so three digits are always enough.
            int hundreds = remainDays / 100;
            int deces = remainDays / 10 % 10;
            int units = remainDays % 10;
            newYear1Tv = findViewById(R.id.NewYear_1);
            newYear2Tv = findViewById(R.id.NewYear_2);
            newYear3Tv = findViewById(R.id.NewYear_3);

            //to view
            newYear1Tv.setText(String.valueOf(hundreds));
            newYear2Tv.setText(String.valueOf(deces));
            newYear3Tv.setText(String.valueOf(units));
        } else if (widgetType == 10) {
            // Second countdown layout. date_tv gets month/day and a short weekday, date_tv2 gets
            // year/month/day, and remain_days_tv gets the whole day count as one number instead of
            // split digits.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

            String ymd = year + "/" + (month + 1) + "/" + day;
            String md = (month + 1) + "/" + day;

            int remainDays = calendar.getActualMaximum(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);

            dateTv = findViewById(R.id.date_tv);
            weekTv = findViewById(R.id.week_tv);
            weekTv.setText(weekNames[dayOfWeek - 1].substring(0, 3));
            dateTv.setText(md);

            // dateTv is reassigned here, so after this branch the field refers to date_tv2, not
            // date_tv.
            dateTv = findViewById(R.id.date_tv2);
            dateTv.setText(ymd);
            TextView remainDaysTv = findViewById(R.id.remain_days_tv);
            remainDaysTv.setText(String.valueOf(remainDays));
            IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            BroadcastReceiver broadcastReceiver = new BatteryReceiver(this, 2);
            registerBatteryReceiver(broadcastReceiver, intentFilter);
        }


        // The bean is stored only when both it and its type exist. A null bean leaves any earlier
        // this.cfgBean in place.
        if (cfgBean != null && cfgBean.getType() != null) {
            this.cfgBean = cfgBean;
            String type = this.cfgBean.getType();
            switch (type) {
                // WidgetSet1 hands everything to refreshDateWidget, which reads this.cfgBean, so
                // the assignment above must come before this call.
                case "WidgetSet1":
                    refreshDateWidget();
                    break;
                case "WidgetSet10": {
                    // Every set branch puts widget_wallpaper.jpg into widget_set_iv_photo.
                    // WidgetSet1 does the same through loadWidgetBitmap with rounded corners.
                    ImageView widgetSetIvPhoto = findViewById(R.id.widget_set_iv_photo);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper.jpg", widgetSetIvPhoto);

                    ImageView clockBg = findViewById(R.id.clock_bg);
                    // Only this view is null-checked before loading, so this set tolerates a
                    // layout without clock_bg. The other views here are passed on as found.
                    if (clockBg != null) {
                        StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_widget_wallpaper10_1.png", clockBg);
                    }

                    ImageView phone = findViewById(R.id.phone);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_phone_10.png", phone);

                    ImageView message = findViewById(R.id.message);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_messages_10.png", message);

                    ImageView camera = findViewById(R.id.camera);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_camera_10.png", camera);

                    ImageView music = findViewById(R.id.music);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_widget_wallpaper10_5.png", music);

                    ImageView photo = findViewById(R.id.photo);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_photo_10.png", photo);

                    ImageView widgetRemainYearBg = findViewById(R.id.widget_remain_year_bg);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_widget_wallpaper10_3.png", widgetRemainYearBg);

                    ImageView widgetLeftTime = findViewById(R.id.widget_left_time);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_widget_wallpaper10_4.png", widgetLeftTime);

                    ImageView widgetSetBatteryPowerBg = findViewById(R.id.widget_set_battery_power_bg);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_widget_wallpaper10_2.png", widgetSetBatteryPowerBg);

                    ImageView widgetBatteryIv = findViewById(R.id.battery_10_iv);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_battery10_1.png", widgetBatteryIv);
                    break;
                }
                case "WidgetSet2": {
                    // Builds year/month/day without zero padding and gives the grid a
                    // CalendarAdapter built from widgetType, the same value the two blocks above
                    // test.
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    String date = year + "/" + (month + 1) + "/" + day;


                    ((GridView)findViewById(R.id.calendar_grid)).setAdapter(new CalendarAdapter(itemContext, widgetType));

                    dateTv = findViewById(R.id.date_tv);
                    dateTv.setText(date);

                    ImageView widgetSetIvPhoto = findViewById(R.id.widget_set_iv_photo);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper.jpg", widgetSetIvPhoto);

                    ImageView clock = findViewById(R.id.clock);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_clock_digtal_bg_2.png", clock);

                    ImageView paopao1 = findViewById(R.id.paopao_1);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "paopao1.png", paopao1);

                    ImageView paopao2 = findViewById(R.id.paopao_2);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "paopao2.png", paopao2);

                    ImageView paopao3 = findViewById(R.id.paopao_3);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "paopao3.png", paopao3);

                    ImageView weatherSelect = findViewById(R.id.weather_select);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper2_2.png", weatherSelect);

                    ImageView locationIv = findViewById(R.id.location_iv);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_location_photo_2.png", locationIv);

                    ImageView todayIv = findViewById(R.id.today_iv_1);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_cloud_test.png", todayIv);

                    ImageView message = findViewById(R.id.message);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_messages_2.png", message);

                    ImageView settings = findViewById(R.id.settings);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_settings_2.png", settings);

                    ImageView photo = findViewById(R.id.photo);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_photo_2.png", photo);

                    ImageView calendarIv = findViewById(R.id.calendar_iv);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper2_1.png", calendarIv);
                    break;
                }
                case "WidgetSet3": {
                    // WidgetSet3 sets no text and registers no receiver; it only fills image
                    // views.
                    ImageView widgetSetIvPhoto = findViewById(R.id.widget_set_iv_photo);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper.jpg", widgetSetIvPhoto);

                    ImageView weatherSelect = findViewById(R.id.weather_select);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper3_1.png", weatherSelect);


                    ImageView widgetTextClockBg = findViewById(R.id.widget_text_clock_bg);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_clock_digtal_bg_3.png", widgetTextClockBg);

                    ImageView widgetSetBatteryPowerBg = findViewById(R.id.widget_set_battery_power_bg);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper3_2.png", widgetSetBatteryPowerBg);

                    // The same battery image goes into these four views, while the power view
                    // below gets a different file.
                    ImageView battery1 = findViewById(R.id.battery_1);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_battery_3.png", battery1);

                    ImageView battery2 = findViewById(R.id.battery_2);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_battery_3.png", battery2);

                    ImageView battery3 = findViewById(R.id.battery_3);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_battery_3.png", battery3);

                    ImageView battery4 = findViewById(R.id.battery_4);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_battery_3.png", battery4);

                    ImageView power = findViewById(R.id.power);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_battery_3_1.png", power);

                    ImageView phone = findViewById(R.id.phone);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_phone_3.png", phone);

                    ImageView browser = findViewById(R.id.browser);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_browser_3.png", browser);

                    ImageView camera = findViewById(R.id.camera);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_camera_3.png", camera);

                    ImageView photo = findViewById(R.id.photo);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_photo_3.png", photo);

                    ImageView nextYearBg = findViewById(R.id.next_year_bg);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper3_3.png", nextYearBg);

                    ImageView nextYear = findViewById(R.id.next_year);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_next_year_3.png", nextYear);

                    ImageView calendarIv = findViewById(R.id.calendar_iv);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper3_4.png", calendarIv);


                    break;
                }
                case "WidgetSet4": {
                    // Like WidgetSet2, this sets the grid adapter and a year/month/day string. It
                    // also adds the days-left count and a row of weekday initials that starts at
                    // today.
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

                    String ymd = year + "/" + (month + 1) + "/" + day;
                    int remainDays = calendar.getActualMaximum(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);

                    ((GridView)findViewById(R.id.calendar_grid)).setAdapter(new CalendarAdapter(itemContext, widgetType));
                    dateTv = findViewById(R.id.date_tv);
                    dateTv.setText(ymd);

                    TextView remainDaysTv = findViewById(R.id.remain_days_tv);
                    remainDaysTv.setText(String.valueOf(remainDays));

                    wk1Tv = findViewById(R.id.wk1);
                    wk2Tv = findViewById(R.id.wk2);
                    wk3Tv = findViewById(R.id.wk3);
                    wk4Tv = findViewById(R.id.wk4);
                    wk5Tv = findViewById(R.id.wk5);
                    wk6Tv = findViewById(R.id.wk6);
                    wk7Tv = findViewById(R.id.wk7);

                    //英文大写
                    switch (dayOfWeek) {
                        // The seven labels begin with today's initial and continue in week order,
                        // wrapping past Saturday, so on a Tuesday the row reads T W T F S S M.
                        case Calendar.SUNDAY:
                            wk1Tv.setText("S");
                            wk2Tv.setText("M");
                            wk3Tv.setText("T");
                            wk4Tv.setText("W");
                            wk5Tv.setText("T");
                            wk6Tv.setText("F");
                            wk7Tv.setText("S");
                            break;
                        case Calendar.MONDAY:
                            wk1Tv.setText("M");
                            wk2Tv.setText("T");
                            wk3Tv.setText("W");
                            wk4Tv.setText("T");
                            wk5Tv.setText("F");
                            wk6Tv.setText("S");
                            wk7Tv.setText("S");
                            break;
                        case Calendar.TUESDAY:
                            wk1Tv.setText("T");
                            wk2Tv.setText("W");
                            wk3Tv.setText("T");
                            wk4Tv.setText("F");
                            wk5Tv.setText("S");
                            wk6Tv.setText("S");
                            wk7Tv.setText("M");
                            break;
                        case Calendar.WEDNESDAY:
                            wk1Tv.setText("W");
                            wk2Tv.setText("T");
                            wk3Tv.setText("F");
                            wk4Tv.setText("S");
                            wk5Tv.setText("S");
                            wk6Tv.setText("M");
                            wk7Tv.setText("T");
                            break;
                        case Calendar.THURSDAY:
                            wk1Tv.setText("T");
                            wk2Tv.setText("F");
                            wk3Tv.setText("S");
                            wk4Tv.setText("S");
                            wk5Tv.setText("M");
                            wk6Tv.setText("T");
                            wk7Tv.setText("W");
                            break;
                        case Calendar.FRIDAY:
                            wk1Tv.setText("F");
                            wk2Tv.setText("S");
                            wk3Tv.setText("S");
                            wk4Tv.setText("M");
                            wk5Tv.setText("T");
                            wk6Tv.setText("W");
                            wk7Tv.setText("T");
                            break;
                        case Calendar.SATURDAY:
                            wk1Tv.setText("S");
                            wk2Tv.setText("S");
                            wk3Tv.setText("M");
                            wk4Tv.setText("T");
                            wk5Tv.setText("W");
                            wk6Tv.setText("T");
                            wk7Tv.setText("F");
                            break;
                    }
                    ImageView widgetSetIvPhoto = findViewById(R.id.widget_set_iv_photo);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper.jpg", widgetSetIvPhoto);

                    ImageView clock = findViewById(R.id.clock);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_clock_digtal_bg_4.png", clock);

                    ImageView weatherSelect = findViewById(R.id.weather_select);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_weather_bg_4.png", weatherSelect);

                    ImageView location = findViewById(R.id.location);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_location_photo_4.png", location);

                    ImageView todayIv = findViewById(R.id.today_iv_1);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_cloud_test.png", todayIv);

                    ImageView calendarIv = findViewById(R.id.calendar_iv);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_calendar_bg_4.png", calendarIv);

                    break;
                }
                case "WidgetSet5": {
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                    String date = (month + 1) + "." + day;

                    //剩余时间
                    int minutesSinceMidnight = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                    // Minutes left until midnight. At 13:25 this is 1440 - 805 = 635, shown as
                    // "10h 35m". Exactly at midnight it is 1440, shown as "24h 0m".
                    int remainingMinutes = 24 * 60 - minutesSinceMidnight;
                    String hours = (remainingMinutes / 60) + "h " + (remainingMinutes % 60) + "m";

                    dateTv = findViewById(R.id.date_tv);
                    weekTv = findViewById(R.id.week_tv);
                    remainTimesTv = findViewById(R.id.remain_times_tv);

                    // This branch shows the full stored weekday name, not its first three
                    // characters.
                    weekTv.setText(weekNames[dayOfWeek - 1]);
                    dateTv.setText(date);
                    remainTimesTv.setText(hours);

                    IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                    BroadcastReceiver broadcastReceiver = new BatteryReceiver(this, 4);
                    registerBatteryReceiver(broadcastReceiver, intentFilter);

                    ImageView widgetSetIvPhoto = findViewById(R.id.widget_set_iv_photo);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper.jpg", widgetSetIvPhoto);

                    ImageView clockBg = findViewById(R.id.clock_bg);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper5_1.png", clockBg);

                    ImageView message = findViewById(R.id.message);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_messages_5.png", message);

                    ImageView settings = findViewById(R.id.settings);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_settings_5.png", settings);

                    ImageView photo = findViewById(R.id.photo);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_photo_5.png", photo);

                    ImageView calendarIv = findViewById(R.id.calendar_iv);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_calendar_5.png", calendarIv);

                    // Twenty numbered images go into twenty views with matching ids. Then come the
                    // music and calendar backgrounds, then twelve more numbered images from 0 to
                    // 11.
                    ImageView teacup1 = findViewById(R.id.teacup_1);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "teacup1.png", teacup1);

                    ImageView teacup2 = findViewById(R.id.teacup_2);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "teacup2.png", teacup2);

                    ImageView teacup3 = findViewById(R.id.teacup_3);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "teacup3.png", teacup3);

                    ImageView teacup4 = findViewById(R.id.teacup_4);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "teacup4.png", teacup4);

                    ImageView teacup5 = findViewById(R.id.teacup_5);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "teacup5.png", teacup5);

                    ImageView teacup6 = findViewById(R.id.teacup_6);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "teacup6.png", teacup6);

                    ImageView teacup7 = findViewById(R.id.teacup_7);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "teacup7.png", teacup7);

                    ImageView teacup8 = findViewById(R.id.teacup_8);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "teacup8.png", teacup8);

                    ImageView teacup9 = findViewById(R.id.teacup_9);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "teacup9.png", teacup9);

                    ImageView teacup10 = findViewById(R.id.teacup_10);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "teacup10.png", teacup10);

                    ImageView teacup11 = findViewById(R.id.teacup_11);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "teacup11.png", teacup11);

                    ImageView teacup12 = findViewById(R.id.teacup_12);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "teacup12.png", teacup12);

                    ImageView teacup13 = findViewById(R.id.teacup_13);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "teacup13.png", teacup13);

                    ImageView teacup14 = findViewById(R.id.teacup_14);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "teacup14.png", teacup14);

                    ImageView teacup15 = findViewById(R.id.teacup_15);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "teacup15.png", teacup15);

                    ImageView teacup16 = findViewById(R.id.teacup_16);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "teacup16.png", teacup16);

                    ImageView teacup17 = findViewById(R.id.teacup_17);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "teacup17.png", teacup17);

                    ImageView teacup18 = findViewById(R.id.teacup_18);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "teacup18.png", teacup18);

                    ImageView teacup19 = findViewById(R.id.teacup_19);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "teacup19.png", teacup19);

                    ImageView teacup20 = findViewById(R.id.teacup_20);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "teacup20.png", teacup20);

                    ImageView music = findViewById(R.id.music);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper5_3.png", music);

                    ImageView music_1 = findViewById(R.id.music_1);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_music_5.png", music_1);

                    ImageView widgetSetCalendarBg = findViewById(R.id.widget_set_calendar_bg);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper5_4.png", widgetSetCalendarBg);

                    ImageView rabbit0 = findViewById(R.id.rabbit_0);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "rabbit_0.png", rabbit0);

                    ImageView rabbit1 = findViewById(R.id.rabbit_1);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "rabbit_1.png", rabbit1);

                    ImageView rabbit2 = findViewById(R.id.rabbit_2);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "rabbit_2.png", rabbit2);

                    ImageView rabbit3 = findViewById(R.id.rabbit_3);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "rabbit_3.png", rabbit3);

                    ImageView rabbit4 = findViewById(R.id.rabbit_4);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "rabbit_4.png", rabbit4);

                    ImageView rabbit5 = findViewById(R.id.rabbit_5);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "rabbit_5.png", rabbit5);

                    ImageView rabbit6 = findViewById(R.id.rabbit_6);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "rabbit_6.png", rabbit6);

                    ImageView rabbit7 = findViewById(R.id.rabbit_7);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "rabbit_7.png", rabbit7);

                    ImageView rabbit8 = findViewById(R.id.rabbit_8);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "rabbit_8.png", rabbit8);

                    ImageView rabbit9 = findViewById(R.id.rabbit_9);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "rabbit_9.png", rabbit9);

                    ImageView rabbit10 = findViewById(R.id.rabbit_10);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "rabbit_10.png", rabbit10);

                    ImageView rabbit11 = findViewById(R.id.rabbit_11);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "rabbit_11.png", rabbit11);

                    break;
                }
                case "WidgetSet6": {
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    String date = year + "/" + (month + 1) + "/" + day;


                    ((GridView)findViewById(R.id.calendar_grid)).setAdapter(new CalendarAdapter(itemContext, widgetType));

                    dateTv = findViewById(R.id.date_tv);
                    dateTv.setText(date);

                    // Total and available RAM are read once, when this branch runs, so the texts
                    // stay as they are until setWidgetCfgBean is called again.
                    ActivityManager activityManager = (ActivityManager)itemContext.getSystemService(Context.ACTIVITY_SERVICE);
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);

                    ramTv = findViewById(R.id.RAM);
                    ramTotalTv = findViewById(R.id.RAM_total);
                    long totalMemory = memoryInfo.totalMem;
                    long availableMemory = memoryInfo.availMem;
                    // Bytes are converted to GiB and rounded to one decimal. 8,170,000,000 bytes
                    // is about 7.61 GiB; times 10 that rounds to 76, shown as 7.6.
                    double totalGB = Math.round((double)totalMemory / (1024 * 1024 * 1024) * 10) / 10.0;
                    double availableGB = Math.round((double)availableMemory / (1024 * 1024 * 1024) * 10) / 10.0;
                    ramTv.setText(String.valueOf(availableGB));
                    ramTotalTv.setText(String.valueOf(totalGB));

                    IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                    BroadcastReceiver broadcastReceiver = new BatteryReceiver(this, 5);
                    registerBatteryReceiver(broadcastReceiver, intentFilter);


                    ImageView widgetSetIvPhoto = findViewById(R.id.widget_set_iv_photo);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper.jpg", widgetSetIvPhoto);

                    ImageView clock = findViewById(R.id.clock);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_clock_digtal_bg_6.png", clock);

                    ImageView weatherSelect = findViewById(R.id.weather_select);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_widget_wallpaper6_1.png", weatherSelect);


                    ImageView location = findViewById(R.id.location);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_location_photo_6.png", location);

                    ImageView todayIv = findViewById(R.id.today_iv_1);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_cloud_test.png", todayIv);

                    ImageView calendarIv = findViewById(R.id.calendar_iv);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_widget_wallpaper6_4.png", calendarIv);

                    // Three numbered images go into three views with matching ids.
                    ImageView sunny0 = findViewById(R.id.sunny_0);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "sunny_0.png", sunny0);

                    ImageView sunny1 = findViewById(R.id.sunny_1);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "sunny_1.png", sunny1);

                    ImageView sunny2 = findViewById(R.id.sunny_2);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "sunny_2.png", sunny2);

                    ImageView widgetSetBatteryPowerBg = findViewById(R.id.widget_set_battery_power_bg);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_widget_wallpaper6_2.png", widgetSetBatteryPowerBg);

                    ImageView widgetRamBg = findViewById(R.id.widget_ram_bg);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_widget_wallpaper6_3.png", widgetRamBg);

                    break;
                }
                case "WidgetSet7": {
                    // Shows year/month/day and the full weekday name. Its receiver is registered
                    // before the date views are looked up.
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

                    String date = year + "/" + (month + 1) + "/" + day;

                    IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                    BroadcastReceiver broadcastReceiver = new BatteryReceiver(this, 6);
                    registerBatteryReceiver(broadcastReceiver, intentFilter);


                    weekTv = findViewById(R.id.week_tv);
                    dateTv = findViewById(R.id.date_tv);

                    dateTv.setText(date);
                    weekTv.setText(weekNames[dayOfWeek - 1]);


                    ImageView widgetSetIvPhoto = findViewById(R.id.widget_set_iv_photo);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper.jpg", widgetSetIvPhoto);

                    ImageView clockBg = findViewById(R.id.clock_bg);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_clock_digtal_bg_7.png", clockBg);

                    ImageView phone = findViewById(R.id.phone);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_phone_7.png", phone);

                    ImageView message = findViewById(R.id.message);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_messages_7.png", message);

                    ImageView contacts = findViewById(R.id.contacts);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_contacts_7.png", contacts);

                    ImageView browser = findViewById(R.id.browser);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_browser_7.png", browser);

                    ImageView flower = findViewById(R.id.flower);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_image_flower_7.png", flower);

                    ImageView camera = findViewById(R.id.camera);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_camera_7.png", camera);

                    ImageView widgetSetBatteryPowerBg = findViewById(R.id.widget_set_battery_power_bg);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_power_bg_7.png", widgetSetBatteryPowerBg);

                    ImageView settings = findViewById(R.id.settings);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_settings_7.png", settings);

                    ImageView calendarIv = findViewById(R.id.calendar_iv);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_calendar_7.png", calendarIv);

                    break;
                }
                case "WidgetSet8": {
                    // Shows year/month/day, the full month name, the bare day number and a
                    // three-letter weekday.
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

                    String date = year + "/" + (month + 1) + "/" + day;

                    dateTv = findViewById(R.id.date_tv);
                    dayTv = findViewById(R.id.day_tv);
                    weekTv = findViewById(R.id.week_tv);
                    monthTv = findViewById(R.id.month_tv);

                    dateTv.setText(date);
                    monthTv.setText(monthNames[month]);
                    dayTv.setText(String.valueOf(day));
                    weekTv.setText(weekNames[dayOfWeek - 1].substring(0, 3));

                    // The first nine segment views are kept in public fields, while battery8_10 is
                    // only looked up into a local.
                    battery8Iv1 = findViewById(R.id.battery8_1);
                    battery8Iv2 = findViewById(R.id.battery8_2);
                    battery8Iv3 = findViewById(R.id.battery8_3);
                    battery8Iv4 = findViewById(R.id.battery8_4);
                    battery8Iv5 = findViewById(R.id.battery8_5);
                    battery8Iv6 = findViewById(R.id.battery8_6);
                    battery8Iv7 = findViewById(R.id.battery8_7);
                    battery8Iv8 = findViewById(R.id.battery8_8);
                    battery8Iv9 = findViewById(R.id.battery8_9);
                    ImageView battery8Iv10 = findViewById(R.id.battery8_10);

                    IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                    BroadcastReceiver broadcastReceiver = new BatteryReceiver(this, 7);
                    registerBatteryReceiver(broadcastReceiver, intentFilter);


                    ImageView widgetSetIvPhoto = findViewById(R.id.widget_set_iv_photo);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper.jpg", widgetSetIvPhoto);

                    ImageView clockBg = findViewById(R.id.clock_bg);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper8_2.png", clockBg);

                    ImageView phone = findViewById(R.id.phone);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_iphone_8.png", phone);

                    ImageView photo = findViewById(R.id.photo);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_photo_8.png", photo);

                    ImageView clock = findViewById(R.id.clock);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_clock_8.png", clock);

                    ImageView music = findViewById(R.id.music);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_music_8.png", music);

                    ImageView widgetLeftIvi = findViewById(R.id.widget_left_iv);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper8_1.png", widgetLeftIvi);

                    ImageView widgetSetBatteryPowerBg = findViewById(R.id.widget_set_battery_power_bg);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper8_7.png", widgetSetBatteryPowerBg);

                    ImageView weatherSelect = findViewById(R.id.weather_select);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper8_4.png", weatherSelect);

                    ImageView location = findViewById(R.id.location);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_location_photo_8.png", location);


                    ImageView todayIv = findViewById(R.id.today_iv_1);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_cloud_test.png", todayIv);

                    ImageView calendarIv = findViewById(R.id.calendar_iv);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper8_3.png", calendarIv);

                    break;
                }
                case "WidgetSet9": {
                    Calendar calendar = Calendar.getInstance();
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

                    // Uses spaces around the slash, so month index 2 and day 7 give "3 / 7".
                    String date = (month + 1) + " / " + day;

                    //剩余时间
                    int minutesSinceMidnight = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                    int remainingMinutes = 24 * 60 - minutesSinceMidnight;
                    // Hours and minutes left go to separate views. At 22:50 the 70 minutes left
                    // give 1 and 10.
                    int rh = remainingMinutes / 60;
                    int mt = remainingMinutes % 60;

                    remainHourTv = findViewById(R.id.remain_hour_tv);
                    remainMinuteTv = findViewById(R.id.remain_minute_tv);
                    dateTv = findViewById(R.id.date_tv);
                    weekTv = findViewById(R.id.week_tv);

                    weekTv.setText(weekNames[dayOfWeek - 1].substring(0, 3));
                    dateTv.setText(date);
                    remainHourTv.setText(String.valueOf(rh));
                    remainMinuteTv.setText(String.valueOf(mt));

                    IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                    BroadcastReceiver broadcastReceiver = new BatteryReceiver(this, 0);
                    registerBatteryReceiver(broadcastReceiver, intentFilter);

                    ImageView widgetSetIvPhoto = findViewById(R.id.widget_set_iv_photo);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper.jpg", widgetSetIvPhoto);

                    ImageView camera = findViewById(R.id.camera);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_camera_9.png", camera);

                    ImageView settings = findViewById(R.id.settings);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_settings_9.png", settings);

                    ImageView photo = findViewById(R.id.photo);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_photo_9.png", photo);

                    ImageView message = findViewById(R.id.message);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_message_9.png", message);

                    ImageView music = findViewById(R.id.music);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_music_9.png", music);

                    ImageView widgetRemainYear = findViewById(R.id.widget_remain_year);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_remain_times_9.png", widgetRemainYear);

                    ImageView widgetSetBatteryPowerBg = findViewById(R.id.widget_set_battery_power_bg);
                    StringUtils2.loadWidgetImage(this.cfgBean, itemContext, "widget_wallpaper_battery9.png", widgetSetBatteryPowerBg);

                    break;
                }
            }
        }

    }

    /**
     * Fills the WidgetSet1 layout: a rounded wallpaper, icons, a bar for the hours left in the
     * day, date texts, a greeting, a RAM gauge, a battery receiver, and a five-day strip from two
     * days back to two days ahead. It reads this.cfgBean's type, so it needs a non-null bean, and
     * every id it looks up must exist in the current layout.
     */
    public final void refreshDateWidget() {
        String[] weekNames = this.weekNames;
        String[] monthNames = this.monthNames;
        Context context = this.context;
        //get date
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Month is zero-based, so one is added: month index 11 and day 5 give "12.5". month + 1 is
        // added before the string is joined, because + groups from the left.
        String date = month + 1 + "." + day;

        //剩余时间
        int minutesSinceMidnight = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        // Integer division drops the partial hour. At 13:25 there are 635 minutes left, which
        // gives 10, so the label reads "10h " where WidgetSet5 would show "10h 35m". At midnight
        // the value is 24.
        int remainingHours = (24 * 60 - minutesSinceMidnight) / 60;
        String hours = remainingHours + "h ";

        //背景图片
        ImageView widgetSetIvPhoto = findViewById(R.id.widget_set_iv_photo);
        // Reads the wallpaper file from the set folder named by the bean's type. When the folder
        // or file is missing, or the data cannot be decoded, the result is null and the photo view
        // keeps its current image.
        Bitmap bitmap = loadWidgetBitmap(this.context, this.cfgBean.getType(), "widget_wallpaper.jpg");
        if (bitmap != null) {
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            // The radius is 20 dp converted to pixels with the system display density, so at
            // density 3.0 it is 60 px. It is truncated to int when passed to RoundedDrawable.
            float roundedCornerRadius = 20.0F * displayMetrics.density;
            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);

            RoundedDrawable drawable = new RoundedDrawable(bitmapDrawable, (int)roundedCornerRadius);
            widgetSetIvPhoto.setImageDrawable(drawable);
        }

        //其他图标
        ImageView camera = findViewById(R.id.camera);
        StringUtils2.loadWidgetImage(this.cfgBean, context, "widget_wallpaper_camera_1.png", camera);

        ImageView map = findViewById(R.id.map);
        StringUtils2.loadWidgetImage(this.cfgBean, context, "widget_wallpaper_map_1.png", map);

        ImageView settings = findViewById(R.id.settings);
        StringUtils2.loadWidgetImage(this.cfgBean, context, "widget_wallpaper_settings_1.png", settings);

        ImageView photo = findViewById(R.id.photo);
        StringUtils2.loadWidgetImage(this.cfgBean, context, "widget_wallpaper_photo_1.png", photo);

        ImageView music = findViewById(R.id.music);
        StringUtils2.loadWidgetImage(this.cfgBean, context, "widget_wallpaper_music_1.png", music);

        ImageView weatherSelect = findViewById(R.id.weather_select);
        StringUtils2.loadWidgetImage(this.cfgBean, context, "widget_wallpaper1_8.png", weatherSelect);

        // Six frame images go into six views, with file suffixes stepping by 15 from 0 to 75.
        ImageView fengche0 = findViewById(R.id.fengche_0);
        StringUtils2.loadWidgetImage(this.cfgBean, context, "fengche_0.png", fengche0);

        ImageView fengche1 = findViewById(R.id.fengche_1);
        StringUtils2.loadWidgetImage(this.cfgBean, context, "fengche_15.png", fengche1);

        ImageView fengche2 = findViewById(R.id.fengche_2);
        StringUtils2.loadWidgetImage(this.cfgBean, context, "fengche_30.png", fengche2);

        ImageView fengche3 = findViewById(R.id.fengche_3);
        StringUtils2.loadWidgetImage(this.cfgBean, context, "fengche_45.png", fengche3);

        ImageView fengche4 = findViewById(R.id.fengche_4);
        StringUtils2.loadWidgetImage(this.cfgBean, context, "fengche_60.png", fengche4);

        ImageView fengche5 = findViewById(R.id.fengche_5);
        StringUtils2.loadWidgetImage(this.cfgBean, context, "fengche_75.png", fengche5);

        jindutiaoTimeIv = findViewById(R.id.jindutiao_time);
        Drawable jindutiao = ReceiverCompat.getDrawable(context, R.drawable.widget_wallpaper1_4);
        // A ClipDrawable shows level/10000 of its image, here clipped from the left, so the level
        // set below makes the visible width proportional to the hours left. At midnight 24 gives
        // 10000, a full bar; at 18:30 the 5 hours left give 5 * 10000 / 24 = 2083.
        ClipDrawable jindutiaoDrawable = new ClipDrawable(jindutiao, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        //设置进度
        jindutiaoDrawable.setLevel(remainingHours * 10000 / 24);
        //设置进度条
        jindutiaoTimeIv.setImageDrawable(jindutiaoDrawable);

        //更新文字
        remainTimesTv = findViewById(R.id.remain_times_tv);
        timeDescriptionTv = findViewById(R.id.time_description);
        dateTv = findViewById(R.id.date_tv);
        weekTv = findViewById(R.id.week_tv);
        monthTv = findViewById(R.id.month_tv);
        dayTv = findViewById(R.id.day_tv);

        weekTv.setText(weekNames[dayOfWeek - 1].substring(0, 3) + ".");
        dateTv.setText(date);
        monthTv.setText(monthNames[month].substring(0, 3) + ".");
        dayTv.setText(String.valueOf(day));
        remainTimesTv.setText(hours);
        // greeting chosen from the hours left until midnight
        if (remainingHours >= 18) {
            // 18 or more hours left covers 00:00 to 06:00, 12 to 17 covers 06:01 to 12:00, 6 to 11
            // covers 12:01 to 18:00, and anything lower covers later times.
            timeDescriptionTv.setText("Good Night");
        } else if (remainingHours >= 12) {
            timeDescriptionTv.setText("Good Morning");
        } else if (remainingHours >= 6) {
            timeDescriptionTv.setText("Good Afternoon");
        } else {
            timeDescriptionTv.setText("Good Evening");
        }


        // The same memory read as WidgetSet6, but shown as whole gigabytes beside a gauge.
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);

        ramTv = findViewById(R.id.RAM);
        ramIv = findViewById(R.id.iv_RAM);
        long totalMemory = memoryInfo.totalMem;
        long availableMemory = memoryInfo.availMem;
        // Rounds to one decimal and then casts to int, which truncates, so 7.61 GiB becomes 7.6
        // and then 7, and the label can read "2G/7G".
        int totalGB = (int)(Math.round((double)totalMemory / (1024 * 1024 * 1024) * 10) / 10.0);
        int availableGB = (int)(Math.round((double)availableMemory / (1024 * 1024 * 1024) * 10) / 10.0);
        String ram = availableGB + "G/" + totalGB + "G";
        ramTv.setText(ram);

        ramIv = findViewById(R.id.iv_RAM);
        Drawable ramdrawable = ReceiverCompat.getDrawable(context, R.drawable.widget_wallpaper1_6);
        ClipDrawable ramclipDrawable = new ClipDrawable(ramdrawable, Gravity.BOTTOM, ClipDrawable.VERTICAL);
        // The gauge is clipped from the bottom by the available share: 2 of 7 gives 2 * 10000 / 7
        // = 2857. When total truncates to 0, below 1 GiB, the guard avoids dividing by zero and
        // the gauge is empty.
        ramclipDrawable.setLevel(totalGB > 0 ? availableGB * 10000 / totalGB : 0);
        ramIv.setImageDrawable(ramclipDrawable);

        IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        // Replaces any receiver registered earlier in setWidgetCfgBean, such as the one from the
        // widgetType 3 block.
        BroadcastReceiver broadcastReceiver = new BatteryReceiver(this, 3);
        registerBatteryReceiver(broadcastReceiver, intentFilter);




        textView1Week = findViewById(R.id.textView1_week);
        textView2Week = findViewById(R.id.textView2_week);
        textView3Week = findViewById(R.id.textView3_week);
        textView4Week = findViewById(R.id.textView4_week);
        textView5Week = findViewById(R.id.textView5_week);
        textView1Day = findViewById(R.id.textView1_day);
        textView2Day = findViewById(R.id.textView2_day);
        textView3Day = findViewById(R.id.textView3_day);
        textView4Day = findViewById(R.id.textView4_day);
        this.textView5Day = findViewById(R.id.textView5_day);


        // Walks the calendar to read five day-of-month numbers. From the 15th: +1 gives 16, +1
        // gives 17, -2 returns to 15, -1 gives 14, and -1 gives 13. add rolls across month ends,
        // so on the 1st the earlier numbers come from the previous month. The calendar is left two
        // days before today.
        int currentDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        int nextDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        int thirdNextDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.add(Calendar.DAY_OF_MONTH, -2);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        int previousDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        int secondPreviousDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // Starting two days back, each DAY_OF_WEEK add moves one day forward, so the five readings
        // run from today minus two to today plus two and line up with the day numbers.
        int weekDay1 = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.add(Calendar.DAY_OF_WEEK, 1);
        int weekDay2 = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.add(Calendar.DAY_OF_WEEK, 1);
        int weekDay3 = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.add(Calendar.DAY_OF_WEEK, 1);
        int weekDay4 = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.add(Calendar.DAY_OF_WEEK, 1);
        int nextDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);


        // Views 1 to 5 run from two days back to two days ahead, so view 3 always shows today.
        textView1Day.setText(String.valueOf(secondPreviousDayOfMonth));
        this.textView2Day.setText(String.valueOf(previousDayOfMonth));
        textView3Day.setText(String.valueOf(currentDayOfMonth));
        this.textView4Day.setText(String.valueOf(nextDayOfMonth));
        this.textView5Day.setText(String.valueOf(thirdNextDayOfMonth));

        textView1Week.setText(weekNames[weekDay1 - 1].substring(0, 3));
        this.textView2Week.setText(weekNames[weekDay2 - 1].substring(0, 3));
        textView3Week.setText(weekNames[weekDay3 - 1].substring(0, 3));
        this.textView4Week.setText(weekNames[weekDay4 - 1].substring(0, 3));
        this.textView5Week.setText(weekNames[nextDayOfWeek - 1].substring(0, 3));
    }


    @Override
    public final void asyncRequestSuccess(String result, int code) {
        // Only request code 102 is handled, the code refreshWeatherData sets on its fetch task;
        // replies under any other code are ignored.
        if (code == 102) {
            SharedPreferences sharedPreferences = this.context.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            WidgetWeatherActivity.saveWeatherResponse(result, editor);
            // The reply is first handed to saveWeatherResponse with the editor. A one-slot array
            // is then passed to both the background task and the handler, so whatever one stores
            // in it the other can read.
            WeatherData[] weatherDatas = new WeatherData[1];
            AnimatedView.runAsync(new WeatherRequestTask(weatherDatas, result, WidgetWeatherActivity.loadWeatherInfo(sharedPreferences, null), 28), new MultiRoleHandler(25, this, weatherDatas));
        }

    }

    @SuppressLint("ResourceAsColor")
    public void setStyle(int style) {
    }

    @SuppressLint("ResourceAsColor")
    public void setTheme(int mode) {
    }

    /**
     * Draws an unfilled arc on a new 112 x 112 ARGB_8888 bitmap. Color.parseColor throws
     * IllegalArgumentException for a color string it cannot parse.
     */
    public static Bitmap createArcBitmap(WeatherWidgetView weatherWidgetView, float width, float sweepAngle, String color) {
        int bitmapSize = 112;
        Bitmap bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        // The oval is inset 8 px on each side, giving a 96 px square. The stroke is centred on the
        // path, so widths up to 16 stay inside the bitmap and wider strokes are cut at the edges.
        RectF rectF = new RectF(8, 8, 104, 104);
        // -90 degrees is the top of the circle and positive sweeps run clockwise, so a sweep of 90
        // ends at the right and 360 draws the full ring. Passing false for useCenter keeps it an
        // open arc.
        float startAngle = -90;
        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
        return bitmap;
    }

    /**
     * Does nothing when no weather has been saved yet. Otherwise it may start a network fetch
     * whose reply reaches asyncRequestSuccess, and it posts a runnable to this view whether or not
     * a fetch started.
     */
    public final void refreshWeatherData() {
        Context context = this.context;
        // This check reads the store returned by getWeatherPreferences, while the fetch settings
        // below are read from widget_weather_preference by name. The two calls each build their
        // own WeatherInfo.
        this.weatherInfo = WidgetWeatherActivity.loadWeatherInfo(WidgetWeatherActivity.getWeatherPreferences(context), null);
        if (this.weatherInfo != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("widget_weather_preference", Context.MODE_PRIVATE);
            sharedPreferences.getString("unit", "F");
            WeatherInfo preferenceWeatherInfo = WidgetWeatherActivity.loadWeatherInfo(sharedPreferences, null);

            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // A fetch starts only when there is an available active network and saved weather
            // settings; otherwise the view keeps the stored data.
            if (activeNetwork != null && activeNetwork.isAvailable() && preferenceWeatherInfo != null) {
                String url = WeatherUrlBuilder.buildUrl(preferenceWeatherInfo);
                WeatherFetchTask fetchTask = new WeatherFetchTask();
                fetchTask.setCallback(this);
                // asyncRequestSuccess checks for this code before handling the reply.
                fetchTask.requestCode = 102;
                fetchTask.execute(new String[]{url});
            }
            this.weatherInfo.getForecasts();

            Runnable weatherViewsTask = new ActionRunnable2(this, 23);


            // View.post queues the task for the UI thread instead of running it inside this
            // method.
            this.post(weatherViewsTask);
        }
    }

    /**
     * Writes weather values into the views for one style. Styles 2, 6, 4 and 8 show the integer
     * temperature parsed below, while 1 and 3 show the raw string, and any other style does
     * nothing. weatherInfo must be non-null for every handled style, since each reads its fields
     * directly.
     */
    public final void updateWeatherViews(int style, WeatherInfo weatherInfo) {
        ImageView[] dayIvs = this.dayIvs;
        Calendar.getInstance();

        int temperature = 26;
        try {
            // Keeps the part before the first dot, so "23.7" gives 23 and "-3.2" gives -3. A null
            // or non-numeric string throws, the catch swallows it, and the default 26 stays.
            temperature = Integer.parseInt(weatherInfo.temperature.split("\\.")[0]);
        } catch (Exception e) {
        }

        switch (style) {
            // Style 1 shows the temperature string exactly as stored, decimals included.
            case 1:
                this.temperatureTv = (TextView)this.findViewById(R.id.temperature_tv);
                this.temperatureTv.setText(weatherInfo.temperature);
                break;
            // Styles 2 and 6 share one layout shape: location, integer temperature and the current
            // icon.
            case 2:
            case 6:
                this.locationTv = findViewById(R.id.location_tv);
                this.temperatureTv = findViewById(R.id.temperature_tv);
                this.todayIv1 = findViewById(R.id.today_iv_1);

                locationTv.setText(weatherInfo.location);
                temperatureTv.setText(String.valueOf(temperature));
                this.todayIv1.setImageBitmap(this.getWeatherIconBitmap(weatherInfo));
                break;
            case 3:
                this.temperatureTv = (TextView)this.findViewById(R.id.temperature_tv);
                this.temperatureTv.setText(weatherInfo.temperature);
                Bitmap weatherBitmap = this.getWeatherIconBitmap(weatherInfo);
                ImageView weatherImageView = (ImageView)this.findViewById(R.id.today_iv);
                weatherImageView.setImageBitmap(weatherBitmap);
                break;
            case 4:
                this.locationTv = (TextView)this.findViewById(R.id.location_tv);
                this.temperatureTv = (TextView)this.findViewById(R.id.temperature_tv);
                this.todayIv1 = (ImageView)this.findViewById(R.id.today_iv_1);

                this.locationTv.setText(weatherInfo.location);
                this.temperatureTv.setText(String.valueOf(temperature));
                Bitmap todayIvBitmap = this.getWeatherIconBitmap(weatherInfo);
                this.todayIv1.setImageBitmap(todayIvBitmap);

                // Slot 0 gets the current-conditions icon, the same image as todayIv1, and the
                // loop below starts at 1 so it does not overwrite it.
                dayIvs[0] = (ImageView)this.findViewById(R.id.days_iv_1);
                dayIvs[0].setImageBitmap(this.getWeatherIconBitmap(weatherInfo));

                dayIvs[1] = (ImageView)this.findViewById(R.id.days_iv_2);
                dayIvs[2] = (ImageView)this.findViewById(R.id.days_iv_3);
                dayIvs[3] = (ImageView)this.findViewById(R.id.days_iv_4);
                dayIvs[4] = (ImageView)this.findViewById(R.id.days_iv_5);
                dayIvs[5] = (ImageView)this.findViewById(R.id.days_iv_6);
                dayIvs[6] = (ImageView)this.findViewById(R.id.days_iv_7);

                // Slot i shows forecast i. When the list has i or fewer entries the image is
                // cleared with null. Each forecast code must parse to an int inside the range of
                // getImageForForecast's array.
                for (int dayIndex = 1; dayIndex < dayIvs.length; ++dayIndex) {
                    ImageView dayImageView = dayIvs[dayIndex];
                    ArrayList forecasts = weatherInfo.getForecasts();
                    Bitmap itemBitmap = null;
                    if (forecasts.size() > dayIndex) {
                        String forecastCode = ((WeatherData.Forecast)forecasts.get(dayIndex)).getCode();
                        Resources resources = this.getResources();
                        int forecastImage = WeatherData.getImageForForecast()[Integer.parseInt(forecastCode)];
                        // The resource must be a BitmapDrawable, or the cast throws
                        // ClassCastException. mutate keeps any change to this drawable from
                        // reaching other users of the same resource.
                        itemBitmap = ((BitmapDrawable)resources.getDrawable(forecastImage, null).mutate()).getBitmap();
                    }

                    dayImageView.setImageBitmap(itemBitmap);
                }
                Drawable jinduDrawable = ReceiverCompat.getDrawable(this.context, R.drawable.widget_wallpaper_jindutiao4_2);
                ClipDrawable clipDrawable = new ClipDrawable(jinduDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
                // Both branches compute temperature * 100 + 5000, so -50 gives an empty bar, 0
                // gives half and 50 gives full. For example, 26 gives 7600 and -10 gives 40 * 100
                // = 4000.
                if (temperature < 0) {
                    temperature += 50;
                    clipDrawable.setLevel(temperature * 10000 / 100);
                } else {
                    clipDrawable.setLevel(temperature * 10000 / 100 + 5000);
                }
                ImageView jinduImageView = (ImageView)this.findViewById(R.id.jindutiao);

                // The clipped drawable is drawn into a bitmap at its intrinsic size before
                // display, so the source drawable needs a positive intrinsic width and height for
                // Bitmap.createBitmap.
                Bitmap menuBitmap = Bitmap.createBitmap(clipDrawable.getIntrinsicWidth(), clipDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas menuCanvas = new Canvas(menuBitmap);
                clipDrawable.setBounds(0, 0, menuCanvas.getWidth(), menuCanvas.getHeight());
                clipDrawable.draw(menuCanvas);
                jinduImageView.setImageBitmap(menuBitmap);
                break;
            case 8:
                this.locationTv = findViewById(R.id.location_tv);
                this.temperatureTv = findViewById(R.id.temperature_tv);
                this.todayIv1 = findViewById(R.id.today_iv_1);
                this.temperatureMaxMinTv = findViewById(R.id.temperature_max_min);
                this.weatherDescriptionTv = findViewById(R.id.weather_description);

                this.locationTv.setText(weatherInfo.location);
                this.temperatureTv.setText(String.valueOf(temperature));
                this.todayIv1.setImageBitmap(this.getWeatherIconBitmap(weatherInfo));
                // High and low are joined as stored, so 30 and 21 give "30/21".
                String temperatureRange = weatherInfo.highTemp + "/" + weatherInfo.lowTemp;
                this.temperatureMaxMinTv.setText(temperatureRange);

                String weatherDescription = weatherInfo.description;
                // Upper-cases only the first character, so "light rain" becomes "Light rain". The
                // description needs at least one character, because substring(0, 1) throws on an
                // empty string.
                String capitalizedDescription = weatherDescription.substring(0, 1).toUpperCase() + weatherDescription.substring(1);
                this.weatherDescriptionTv.setText(capitalizedDescription);
                break;
            default:
                break;
        }

    }

    /**
     * Returns null for a null argument. Otherwise it reads the first hourly entry, so the hourly
     * list must be non-empty. When widgetType is 3, that entry's other icon id is used instead.
     * The id is loaded as a drawable resource.
     */
    public final Bitmap getWeatherIconBitmap(WeatherInfo weatherInfo) {
        Bitmap weatherIconBitmap = null;
        if (weatherInfo != null) {
            List hourlyData = weatherInfo.getHourlyData();
            int temperatureType = ((WeatherData.HourData)hourlyData.get(0)).getIcon();
            if (this.widgetType == 3) {
                temperatureType = ((WeatherData.HourData)hourlyData.get(0)).getVivoIcon();
            }

            Resources resources = this.getResources();
            weatherIconBitmap = ((BitmapDrawable)resources.getDrawable(temperatureType, null).mutate()).getBitmap();
        }
        return weatherIconBitmap;
    }

    /**
     * Decodes <dir>/WidgetSet/<set>/<fileName>, where dir is what PrefUtils returns for
     * widget_res. Only the set folder's existence is checked. A missing file throws
     * FileNotFoundException, which the catch turns into null, as it does any other failure.
     * decodeStream also returns null for data it cannot decode.
     */
    public static Bitmap loadWidgetBitmap(Context context, String widgetType, String fileName) {
        File resourceDir = PrefUtils.Companion.getResFile(context, "widget_res");
        File weatherSetDir = new File(new File(resourceDir, "WidgetSet"), widgetType);

        File destination = new File(weatherSetDir, fileName);
        if (weatherSetDir.exists()) {
            try {
                FileInputStream inputStream = new FileInputStream(destination);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                return bitmap;
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Each attach resets picture_save_checked to false, starts listening to prefs, and registers
     * the saved battery receiver again if a detach removed it. The flag check prevents a second
     * registration when registerBatteryReceiver already ran while the view was detached.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        SharedPreferences preferences = this.prefs;
        SharedPreferences.Editor editor = preferences.edit();
        // apply writes to disk in the background, but the in-memory value is already false when
        // apply returns.
        editor.putBoolean("picture_save_checked", false);
        editor.apply();
        preferences.registerOnSharedPreferenceChangeListener(this);
        if (batteryReceiver != null && !batteryRegistered) {
            ReceiverCompat.registerReceiver(context, batteryReceiver, batteryFilter, 4);
            batteryRegistered = true;
        }
    }

    /**
     * Stops listening to prefs and unregisters the battery receiver but keeps batteryReceiver and
     * batteryFilter, so the next attach can register the same pair again.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SharedPreferences preferences = this.prefs;
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        unregisterBatteryReceiver();
    }

    /**
     * Any receiver still registered is removed first, so this view never holds two at once. The
     * new pair is saved for the next attach, and registration happens right away even when the
     * view is detached.
     */
    private void registerBatteryReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        unregisterBatteryReceiver();
        batteryReceiver = receiver;
        batteryFilter = filter;
        ReceiverCompat.registerReceiver(context, receiver, filter, 4);
        batteryRegistered = true;
    }

    private void unregisterBatteryReceiver() {
        if (batteryRegistered) {
            context.unregisterReceiver(batteryReceiver);
            batteryRegistered = false;
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Any key change re-reads the flag. INVISIBLE hides the view but keeps its space in the
        // layout.
        boolean isChecked = preferences.getBoolean("picture_save_checked", false);
        ImageView imageView = this.pictureSaveView;
        if (isChecked) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void asyncRequestError(Exception exception) {
    }

    /**
     * Only passes the context to the superclass. The public context field, prefs, dayIvs and the
     * name arrays are not assigned here, so they must be set before setWidgetCfgBean runs or the
     * view is attached.
     */
    public WeatherWidgetView(Context context) {
        super(context);
    }
}
