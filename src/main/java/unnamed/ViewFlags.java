/*
 * Immutable value built from a click mode and two booleans. It folds them into an int of flags and
 * a single flag, adds three fields fixed at true, and compares and hashes all five fields.
 */
package unnamed;

public final class ViewFlags {
    public final int flags;
    public final boolean single;
    public final boolean enabled = true;
    public final boolean visible = true;
    public final boolean focusable = true;

    public ViewFlags(int clickableMode, boolean hasBackground, boolean fullyOpaque) {
        ConvertingSubscriber subscriber = SubscriberDefaults.instance;
        int flags = 0;
        // The base value depends only on hasBackground. clickableMode 2 and a non-opaque view each
        // OR in one more bit; for example, no background, mode 2 and not opaque gives 262152 |
        // 8192 | 512.
        if (!hasBackground) {
            flags = 262152;
        } else {
            flags = 262144;
        }
        if (clickableMode == 2) {
            flags |= 8192;
        }
        if (!fullyOpaque) {
            flags |= 512;
        }
        this.flags = flags;
        // True only for mode 1. Mode 2 sets a bit instead, and other modes do neither.
        this.single = clickableMode == 1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ViewFlags) {
            ViewFlags that = (ViewFlags) other;
            return this.flags == that.flags && this.single == that.single
                    && this.enabled == that.enabled && this.visible == that.visible && this.focusable == that.focusable;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int flags = this.flags;
        boolean single = this.single;
        boolean enabled = this.enabled;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        return StringUtils.combineHash(31 * (31 * (31 * (31 * flags + (single ? 1231 : 1237))
                + (enabled ? 1231 : 1237)) + (this.visible ? 1231 : 1237)),
                this.focusable ? 1231 : 1237, 31, 1237);
    }
}
