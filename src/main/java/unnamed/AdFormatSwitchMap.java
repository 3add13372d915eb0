/*
 * Builds a table, once when the class loads, that maps each AdFormat ordinal to a small case
 * number from 1 to 7, so a switch can branch on a format through a plain int.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdFormat;

public abstract class AdFormatSwitchMap {
    public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdFormat;

    static {
        // The table is sized by the enum as it exists at runtime, so any format not assigned below
        // keeps 0. Each put is guarded by NoSuchFieldError, so a constant missing at runtime
        // leaves its slot at 0 instead of failing class loading.
        int[] map = new int[AdFormat.values().length];
        try {
            map[AdFormat.APP_OPEN_AD.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[AdFormat.BANNER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[AdFormat.ICON.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[AdFormat.INTERSTITIAL.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[AdFormat.NATIVE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[AdFormat.REWARDED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[AdFormat.REWARDED_INTERSTITIAL.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdFormat = map;
    }
}
