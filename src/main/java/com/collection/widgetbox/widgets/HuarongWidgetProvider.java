/*
 * Runs a grid puzzle widget for each widget id, keeping its game state in shared preferences.
 * updateWidget picks the 3x3 or 4x4 layout by difficulty, binds the grid to GridWidgetService3 or
 * GridWidgetService4 for its cells, and sets a click template that broadcasts to MediumWidget.
 * onReceive handles three actions. A grid click records the last clicked widget and position, and
 * posts WidgetUpdateTask on that widget's first click. IS_SUCCESS_EQUAL_TRUE marks success and
 * shows the win layout with elapsed time and a restart button. restart_game_action clears the game
 * flags and redraws. Difficulty lives in each widget's widget_data_ preferences, click state in
 * the shared "Click" preferences.
 */
package com.collection.widgetbox.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.RemoteViews;

import com.r.launcher.cool.R;

import java.util.Objects;

import java.util.ArrayList;

import unnamed.CommonUtils2;
import unnamed.MainHandler;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.WidgetUpdateTask;

public class HuarongWidgetProvider extends BaseWidgets {

    /**
     * Difficulty of the widget handled last: 3 selects the 3x3 board, and any other value selects
     * the 4x4 one. It is overwritten per widget in onUpdate, and from the click extra or stored
     * preferences in onReceive.
     */
    public int difficulty;
    public int gridSize;
    /**
     * Tile order from createSolvablePermutation. It is built on the first updateWidget call of
     * this instance and reused afterwards, so in onUpdate its size follows the first widget in the
     * list.
     */
    public ArrayList tiles;
    /**
     * Created only when a widget's first click posts WidgetUpdateTask.
     */
    public MainHandler handler;
    public RemoteViews remoteViews;
    /**
     * The "Click" preferences shared by all widgets, assigned at the start of onReceive. Keys
     * suffixed with a widget id are per widget, while last_click_appWidgetId and click_position
     * are global.
     */
    public SharedPreferences prefs;


    /**
     * Draws one widget at once, reading its difficulty from that widget's widget_data_ preferences
     * (0 when none is stored). The field and the argument get the same value, so board size and
     * layout agree here.
     */
    public HuarongWidgetProvider(Context context, AppWidgetManager appWidgetManager,int appWidgetId) {
        super();
        SharedPreferences prefs = StringUtils2.getWidgetPreferences(context, appWidgetId, 0, "widget_data_");
        int difficulty = prefs.getInt("difficulty", 0);

        this.difficulty = difficulty;

        updateWidget(context, appWidgetManager, appWidgetId,difficulty);
    }


    /**
     * gridSize is set to 4 only while it is still 0. tiles are created once: 9 entries for
     * difficulty 3, else 16. They use the field, not mDifficulty.
     */
    public final void updateWidget(Context context, AppWidgetManager appWidgetManager,int appWidgetId, int mDifficulty) {
        if (this.gridSize == 0) {
            this.gridSize = 4;
        }
        if (this.tiles == null) {
            // The board drawn is 3x3 only for difficulty 3, else 4x4 (as the layout below). A
            // difficulty of 0 (the system's no-arg provider, or none stored) squared to an empty
            // board, whose shuffle never ends.
            this.tiles = CommonUtils2.createSolvablePermutation(this.difficulty == 3 ? 9 : 16);
        }
        context.getString(R.string.appwidget_text);
        // mDifficulty picks the layout: 3 gives huarong_widget_3, and any other value, 0 included,
        // gives huarong_widget_4.
        this.remoteViews = (mDifficulty == 3) ?
                new RemoteViews(context.getPackageName(), R.layout.huarong_widget_3) :
                new RemoteViews(context.getPackageName(), R.layout.huarong_widget_4);
        final Intent clickIntent = new Intent(context, MediumWidget.class);
        // Every widget's click PendingIntent uses request code 0, so the id in the action and data
        // keeps them apart; otherwise FLAG_UPDATE_CURRENT would overwrite one widget's extras with
        // another's. For id 42 the action ends in 42 and the data is "42".
        clickIntent.setAction("com.skywang.test.COLLECTION_VIEW_ACTION" + appWidgetId);
        clickIntent.setPackage(context.getPackageName());
        clickIntent.setData(Uri.parse("" + appWidgetId));
        clickIntent.putExtra("difficulty", mDifficulty);
        // The first-click state that onReceive acts on comes from the isFirstClick_<id>
        // preference, not from this extra.
        clickIntent.putExtra("isFirstClick", true);
        // The flags are FLAG_UPDATE_CURRENT | FLAG_MUTABLE, so the template can take fill-in
        // extras. Grid clicks are broadcast to MediumWidget, not to this class.
        final PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        this.remoteViews.setPendingIntentTemplate(R.id.grid_photo, broadcast);
        final Intent adapterIntent = (mDifficulty == 3) ?
                new Intent(context, GridWidgetService3.class) :
                new Intent(context, GridWidgetService4.class);

        // The id in the data URI gives each widget its own adapter intent; the extra tells the
        // widget's factory which board it serves.
        adapterIntent.setData(Uri.parse("" + appWidgetId));
        adapterIntent.putExtra("appWidgetId", appWidgetId);
        this.remoteViews.setRemoteAdapter(R.id.grid_photo, adapterIntent);
        // Replaces the widget's whole view set, so the grid, click template and adapter must all
        // be set before this call.
        appWidgetManager.updateAppWidget(appWidgetId, this.remoteViews);
    }

