package unnamed;

import android.content.ComponentName;
import android.graphics.Bitmap;

/**
 * One sample app of the theme preview: the component the icon pack is looked up by, its label, its
 * plain icon and the icon as the previewed theme draws it.
 */
public final class ThemeAppItem {
    public ComponentName componentName;
    public String title;
    public Bitmap icon;
    public Bitmap themedIcon;
}
