package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.core.app.NotificationManagerCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Device helpers: raw text resources, notification-listener access, the device id that feedback
 * reports carry, dp conversion and plain settings. Subclasses use it as their base.
 */
public class DeviceUtils {
    public DeviceUtils() {
    }

    /** The raw resource id as UTF-8 text, or null when it can't be read. */
    public static String readRaw(int id, Context context) {
        try {
            InputStream in = context.getResources().openRawResource(id);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /** True when the user let this app read notifications. */
    public static boolean isNotificationListenerEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static boolean hasNotificationAccess(Context context) {
        return isNotificationListenerEnabled(context);
    }

    /** The device's ANDROID_ID. */
    public static String getUid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static float dpToPx(float dp, DisplayMetrics metrics) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public static void putStringPref(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /** The address that feedback goes to; the application sets it at start. */
    public static String supportEmail = "";
    /**
     * The picked image as a background: scaled down, aspect kept, so that it fits the screen;
     * an image already within the screen is returned as it is.
     */
    public static android.graphics.Bitmap createWallpaperBitmap(android.graphics.Bitmap bitmap) {
        DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        float scale = Math.min((float) metrics.widthPixels / bitmap.getWidth(), (float) metrics.heightPixels / bitmap.getHeight());
        if (scale >= 1f || scale <= 0f) {
            return bitmap;
        }
        return android.graphics.Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** Opens a mail to supportEmail (the mine tab's feedback entry); nothing happens without a mail app. */
    public static void sendFeedback(Context context) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SENDTO,
                android.net.Uri.parse("mailto:" + supportEmail));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException ignored) {
        }
    }

    // --- used by FreeStyleAppAdapter ---
    /**
     * The style codes that FreeStyleAppAdapter.getSize answers for its view types 0..17 and 19..26 (index
     * viewType, or viewType - 1 from 19 on). The codes run on from those written beside them: the widget
     * adapter 127, style 1 (view type 27) 128, style 2 (view type 18) 129, so style n answers 127 + n.
     */
    public static final int[] sizes = {
            130, 131, 132, 133, 134, 135, 136, 137, 138, 139, 140, 141, 142,
            143, 144, 145, 146, 147, 148, 149, 150, 151, 152, 153, 154, 155};

    // --- the compose free-style widget (WidgetCompatLoader type 1) ---

    /** Keeps the free-style widget's host bean JSON for appWidgetId beside its other settings. */
    public static void saveForWidget(Context context, int appWidgetId, String config) {
        context.getSharedPreferences("free_style_share_pre", 4).edit().putString(appWidgetId + "free_style_host_bean", config).apply();
    }

    // --- what the free-style settings screen's ok button (FreeStyleClickListener) stores ---

    /** Keeps the slot items JSON of a shape style for appWidgetId; "" when the style has none. */
    public static void saveShapeItems(Context context, int appWidgetId, String json) {
        context.getSharedPreferences("free_style_share_pre", 4).edit().putString(appWidgetId + "free_style_shape_items", json).apply();
    }

    /** Keeps the style of appWidgetId under the key FreeStyleView reads it from. */
    public static void saveShapeOption(Context context, int appWidgetId, int shapeOption) {
        context.getSharedPreferences("free_style_share_pre", 4).edit().putInt(appWidgetId + "free_style_style", shapeOption).apply();
    }

    /** Keeps the apps in appWidgetId's slots (FreeStyleAppInfo) as "position=component;" entries. */
    public static void saveFreeStyleApps(Context context, int appWidgetId, java.util.ArrayList appInfos) {
        StringBuilder apps = new StringBuilder();
        for (Object o : appInfos) {
            com.midelor.freestyle.util.FreeStyleAppInfo info = (com.midelor.freestyle.util.FreeStyleAppInfo) o;
            apps.append(info.position).append('=').append(info.app.componentName.flattenToString()).append(';');
        }
        context.getSharedPreferences("free_style_share_pre", 4).edit().putString(appWidgetId + "free_style_apps", apps.toString()).apply();
    }

    /** The apps saveFreeStyleApps kept for appWidgetId; the adapters look each up again by its component. */
    public static java.util.ArrayList loadFreeStyleApps(Context context, int appWidgetId) {
        java.util.ArrayList appInfos = new java.util.ArrayList();
        for (String entry : context.getSharedPreferences("free_style_share_pre", 4).getString(appWidgetId + "free_style_apps", "").split(";")) {
            int at = entry.indexOf('=');
            if (at > 0) {
                ShortcutInfo3 app = new ShortcutInfo3();
                app.componentName = android.content.ComponentName.unflattenFromString(entry.substring(at + 1));
                appInfos.add(new com.midelor.freestyle.util.FreeStyleAppInfo(Integer.parseInt(entry.substring(0, at)), app));
            }
        }
        return appInfos;
    }

    // --- feedback chat (com.example.feedback_client.MainActivity) ---
    /** The launcher's feedback entries (the tool box's, the about page's): the feedback chat. */
    public static void openFeedback(Context context) {
        context.startActivity(new android.content.Intent(context, com.example.feedback_client.MainActivity.class));
    }

    /** Parses the service's reply, a JSON array of {content, time}; bad data gives an empty list. */
    public static java.util.ArrayList<FeedbackItem> parseFeedback(String data) {
        java.util.ArrayList<FeedbackItem> list = new java.util.ArrayList<>();
        try {
            org.json.JSONArray array = new org.json.JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject object = array.getJSONObject(i);
                FeedbackItem item = new FeedbackItem();
                item.content = object.optString("content");
                item.time = object.optLong("time");
                list.add(item);
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    // --- a removed free-style widget (item 8091, LauncherTask4) leaves no settings behind ---

    /** Removes every "free_style_share_pre" setting kept for appWidgetId (its keys start with the id). */
    public static void clearSwitchConfig(int appWidgetId, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("free_style_share_pre", 4);
        SharedPreferences.Editor editor = prefs.edit();
        String prefix = appWidgetId + "free_style_";
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith(prefix)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    // --- the media pickers' scan (TaskRunnable2 kinds 20 and 21) ---
    /**
     * Groups scanned media (newest first) into the pickers' folders: first one holding every
     * existing file, then one per directory in order of first appearance. Files gone from disk are
     * left out; isVideo only names the first folder.
     */
    public static java.util.ArrayList<ItemEvent> sortAndFilter(Context context, java.util.ArrayList media, boolean isVideo) {
        java.util.ArrayList<com.gallery.imageselector.entry.Image> all = new java.util.ArrayList<>();
        java.util.LinkedHashMap<String, java.util.ArrayList<com.gallery.imageselector.entry.Image>> byDir = new java.util.LinkedHashMap<>();
        for (Object o : media) {
            com.gallery.imageselector.entry.Image image = (com.gallery.imageselector.entry.Image) o;
            java.io.File file = image.path == null ? null : new java.io.File(image.path);
            if (file == null || !file.exists()) {
                continue;
            }
            all.add(image);
            java.io.File dir = file.getParentFile();
            String name = dir == null ? "" : dir.getPath();
            java.util.ArrayList<com.gallery.imageselector.entry.Image> list = byDir.get(name);
            if (list == null) {
                list = new java.util.ArrayList<>();
                byDir.put(name, list);
            }
            list.add(image);
        }
        java.util.ArrayList<ItemEvent> folders = new java.util.ArrayList<>();
        folders.add(new ItemEvent(isVideo ? "All videos" : "All pictures", all));
        for (java.util.Map.Entry<String, java.util.ArrayList<com.gallery.imageselector.entry.Image>> e : byDir.entrySet()) {
            folders.add(new ItemEvent(new java.io.File(e.getKey()).getName(), e.getValue()));
        }
        return folders;
    }
}
