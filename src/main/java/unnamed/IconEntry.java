package unnamed;

import android.graphics.Bitmap;

/** An activity's cached title and icon, as IconCache hands them out. */
public final class IconEntry {
    public CharSequence title;
    public Bitmap icon;
}
