/*
 * Static helper that passes a justification mode straight to a StaticLayout builder.
 */
package unnamed;

import android.text.StaticLayout;

import kotlin.jvm.JvmStatic;

public abstract class JustificationHelperKt {
    @JvmStatic
    public static final void applyJustificationMode(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }
}
