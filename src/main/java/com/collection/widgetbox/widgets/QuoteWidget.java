/*
 * Builds the RemoteViews of a quote widget in one of three styles, chosen from the number after
 * "Quote" in the widget type, and pushes them. Style 3 shows the saved quote text in the saved
 * colour over a named background drawable, replaced by the user's photo when one is set. Styles 1
 * and 2 show a cached image picked by an index stored in quote_widget_prefs rather than in the
 * widget's own preferences; style 1 crops that image to a wide strip. All of this happens in the
 * constructor, which ends with updateAppWidget.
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
import android.graphics.Color;
import android.os.BaseBundle;
import android.widget.RemoteViews;

import com.collection.widgetbox.edit.EditActivity;
import com.r.launcher.cool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.BitmapScaler;
import unnamed.CoroutineDispatchKt;
import unnamed.FileExtensionFilter;
import unnamed.ViewUtils;

public class QuoteWidget extends BaseWidgets {
    public static int state = 0;
    public final RemoteViews views;
    public Bitmap backgroundBitmap;
    public final Context context;
    /**
     * Read from quote_widget_prefs, a file that is not keyed by widget id. It is -1 when unset.
     */
    public int imageIndex = 0;
    /**
     * Sorted absolute paths of the cached images. Filled only when no path is stored for
     * imageIndex.
     */
    public ArrayList imagePaths;
    public final int styleIndex;
    public final String text;
    public final String background;
    public final String photoPath;
    public final int color;

    public QuoteWidget(int appWidgetId, AppWidgetManager appWidgetManager, Context context, String widgetType) {
        this.context = context;
        int[] layoutIds = {
                R.layout.quote_widget_layout_1_preview,
                R.layout.quote_widget_layout_2,
                R.layout.quote_widget_layout_3
        };

        // Zero-based: "Quote1" gives 0, which picks layoutIds[0], and styleIndex adds the 1 back.
        int layoutIndex = Integer.parseInt(widgetType.replace("Quote", "")) - 1;

        SharedPreferences prefs = StringUtils2.getWidgetPreferences(context, appWidgetId, 0, "widget_data_");
        this.text = prefs.getString("title", "");
        int index = prefs.getInt("font_color", -1);
        // font_color holds an index into colorPalette, not a colour. The default -1 means black.
        this.color = (index != -1) ? colorPalette[index] : Color.BLACK;
        this.background = prefs.getString("background", "");
        this.photoPath = prefs.getString("photo", "");

        this.styleIndex = layoutIndex + 1;
        views = new RemoteViews(context.getPackageName(), layoutIds[layoutIndex]);
        Intent intent = new Intent(context, EditActivity.class);
        ViewUtils.putIndexedExtra("Update_action_", appWidgetId, intent, "need_update_widget_id", appWidgetId);
        intent.putExtra("widget_name", "Quote");
        intent.putExtra("widget_size", prefs.getString("widget_size", ""));
        intent.putExtra("CATEGORY", prefs.getString("type", ""));
        // Tapping the background opens EditActivity with the widget id, size and category as
        // extras.
        views.setOnClickPendingIntent(R.id.iv_bg, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        BaseBundle widgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId);
        for (String key : widgetOptions.keySet()) {
            Object value = widgetOptions.get(key);
            java.util.Objects.toString(value);
        }
        if (styleIndex == 3) {
            views.setTextViewText(R.id.iv_text, text);
            views.setTextColor(R.id.iv_text, color);
            // bg_def selects the frame_47 default image; any other name is resolved with
            // getIdentifier.
            if ("bg_def".equals(background)) {
                backgroundBitmap = ViewUtils.loadBitmapWithFilter(context, R.drawable.frame_47_def_img, context, R.dimen.dp_22);
                views.setImageViewBitmap(R.id.iv_bg, backgroundBitmap);
            } else {
                int drawableId = context.getResources().getIdentifier(background, "drawable", context.getPackageName());
                backgroundBitmap = ViewUtils.loadBitmapWithFilter(context, drawableId, context, R.dimen.dp_22);
                views.setImageViewBitmap(R.id.iv_bg, backgroundBitmap);
            }
            // Any saved photo path other than photo_path_def replaces the background set just
            // above. The photo is loaded from that path and rounded with the same dp_22 corners.
            if (photoPath != null && !"photo_path_def".equals(photoPath)) {
                Bitmap photoBitmap = CoroutineDispatchKt.loadBitmapFromFile(context, photoPath);
                Bitmap scaledPhoto = BitmapScaler.roundCorners(R.dimen.dp_22, context, photoBitmap);
                views.setImageViewBitmap(R.id.iv_bg, scaledPhoto);
            }
        }
        if (styleIndex == 1 || styleIndex == 2) {
            SharedPreferences sharedPref = context.getSharedPreferences("quote_widget_prefs", Context.MODE_PRIVATE);
            imageIndex = sharedPref.getInt("current_image_index", -1);
            // A negative index means no image has been chosen, so the layout's own background
            // stays.
            if (imageIndex >= 0) {
                File imageDir = new File(context.getCacheDir(), "quote_images");
                // A path stored for this index is used as is; only when none is stored is the
                // cache directory listed.
                String currentImagePath = sharedPref.getString("image_paths_" + imageIndex, null);
                if (currentImagePath == null) {
                    imagePaths = new ArrayList();
                    if (imageDir.exists()) {
                        File[] files = imageDir.listFiles(new FileExtensionFilter(4));
                        if (files != null) {
                            for (File file : files) {
                                imagePaths.add(file.getAbsolutePath());
                            }
                            // listFiles has no set order, so sorting keeps a given index pointing
                            // at the same file from one listing to the next.
                            Collections.sort(imagePaths);
                        }
                    }
                    // An index past the end of the list leaves currentImagePath null, and no image
                    // is drawn.
                    if (imageIndex < imagePaths.size()) {
                        currentImagePath = (String) imagePaths.get(imageIndex);
                    }
                }
                if (currentImagePath != null) {
                    File imageFile = new File(currentImagePath);
                    if (imageFile.exists()) {
                        Bitmap originalBitmap = BitmapFactory.decodeFile(currentImagePath);
                        if (originalBitmap != null) {
                            if (styleIndex == 1) {
                                // Center crop to a strip whose height is 48% of the width, capped
                                // at the image height.
                                int originalWidth = originalBitmap.getWidth();
                                int originalHeight = originalBitmap.getHeight();
                                int cropWidth = originalWidth;
                                // Example: a 1000 by 800 image gives cropHeight min(480, 800) =
                                // 480 and y = 160. A 1000 by 300 image gives 300 and y = 0, which
                                // is the whole image.
                                int cropHeight = Math.min((int) (originalWidth * 0.48), originalHeight);
                                int y = (originalHeight - cropHeight) / 2;
                                Bitmap croppedBitmap = Bitmap.createBitmap(originalBitmap, 0, y, cropWidth, cropHeight);
                                backgroundBitmap = BitmapScaler.roundCorners(R.dimen.dp_20, context, croppedBitmap);
                            } else {
                                // Style 2 uses the whole image, only rounded.
                                backgroundBitmap = BitmapScaler.roundCorners(R.dimen.dp_20, context, originalBitmap);
                            }

                            views.setImageViewBitmap(R.id.iv_bg, backgroundBitmap);
                        }
                    }
                }
            }
        }

        // Pushes the views. Styles 1 and 2 go out with only the click wired when no image was
        // found.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
