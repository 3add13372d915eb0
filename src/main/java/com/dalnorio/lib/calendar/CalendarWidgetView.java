/*
 * Calendar widget view that inflates its layout into the inherited widget container and shows week
 * and day labels above a schedule list. Each time it is attached to a window, it checks calendar
 * read permission on Android 6 and later, shows or removes a permission hint, and reloads events
 * for the current time into a shared list. Measuring fits the content to the container's inner
 * area and derives topOffset, then refreshes the list's adapter when that offset changes. Tapping
 * the content launches a calendar intent.
 */
package com.dalnorio.lib.calendar;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.r.launcher.cool.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.CalendarEventViewsFactory;
import unnamed.IntentLaunchClickListener;
import unnamed.IntentUtils;
import unnamed.ListItemAdapter;
import unnamed.ParsedEntry;
import unnamed.ShortcutWidgetContainer;
import unnamed.UiUtils;

public class CalendarWidgetView extends ShortcutWidgetContainer {
    /**
     * Half the height left in 88% of the inner area after both labels; recomputed on every measure
     * pass.
     */
    public int topOffset;
    public static final int defaultValue;
    public final Typeface boldTypeface;
    public final ViewGroup container;
    public final TextView weekLabel;
    public final TextView dayLabel;
    public TextView permissionHint;
    public final ListView scheduleList;
    public final ListItemAdapter scheduleAdapter;
    /**
     * Replaced in place under a lock on the list itself, so code that synchronizes on it never
     * sees a half-filled list.
     */
    public final ArrayList<ParsedEntry> events = new ArrayList<>();

    static {
        defaultValue = 0;
    }

    public CalendarWidgetView(Context context, AttributeSet attrs) {
        super(context);
        topOffset = 0;
        Context context1 = getContext();
        // Inflation must come first, because the findViewById calls below look up views from this
        // layout.
        LayoutInflater.from(getContext()).inflate(R.layout.lib_widget_ios_calendar_layout, getWidgetContainer());
        this.container = this.findViewById(R.id.calendar_parent);
        this.weekLabel = findViewById(R.id.calendar_week);
        this.dayLabel = this.findViewById(R.id.calendar_day);
        this.permissionHint = findViewById(R.id.schedule_permission);
        this.boldTypeface = Typeface.createFromAsset(context1.getAssets(), "fonts/Aileron-Bold.ttf");
        this.dayLabel.setTypeface(this.boldTypeface);
        scheduleList = findViewById(R.id.calendar_schedule);
        Intent calendarIntent = IntentUtils.createCalendarIntent(getContext().getPackageManager());
        // A tap anywhere on the calendar parent fires the intent built from the package manager.
        container.setOnClickListener(new IntentLaunchClickListener(context1, calendarIntent));
        container.setPadding(0, 0, 0, 0);
        scheduleAdapter = new ListItemAdapter(this, 0);
        scheduleList.setAdapter(scheduleAdapter);
        // As ARGB ints, -1 is opaque white, so both gradient ends are the same colour.
        this.setGradientStartColor(-1);
        this.setGradientEndColor(-1);
    }

    @Override
    public String getTitle() {
        return this.getResources().getString(R.string.calendar_widget);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Before Android 6 the permission is granted at install time, so the query runs without a
        // check.
        if (UiUtils.isAndroid6) {
            int permissionResult = this.getContext().checkSelfPermission(Manifest.permission.READ_CALENDAR);
            // Without permission the hint is shown, the list is redrawn and the method returns
            // before the event query runs.
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                if (this.permissionHint != null) {
                    this.permissionHint.setVisibility(View.VISIBLE);
                }
                if (scheduleAdapter != null) {
                    scheduleAdapter.notifyDataSetChanged();
                }
                return;
            } else if (this.permissionHint != null) {
                // Once permission is granted, the hint is removed and nulled so later attaches
                // skip this branch; if the hint has no parent, it keeps its reference.
                ViewGroup parent = (ViewGroup) this.permissionHint.getParent();
                if (parent != null) {
                    parent.removeView(this.permissionHint);
                    this.permissionHint = null;
                }
            }
        }
        try {
            List<ParsedEntry> newCalendarEvents = CalendarEventViewsFactory.loadEvents(getContext(), System.currentTimeMillis());
            synchronized (events) {
                this.events.clear();
                this.events.addAll(newCalendarEvents);
            }
        } catch (Exception e) {
            // Keep the current list when the query fails
        }
        if (scheduleAdapter != null) {
            scheduleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View widgetContainer = this.getWidgetContainer();
        // Inner size of the widget container, with its padding excluded.
        int availableHeight = widgetContainer.getMeasuredHeight() - widgetContainer.getPaddingTop() - widgetContainer.getPaddingBottom();
        int availableWidth = widgetContainer.getMeasuredWidth() - widgetContainer.getPaddingLeft() - widgetContainer.getPaddingRight();
        Math.min(availableHeight, availableWidth);
        double contentHeight = availableHeight * 0.88;
        // Forces the content to fill the inner area exactly, so the labels have measured heights
        // for the offset below.
        this.container.measure(View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(availableHeight, View.MeasureSpec.EXACTLY));

        int old = topOffset;
        // Example: an inner height of 200 gives 176; with labels of 30 and 60, the offset is (176
        // - 90) / 2 = 43.
        topOffset = (int) ((contentHeight - weekLabel.getMeasuredHeight() - dayLabel.getMeasuredHeight()) / 2.0);
        // The adapter is notified only when the offset changes, since notifying can request
        // another layout and measure pass.
        if (old != topOffset) {//TODO 防止死循环
            if (scheduleAdapter != null) {
                scheduleAdapter.notifyDataSetChanged();
            }
        }
    }
}
