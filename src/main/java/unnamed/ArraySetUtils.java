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
}
