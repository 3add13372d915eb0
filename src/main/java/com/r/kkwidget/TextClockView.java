/*
 * Shows the time as digit images with a colon and the date as text inside a launcher widget host
 * view, and opens the clock app on tap. One shared Runnable, updateTask, redraws everything
 * through updateClock. It is posted on attach, when the window becomes visible, and on each time
 * change or tick from TimeChangeRegistry. It is cancelled on detach or when the window goes GONE.
 * onItemsLoaded tints the display from the first colour of a theme list, and the clock app comes
 * from ClockView.findAlarmClockIntent, cached in launchIntent.
 */
package com.r.kkwidget;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.r.launcher.LauncherKKWidgetHostView;
import com.r.kkwidget.clock.ClockView;
import com.r.launcher.cool.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.LauncherUtils3;
import unnamed.TimeChangeListener;
import unnamed.TimeChangeRegistry;

public class TextClockView extends LauncherKKWidgetHostView implements TimeChangeListener {
    
    /**
     * Indexed by digit value, so digitImages[7] is the drawable for 7; every index used below is a
     * single decimal digit from 0 to 9.
     */
    public static final int [] digitImages = new int [] {
            R.drawable.number_0,
            R.drawable.number_1,
            R.drawable.number_2,
            R.drawable.number_3,
            R.drawable.number_4,
            R.drawable.number_5,
            R.drawable.number_6,
            R.drawable.number_7,
            R.drawable.number_8,
            R.drawable.number_9
    };
    
    public View digitalParent;

    public ImageView hourTens;  
    public ImageView hourDigit;
    public ImageView minuteTens;
    public ImageView minuteDigit;
    public ImageView clockColon;
    
    public TextView dateView;
    
    /**
     * Stays null until the first tap; if no clock app is found it stays null and the lookup runs
     * again on the next tap.
     */
    public Intent launchIntent;
    
    public final Runnable updateTask = this::updateClock;
    
    public TextClockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // Only this constructor inflates the layout and looks up the views; the three-argument
        // constructor passes nothing but the context to super.
        LayoutInflater.from(context).inflate(R.layout.text_clock_widget, this);
        
        digitalParent = findViewById(R.id.digital_parent);
        hourTens = (ImageView)findViewById(R.id.hour_tens);
        hourDigit = (ImageView)findViewById(R.id.hour_digit);
        minuteTens = (ImageView)findViewById(R.id.minute_tens);
        minuteDigit = (ImageView)findViewById(R.id.minute_digit);
        clockColon = (ImageView)findViewById(R.id.clock_colon);
        dateView = (TextView)findViewById(R.id.digital_date);
        digitalParent.setOnClickListener(v -> {
            // A tap opens the device's clock app, found once and then kept.
            if (launchIntent == null) {
                launchIntent = ClockView.findAlarmClockIntent(getContext());
            }
            if (launchIntent != null) {
                // Any failure to start the activity is swallowed, so the tap then does nothing.
                try {
                    getContext().startActivity(launchIntent);
                } catch (Exception e) {
                }
            }
        });
    }

    /** Shows the current time in digit images and the date below them. */
    public final void updateClock() {
        Calendar calendar = Calendar.getInstance();
        int minute = calendar.get(Calendar.MINUTE);
        int hour;
        if (DateFormat.is24HourFormat(getContext())) {
            hour = calendar.get(Calendar.HOUR_OF_DAY);
        } else {
            // Calendar.HOUR runs 0 to 11, so midnight and noon read 0 and are shown as 12.
            hour = calendar.get(Calendar.HOUR);
            if (hour == 0) {
                hour = 12;
            }
        }
        // An hour of 9 leaves the tens image blank and shows 9, while 14 shows 1 and 4; minutes
        // always show two digits, so five past shows 0 and 5.
        if (hour >= 10) {
            hourTens.setImageResource(digitImages[hour / 10]);
        } else {
            hourTens.setImageDrawable(null);
        }
        hourDigit.setImageResource(digitImages[hour % 10]);
        minuteTens.setImageResource(digitImages[minute / 10]);
        minuteDigit.setImageResource(digitImages[minute % 10]);

        Configuration configuration = getResources().getConfiguration();
        // Chinese-language configurations get a month, day and full weekday pattern in the Chinese
        // locale; all others get an English abbreviated weekday, two-digit day and short month
        // name.
        String language = configuration.locale.getLanguage().toLowerCase();
        SimpleDateFormat format;
        if (language.equals("zh") || language.equals("zh_CN")) {
            format = new SimpleDateFormat("M月dd日 EEEE", Locale.CHINA);
        } else {
            format = new SimpleDateFormat("E, dd MMM", Locale.ENGLISH);
        }
        dateView.setText(format.format(new Date(System.currentTimeMillis())));
    }

    public TextClockView(Context context, AttributeSet attrs, int defStyle) {
        super(context);
    }
    
    @Override
    public final boolean shouldHandleWidget(String action) {
        return TextUtils.equals(action, "clock");
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public final void onItemsLoaded(ArrayList<Integer> colors) {
        // Only the first colour is used. A non-zero value tints digits and colon with SRC_IN, so
        // their visible pixels take that colour, and also becomes the date text colour. An empty
        // list or a zero first entry clears the tints and restores white text.
        boolean hasColors = LauncherUtils3.isNotEmpty(colors);
        TextView date = dateView;
        ImageView colon = clockColon;
        ImageView minuteD = minuteDigit;
        ImageView minuteT = minuteTens;
        ImageView hourD = hourDigit;
        ImageView hourT = hourTens;
        if (hasColors && colors.get(0) != 0) {
            hourT.setColorFilter(colors.get(0), PorterDuff.Mode.SRC_IN);
            hourD.setColorFilter(colors.get(0), PorterDuff.Mode.SRC_IN);
            minuteT.setColorFilter(colors.get(0), PorterDuff.Mode.SRC_IN);
            minuteD.setColorFilter(colors.get(0), PorterDuff.Mode.SRC_IN);
            colon.setColorFilter(colors.get(0), PorterDuff.Mode.SRC_IN);
            date.setTextColor(colors.get(0));
        } else {
            hourT.clearColorFilter();
            hourD.clearColorFilter();
            minuteT.clearColorFilter();
            minuteD.clearColorFilter();
            colon.clearColorFilter();
            date.setTextColor(Color.WHITE);
        }
    }
    
    @Override
    public final void onAttachedToWindow() {
        // Posting runs the first redraw from the message queue after attach rather than inside
        // this call.
        post(updateTask);
        TimeChangeRegistry.register(getContext(), this);
        super.onAttachedToWindow();
    }
    
    @Override
    public final void onDetachedFromWindow() {
        // Only the pending redraw is cancelled here; the TimeChangeRegistry listener is removed
        // only when the window becomes GONE.
        removeCallbacks(updateTask);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDateChange() {
    }

    @Override
    public final void onTimeChange() {
        post(updateTask);
    }

    @Override
    public final void onTimeTick() {
        onTimeChange();
    }
    
    @Override
    public final void onWindowVisibilityChanged(int i) {
        Runnable task = updateTask;
        // INVISIBLE matches neither branch, so the listener stays registered and pending redraws
        // remain.
        if (VISIBLE == i) {
            post(task);
            TimeChangeRegistry.register(getContext(), this);
        } else if (GONE == i) {
            TimeChangeRegistry.unregister(this);
            removeCallbacks(task);
        }
        super.onWindowVisibilityChanged(i);
    }

    @Override
    public final void removeSecondUpdate() {
    }
}
