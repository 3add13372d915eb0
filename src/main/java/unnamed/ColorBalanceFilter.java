/*
 * Scales the red and blue rows of a color matrix by the balance values, keeps green at 100, then
 * lets ColorMatrixTransform apply the matrix to the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class ColorBalanceFilter extends ColorMatrixTransform {

    public int red = 0;
    public int blue = 0;

    public ColorBalanceFilter(int r, int b) {
        if (r < -100 || r > 100) {
            ApiCompat2.throwIllegalArgument("Argument 'red' must between -100 and 100!");
            throw null;
        }
        red = r;
        if (b < -100 || b > 100) {
            ApiCompat2.throwIllegalArgument("Argument 'blue' must between -100 and 100!");
            throw null;
        }
        blue = b;
    }

    @Override
    public final Bitmap applyColorMatrix(Canvas canvas, Bitmap item) {
        // Integer halving maps -100..100 to 50..150; for example red 30 gives 115 and red -1 gives
        // 100, because Java division truncates toward zero.
        setRowScale(0, red / 2 + 100, 0, 0);
        setRowScale(1, 0, 100, 0);
        setRowScale(2, 0, 0, blue / 2 + 100);
        return super.applyColorMatrix(canvas, item);
    }

    public ColorBalanceFilter() {
    }
}
