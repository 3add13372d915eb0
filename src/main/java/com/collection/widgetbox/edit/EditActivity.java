package com.collection.widgetbox.edit;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.collection.widgetbox.BaseActivity;
import com.google.gson.Gson;
import com.r.launcher.cool.R;

import java.util.ArrayList;

import databinding.ActivityEditBinding;
import model.WidgetInfo;
import unnamed.BroadcastDispatcher;
import unnamed.ReceiverCompat;
import unnamed.WidgetEditConfig;
import unnamed.WidgetEventSource;

/**
 * The widget box's edit screen. A widget's tap opens it with need_update_widget_id (or widget_id),
 * widget_name, widget_size and CATEGORY. Saving stores the widget's WidgetInfo under its id in the
 * "WidgetConfigPreferences" file, adds the id to the comma list "savedWidgetId" there (which
 * UpdateService walks), and asks the widget's provider to redraw it.
 */
public class EditActivity extends BaseActivity {
    public static final int requestCode = 0;
    public static final String PREFS = "WidgetConfigPreferences";

    public int appWidgetId = -1;
    public String widgetName;
    public String widgetSize;
    public String widgetType;
    /** The widget configs shown in the pager, and the edit options of the current one. */
    public final ArrayList widgetList = new ArrayList();
    public final ArrayList configs = new ArrayList();
    public int currentPosition;
    public int editPosition;
    public boolean effectServiceRunning;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(this).inflate(R.layout.activity_edit, null, false);
        binding = new ActivityEditBinding(null, root);
        setContentView(root);
        dynamicFragment = new EditDynamicFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.edit_container, dynamicFragment).commit();
        Intent intent = getIntent();
        appWidgetId = intent.getIntExtra("need_update_widget_id", intent.getIntExtra("widget_id", -1));
        widgetName = intent.getStringExtra("widget_name");
        widgetSize = intent.getStringExtra("widget_size");
        widgetType = intent.getStringExtra("CATEGORY");
        // The pin request's answer (REQUEST_PIN_WIDGET_ACTION with the new widget's id) and the
        // photo and effect-service news reach this screen through its dispatcher (kind 10).
        IntentFilter filter = new IntentFilter("REQUEST_PIN_WIDGET_ACTION");
        filter.addAction("past_year_today_photos");
        filter.addAction("EffectWidgetServiceStopped");
        ReceiverCompat.registerReceiver(this, pinReceiver, filter, RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(pinReceiver);
    }

    /** Puts the loaded widget configs in place of the old ones. */
    public void onItemsLoaded(ArrayList items) {
        widgetList.clear();
        if (items != null) {
            widgetList.addAll(items);
        }
    }

    /** Stores this widget's info under appWidgetId and has its provider redraw it. */
    public void saveWidget() {
        if (appWidgetId <= 0) {
            return;
        }
        WidgetInfo old = getWidgetInfo(this, appWidgetId);
        WidgetInfo info = old != null ? old : new WidgetInfo();
        info.name = widgetName;
        info.category = widgetType;
        info.updateTime = System.currentTimeMillis();
        saveWidgetInfo(this, appWidgetId, info);
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        android.appwidget.AppWidgetProviderInfo provider = manager.getAppWidgetInfo(appWidgetId);
        if (provider != null) {
            Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            update.setComponent(provider.provider);
            update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {appWidgetId});
            sendBroadcast(update);
        }
    }

    /** Drops what this screen loaded. */
    public void cleanUp() {
        widgetList.clear();
        configs.clear();
    }

    public static WidgetInfo getWidgetInfo(Context context, int widgetId) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("widget_info_" + widgetId, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, WidgetInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static WidgetInfo getWidgetInfo(int widgetId, Context context) {
        return getWidgetInfo(context, widgetId);
    }

    public static void saveWidgetInfo(Context context, int widgetId, WidgetInfo info) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String ids = prefs.getString("savedWidgetId", "");
        boolean listed = false;
        for (String id : ids.split(",")) {
            if (id.equals(String.valueOf(widgetId))) {
                listed = true;
            }
        }
        if (!listed) {
            ids = ids.isEmpty() ? String.valueOf(widgetId) : ids + "," + widgetId;
        }
        prefs.edit().putString("widget_info_" + widgetId, new Gson().toJson(info)).putString("savedWidgetId", ids).apply();
    }

    // --- home: the screen's views, the config being edited as the sections set it and the preview
    // observes it (eventSource), the option list of the chosen config, and the widget that a pin
    // request saves.
    public ActivityEditBinding binding;
    public final MutableLiveData<WidgetEditConfig> dataEvent = new MutableLiveData<>();
    public final WidgetEventSource eventSource = () -> dataEvent;
    public EditDynamicFragment dynamicFragment;
    public WidgetInfo editedWidget;
    public final BroadcastDispatcher pinReceiver = new BroadcastDispatcher(this, 10);

    // --- themes: the edit pager (EditPagerAdapter, ClickDispatcher4 kind 4) ---

    /** Shows the widget config of the pager's page position as the one being edited. */
    public void setPage(int position) {
        if (eventSource != null && position >= 0 && position < widgetList.size()) {
            eventSource.getDataEvent().setValue((unnamed.WidgetEditConfig) widgetList.get(position));
        }
    }

    // --- drawerA (WidgetViewFactory, TaskRunnable3): the style configs of the launcher's clock and
    // weather widgets. A size's styles are the names of its table (SelectWidgetActivity's: "2x2"
    // batteryAndClockNames, "4x2" extraNames) that start with the family name.
    public static void loadClockConfigs(ArrayList<WidgetEditConfig> list, String size, String style) {
        addStyleConfigs(list, size, "Clock");
    }

    public static void loadWeatherConfigs(String size, ArrayList<WidgetEditConfig> list) {
        addStyleConfigs(list, size, "Weather");
    }

    private static void addStyleConfigs(ArrayList<WidgetEditConfig> list, String size, String family) {
        String[] names = "4x2".equals(size) ? WidgetEditConfig.extraNames : WidgetEditConfig.batteryAndClockNames;
        for (String name : names) {
            if (name.startsWith(family)) {
                WidgetEditConfig config = new WidgetEditConfig();
                config.type = family;
                config.styleName = name;
                list.add(config);
            }
        }
    }
}
