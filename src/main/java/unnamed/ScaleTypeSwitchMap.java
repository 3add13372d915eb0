/*
 * Lookup table from ImageView.ScaleType ordinal to a fixed case number, from CENTER at 1 through
 * FIT_XY at 7, so CENTER_CROP maps to 2. Any scale type not listed, such as MATRIX, keeps the
 * array default of 0. Each entry is guarded by NoSuchFieldError, so a constant that is absent at
 * runtime leaves its slot at 0 instead of failing class initialization.
 */
package unnamed;

import android.widget.ImageView;

public abstract class ScaleTypeSwitchMap {

    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        int[] iArr = new int[ImageView.ScaleType.values().length];
        try {
            iArr[ImageView.ScaleType.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ImageView.ScaleType.CENTER_CROP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ImageView.ScaleType.FIT_CENTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ImageView.ScaleType.FIT_START.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ImageView.ScaleType.FIT_END.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ImageView.ScaleType.FIT_XY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$android$widget$ImageView$ScaleType = iArr;
    }
}
