/*
 * Lists three ripple styles; each one's int is logged when the constant is built, and it is not
 * stored.
 */
package unnamed;

import android.util.Log;

public enum RippleStyle {
    SIMPLE(0),
    DOUBLE(1),
    RECTANGLE(2);


    RippleStyle(int value) {
        Log.e("RippleView", "" + value);
    }
}
