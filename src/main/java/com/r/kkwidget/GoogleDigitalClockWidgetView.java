/*
 * A launcher widget view that shows today's date and opens the calendar when the date is tapped.
 * After inflation it finds the date text, fills it, and registers dateChangeReceiver for date,
 * time and time zone broadcasts. Detaching unregisters the receiver, and reattaching registers it
 * again and refreshes the text. receiverRegistered is the flag that keeps these paths from
 * registering twice or unregistering a receiver that was never registered. When the notification
 * bar is hidden and the host is the Launcher, the view pads its top by the status bar height.
 */
package com.r.kkwidget;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.r.launcher.Launcher;
import com.r.launcher.LauncherKKWidgetHostView;
import com.r.launcher.cool.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.BroadcastDispatcher;
import unnamed.LauncherPrefs;
import unnamed.ReceiverCompat;
import unnamed.Utilities;

public class GoogleDigitalClockWidgetView extends LauncherKKWidgetHostView implements View.OnClickListener {

    public final BroadcastDispatcher dateChangeReceiver = new BroadcastDispatcher(this, 16);

    public static final int DEFAULT_STYLE;

    static {
        DEFAULT_STYLE = 0;
    }

    public TextView dateView;
    public boolean receiverRegistered;

    /**
     * Set only when the view is created with the Launcher as its context; otherwise it stays null
     * and the status bar padding is skipped.
     */
    public Launcher launcher;

    public GoogleDigitalClockWidgetView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        if (context instanceof Launcher) {
            launcher = (Launcher) context;
        }
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.kk_digital_clock);
    }

    /**
     * Does nothing until inflation has found the date view. Each call formats the date again with
     * the resource pattern and the default locale, and takes the colour from the desktop icon
     * label preference, so a changed preference shows on the next refresh.
     */
    public final void updateDate() {
        if (dateView == null) {
            return;
        }
        final Date date = new Date();
        final String dateStr = new SimpleDateFormat(getResources().getString(R.string.digital_date_format), Locale.getDefault()).format(date);
        dateView.setText(dateStr);
        int color = LauncherPrefs.getDesktopIconLabelColor(getContext());
        dateView.setTextColor(color);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        dateView = (TextView) findViewById(R.id.digital_date);
        // Throws if the layout lacks a view with this id, because the result is used without a
        // null check.
        dateView.setOnClickListener(this);

        updateDate();

        if (!receiverRegistered) {
            registerDateReceiver();
        }
        if (LauncherPrefs.isNotificationBarHidden(getContext())) {
            if (launcher != null) {
                setPadding(0, Utilities.getStatusBarHeight(launcher), 0, 0);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The date is refreshed only when registration happens here, which covers a reattach after
        // onDetachedFromWindow cleared the flag.
        if (!receiverRegistered) {
            registerDateReceiver();
            updateDate();
        }
    }

    private void registerDateReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        try {
            // If registration throws, the flag stays false, so the next attach tries again.
            ReceiverCompat.registerReceiver(getContext(), dateChangeReceiver, filter, 4);
            receiverRegistered = true;
        } catch (final Exception ignored) {
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (receiverRegistered) {
            try {
                // Unregister errors are ignored and the flag is cleared anyway, so detaching goes
                // on even if the system no longer holds the receiver.
                getContext().unregisterReceiver(dateChangeReceiver);
            } catch (final Exception ignored) {
            }
            receiverRegistered = false;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // NEW_TASK is set because the view's context need not be an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.parse("content://com.android.calendar/");
            intent.setDataAndType(uri, "time/epoch");

            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
