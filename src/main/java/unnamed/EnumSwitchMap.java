package unnamed;

public abstract class EnumSwitchMap
{
    public static final int[] $SwitchMap$ads_mobile_sdk$mq1;

    static {
        // Sized to the enum's constant count at runtime, so every slot exists even when no case
        // matches.
        int[] map = new int[ads_mobile_sdk.mq1.values().length];
        try {
            // Slot 0 maps to switch case 1; every other slot stays 0, which matches no case.
            map[0] = 1;
        } catch (NoSuchFieldError e) {
            // The enum constant may be missing at runtime; leave its slot unmapped.
        }
        $SwitchMap$ads_mobile_sdk$mq1 = map;
    }
}
