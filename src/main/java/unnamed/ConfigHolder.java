/*
 * Immutable holder pairing a releasable with its config and an int kind. The shared default spec
 * uses 15 with the default easing.
 */
package unnamed;

public final class ConfigHolder {
    public static final AnimationSpec DEFAULT_CONFIG = new AnimationSpec(15, Easing.DEFAULT);

    public final int kind;
    public final HolderConfig config;
    public final Releasable2 releasable;

    public ConfigHolder(Releasable2 releasable2, HolderConfig holderConfig, int i) {
        this.kind = i;
        this.releasable = releasable2;
        this.config = holderConfig;
    }
}
