/*
 * Shared constant state for LayeredDrawable. Each newDrawable call wraps this same state, so
 * layers and flags are shared by every drawable made from it. The focus and theme queries scan the
 * first three layers.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class MultiStateConstantState extends Drawable.ConstantState {

    public ComplexColor[] layers;

    public boolean variable;

    public boolean constantSize;

    public int changingConfigs;

    public int otherConfigs;

    public int currentIndex;

    public boolean checkedState;
    public boolean mutated;
    public int layerCount;

    /**
     * layers must hold at least three non-null entries, because both scans index 0 to 2 directly.
     * When isAndroid12S is false, any non-null child counts; otherwise the child must report
     * hasFocusStateSpecified, which exists only from API 31.
     */
    public final boolean hasFocusState() {
        ComplexColor[] childrenCopy = this.layers;
        for (int i = 0; i < 3; i++) {
            Drawable child = (Drawable) childrenCopy[i].value;
            if (child != null &&
                    (!UiUtils.isAndroid12S || child.hasFocusStateSpecified())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean canApplyTheme() {
        // A layer counts if its extra int[] is non-null or its drawable can apply a theme. Either
        // one makes the whole state themeable.
        if (!super.canApplyTheme()) {
            ComplexColor[] childrenCopy = this.layers;
            for (int i = 0; i < 3; i++) {
                ComplexColor complexColor = childrenCopy[i];
                if (((int[]) complexColor.extra) != null) return true;
                Drawable child = (Drawable) complexColor.value;
                if (child != null) {
                    if (child.canApplyTheme()) return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int getChangingConfigurations() {
        // Example: changingConfigs 0x1 and otherConfigs 0x4 give 0x5.
        return this.changingConfigs | this.otherConfigs;
    }

    @Override
    public final Drawable newDrawable() {
        return new LayeredDrawable(this, null);
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        return new LayeredDrawable(this, res);
    }
}
