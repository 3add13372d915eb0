/*
 * Builds the RemoteViews of a music widget in one of eight styles and pushes them, all from the
 * constructor, which takes the style number from the widget type. It picks a background from the
 * widget's saved settings. It wires the background tap to the editor and the play, previous and
 * next buttons to NotificationMonitorService actions. It then registers a playback observer on the
 * shared media data before asking the service for its current state. The static observers map
 * keeps one observer per widget id, so a rebuild replaces the observer of the widget's earlier
 * build and removes it afterwards.
 */
package com.collection.widgetbox.widgets;

import unnamed.StringUtils2;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import com.collection.widgetbox.edit.EditActivity;
import com.r.launcher.cool.R;

import unnamed.BitmapScaler;
import unnamed.BooleanSettingListener;
import unnamed.ListViewModel;
import unnamed.ThemeObserver;
import unnamed.ViewUtils;

import java.util.concurrent.ConcurrentHashMap;

public class MusicWidget extends BaseWidgets {
    public final AppWidgetManager appWidgetManager;
    public final RemoteViews views;
    public final int appWidgetId;
    /**
     * Style number from 1 to 8, parsed from the widget type. The switches below and both per-style
     * arrays depend on it, and a number outside that range makes the array lookups throw.
     */
    public final int styleIndex;
    /**
     * Default background for each style, used when the saved background is bg_def or names no
     * drawable. Entry styleIndex - 1 belongs to the style.
     */
    public final int[] musicBackgrounds = {
            R.drawable.music_1_bg_1,
            R.drawable.music_2_bg_1,
            R.drawable.music_3_bg_1,
            R.drawable.music_4_bg_1,
            R.drawable.music_5_bg_1,
            R.drawable.music_6_bg_1,
            R.drawable.music_7_bg_1,
            R.drawable.music_8_bg_1
    };
    public final Context context;
    public final Bitmap backgroundBitmap;
    public final String background;
    /**
     * Read once, for the first play icon, before any playback state has arrived. It starts false.
     */
    public boolean playing = false;
    public final ThemeObserver playbackObserver;
    /** The playback observer of the widget last built for each id. */
    public static final ConcurrentHashMap<Integer, ThemeObserver> observers = new ConcurrentHashMap<>();

    /**
     * Changes only the iv_play image. Style 2 has no case, so its image stays as the layout draws
     * it, and styles 5 and 6 get the same drawable whether playing or not. For example, style 4
     * with isPlaying false gets music_3_pause. The change is only made on views and reaches the
     * screen on the next updateAppWidget call.
     */
    public final void updatePlayButton(boolean isPlaying) {
        int id = R.id.iv_play;
        switch (this.styleIndex) {
            case 1:
                int drawableId = isPlaying ? R.drawable.music_1_play : R.drawable.music_1_pause;
                this.views.setImageViewResource(id, drawableId);
                break;

            case 3:
            case 4:
                int resId = isPlaying ? R.drawable.music_3_play : R.drawable.music_3_pause;
                this.views.setImageViewResource(id, resId);
                break;

            case 5:
            case 6:
                this.views.setImageViewResource(id, R.drawable.music_5_play);
                break;

            case 7:
            case 8:
                int iconRes = isPlaying ? R.drawable.music_7_play : R.drawable.music_7_pause;
                this.views.setImageViewResource(id, iconRes);
                break;
        }
    }


    public MusicWidget(int appWidgetId, AppWidgetManager appWidgetManager, Context context, String widgetType) {
        this.appWidgetId = appWidgetId;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        // For example, "Music3" gives 3, which picks layouts[2] and musicBackgrounds[2]. A type
        // whose remainder is not a number throws NumberFormatException.
        this.styleIndex = Integer.parseInt(widgetType.replace("Music", ""));

        SharedPreferences prefs = StringUtils2.getWidgetPreferences(context, appWidgetId, 0, "widget_data_");
        prefs.getInt("font_color", -1);
        this.background = prefs.getString("background", "");

        int[] layouts = {
                R.layout.music_widget_layout_1_preview,
                R.layout.music_widget_layout_2,
                R.layout.music_widget_layout_3_preview,
                R.layout.music_widget_layout_4,
                R.layout.music_widget_layout_5_preview,
                R.layout.music_widget_layout_6,
                R.layout.music_widget_layout_7_preview,
                R.layout.music_widget_layout_8
        };
        this.views = new RemoteViews(context.getPackageName(), layouts[styleIndex - 1]);

        // Tapping the background opens EditActivity with the widget id, its saved size and its
        // category as extras.
        Intent intent = new Intent(context, EditActivity.class);
        ViewUtils.putIndexedExtra("Update_action_", appWidgetId, intent, "need_update_widget_id", appWidgetId);
        intent.putExtra("widget_name", "Music");
        intent.putExtra("widget_size", prefs.getString("widget_size", ""));
        intent.putExtra("CATEGORY", prefs.getString("type", ""));
        views.setOnClickPendingIntent(R.id.rl_bg, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));

