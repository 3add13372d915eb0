/*
 * Builds and pushes the RemoteViews for one GIF-style home screen widget, all inside the
 * constructor. The number in widgetTag picks one of twelve layouts, and a tap on the background
 * opens EditActivity carrying the widget id, size and category. The config's type decides which
 * numbered frame images GifView.load supplies for the layout's numbered ImageViews. The finished
 * views go to AppWidgetManager.updateAppWidget at the end, while a non-positive widget id stops
 * everything early and leaves the fields null.
 */
package com.collection.widgetbox.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.collection.widgetbox.edit.EditActivity;
import com.r.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.Objects;

import unnamed.GifView;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.ViewUtils;

public class GIFWidget extends BaseWidgets {
    /**
     * Built fresh on each construction and handed to AppWidgetManager at the end; it stays null
     * when the widget id is rejected.
     */
    public RemoteViews remoteViews;

    /**
     * context and widgetConfig are stored only after the id check passes. The constructor itself
     * reads its parameters, not these fields.
     */
    public Context context;
    public WidgetCfgBean widgetConfig;

    /**
     * @param config widgets item`s config file
     */
    public GIFWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, String widgetTag, WidgetCfgBean config) {
        // The index is the tag's number minus one: "GIF1" uses gif_widget_layout_1 and "GIF12"
        // uses gif_widget_layout_12.
        int[] gifLayouts = new int[]{
                R.layout.gif_widget_layout_1, R.layout.gif_widget_layout_2, R.layout.gif_widget_layout_3, R.layout.gif_widget_layout_4,
                R.layout.gif_widget_layout_5, R.layout.gif_widget_layout_6, R.layout.gif_widget_layout_7, R.layout.gif_widget_layout_8,
                R.layout.gif_widget_layout_9, R.layout.gif_widget_layout_10, R.layout.gif_widget_layout_11, R.layout.gif_widget_layout_12
        };

        // Ids of 0 or below are logged and rejected before any field is set or any update is sent.
        if (appWidgetId <= 0) {
            Log.e("GIFWidget", "Invalid widgetId: " + appWidgetId);
            return;
        }

        this.context = context;
        this.widgetConfig = config;

        String widgetTypePrefix = "GIF";
        // Removes every "GIF" in the tag and parses the rest, so "GIF7" gives 7. A tag with
        // anything else left, such as "GIFx", throws NumberFormatException, and a number outside 1
        // to 12 makes the array lookup below throw.
        int widgetTypeNumber = Integer.parseInt(widgetTag.replace(widgetTypePrefix, ""));

        // Per-widget preferences are selected by appWidgetId with the "widget_data_" prefix.
        // Missing "widget_size" or "type" entries reach the intent as empty strings.
        SharedPreferences preferences = StringUtils2.getWidgetPreferences(context, appWidgetId, Context.MODE_PRIVATE, "widget_data_");
        remoteViews = new RemoteViews(context.getPackageName(), gifLayouts[widgetTypeNumber - 1]);

        Intent intent = new Intent(context, EditActivity.class);
        ViewUtils.putIndexedExtra("Update_action_", appWidgetId, intent, "need_update_widget_id", appWidgetId);
        intent.putExtra("widget_name", "GIF");
        intent.putExtra("widget_size", preferences.getString("widget_size", ""));
        intent.putExtra("CATEGORY", preferences.getString("type", ""));

        // PendingIntents are matched by request code and Intent.filterEquals, which ignores
        // extras; FLAG_UPDATE_CURRENT replaces the extras of an existing match instead of making a
        // new one. From Android 12 on, each PendingIntent must declare FLAG_IMMUTABLE or
        // FLAG_MUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Only the rl_bg view gets a tap handler; the frame views set below get none of their own.
        remoteViews.setOnClickPendingIntent(R.id.rl_bg, pendingIntent);

        BaseBundle bundle = appWidgetManager.getAppWidgetOptions(appWidgetId);
        for (String key : bundle.keySet()) {
            Objects.toString(bundle.get(key));
        }

        // With no config or no type, the widget still gets its layout and tap target but no frame
        // bitmaps.
        if (config != null && config.getType() != null) {
            config.getType();
            // The type string picks the frame set independently of the layout chosen from
            // widgetTag, and the two are not checked against each other. Every case runs the same
            // loop and differs only in file prefix and frame count: GIF1 16, GIF2 13, GIF3 16,
            // GIF4 14, GIF5 32, GIF6 13, GIF7 12, GIF8 18, GIF9 6, GIF10 4, GIF11 9, GIF12 18.
            switch (config.getType()) {
                case "GIF1":
                    for (int i = 1; i <= 16; i++) {
                        // Frame i pairs the image name built from "gif1_" and ".png" with the view
                        // id name built from "gif_" for the same i, so each file goes to the view
                        // with the matching index.
                        String fileName = StringUtils.buildImageName(i, "gif1_", ".png");
                        String idName = StringUtils.buildIdName(i, "gif_");
                        // getIdentifier looks the id up by name at runtime and returns 0 when the
                        // app has no such id, in which case that frame is skipped.
                        int resourceId = context.getResources().getIdentifier(idName, "id", context.getPackageName());
                        if (resourceId != 0) {
                            // Loaded by the config type and the built file name; a null result
                            // leaves that view with its layout image.
                            Bitmap bitmap = GifView.load(context, config.getType(), fileName);
                            if (bitmap != null) {
                                remoteViews.setImageViewBitmap(resourceId, bitmap);
                            }
                        }
                    }
                    break;
                case "GIF2":
                    // Thirteen frames here. Any numbered views in the layout beyond that keep
                    // whatever image the layout gives them.
                    for (int i = 1; i <= 13; i++) {
                        String fileName = StringUtils.buildImageName(i, "gif2_", ".png");
                        String idName = StringUtils.buildIdName(i, "gif_");
                        int resourceId = context.getResources().getIdentifier(idName, "id", context.getPackageName());
                        if (resourceId != 0) {
                            Bitmap bitmap = GifView.load(context, config.getType(), fileName);
                            if (bitmap != null) {
                                remoteViews.setImageViewBitmap(resourceId, bitmap);
                            }
                        }
                    }
                    break;
                case "GIF3":
                    for (int i = 1; i <= 16; i++) {
                        String fileName = StringUtils.buildImageName(i, "gif3_", ".png");
                        String idName = StringUtils.buildIdName(i, "gif_");
                        int resourceId = context.getResources().getIdentifier(idName, "id", context.getPackageName());
                        if (resourceId != 0) {
                            Bitmap bitmap = GifView.load(context, config.getType(), fileName);
                            if (bitmap != null) {
                                remoteViews.setImageViewBitmap(resourceId, bitmap);
                            }
                        }
                    }
                    break;
                case "GIF4":
                    for (int i = 1; i <= 14; i++) {
                        String fileName = StringUtils.buildImageName(i, "gif4_", ".png");
                        String idName = StringUtils.buildIdName(i, "gif_");
                        int resourceId = context.getResources().getIdentifier(idName, "id", context.getPackageName());
                        if (resourceId != 0) {
                            Bitmap bitmap = GifView.load(context, config.getType(), fileName);
                            if (bitmap != null) {
                                remoteViews.setImageViewBitmap(resourceId, bitmap);
                            }
                        }
                    }
                    break;
                case "GIF5":
                    // The largest set at 32 frames, so this case makes the most lookups and puts
                    // the most bitmaps into one RemoteViews.
                    for (int i = 1; i <= 32; i++) {
                        String fileName = StringUtils.buildImageName(i, "gif5_", ".png");
                        String idName = StringUtils.buildIdName(i, "gif_");
                        int resourceId = context.getResources().getIdentifier(idName, "id", context.getPackageName());
                        if (resourceId != 0) {
                            Bitmap bitmap = GifView.load(context, config.getType(), fileName);
                            if (bitmap != null) {
                                remoteViews.setImageViewBitmap(resourceId, bitmap);
                            }
                        }
                    }
                    break;
                case "GIF6":
                    for (int i = 1; i <= 13; i++) {
                        String fileName = StringUtils.buildImageName(i, "gif6_", ".png");
                        String idName = StringUtils.buildIdName(i, "gif_");
                        int resourceId = context.getResources().getIdentifier(idName, "id", context.getPackageName());
                        if (resourceId != 0) {
                            Bitmap bitmap = GifView.load(context, config.getType(), fileName);
                            if (bitmap != null) {
                                remoteViews.setImageViewBitmap(resourceId, bitmap);
                            }
                        }
                    }
                    break;
                case "GIF7":
                    for (int i = 1; i <= 12; i++) {
                        String fileName = StringUtils.buildImageName(i, "gif7_", ".png");
                        String idName = StringUtils.buildIdName(i, "gif_");
                        int resourceId = context.getResources().getIdentifier(idName, "id", context.getPackageName());
                        if (resourceId != 0) {
                            Bitmap bitmap = GifView.load(context, config.getType(), fileName);
                            if (bitmap != null) {
                                remoteViews.setImageViewBitmap(resourceId, bitmap);
                            }
                        }
                    }
                    break;
                case "GIF8":
                    for (int i = 1; i <= 18; i++) {
                        String fileName = StringUtils.buildImageName(i, "gif8_", ".png");
                        String idName = StringUtils.buildIdName(i, "gif_");
                        int resourceId = context.getResources().getIdentifier(idName, "id", context.getPackageName());
                        if (resourceId != 0) {
                            Bitmap bitmap = GifView.load(context, config.getType(), fileName);
                            if (bitmap != null) {
                                remoteViews.setImageViewBitmap(resourceId, bitmap);
                            }
                        }
                    }
                    break;
                case "GIF9":
                    for (int i = 1; i <= 6; i++) {
                        String fileName = StringUtils.buildImageName(i, "gif9_", ".png");
                        String idName = StringUtils.buildIdName(i, "gif_");
                        int resourceId = context.getResources().getIdentifier(idName, "id", context.getPackageName());
                        if (resourceId != 0) {
                            Bitmap bitmap = GifView.load(context, config.getType(), fileName);
                            if (bitmap != null) {
                                remoteViews.setImageViewBitmap(resourceId, bitmap);
                            }
                        }
                    }
                    break;
                case "GIF10":
                    // The smallest set: frames 1 to 4 only.
                    for (int i = 1; i <= 4; i++) {
                        String fileName = StringUtils.buildImageName(i, "gif10_", ".png");
                        String idName = StringUtils.buildIdName(i, "gif_");
                        int resourceId = context.getResources().getIdentifier(idName, "id", context.getPackageName());
                        if (resourceId != 0) {
                            Bitmap bitmap = GifView.load(context, config.getType(), fileName);
                            if (bitmap != null) {
                                remoteViews.setImageViewBitmap(resourceId, bitmap);
                            }
                        }
                    }
                    break;
                case "GIF11":
                    for (int i = 1; i <= 9; i++) {
                        String fileName = StringUtils.buildImageName(i, "gif11_", ".png");
                        String idName = StringUtils.buildIdName(i, "gif_");
                        int resourceId = context.getResources().getIdentifier(idName, "id", context.getPackageName());
                        if (resourceId != 0) {
                            Bitmap bitmap = GifView.load(context, config.getType(), fileName);
                            if (bitmap != null) {
                                remoteViews.setImageViewBitmap(resourceId, bitmap);
                            }
                        }
                    }
                    break;
                case "GIF12":
                    for (int i = 1; i <= 18; i++) {
                        String fileName = StringUtils.buildImageName(i, "gif12_", ".png");
                        String idName = StringUtils.buildIdName(i, "gif_");
                        int resourceId = context.getResources().getIdentifier(idName, "id", context.getPackageName());
                        if (resourceId != 0) {
                            Bitmap bitmap = GifView.load(context, config.getType(), fileName);
                            if (bitmap != null) {
                                remoteViews.setImageViewBitmap(resourceId, bitmap);
                            }
                        }
                    }
                    break;
                // Matching is case-sensitive, so an unrecognised type, including one in different
                // letter case, falls here and loads no frames.
                default:
                    break;
            }
        }

        // Replaces the widget's whole view with this RemoteViews, so anything set by an earlier
        // update and not set again here goes back to the layout defaults.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }
}
