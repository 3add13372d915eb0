/*
 * Draws an analog clock from a dial image and three hand images inside a launcher widget host
 * view, and opens the device's clock app on tap. Three ClockTickRunnable instances are built with
 * modes 0, 1 and 2: tickTask, secondTickTask and updateTask. They are posted on attach, when the
 * window becomes visible, on time changes and ticks from TimeChangeRegistry, and on the
 * app-internal action_clock_view_update broadcast. Detach cancels tickTask and updateTask, and
 * GONE visibility cancels updateTask. The static secondUpdatePaused flag, shared by every
 * instance, decides whether the seconds task is created and started.
 */
package com.r.kkwidget.clock;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.r.launcher.LauncherKKWidgetHostView;
import com.r.launcher.cool.R;

import java.util.ArrayList;

import unnamed.ClockTickRunnable;
import unnamed.LauncherUtils3;
import unnamed.TimeChangeListener;
import unnamed.TimeChangeRegistry;

public class ClockView extends LauncherKKWidgetHostView implements TimeChangeListener, View.OnClickListener {
    /** holds the analog clock face image view. */
    public final ImageView dialView;

    /** holds the image view for the hour hand. */
    public final ImageView hourHand;

    /** holds the image view for the minutes hand. */
    public final ImageView minuteHand;

    /** holds the image view for the seconds hand. */
    public final ImageView secondHand;

    /** holds the pixel width of the device screen. */
    public final int screenWidth;
    /**
     * Pixel height of the display, read once in the constructor; with screenWidth it bounds the
     * on-screen check in onTimeChange.
     */
    public final int screenHeight;
    public Intent launchIntent;
    
    /**
     * Static, so pausing seconds in one ClockView affects every instance; true means paused, which
     * is what setSecondUpdateEnabled(true) stores.
     */
    public static boolean secondUpdatePaused = false;

    /**
     * Created with no Looper argument, so it is bound to the thread that constructs the view.
     */
    public final Handler handler;

