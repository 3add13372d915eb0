package unnamed;

import android.content.ComponentName;
import android.content.Intent;

import java.util.Collection;

/**
 * Small checks shared by the launcher's widgets.
 */
public final class LauncherUtils3 {
    private LauncherUtils3() {
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The intent that starts the activity as the home screen starts apps, in a new task. */
    public static Intent createLaunchIntent(String packageName, String className) {
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(packageName, className))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    /** The app's version name, or "" when the package manager does not know it. */
    public static String getVersionName(android.content.Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Prime or ad-free is owned: the launcher shows no ads. */
    public static boolean isAdFree(android.content.Context context) {
        return ArraySetUtils.isPremium(context);
    }

    /** The launcher's prime check: the same as ActivityUtil.isPremium, which PrimeActivity's purchases set. */
    public static boolean isPremium(android.content.Context context) {
        return ActivityUtil.isPremium(context);
    }

    /**
     * The ad of a placement ("drawer": on opening the drawer). No ad network is linked into this
     * build, so nothing is ever loaded to show; owners of ad-free never reach this point.
     */
    public static boolean showAd(android.app.Activity activity, String placement, android.view.View anchor) {
        return false;
    }

    /**
     * The centre square of bitmap cut to a circle; with softEdge the circle's rim fades out
     * (the "blurry" picture edge) instead of ending sharp.
     */
    public static android.graphics.Bitmap circleBitmap(android.graphics.Bitmap bitmap, boolean softEdge) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        android.graphics.Bitmap out = android.graphics.Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(out);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        float r = size / 2f;
        if (softEdge) {
            paint.setShader(new android.graphics.RadialGradient(r, r, r, new int[]{0xff000000, 0xff000000, 0x00000000},
                    new float[]{0f, 0.8f, 1f}, android.graphics.Shader.TileMode.CLAMP));
        }
        canvas.drawCircle(r, r, r, paint);
        paint.setShader(null);
        paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new android.graphics.Rect(left, top, left + size, top + size), new android.graphics.Rect(0, 0, size, size), paint);
        return out;
    }

    /** The system screen brightness (0-255); throws when the setting is not there. */
    public static int getScreenBrightness(android.content.Context context) throws android.provider.Settings.SettingNotFoundException {
        return android.provider.Settings.System.getInt(context.getContentResolver(), "screen_brightness");
    }

    // --- used by ItemClickDispatcher (KKLiveWallpaper's options start the wallpaper app) ---
    /** Starts the package's launcher activity; nothing happens when the package has none. */
    public static void startApp(android.app.Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
