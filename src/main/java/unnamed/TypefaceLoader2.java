/*
 * Loads a Typeface from a weight and a style, either alone or together with a family argument.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceLoader2 {
    Typeface loadTypeface(sp1 weight, int style);

    Typeface loadTypefaceWithWeight(pu1 family, sp1 weight, int style);
}
