/*
 * Abstract drawable base that adds two shared constants: zero and the cosine of 45 degrees.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class AngledDrawable extends Drawable {
    public static final int ZERO = 0;
    public static final double COS_45_DEG = Math.cos(Math.toRadians(45));

}
