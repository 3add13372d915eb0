package unnamed;

/**
 * Adds nothing to its base builder; it only wraps the given instance.
 */
public final class NestedMessageBuilder extends ads_mobile_sdk.xs0 {
    public NestedMessageBuilder(ads_mobile_sdk.zs0 instance) {
        super(instance);
    }
}
