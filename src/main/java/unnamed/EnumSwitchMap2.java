/*
 * Builds an int table, sized to the number of ex2 values, once when the class loads.
 */
package unnamed;

/**
 * Ordinal lookup table for switches over {@code ads_mobile_sdk.ex2}.
 */
public abstract class EnumSwitchMap2 {
    public static final int[] $SwitchMap$ads_mobile_sdk$ex2;

    static {
        // Slots 1 and 2 hold case labels 1 and 2; every other slot stays 0.
        int[] map = new int[ads_mobile_sdk.ex2.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$ads_mobile_sdk$ex2 = map;
    }
}
