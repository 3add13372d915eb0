/*
 * Holds an app's launch intent, icon, key and label as plain public fields.
 */
package unnamed;

import android.content.Intent;

import com.r.launcher.FastBitmapDrawable;

public final class AppItem2 {
    public Intent intent;
    public FastBitmapDrawable icon;
    public String key;
    public String label;

    @Override
    public final String toString() {
        String str = this.label;
        if (str != null) {
            str.toString();
        }
        // The value returned is Object's default class-and-hash string, and the label does not
        // appear in it.
        return super.toString();
    }
}