    /**
     * Resets the global click_position to -1, the same value onReceive stores when a click carries
     * no position. commit writes synchronously before returning.
     */
    public final void onDeleted(Context context, int[] widgetList) {
        super.onDeleted(context, widgetList);
        SharedPreferences.Editor edit = context.getSharedPreferences("Click", Context.MODE_PRIVATE).edit();
        edit.putInt("click_position", -1);
        edit.commit();
    }

    /**
     * Left empty, as is onEnabled: no setup when the first instance appears and no cleanup when
     * the last one goes.
     */
    public final void onDisabled(Context context) {
    }


    public final void onEnabled(Context context) {
    }

    public final void onReceive(Context context, Intent intent) {
        intent.getAction();
        intent.toString();
        super.onReceive(context, intent);
        String uriString = "";
        int widgetId = 0;
        Uri data = intent.getData();
        // The data URI must be the bare widget id, or parseInt throws. Without data, widgetId stays 0.
        if (data != null) {
            uriString = String.valueOf(data);
            widgetId = Integer.parseInt(uriString);
        }
        // From here uriString holds the action, which must be non-null for the checks below.
        uriString = intent.getAction();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, HuarongWidgetProvider.class);
        prefs = context.getSharedPreferences("Click", Context.MODE_PRIVATE);
        context.toString();
        intent.getBooleanExtra("isFirstClick", true);
        // Uses contains rather than equals because updateWidget appends the widget id to this
        // action.
        if (uriString.contains("com.skywang.test.COLLECTION_VIEW_ACTION")) {
            difficulty = intent.getIntExtra("difficulty", 0);
            this.gridSize = 4;
            if (difficulty == 3) {
                this.remoteViews = new RemoteViews(context.getPackageName(), R.layout.huarong_widget_3);
            } else {
                this.remoteViews = new RemoteViews(context.getPackageName(), R.layout.huarong_widget_4);
            }
            // Asks the host to reload this widget's grid collection so its factory can redraw the
            // board.
            appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.grid_photo);
            // A click with no position extra stores -1, which is also what onDeleted writes.
            final int clickPosition = intent.getIntExtra("com.skywang.test.COLLECTION_VIEW_EXTRA", -1);
            Objects.toString(intent.getIntegerArrayListExtra("numberList"));
            final SharedPreferences.Editor edit = this.prefs.edit();
            // The success branch later acts on this stored id, not on the id carried by its own
            // broadcast.
            edit.putInt("last_click_appWidgetId", widgetId);
            edit.putInt("click_position", clickPosition);
            edit.putBoolean("isFirstClicked", false);
            edit.commit();
            intent.getIntExtra("com.skywang.test.COLLECTION_VIEW_EXTRA", -1);
            final Intent adapterIntent = (difficulty == 3) ? new Intent(context, GridWidgetService3.class) : new Intent(context, GridWidgetService4.class);
            adapterIntent.putExtra("clickPosition", 2);
            if (difficulty == 3) {
                this.remoteViews = new RemoteViews(context.getPackageName(), R.layout.huarong_widget_3);
            } else {
                this.remoteViews = new RemoteViews(context.getPackageName(), R.layout.huarong_widget_4);
            }
            this.remoteViews.setRemoteAdapter(R.id.grid_photo, adapterIntent);
            // isFirstClick_<id> defaults to true. So a widget's first click ever, or its first
            // after restart_game_action resets the flag, posts WidgetUpdateTask on a new
            // MainHandler. The flag is then stored as false so later clicks skip the post.
            final boolean isFirstClick = this.prefs.getBoolean("isFirstClick_" + widgetId, true);
            this.prefs.getBoolean("isSuccess_" + widgetId, false);
            if (isFirstClick) {
                (this.handler = new MainHandler()).post(new WidgetUpdateTask(this, widgetId, context));
                final SharedPreferences.Editor edit2 = this.prefs.edit();
                edit2.putBoolean("isFirstClick_" + widgetId, false);
                edit2.commit();
            }
        }
        // Marks isSuccess_ and draws the win screen for last_click_appWidgetId, which is -1 if no
        // click was ever recorded.
        if (uriString.equals("IS_SUCCESS_EQUAL_TRUE")) {
            final boolean succeeded = this.prefs.getBoolean("isSuccess_" + widgetId, false);
            int lastClickedId = this.prefs.getInt("last_click_appWidgetId", -1);
            final SharedPreferences.Editor edit3 = this.prefs.edit();
            edit3.putBoolean("isSuccess_" + lastClickedId, true);
            edit3.commit();
            this.remoteViews = new RemoteViews(context.getPackageName(), R.layout.huarong_win_layout);
            // elapsed seconds shown as hh:mm:ss
            final int elapsedSeconds = this.prefs.getInt("time_" + lastClickedId, -1);
            final int hours = elapsedSeconds / 3600;
            String hoursText = StringUtils.withPrefix(hours, "");
            if (hours < 10) {
                hoursText = StringUtils.withPrefix(hours, "0");
            }
            final int minutes = elapsedSeconds / 60 % 60;
            String minutesText = StringUtils.withPrefix(minutes, "");
            if (minutes < 10) {
                minutesText = StringUtils.withPrefix(minutes, "0");
            }
            final int seconds = elapsedSeconds % 60;
            String secondsText = StringUtils.withPrefix(seconds, "");
            if (seconds < 10) {
                secondsText = StringUtils.withPrefix(seconds, "0");
            }
            // The missing case needs its own text because Java's -1 % 60 is -1, which would give a
            // negative seconds field.
            if (elapsedSeconds > -1) {
                this.remoteViews.setTextViewText(R.id.used_time_tv, hoursText + ":" + minutesText + ":" + secondsText);
            } else {
                this.remoteViews.setTextViewText(R.id.used_time_tv, "00:00:00");
            }
            // The restart button broadcasts restart_game_action to MediumWidget with the last
            // clicked id as data. Its action and data differ from the click template's, so sharing
            // request code 0 does not merge the two PendingIntents.
            final Intent restartIntent = new Intent(context, MediumWidget.class);
            restartIntent.setData(Uri.parse("" + lastClickedId));
            restartIntent.setAction("restart_game_action");
            final PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, restartIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            this.remoteViews.setOnClickPendingIntent(R.id.btn_restart, broadcast);
            appWidgetManager.updateAppWidget(lastClickedId, this.remoteViews);
        } else if (uriString.equals("restart_game_action")) {
            // Clears the per-game flags in the "Click" preferences, then redraws with the widget's
            // stored difficulty.
            final SharedPreferences sharedPreferences = StringUtils2.getWidgetPreferences(context, widgetId, 0, "widget_data_");
            // widgetId here is parsed from the restart intent's data.
            this.difficulty = sharedPreferences.getInt("difficulty", 0);
            final SharedPreferences.Editor edit4 = this.prefs.edit();
            edit4.putBoolean("isFirstClick_" + widgetId, true);
            edit4.putBoolean("isSuccess_" + widgetId, false);
            edit4.commit();
            // Keeps the tiles this instance already built, if any; otherwise a new permutation is
            // drawn from the difficulty just read.
            this.updateWidget(context, appWidgetManager, widgetId, this.difficulty);
        }
    }


    /**
     * Reads each widget's stored difficulty from its own preferences, with 0 when none is saved,
     * so the matching layout is drawn.
     */
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] widgetList) {
        for (int length = widgetList.length, i = 0; i < length; ++i) {
            this.difficulty = StringUtils2.getWidgetPreferences(context, widgetList[i], 0, "widget_data_").getInt("difficulty", 0);
            this.updateWidget(context, appWidgetManager, widgetList[i], this.difficulty);
        }
    }

    /**
     * No-arg constructor for the system to instantiate the receiver. Unlike the other constructor,
     * it draws nothing and leaves difficulty at 0.
     */
    public HuarongWidgetProvider() {
    }
}
