/*
 * Runs a foreground service that, while started, repeats a refresh task on a Handler every 20
 * milliseconds. onCreate posts the notification and builds the self-reposting Runnable,
 * onStartCommand starts or restarts the loop, and onDestroy stops it. Each run asks
 * WidgetController to refresh, reads the comma-separated widget ids saved in SharedPreferences,
 * sorts the ids whose WidgetInfo name is X_Panel5 or X_Panel6 into two lists, and advances two
 * wrapping icon indexes.
 */
package com.collection.widgetbox.widgets;

import model.WidgetInfo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.collection.widgetbox.edit.EditActivity;

import java.util.ArrayList;

import app.WidgetController;

import com.r.launcher.cool.R;

public class UpdateService extends Service {
    private Handler handler;
    private Runnable updateRunnable;
    private int iconIndex = 0; // 当前图标索引
    private int otherIconIndex = 0; // 其他图标的当前索引
    private int[] iconResIds = new int[]{R.drawable.icon0, R.drawable.icon1, R.drawable.icon2, R.drawable.icon3,
            R.drawable.icon4, R.drawable.icon5, R.drawable.icon6, R.drawable.icon7, R.drawable.icon8, R.drawable.icon9,
            R.drawable.icon10, R.drawable.icon11, R.drawable.icon12, R.drawable.icon13, R.drawable.icon14,
            R.drawable.icon15, R.drawable.icon16, R.drawable.icon17, R.drawable.icon18, R.drawable.icon19}; // 20个图标资源ID
    /**
     * Sixteen entries, so otherIconIndex wraps after 15 instead of after 19 like iconIndex.
     */
    private int[] otherIconResIds = new int[]{R.drawable.otherIcon0, R.drawable.otherIcon1, R.drawable.otherIcon2,
            R.drawable.otherIcon3, R.drawable.otherIcon4, R.drawable.otherIcon5, R.drawable.otherIcon6,
            R.drawable.otherIcon7, R.drawable.otherIcon8, R.drawable.otherIcon9, R.drawable.otherIcon10,
            R.drawable.otherIcon11, R.drawable.otherIcon12, R.drawable.otherIcon13, R.drawable.otherIcon14,
            R.drawable.otherIcon15};
    /**
     * Rebuilt from scratch on every refresh; each holds only the ids whose saved widget carries
     * the matching panel name.
     */
    private ArrayList<Integer> panel5WidgetIds = new ArrayList<>();
    private ArrayList<Integer> panel6WidgetIds = new ArrayList<>();
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();

        // Notification channels exist only from API 26, and the channel has to exist before a
        // notification is posted on it there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "widget_update_channel",
                    "Widget Update Service",
                    NotificationManager.IMPORTANCE_DEFAULT
            );

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        // The channel id given here must match the one created above.
        Notification notification = new NotificationCompat.Builder(this, "widget_update_channel")
                .setContentTitle("Widget Update Service")
                .setContentText("3")
                .setSmallIcon(R.drawable.icon0)
                .build();

        // Puts the service in the foreground with notification id 1 as soon as it is created.
        startForeground(1, notification);

        // The no-argument Handler binds to the looper of the calling thread, here the main thread,
        // so every refresh runs on it.
        handler = new Handler();
        updateRunnable = new Runnable() {
            @Override
            public void run() {
                refreshWidgetLists(); // 刷新 Widget 列表
                // Re-posting itself keeps the loop alive until removeCallbacks is called.
                handler.postDelayed(this, 20); // 20毫秒后再次执行这个任务
            }
        };

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending run so the loop ends with the service.
        handler.removeCallbacks(updateRunnable);
    }
    private void refreshWidgetLists() {
        // Cleared first so each pass reflects only the widgets currently saved.
        panel5WidgetIds.clear();
        panel6WidgetIds.clear();

        WidgetController controller = WidgetController.getInstance(this);
        controller.refresh();

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        SharedPreferences sharedPreferences =
                getBaseContext().getSharedPreferences("WidgetConfigPreferences", Context.MODE_PRIVATE);
        // 读取 SharedPreferences 中存储的 widget ID
        String savedWidgetIds = sharedPreferences.getString("savedWidgetId", "");

        ArrayList<Integer> widgetIds = new ArrayList<>();
        // 将 ID 从 SharedPreferences 中恢复到 widgetIds 列表中
        if (!savedWidgetIds.isEmpty()) {
            // Example: "12,34" yields ids 12 and 34; a piece that does not parse as an int makes
            // Integer.parseInt throw NumberFormatException out of the Runnable before it re-posts
            // itself.
            String[] ids = savedWidgetIds.split(",");
            for (String id : ids) {
                widgetIds.add(Integer.parseInt(id));
            }
            for (int i = 0; i < widgetIds.size(); i++) {
                WidgetInfo appWidget = EditActivity.getWidgetInfo(getBaseContext(), widgetIds.get(i));
                // A widget with no saved info or with another name is left out of both lists.
                if (appWidget != null && "X_Panel5".equals(appWidget.getName())) {
                    panel5WidgetIds.add(widgetIds.get(i));
                }
                if (appWidget != null && "X_Panel6".equals(appWidget.getName())) {
                    panel6WidgetIds.add(widgetIds.get(i));
                }
            }
        }
        // 更新图标索引
        iconIndex++;
        // Wraps at 20: from 19 the increment gives 20, which resets to 0.
        if (iconIndex >= iconResIds.length) {
            iconIndex = 0;
        }
        otherIconIndex++;
        // Wraps at 16: from 15 the increment gives 16, which resets to 0.
        if (otherIconIndex >= otherIconResIds.length) {
            otherIconIndex = 0;
        }
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing first keeps a single loop running when start commands repeat, instead of
        // stacking several.
        handler.removeCallbacks(updateRunnable);
        handler.post(updateRunnable);
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }
}
