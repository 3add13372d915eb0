package unnamed;

import com.android.customization.model.color.ColorOption;
import com.android.customization.model.color.ColorSectionController;

/**
 * Posted on a colour section's options view once a colour was applied: the apply is no longer pending
 * and the applied option becomes the section's last selected one. When the light and dark variants are
 * given, enabled (dark theme on) picks the dark one.
 */
public final class ColorApplyRunnable implements Runnable {
    public final int kind;
    public final ColorSectionController section;
    public final ColorOption light;
    public final ColorOption dark;
    public final boolean enabled;

    public ColorApplyRunnable(int kind, ColorSectionController section, boolean enabled) {
        this(kind, section, null, null, enabled);
    }

    public ColorApplyRunnable(int kind, ColorSectionController section, ColorOption light, ColorOption dark, boolean enabled) {
        this.kind = kind;
        this.section = section;
        this.light = light;
        this.dark = dark;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        ColorOption applied = enabled && dark != null ? dark : light != null ? light : section.selectedOption;
        ColorSectionController.pendingApply = null;
        ColorSectionController.lastSelected = applied;
    }
}