    /**
     * Null while seconds are paused; created lazily with mode 1 and posted through the view's own
     * queue rather than the handler.
     */
    public ClockTickRunnable secondTickTask;
    public final ClockTickRunnable updateTask = new ClockTickRunnable(this, 2);
    public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    
    /**
     * Tries each known clock package and activity pair in table order. It returns a launcher MAIN
     * intent aimed at the first activity that is installed and exported, with
     * FLAG_ACTIVITY_NEW_TASK so it can start from a non-activity context. The first column is only
     * a label, and null comes back when no pair matches.
     */
    public static Intent findAlarmClockIntent(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        String[][] clockActivityPkgs = new String[][] {
                { "HTC Alarm Clock", "com.htc.android.worldclock",
                        "com.htc.android.worldclock.WorldClockTabControl" },
                { "Standar Alarm Clock", "com.android.deskclock", "com.android.deskclock.DeskClockTabActivity" },
                { "Standar Alarm Clock", "com.android.deskclock", "com.android.deskclock.AlarmClock" },
                { "Froyo Nexus Alarm Clock", "com.google.android.deskclock", "com.android.deskclock.DeskClock" },
                { "Moto Blur Alarm Clock", "com.motorola.blur.alarmclock",
                        "com.motorola.blur.alarmclock.AlarmClock" },
                { "Samsung Galaxy Clock", "com.sec.android.app.clockpackage",
                        "com.sec.android.app.clockpackage.ClockPackage" },
                { "google 2.1 Clock", "com.android.deskclock", "com.android.deskclock.DeskClock" },
                { "emulator 2.1 Clock", "com.android.alarmclock", "com.android.alarmclock.AlarmClock" },
                { "alarmclock", "com.android.alarmclock", "AlarmClock" },
                { "Clock", "com.android.clock", "Clock" },
                { "desk_AlarmClock", "com.android.deskclock", "AlarmClock" },
                { "zte", "zte.com.cn.alarmclock", "AlarmClock" },
                { "com.google.android.deskclock", "com.google.android.deskclock",
                        "com.android.deskclock.AlarmClock" },
                { "motorola", "com.motorola.blur.alarmclock", "AlarmClock" },
                { "sonyericsson", "com.sonyericsson.organizer", "Organizer_WorldClock" },
                { "desk_alarms", "com.android.deskclock", "com.android.deskclock.AlarmsMainActivity" },
                { "lge_alarm", "com.lge.alarm", "com.lge.alarm.Super_Clock" },
                { "lge_clock", "com.lge.clock", "com.lge.clock.Clock" },
                { "desk_clock", "com.android.deskclock", "com.android.deskclock.DeskClockMainActivity" },
                { "Vivo", "com.android.BBKClock", "com.android.BBKClock.Timer" },
                { "yulong_xtime", "com.yulong.android.xtime", "yulong.xtime.ui.main.XTimeActivity" },
                { "oppo", "com.coloros.alarmclock", "com.coloros.alarmclock.AlarmClock" } };

        int index = 0;
        while (index < clockActivityPkgs.length) {
            String pkgName = clockActivityPkgs[index][1];
            String className = clockActivityPkgs[index][2];

            // A missing package or activity throws NameNotFoundException, which only moves on to
            // the next row, and an installed but unexported activity is skipped too; on a device
            // offering only com.android.deskclock.DeskClock, rows 0 to 5 fail and row 6 returns.
            try {
                ComponentName cn = new ComponentName(pkgName, className);
                ActivityInfo ai = packageManager.getActivityInfo(cn, PackageManager.GET_META_DATA);
                if (ai.exported) {
                    intent.setComponent(cn);
                    return intent;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
            index++;
        }
        return null;
    }

    /**
     * Construct ClockView.
     * 
     * @param c context to use.
     */
    public ClockView(Context c) {
        super(c);

        // Screen size is read once here and not refreshed later.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) c.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        LayoutInflater.from(c).inflate(R.layout.clock_widget, this);

        int sidePadding = (int) getResources().getDimension(R.dimen.clock_padding_left_right);
        int vertPadding = (int) getResources().getDimension(R.dimen.clock_padding_top_bottom);
        setPadding(sidePadding, vertPadding, sidePadding, vertPadding);

        dialView = (ImageView) findViewById(R.id.clock_dial);
        hourHand = (ImageView) findViewById(R.id.clock_hour);
        minuteHand = (ImageView) findViewById(R.id.clock_minute);
        secondHand = (ImageView) findViewById(R.id.clock_second);

        handler = new Handler();
        setOnClickListener(this);
        secondHand.setOnClickListener(this);
    }
    
    @Override
    public final boolean shouldHandleWidget(String action) {
        // True only for the action string clock; TextUtils.equals returns false when just one side
        // is null.
        return TextUtils.equals(action, "clock");
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public final void onItemsLoaded(ArrayList<Integer> colors) {
        boolean hasColors = LauncherUtils3.isNotEmpty(colors);
        ImageView second = secondHand;
        ImageView minute = minuteHand;
        ImageView hour = hourHand;
        ImageView dial = dialView;
        // A non-zero first colour needs at least three entries: index 0 tints the dial, 1 the hour
        // and minute hands, 2 the second hand, so a shorter list throws IndexOutOfBoundsException.
        // An empty list or zero first entry clears all tints.
        if (hasColors && colors.get(0) != 0) {
            dial.setColorFilter(colors.get(0), PorterDuff.Mode.SRC_IN);
            hour.setColorFilter(colors.get(1), PorterDuff.Mode.SRC_IN);
            minute.setColorFilter(colors.get(1), PorterDuff.Mode.SRC_IN);
            second.setColorFilter(colors.get(2), PorterDuff.Mode.SRC_IN);
        } else {
            dial.clearColorFilter();
            hour.clearColorFilter();
            minute.clearColorFilter();
            second.clearColorFilter();
        }
    }
    
    /**
     * Passing true pauses seconds for every ClockView, removing and dropping any pending
     * secondTickTask. Passing false shows the second hand and makes sure a task exists, but does
     * not post it. Posting waits for attach, a time change or the update broadcast.
     */
    public final void setSecondUpdateEnabled(boolean flag) {
        secondUpdatePaused = flag;
        if (!flag) {
            secondHand.setVisibility(VISIBLE);
            if(secondTickTask == null){
                secondTickTask = new ClockTickRunnable(this, 1);
            }
        }else{
            removeCallbacks(secondTickTask);
            secondTickTask = null;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        Handler h = handler;
        if (h != null) {
            // updateTask is posted first, then tickTask is removed before posting so at most one
            // copy of it is queued from here.
            h.post(updateTask);
        }
        if (h != null) {
            ClockTickRunnable tick = tickTask;
            h.removeCallbacks(tick);
            h.post(tick);
        }
        if (!secondUpdatePaused) {
            if(secondTickTask == null){
                secondTickTask = new ClockTickRunnable(this, 1);
            }
            // The seconds task starts 2000 ms after attach, and the lambda rereads the field, so a
            // pause within those 2 seconds keeps it from starting.
            postDelayed(() -> {
                if (secondTickTask != null) {
                    post(secondTickTask);
                }
            }, 2000);
        }
        TimeChangeRegistry.register(getContext(), this);
        try {
            // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app; a
            // registration failure is only logged and attach carries on.
            ContextCompat.registerReceiver(getContext(), updateReceiver, new IntentFilter("action_clock_view_update"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onAttachedToWindow();
    }
    
    /**
     * implementation of {@link View.OnClickListener} to launch a clock app on click.
     */
    @Override
    public final void onClick(View v) {
        // Only a successful lookup is cached, and a failed startActivity is ignored, so the tap
        // then does nothing.
        if (launchIntent == null) {
            launchIntent = findAlarmClockIntent(getContext());
        }
        if (launchIntent != null) {
            try {
                getContext().startActivity(launchIntent);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onDateChange() {
    }

    @Override
    public final void onDetachedFromWindow() {
        TimeChangeRegistry.unregister(this);
        try {
            // Unregistering a receiver that was never registered throws, which is ignored, so a
            // failed registration in onAttachedToWindow does not break detach.
            getContext().unregisterReceiver(updateReceiver);
        } catch (Exception e) {
        }
        Handler h = handler;
        if (h != null) {
            h.removeCallbacks(tickTask);
        }
        if (h != null) {
            h.removeCallbacks(updateTask);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onTimeChange() {
        Handler h = handler;
        if (h != null) {
            h.post(updateTask);
            if (secondTickTask != null) {
                // The pending seconds task is removed and reposted only if the view's centre lies
                // inside the screen bounds; a view at window x of -1080 and 400 px wide has centre
                // x -880, so seconds stop there until a later check passes.
                removeCallbacks(secondTickTask);
                int[] coord = new int[2];
                getLocationInWindow(coord);
                coord[0] += getWidth() / 2;
                coord[1] += getHeight() / 2;
                if (coord[0] > 0 && coord[0] <= screenWidth && coord[1] > 0
                        && coord[1] <= screenHeight) {
                    post(secondTickTask);
                }
            }
        }
    }

    @Override
    public final void onTimeTick() {
        onTimeChange();
    }
    
    /**
     * Registered for action_clock_view_update in onAttachedToWindow and unregistered in
     * onDetachedFromWindow.
     */
    public final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        /**
         * A new clock theme was chosen: the theme is reloaded now, and the second hand restarts
         * 2000 ms later.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (handler != null) {
                handler.removeCallbacks(tickTask);
                handler.post(tickTask);
            }
            if (secondTickTask != null) {
                postDelayed(secondTickTask, 2000L);
            }
        }
    };
    /**
     * Declared after updateReceiver, which reads it only when a broadcast arrives, by which time
     * construction has set it.
     */
    public final ClockTickRunnable tickTask = new ClockTickRunnable(this, 0);

    @Override
    public final void onWindowVisibilityChanged(int i) {
        ClockTickRunnable task = updateTask;
        Handler h = handler;
        if (VISIBLE == i) {
            if (h != null){
                h.post(task);
                TimeChangeRegistry.register(getContext(), this);
            }
        } else if (GONE == i && h != null) {
            TimeChangeRegistry.unregister(this);
            h.removeCallbacks(task);
        }
        super.onWindowVisibilityChanged(i);
    }

    @Override
    public final void removeSecondUpdate() {
        // Cancels the pending seconds post but keeps the task, so onTimeChange or the update
        // broadcast can post it again, unlike setSecondUpdateEnabled(true).
        ClockTickRunnable secondTick = secondTickTask;
        if(secondTick != null){
            removeCallbacks(secondTick);
        }
    }

    @Override
    public void setAppWidget(int id) {
        super.setAppWidget(id);
        appWidgetId = id;
    }

    public ClockView(Context context, AttributeSet attrs) {
        // Both attribute constructors ignore attrs and defStyle and go through the one-argument
        // constructor.
        this(context);
    }

    public ClockView(Context context, AttributeSet attrs, int defStyle) {
        this(context);
    }
}
