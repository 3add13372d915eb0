package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/**
 * Small helpers for activities and views: image tints, the store page of an app, a mirrored copy
 * of a drawable, and the number formats of the geometry classes.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Tints the image of view; null removes the tint. */
    public static void setImageTint(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }

    public static void setTint(ImageView view, ColorStateList tint) {
        setImageTint(view, tint);
    }

    public static boolean isFinishingOrDestroyed(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    /** The store page of packageName, in the store app or else in the browser. */
    public static void openAppPage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    /** A copy of drawable flipped left to right. */
    public static Drawable mirrorDrawable(Resources resources, Drawable drawable) {
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Matrix matrix = new Matrix();
        matrix.setScale(-1f, 1f, w / 2f, h / 2f);
        canvas.concat(matrix);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return new BitmapDrawable(resources, bitmap);
    }

    /** Two floats in one long: the first in the high 32 bits, the second in the low ones. */
    public static long packFloats(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }

    /** value rounded half up to one decimal, as "12.5". */
    public static String formatFloat(float value) {
        float shifted = value * 10f;
        int whole = (int) Math.floor(shifted);
        float decimal = shifted - whole;
        int rounded = decimal >= 0.5f ? whole + 1 : whole;
        return String.valueOf(rounded / 10f);
    }

    /** Lets the screen follow the sensor again after a view had locked it. */
    public static void restoreOrientation(Activity activity) {
        activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /**
     * Counts how often the offer screen was shown under key (default preferences) and answers
     * whether it may be shown once more: the first three times yes, then no.
     */
    public static boolean shouldShow(Context context, String key) {
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        int times = prefs.getInt(key, 0);
        if (times >= 3) {
            return false;
        }
        prefs.edit().putInt(key, times + 1).apply();
        return true;
    }

    /** Settings-screen hook of the analytics SDK, which this build does not have: nothing to report. */
    public static void onSettingsCreated(Activity activity) {
    }

    /** Settings-screen hook of the analytics SDK, which this build does not have: nothing to report. */
    public static void onSettingsResumed(Activity activity) {
    }

    /** The one-time prime purchase was verified: ActivityUtil.isPremium reads "is_purchased". */
    public static void markOneTimePaid(Context context) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_purchased", true).apply();
    }

    /** Whether the verified purchases hold a prime subscription or product; ActivityUtil.isPremium reads "is_subscribed". */
    public static void setPrimeUser(Context context, boolean prime) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_subscribed", prime).apply();
    }

    // ---- prime-only list entries (IconListClickListener) ----

    /**
     * For a prime-only option: a user without prime is sent to the prime screen and true is
     * returned, so the option is not applied; a prime user gets false.
     */
    public static boolean handlePrimeOption(Activity activity) {
        if (LauncherUtils3.isPremium(activity)) {
            return false;
        }
        try {
            activity.startActivity(new android.content.Intent().setClassName(activity, "com.r.prime.PrimeActivity"));
        } catch (Exception e) {
        }
        return true;
    }

    // --- SystemToolsActivity's video wallpaper entry ---
    /** True when the device cannot run live (video) wallpapers, so the entry does nothing. */
    public static boolean isVideoWallpaperUnavailable(android.content.Context context) {
        return !context.getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_LIVE_WALLPAPER);
    }
}
