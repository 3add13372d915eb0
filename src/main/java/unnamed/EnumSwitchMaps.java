/*
 * Maps ModeType and StateType ordinals to switch case labels starting at 1, with each array sized
 * by its enum's value count.
 */
package unnamed;

public abstract class EnumSwitchMaps {
    /**
     * The ordinal is the index and the case label is the value, so ordinal 2 maps to 3; slots
     * never assigned stay 0.
     */
    public static final int[] $SwitchMap$unnamed$ModeType = new int[ModeType.values().length];
    public static final int[] $SwitchMap$unnamed$StateType;

    static {
        try {
            $SwitchMap$unnamed$ModeType[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ModeType[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ModeType[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ModeType[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$StateType = new int[StateType.values().length];
        try {
            $SwitchMap$unnamed$StateType[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$StateType[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
