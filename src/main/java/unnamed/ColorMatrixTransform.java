/*
 * Bitmap transform that draws a bitmap through an Android 4x5 color matrix, held as a 20-float
 * row-major array. setRowScale edits one output row, and applyColorMatrix uses the matrix for one
 * draw and then drops it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public abstract class ColorMatrixTransform extends CommonUtils2 {
    public float[] colorMatrix = null;

    public ColorMatrixTransform() {
        colorMatrix = createIdentityMatrix();
    }

    /**
     * Diagonal entries 0, 6, 12 and 18 are 1, so the red, green, blue and alpha outputs equal
     * their inputs and every offset is 0.
     */
    public static float[] createIdentityMatrix() {
        float[] colorMatrix = new float[20];
        for (int i = 19; i > 0; i--) {
            colorMatrix[i] = 0;
        }
        colorMatrix[18] = 1f;
        colorMatrix[12] = 1f;
        colorMatrix[6] = 1f;
        colorMatrix[0] = 1f;
        return colorMatrix;
    }

    /**
     * With a null canvas, a new ARGB_8888 bitmap of the same size is drawn into and returned. With
     * a canvas, drawing goes onto that canvas and the input bitmap itself is returned.
     */
    public Bitmap applyColorMatrix(Canvas canvas, Bitmap bitmap) {
        if (null == bitmap) return null;
        Bitmap result = bitmap;
        if (null == canvas) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(result);
        }
        Paint paint = new Paint();
        if (null != colorMatrix) {
            ColorMatrix cMatrix = new ColorMatrix(colorMatrix);
            ColorMatrixColorFilter cm = new ColorMatrixColorFilter(cMatrix);
            paint.setColorFilter(cm);
        }
        canvas.drawBitmap(bitmap, 0f, 0f, paint);
        // The matrix is cleared after every draw, so a later draw without a new setRowScale uses
        // no color filter at all.
        colorMatrix = null;
        return result;
    }

    /**
     * Row must be 0 to 3, selecting the red, green, blue or alpha output. The percentages become
     * factors and the alpha and offset columns are zeroed. For example, row 0 with 50, 100, 0
     * writes 0.5, 1, 0, 0, 0, so the new red is 0.5R + G.
     */
    public final void setRowScale(int row, int redValue, int greenValue, int blueValue) {
        // A cleared matrix is rebuilt as identity first, so the rows not set here pass through
        // unchanged.
        if (null == colorMatrix) colorMatrix = createIdentityMatrix();
        final int startIndex = 5 * row;
        colorMatrix[startIndex] = (float) redValue / 100;
        colorMatrix[startIndex + 1] = (float) greenValue / 100;
        colorMatrix[startIndex + 2] = (float) blueValue / 100;
        colorMatrix[startIndex + 3] = 0;
        colorMatrix[startIndex + 4] = 0;
    }

    @Override
    public Bitmap transformBitmap(Bitmap bitmap) {
        return applyColorMatrix(null, bitmap);
    }
}
