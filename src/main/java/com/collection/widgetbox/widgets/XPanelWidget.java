/*
 * An instance holds one widget's id, manager, context and name so that onReceive can redraw that
 * widget; the static update() does the same work for any widget. update() turns the name into a
 * panel number with panelOf, then buildViews inflates that panel's layout and fills only the
 * fields the panel has. Each call reads the clock, storage, the sticky battery broadcast, Wi-Fi,
 * telephony, Bluetooth and memory afresh. Nothing is kept between calls, so each redraw shows the
 * values of that moment.
 */
package com.collection.widgetbox.widgets;

import android.app.ActivityManager;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.RemoteViews;

import com.r.launcher.cool.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * Home-screen (RemoteViews) form of the X-Panel widgets that XPanelWidget2 draws as a view: one of
 * eight xpanel_* layouts, chosen by the number in the widget name ("X-Panel3", "X_Panel3"), showing
 * the date, free storage, battery, Wi-Fi, cellular data, Bluetooth and memory the same way.
 */
public class XPanelWidget {
    /**
     * Indexed by panel - 1, so the order here must match panel numbers 1 to 8.
     */
    static final int[] LAYOUTS = {
            R.layout.xpanel_widget_layout,
            R.layout.xpanel_larger_widget_layout,
            R.layout.xpanel_apple_widget_layout,
            R.layout.xpanel_apple_larger_widget_layout,
            R.layout.xpanel_widget_layout_5,
            R.layout.xpanel_widget_layout_6,
            R.layout.xpanel_widget_layout_7,
            R.layout.xpanel_widget_layout_8_preview
    };
    /**
     * Indexed by DAY_OF_WEEK - 1, since Calendar numbers Sunday as 1 and Saturday as 7.
     */
    static final String[] DAY_NAMES = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    public final int widgetId;
    public final AppWidgetManager appWidgetManager;
    public final Context context;
    public final String name;

    public XPanelWidget(int widgetId, AppWidgetManager appWidgetManager, Context context, String name) {
        this.widgetId = widgetId;
        this.appWidgetManager = appWidgetManager;
        this.context = context;
        this.name = name;
    }

    /** A Wi-Fi state change redraws this panel; an id of -1 (no widget named) does nothing. */
    public void onReceive(Context context, Intent intent) {
        // The redraw uses the widget id and name fixed at construction but the context passed with
        // the broadcast.
        if ("android.net.wifi.WIFI_STATE_CHANGED".equals(intent.getAction()) && widgetId != -1) {
            update(widgetId, appWidgetManager, context, name);
        }
    }

    public static void update(int widgetId, AppWidgetManager appWidgetManager, Context context, String name) {
        // The views are built whole each time, so every field a panel shows is refreshed together.
        appWidgetManager.updateAppWidget(widgetId, buildViews(context, panelOf(name)));
    }

    /** The panel number 1..8 in the name; anything else counts as panel 1. */
    static int panelOf(String name) {
        // Keeps only the digits: "X-Panel3" gives "3" and panel 3; "X-Panel12" gives 12, which is
        // out of range and becomes 1; a name with no digits gives "" and also becomes 1.
        String digits = name.replaceAll("[^0-9]", "");
        int panel = digits.isEmpty() ? 1 : Integer.parseInt(digits);
        return panel < 1 || panel > 8 ? 1 : panel;
    }