        BaseBundle widgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId);
        for (String key : widgetOptions.keySet()) {
            Object value = widgetOptions.get(key);
            java.util.Objects.toString(value);
        }
        // Any saved name other than bg_def is looked up as a drawable. getIdentifier returns 0
        // when no drawable has that name, and that case falls back to the style's default
        // background.
        if (!background.equals("bg_def")) {
            int drawableId = context.getResources().getIdentifier(background, "drawable", context.getPackageName());
            if (drawableId == 0) {
                backgroundBitmap = ViewUtils.loadBitmapWithFilter(context, musicBackgrounds[styleIndex - 1], context, R.dimen.dp_0);
            } else {
                // Even styles get the drawable with dp_22 corners. Odd styles are first stretched
                // to exactly dp_312 by dp_150, ignoring aspect ratio, and then rounded.
                switch (styleIndex) {
                    case 2:
                    case 4:
                    case 6:
                    case 8:
                        backgroundBitmap = ViewUtils.loadBitmapWithFilter(context, drawableId, context, R.dimen.dp_22);
                        break;
                    case 1:
                    case 3:
                    case 5:
                    case 7:
                        Bitmap originalBg = BitmapFactory.decodeResource(context.getResources(), drawableId);
                        Matrix matrixBg = new Matrix();
                        int targetWidth = context.getResources().getDimensionPixelOffset(R.dimen.dp_312);
                        int targetHeight = context.getResources().getDimensionPixelOffset(R.dimen.dp_150);
                        // Example: a 624 by 600 pixel image with targets of 312 and 150 gives
                        // scaleX 0.5 and scaleY 0.25, so the scaled bitmap is 312 by 150.
                        float scaleX = (float) targetWidth / originalBg.getWidth();
                        float scaleY = (float) targetHeight / originalBg.getHeight();
                        matrixBg.postScale(scaleX, scaleY);
                        Bitmap scaledBg = Bitmap.createBitmap(originalBg, 0, 0, originalBg.getWidth(), originalBg.getHeight(), matrixBg, true);
                        backgroundBitmap = BitmapScaler.roundCorners(R.dimen.dp_22, context, scaledBg);
                        break;
                    default:
                        backgroundBitmap = ViewUtils.loadBitmapWithFilter(context, drawableId, context, R.dimen.dp_0);
                        break;
                }
            }
            this.views.setImageViewBitmap(R.id.iv_bg, backgroundBitmap);
        } else {
            backgroundBitmap = ViewUtils.loadBitmapWithFilter(context, musicBackgrounds[styleIndex - 1], context, R.dimen.dp_0);
            this.views.setImageViewBitmap(R.id.iv_bg, backgroundBitmap);
        }

        // Request codes are unique per widget and per control action.
        int playPauseRequestCode = appWidgetId * 10 + 1;
        // For widget id 7, the play/pause, previous and next request codes are 71, 72 and 73.
        Intent playPauseIntent = new Intent(this.context, NotificationMonitorService.class);
        playPauseIntent.setAction("ACTION_PLAY_PAUSE");
        PendingIntent playPausePendingIntent = PendingIntent.getService(
                this.context,
                playPauseRequestCode,
                playPauseIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );
        // Every style except 2 gets the play/pause click.
        switch (styleIndex) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                views.setOnClickPendingIntent(R.id.iv_play, playPausePendingIntent);
                break;
        }

        int lastRequestCode = appWidgetId * 10 + 2;
        Intent lastIntent = new Intent(this.context, NotificationMonitorService.class);
        lastIntent.setAction("ACTION_PREVIOUS");
        PendingIntent lastPendingIntent =
                PendingIntent.getService(
                        this.context,
                        lastRequestCode,
                        lastIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                );

        // Previous is wired only for styles 1 and 3 to 7; styles 2 and 8 get no click here.
        if (styleIndex == 1 || styleIndex == 3 || styleIndex == 4
                || styleIndex == 5 || styleIndex == 6 || styleIndex == 7) {
            views.setOnClickPendingIntent(R.id.iv_last, lastPendingIntent);
        }

        int nextRequestCode = appWidgetId * 10 + 3;
        Intent nextIntent = new Intent(this.context, NotificationMonitorService.class);
        nextIntent.setAction("ACTION_NEXT");
        PendingIntent nextPendingIntent =
                PendingIntent.getService(
                        this.context,
                        nextRequestCode,
                        nextIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                );

        // Next uses the same style set as previous.
        if (styleIndex == 1 || styleIndex == 3 || styleIndex == 4
                || styleIndex == 5 || styleIndex == 6 || styleIndex == 7) {
            views.setOnClickPendingIntent(R.id.iv_next, nextPendingIntent);
        }

        // Draws the initial icon from playing, which is still false at this point.
        updatePlayButton(playing);

        // The observer is registered before ACTION_CHECK_STATUS is sent, so the state the service
        // publishes in reply is not missed. The one of the widget built before for this id is
        // removed on the main thread, after this one's registration.
        playbackObserver = new ThemeObserver(this, 1);
        // mediaInfoData is the holder that NotificationMonitorService posts each MediaInfo to, and
        // the observer added here is attached to it.
        ListViewModel mediaInfoData = (ListViewModel) BooleanSettingListener.getInstance().mediaInfoData;
        mediaInfoData.addObserver(playbackObserver);
        // put returns the observer of the previous build for this id, or null on the first build.
        ThemeObserver previous = observers.put(appWidgetId, playbackObserver);
        if (previous != null) {
            new Handler(Looper.getMainLooper()).post(() -> mediaInfoData.removeObserver(previous));
        }

        // Asks the service to publish its current state. The service does this only once it holds
        // a media controller.
        Intent checkIntent = new Intent(context, NotificationMonitorService.class);
        checkIntent.setAction("ACTION_CHECK_STATUS");
        context.startService(checkIntent);
        // Pushes every change made to views above. Nothing set on views appears on screen before
        // this call.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

}
