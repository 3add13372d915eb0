package unnamed;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * What a preset colour bundle shows: its secondary and primary swatch for the dark and the light
 * theme, and the system icons drawn in its preview.
 */
public final class BundlePreview implements ColorPreviewInfo {
    public final int secondaryColorLight;
    public final int secondaryColorDark;
    public final int primaryColorLight;
    public final int primaryColorDark;
    public final List<Drawable> icons;

    public BundlePreview(int secondaryColorLight, int secondaryColorDark, int primaryColorLight, int primaryColorDark,
            List<Drawable> icons) {
        this.secondaryColorLight = secondaryColorLight;
        this.secondaryColorDark = secondaryColorDark;
        this.primaryColorLight = primaryColorLight;
        this.primaryColorDark = primaryColorDark;
        this.icons = icons;
    }

    public int primaryColor(boolean darkTheme) {
        return darkTheme ? primaryColorDark : primaryColorLight;
    }

    public int secondaryColor(boolean darkTheme) {
        return darkTheme ? secondaryColorDark : secondaryColorLight;
    }
}