    static RemoteViews buildViews(Context context, int panel) {
        // panelOf keeps panel within 1..8, which this array index depends on.
        RemoteViews views = new RemoteViews(context.getPackageName(), LAYOUTS[panel - 1]);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so January becomes 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        String week = DAY_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        switch (panel) {
            case 1:
            case 2:
                views.setTextViewText(R.id.date_tv, year + "/" + month + "/" + day);
                views.setTextViewText(R.id.num_day_tv, String.valueOf(day));
                // The first three letters give the short day name, e.g. "Wednesday" becomes "Wed".
                views.setTextViewText(R.id.week_tv, week.substring(0, 3));
                break;
            case 3:
                views.setTextViewText(R.id.date_tv, month + "." + day + " " + week.substring(0, 3));
                break;
            case 4:
                views.setTextViewText(R.id.apple_year, String.valueOf(year));
                views.setTextViewText(R.id.apple_week, week);
                views.setTextViewText(R.id.apple_date, month + "/" + day);
                break;
            case 5:
            case 8:
                views.setTextViewText(R.id.date_tv, year + "/" + month + "/" + day);
                views.setTextViewText(R.id.week_tv, week);
                break;
            // Only panels 6 and 7 reach this branch, since every other number from 1 to 8 has its
            // own case. The month is zero-padded (3 gives "03") but the day is not.
            default:
                views.setTextViewText(R.id.Month, month < 10 ? "0" + month : String.valueOf(month));
                views.setTextViewText(R.id.Day, String.valueOf(day));
                break;
        }

        if (panel == 1 || panel == 2) {
            File data = Environment.getDataDirectory();
            // Dividing by 2^30 bytes gives gigabytes; 13421772800 usable bytes gives 12.5, shown
            // as "12.5 GB", with "#.##" allowing at most two decimals.
            double freeGb = data.getUsableSpace() / 1.073741824E9;
            views.setTextViewText(R.id.memory, new DecimalFormat("#.##").format(freeGb) + " GB");
        }

        // BATTERY_CHANGED is sticky: registering no receiver returns the current state.
        Intent battery = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Panels 5 and 8 show no battery. The defaults and the zero check keep the division safe;
        // level 45 at scale 100 gives 4500 / 100 = 45, shown as "45%", with integer division
        // dropping any fraction.
        if (battery != null && panel != 5 && panel != 8) {
            int scale = battery.getIntExtra("scale", 1);
            int percent = battery.getIntExtra("level", 100) * 100 / (scale != 0 ? scale : 1);
            views.setTextViewText(panel == 4 ? R.id.apple_larger_power_tv : R.id.battery_tv, percent + "%");
        }

        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        boolean wifiOn = wifi != null && wifi.isWifiEnabled();
        // Panels 5, 6 and 7 show no Wi-Fi state. Panel 3 uses the same off drawable for Wi-Fi,
        // cellular and Bluetooth.
        if (panel == 1 || panel == 2) {
            views.setImageViewResource(R.id.wifi_photo_switch, wifiOn ? R.drawable.wifi_on : R.drawable.wifi_off);
            views.setTextViewText(R.id.wifi_switch, wifiOn ? "On" : "Off");
        } else if (panel == 3) {
            views.setImageViewResource(R.id.wifi_switch, wifiOn ? R.drawable.apple_wifi_bluetooth_on : R.drawable.bg_xpanel_3_6);
        } else if (panel == 4) {
            views.setImageViewResource(R.id.apple_wifi_iv, wifiOn ? R.drawable.apple_larger_wifi_on : R.drawable.apple_larger_wifi_off);
            views.setTextViewText(R.id.apple_wifi_tv, wifiOn ? "On" : "Off");
        } else if (panel == 8) {
            views.setImageViewResource(R.id.wifi_switch, wifiOn ? R.drawable.x_panel_8_wifi_on : R.drawable.x_panel_8_wifi_off);
        }

        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only a connected data state counts as on, so connecting or suspended data shows as off.
        boolean dataOn = telephony != null && telephony.getDataState() == TelephonyManager.DATA_CONNECTED;
        if (panel == 1 || panel == 2) {
            views.setImageViewResource(R.id.cellular_photo_switch, dataOn ? R.drawable.cellular_on : R.drawable.cellular_off);
            views.setTextViewText(R.id.cellular_switch, dataOn ? "On" : "Off");
        } else if (panel == 3) {
            views.setImageViewResource(R.id.cellular_switch, dataOn ? R.drawable.apple_cellular_on : R.drawable.bg_xpanel_3_6);
        } else if (panel == 4) {
            views.setImageViewResource(R.id.apple_cellular_iv, dataOn ? R.drawable.apple_larger_cel_on : R.drawable.apple_larger_cel_off);
            views.setTextViewText(R.id.apple_cellular_tv, dataOn ? "On" : "Off");
        }

        // Bluetooth appears only on panels 2, 3 and 8, so the final else branch below is panel 8.
        // Panel 2 also shows the device maker, model and Android release.
        if (panel == 2 || panel == 3 || panel == 8) {
            BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
            boolean bluetoothOn = bluetooth != null && bluetooth.isEnabled();
            if (panel == 2) {
                views.setImageViewResource(R.id.bluetooth_photo_switch, bluetoothOn ? R.drawable.bluetooth_on : R.drawable.bluetooth_off);
                views.setTextViewText(R.id.bluetooth_switch, bluetoothOn ? "Bluetooth:On" : "Bluetooth:Off");
                views.setTextViewText(R.id.Manufacturers, Build.MANUFACTURER);
                views.setTextViewText(R.id.Model, Build.MODEL);
                views.setTextViewText(R.id.Android_version, "Android " + Build.VERSION.RELEASE);
            } else if (panel == 3) {
                views.setImageViewResource(R.id.bluetooth_switch, bluetoothOn ? R.drawable.apple_wifi_bluetooth_on : R.drawable.bg_xpanel_3_6);
            } else {
                views.setImageViewResource(R.id.bluetooth_switch, bluetoothOn ? R.drawable.x_panel_8_bluetooth_on : R.drawable.x_panel_8_bluetooth_off);
            }
        }

        // Memory appears on panels 2, 5, 6 and 7, in gigabytes rounded to one decimal. 8000000000
        // bytes is 7.45 GB, times 10 gives 74.5, which rounds to 75 and divides back to 7.5.
        if (panel == 2 || panel >= 5 && panel <= 7) {
            ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
            ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
            double gb = 1024.0 * 1024 * 1024;
            double total = Math.round(memory.totalMem / gb * 10.0) / 10.0;
            double avail = Math.round(memory.availMem / gb * 10.0) / 10.0;
            if (panel == 2) {
                // Panel 2 shows available and total together, e.g. "3.2G/7.5G". The others split
                // them into "3.2GB" and "/7.5GB".
                views.setTextViewText(R.id.RAM_tv, avail + "G/" + total + "G");
            } else {
                views.setTextViewText(R.id.RAM_tv, avail + "GB");
                views.setTextViewText(R.id.RAM_Max_tv, "/" + total + "GB");
            }
        }
        // Any field not set for this panel keeps the value in its layout once update() pushes
        // these views.
        return views;
    }
}
