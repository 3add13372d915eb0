/*
 * Builds an int table once, when the class loads. The table is indexed by AdFormat ordinal and
 * gives seven AdFormat constants the numbers 1 to 7, in listed order.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdFormat;

/** Switch lookup table from {@link AdFormat} ordinals to case indices. */
public abstract class AdFormatOrdinalMap {
    public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdFormat;

    static {
        // The array is sized from the enum as it exists at run time, so every ordinal has a slot,
        // and constants not listed below keep 0.
        int[] indices = new int[AdFormat.values().length];
        // Each entry is guarded on its own. If a constant is absent from the run-time enum, its
        // NoSuchFieldError is ignored and the remaining entries are still filled.
        try {
            indices[AdFormat.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            indices[AdFormat.APP_OPEN_AD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            indices[AdFormat.ICON.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            indices[AdFormat.INTERSTITIAL.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            indices[AdFormat.NATIVE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            indices[AdFormat.REWARDED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            indices[AdFormat.REWARDED_INTERSTITIAL.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdFormat = indices;
    }
}
