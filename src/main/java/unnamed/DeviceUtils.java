package unnamed;

import android.content.Context;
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
}
