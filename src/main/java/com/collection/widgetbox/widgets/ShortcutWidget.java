/*
 * Builds and pushes the home-screen view for one shortcut-grid widget, all from inside the
 * constructor. The number in the size string picks one of twelve layouts and the slot count. A
 * background is chosen from a stored drawable name or the stored theme, masked or rounded, then
 * faded by the stored transparency. Saved icons for the slots are restored, and click intents are
 * wired: the background opens EditActivity and each filled slot launches its stored app. getIconId
 * and setClickEventForAvatars read imageViews, and applyTransparency reads background and
 * remoteViews, so these fields must be set before the helpers run.
 */
package com.collection.widgetbox.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.collection.widgetbox.edit.EditActivity;
import com.r.launcher.cool.R;

import java.util.Objects;

import unnamed.ViewUtils;
import unnamed.ReceiverCompat;
import unnamed.StringUtils2;
import unnamed.BitmapUtils4;

public class ShortcutWidget extends BaseWidgets {
    public final AppWidgetManager appWidgetManager;
    public final Context context;
    public final RemoteViews remoteViews;
    /**
     * Percentage read from the widget's preferences, default 100; applyTransparency scales it to a
     * 0–255 alpha.
     */
    public final int transparency;
    public final int widgetId;
    /**
     * Only the array length is read in this class, as the number of icon slots for the chosen
     * layout; no element is ever assigned.
     */
    public final ImageView[] imageViews;
    /**
     * Unfaded background bitmap; applyTransparency draws a faded copy and never changes this one.
     */
    public final Bitmap background;

