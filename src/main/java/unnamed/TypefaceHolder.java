/*
 * Mutable pair of a Typeface and an int style; typeface starts null and style starts 0.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceHolder {
    public Typeface typeface;
    public int style;
}
