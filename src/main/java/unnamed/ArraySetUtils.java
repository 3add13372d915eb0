package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The widget box's purchase flags, kept in the default preferences. They are set only from
 * verified purchases (MainActivity.onListChanged, BillingManager); isPremium reads them back.
 */
public final class ArraySetUtils {
    public static final String KEY_AD_FREE = "nice_widget_ad_free";
    public static final String KEY_PRIME = "nice_widget_prime_all";
    public static final String KEY_PRIME_PURCHASED = "nice_widget_prime_purchased";

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void setAdFree(Context context, boolean adFree) {
        prefs(context).edit().putBoolean(KEY_AD_FREE, adFree).apply();
    }

    public static void setPrime(Context context, boolean prime) {
        prefs(context).edit().putBoolean(KEY_PRIME, prime).apply();
    }

    /** Remembers that prime was bought once. */
    public static void savePrimePurchase(Context context) {
        prefs(context).edit().putBoolean(KEY_PRIME_PURCHASED, true).apply();
    }

    /** A restored prime purchase. */
    public static void setPrimeOwned(Context context) {
        setPrime(context, true);
        savePrimePurchase(context);
    }

    /** Prime or ad-free is owned. */
    public static boolean isPremium(Context context) {
        SharedPreferences p = prefs(context);
        return p.getBoolean(KEY_PRIME, false) || p.getBoolean(KEY_AD_FREE, false);
    }

    /**
     * Writes an android.graphics.Matrix (3x3) into a Compose 4x4 matrix array (column-major), as
     * Compose's Matrix.setFrom does: scale/skew into the first two columns, perspective into the
     * last row of each, translation into the fourth column, z left as identity.
     */
    public static void writeMatrix(android.graphics.Matrix matrix, float[] out) {
        float[] v = new float[9];
        matrix.getValues(v);
        out[0] = v[android.graphics.Matrix.MSCALE_X];
        out[1] = v[android.graphics.Matrix.MSKEW_Y];
        out[2] = 0f;
        out[3] = v[android.graphics.Matrix.MPERSP_0];
        out[4] = v[android.graphics.Matrix.MSKEW_X];
        out[5] = v[android.graphics.Matrix.MSCALE_Y];
        out[6] = 0f;
        out[7] = v[android.graphics.Matrix.MPERSP_1];
        out[8] = 0f;
        out[9] = 0f;
        out[10] = 1f;
        out[11] = 0f;
        out[12] = v[android.graphics.Matrix.MTRANS_X];
        out[13] = v[android.graphics.Matrix.MTRANS_Y];
        out[14] = 0f;
        out[15] = v[android.graphics.Matrix.MPERSP_2];
    }

    // --- used by GestureSettingsDialog: the stored action index of a dock gesture ---
    /** The decimal number in s, or -1 when s is not one. */
    public static int parseIntSafe(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // --- WallpaperColorProvider (colour of the wallpaper bitmap) ---
    /** The bitmap's dominant colour by Palette, or 0 when the palette finds none. */
    public static ExtractedColor extractColor(android.graphics.Bitmap bitmap) {
        return new ExtractedColor(androidx.palette.graphics.Palette.from(bitmap).generate().getDominantColor(0));
    }
}