    /**
     * widgetSize is expected to look like "Shortcut7", giving a number from 1 to 12; the
     * constructor does all the work and ends with updateAppWidget, so creating an instance is what
     * refreshes the widget.
     */
    public ShortcutWidget(int widgetId, AppWidgetManager appWidgetManager, Context context, String widgetSize) {
        // Indexed by number - 1, so "Shortcut3" selects shortcut_widget_layout_3_preview.
        final int[] layoutIds = new int[]{R.layout.shortcut_widget_layout_1_preview,
                R.layout.shortcut_widget_layout_2,
                R.layout.shortcut_widget_layout_3_preview,
                R.layout.shortcut_widget_layout_4_preview,
                R.layout.shortcut_widget_layout_5,
                R.layout.shortcut_widget_layout_6,
                R.layout.shortcut_widget_layout_7_preview,
                R.layout.shortcut_widget_layout_8_preview,
                R.layout.shortcut_widget_layout_9_preview,
                R.layout.shortcut_widget_layout_10,
                R.layout.shortcut_widget_layout_11,
                R.layout.shortcut_widget_layout_12};

        this.widgetId = widgetId;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        // Strips the prefix and parses the rest, e.g. "Shortcut10" gives 10; a string with
        // anything else left over throws NumberFormatException.
        final int number = Integer.parseInt(widgetSize.replace("Shortcut", ""));

        // Khởi tạo imageViews theo layout
        if (number == 1) imageViews = new ImageView[20];
        else if (number == 2 || number == 11) imageViews = new ImageView[7];
        else if (number == 3) imageViews = new ImageView[20];
        else if (number == 4) imageViews = new ImageView[18];
        else if (number == 5 || number == 12) imageViews = new ImageView[5];
        else if (number == 6 || number == 10) imageViews = new ImageView[6];
        else if (number == 7) imageViews = new ImageView[25];
        else if (number == 8) imageViews = new ImageView[21];
        else if (number == 9) imageViews = new ImageView[14];
        else imageViews = null;

        // Đọc dữ liệu widget và khởi tạo RemoteViews
        SharedPreferences sharedPreferences = StringUtils2.getWidgetPreferences(context, widgetId, Context.MODE_PRIVATE, "widget_data_");
        // For masked layouts, 0 selects bg_shortcut_1_1 and any other value bg_shortcut_2_1; for
        // the plain layouts it indexes a two-element array, so only 0 and 1 are in range there.
        int themes = sharedPreferences.getInt("theme", 0);
        transparency = sharedPreferences.getInt("transparency", 100);
        // "bg_def" means no custom background was picked; any other value is taken as a drawable
        // resource name and resolved with getIdentifier.
        String bgDef = sharedPreferences.getString("background", "bg_def");

        Bitmap bg = null;
        // Throws ArrayIndexOutOfBoundsException unless number is between 1 and 12.
        remoteViews = new RemoteViews(context.getPackageName(), layoutIds[number - 1]);

        // Xử lý ảnh nền
        if (!bgDef.equals("bg_def")) {
            // Layouts 1, 3, 4, 7, 8 and 9 clip the chosen image with shortcut_mask_1 to
            // shortcut_mask_6 in that order; the other layouts pass it through ViewUtils with
            // dp_22 instead.
            switch (number) {
                case 1 -> {
                    int bgDrawable = context.getResources().getIdentifier(bgDef, "drawable", context.getPackageName());
                    bg = createMaskedBitmap(
                            BitmapFactory.decodeResource(context.getResources(), bgDrawable),
                            BitmapFactory.decodeResource(context.getResources(), R.drawable.shortcut_mask_1)
                    );
                }
                case 3 -> {
                    int bgDrawable = context.getResources().getIdentifier(bgDef, "drawable", context.getPackageName());
                    bg = createMaskedBitmap(
                            BitmapFactory.decodeResource(context.getResources(), bgDrawable),
                            BitmapFactory.decodeResource(context.getResources(), R.drawable.shortcut_mask_2)
                    );
                }
                case 4 -> {
                    int bgDrawable = context.getResources().getIdentifier(bgDef, "drawable", context.getPackageName());
                    bg = createMaskedBitmap(
                            BitmapFactory.decodeResource(context.getResources(), bgDrawable),
                            BitmapFactory.decodeResource(context.getResources(), R.drawable.shortcut_mask_3)
                    );
                }
                case 7 -> {
                    int bgDrawable = context.getResources().getIdentifier(bgDef, "drawable", context.getPackageName());
                    bg = createMaskedBitmap(
                            BitmapFactory.decodeResource(context.getResources(), bgDrawable),
                            BitmapFactory.decodeResource(context.getResources(), R.drawable.shortcut_mask_4)
                    );
                }
                case 8 -> {
                    int bgDrawable = context.getResources().getIdentifier(bgDef, "drawable", context.getPackageName());
                    bg = createMaskedBitmap(
                            BitmapFactory.decodeResource(context.getResources(), bgDrawable),
                            BitmapFactory.decodeResource(context.getResources(), R.drawable.shortcut_mask_5)
                    );
                }
                case 9 -> {
                    int bgDrawable = context.getResources().getIdentifier(bgDef, "drawable", context.getPackageName());
                    bg = createMaskedBitmap(
                            BitmapFactory.decodeResource(context.getResources(), bgDrawable),
                            BitmapFactory.decodeResource(context.getResources(), R.drawable.shortcut_mask_6)
                    );
                }
                // Unlisted layouts share one path that loads the named drawable through ViewUtils
                // rather than a shape mask.
                case 2, 5, 6, 10, 11, 12 -> {
                    int bgDrawable = context.getResources().getIdentifier(bgDef, "drawable", context.getPackageName());
                    bg = ViewUtils.loadBitmapWithFilter(context, bgDrawable, context, R.dimen.dp_22);
                }
            }
            // Must be assigned before applyTransparency, which reads the field and returns early
            // when it is null.
            this.background = bg;
            applyTransparency();
        } else {
            // Default branch: the theme picks the background, and the same mask-per-layout mapping
            // applies.
            switch (number) {
                case 1 -> {
                    if (themes == 0)
                        bg = createMaskedBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_shortcut_1_1), BitmapFactory.decodeResource(context.getResources(), R.drawable.shortcut_mask_1));
                    else
                        bg = createMaskedBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_shortcut_2_1), BitmapFactory.decodeResource(context.getResources(), R.drawable.shortcut_mask_1));
                }
                case 3 -> {
                    if (themes == 0)
                        bg = createMaskedBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_shortcut_1_1), BitmapFactory.decodeResource(context.getResources(), R.drawable.shortcut_mask_2));
                    else
                        bg = createMaskedBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_shortcut_2_1), BitmapFactory.decodeResource(context.getResources(), R.drawable.shortcut_mask_2));
                }
                case 4 -> {
                    if (themes == 0)
                        bg = createMaskedBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_shortcut_1_1), BitmapFactory.decodeResource(context.getResources(), R.drawable.shortcut_mask_3));
                    else
                        bg = createMaskedBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_shortcut_2_1), BitmapFactory.decodeResource(context.getResources(), R.drawable.shortcut_mask_3));
                }
                case 7 -> {
                    if (themes == 0)
                        bg = createMaskedBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_shortcut_1_1), BitmapFactory.decodeResource(context.getResources(), R.drawable.shortcut_mask_4));
                    else
                        bg = createMaskedBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_shortcut_2_1), BitmapFactory.decodeResource(context.getResources(), R.drawable.shortcut_mask_4));
                }
                case 8 -> {
                    if (themes == 0)
                        bg = createMaskedBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_shortcut_1_1), BitmapFactory.decodeResource(context.getResources(), R.drawable.shortcut_mask_5));
                    else
                        bg = createMaskedBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_shortcut_2_1), BitmapFactory.decodeResource(context.getResources(), R.drawable.shortcut_mask_5));
                }
                case 9 -> {
                    if (themes == 0)
                        bg = createMaskedBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_shortcut_1_1), BitmapFactory.decodeResource(context.getResources(), R.drawable.shortcut_mask_6));
                    else
                        bg = createMaskedBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_shortcut_2_1), BitmapFactory.decodeResource(context.getResources(), R.drawable.shortcut_mask_6));
                }
                // Plain layouts use the theme drawable unmasked, either taking its bitmap directly
                // or rasterising it at its intrinsic size.
                case 2, 5, 6, 10, 11, 12 -> {
                    final int[] bgResIds = new int[]{R.drawable.bg_shortcut_2_1,
                            R.drawable.bg_shortcut_2_2};
                    // Theme 0 gives bg_shortcut_2_1 and theme 1 gives bg_shortcut_2_2.
                    Drawable drawable = ReceiverCompat.getDrawable(context, bgResIds[themes]);
                    if (drawable instanceof BitmapDrawable) {
                        bg = ((BitmapDrawable) drawable).getBitmap();
                    } else {
                        // Vẽ drawable lên bitmap khi không phải BitmapDrawable
                        bg = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                                Bitmap.Config.ARGB_8888);
                        Canvas bgCanvas = new Canvas(bg);
                        // The bounds must match the canvas, or the drawable would render at its
                        // default bounds instead of filling the bitmap.
                        drawable.setBounds(0, 0, bgCanvas.getWidth(), bgCanvas.getHeight());
                        drawable.draw(bgCanvas);
                    }
                }
            }
            if (bg != null) {
                // Passed through the rounding helper with the dp_0 dimension.
                bg = BitmapUtils4.roundCorners(R.dimen.dp_0, context, bg);
            }
            this.background = bg;
            applyTransparency();
            if (background != null) {
                applyTransparency();
            }
        }

        // Khôi phục và set icon cho từng avatar
        SharedPreferences sharedPreferences2 = context.getSharedPreferences("ShortcutWidget_App_Icons", Context.MODE_PRIVATE);
        // Slots are numbered from 1, matching the keys app_icon_1, app_icon_2 and so on; the
        // preferences file name has no widget id in it, so every shortcut widget reads the same
        // slot entries.
        for (int i = 1; i <= imageViews.length; i++) {
            String iconString = sharedPreferences2.getString("app_icon_" + i, null);
            if (!TextUtils.isEmpty(iconString)) {
                try {
                    // A malformed string makes Base64.decode throw IllegalArgumentException, which
                    // the catch below logs, leaving that slot as the layout draws it.
                    byte[] iconBytes = Base64.decode(iconString, Base64.DEFAULT);
                    Bitmap iconBitmap = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
                    // The view is found by resource name, so slot 3 maps to the id named "icon3"
                    // in the current layout.
                    int iconViewId = getIconId(i);
                    if (iconViewId != -1) {
                        // Restored icons get the larger dp_30 rounding, unlike the dp_0 used for
                        // the default background.
                        iconBitmap = BitmapUtils4.roundCorners(R.dimen.dp_30, context, iconBitmap);
                        remoteViews.setImageViewBitmap(iconViewId, iconBitmap);
                    }
                } catch (Exception e) {
                    Log.e("ShortcutWidget", "Error restoring app icon: " + e.getMessage());
                }
            }
        }
        // Mở màn Edit khi chạm vào bg
        Intent editIntent = new Intent(context, EditActivity.class);
        ViewUtils.putIndexedExtra("Update_action_", widgetId, editIntent, "need_update_widget_id", widgetId);
        editIntent.putExtra("widget_name", "Shortcut");
        // Both values come from the widget's own preferences and fall back to "" when absent, so
        // EditActivity receives empty strings instead of nulls.
        editIntent.putExtra("widget_size", sharedPreferences.getString("widget_size", ""));
        editIntent.putExtra("CATEGORY", sharedPreferences.getString("type", ""));
        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this intent's extras;
        // FLAG_IMMUTABLE stops the receiving side from changing them.
        remoteViews.setOnClickPendingIntent(R.id.iv_bg, PendingIntent.getActivity(context, 0, editIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        // Slot click handlers are set on the same RemoteViews before it is pushed, so one update
        // carries both the images and the clicks.
        setClickEventForAvatars(remoteViews, widgetId, context);
        appWidgetManager.updateAppWidget(widgetId, remoteViews);

        // Duyệt các tùy chọn của widget
        BaseBundle info = appWidgetManager.getAppWidgetOptions(widgetId);
        for (String key : info.keySet()) {
            Objects.toString(info.get(key));
        }
        appWidgetManager.updateAppWidget(widgetId, remoteViews);
    }

    /**
     * The result is always 312×312, whatever the size of either input. The mask is inverted first,
     * so the background stays where the mask is transparent and is cut away where the mask is
     * opaque. For example, a mask pixel with alpha 255 gives inverted alpha 0 and an empty output
     * pixel, while mask alpha 0 keeps the background pixel at full strength.
     */
    public static Bitmap createMaskedBitmap(Bitmap src, Bitmap mask) {
        final int widgetSize = 312;
        Bitmap output = Bitmap.createBitmap(widgetSize, widgetSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Bitmap invertedMask = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(invertedMask);

        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(Color.WHITE);
        maskCanvas.drawRect(0, 0, mask.getWidth(), mask.getHeight(), maskPaint);
        // DST_OUT multiplies the white layer's alpha by one minus the mask's alpha, which produces
        // the inverse.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        maskCanvas.drawBitmap(mask, 0, 0, maskPaint);

        Rect srcRect = new Rect(0, 0, src.getWidth(), src.getHeight());
        Rect dstRect = new Rect(0, 0, widgetSize, widgetSize);
        // The source is stretched to fill the square, so a non-square image loses its aspect
        // ratio.
        canvas.drawBitmap(src, srcRect, dstRect, null);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // DST_IN keeps the drawn background only as far as the inverted mask is opaque; the mask
        // is scaled to the same 312 square so the two line up.
        canvas.drawBitmap(invertedMask, new Rect(0, 0, invertedMask.getWidth(), invertedMask.getHeight()), dstRect, paint);

        // Only the temporary inverted mask is released; src, mask and the returned bitmap stay
        // with the caller.
        invertedMask.recycle();
        return output;
    }

    /**
     * Draws the background at reduced alpha into a new bitmap and shows it on iv_bg. The result is
     * built from the unchanged background, so repeated calls give the same image rather than
     * fading it further.
     */
    public final void applyTransparency() {
        if (background == null) return;
        // For example, 100 gives 255.0, 50 gives 127.5 and truncates to 127, and 0 gives 0; the
        // clamp on the next line keeps out-of-range stored values within 0 to 255.
        float alphaFactor = transparency * 2.55f;
        int alpha = Math.max(0, Math.min(255, (int) alphaFactor));
        Bitmap transparentBitmap = Bitmap.createBitmap(
                background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(transparentBitmap);
        Paint paint = new Paint();
        paint.setAlpha(alpha);
        canvas.drawBitmap(background, 0f, 0f, paint);
        remoteViews.setImageViewBitmap(R.id.iv_bg, transparentBitmap);
    }

    public final int getIconId(int appIndex) {
        // Indexes outside 1 to the slot count return -1 without a lookup; inside the range the id
        // comes from getIdentifier, which returns 0 when no view has that name.
        if (appIndex < 1 || appIndex > imageViews.length) return -1;
        int resId = context.getResources().getIdentifier("icon" + appIndex, "id", context.getPackageName());
        return resId;
    }

    // Set click cho từng avatar (chỉ set click nếu có dữ liệu)
    private void setClickEventForAvatars(RemoteViews views, int appWidgetId, Context context) {
        // Same file as the restored icons; each slot's app is stored under app_component_<n> as a
        // flattened component string, e.g. "package/ClassName".
        SharedPreferences avatarPrefs = context.getSharedPreferences("ShortcutWidget_App_Icons", Context.MODE_PRIVATE);
        for (int i = 1; i <= imageViews.length; i++) {
            String component = avatarPrefs.getString("app_component_" + i, null);
            if (component == null || component.isEmpty()) {
                // Nếu chưa chọn app cho avatar này thì không cho click
                continue;
            }
            try {
                // Returns null for a string without a '/', and that slot is then silently left
                // without a click handler.
                ComponentName cn = ComponentName.unflattenFromString(component);
                if (cn != null) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setComponent(cn);
                    // NEW_TASK is needed because the launch starts outside any activity;
                    // RESET_TASK_IF_NEEDED brings the app up as if started from the launcher.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    // The request code keeps each widget's slots apart, e.g. widget 42 slot 3
                    // gives 4203; codes stay unique while slots stay below 100, and the largest
                    // layout has 25.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId * 100 + i, intent,
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    int viewId = getIconId(i);
                    if (viewId != -1) {
                        views.setOnClickPendingIntent(viewId, pendingIntent);
                    }
                }
            } catch (Exception e) {
                Log.e("ShortcutWidget", "Error setting click event for avatar " + i + ": " + e.getMessage());
            }
        }
    }
}
