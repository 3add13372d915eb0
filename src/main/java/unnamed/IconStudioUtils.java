/*
 * Image helpers for an icon editor: alpha-based pixel counting and shape detection on bitmaps,
 * layered Porter-Duff masking, and path builders under the app's external files directory.
 * detectShape reads the pixels once and calls countOpaquePixels through the center row and column,
 * then walks the top edge and diagonal and samples corners to judge symmetry, circularity, scale
 * and a uniform background color. Most path methods share baseDir, which is filled on first use.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class IconStudioUtils {
    /**
     * Cached external files path, set by getBaseDir and shared by the config and icon pack paths;
     * it stays null, and is looked up again, while no directory is returned.
     */
    public static String baseDir;

    // Counts pixels with alpha >= 200 along a row, along a column or inside a rectangle.
    public static int countOpaquePixels(int[] pixels, int width, int height, int startX, int endX, int startY, int endY) {
        int count = 0;
        // Row mode, chosen when the Y values match: with width 4, row 1 and X from 0 to 4, it
        // reads indexes 4 to 7; a row outside the height counts nothing.
        if (startY == endY) {
            int limit = Math.min(endX, width);
            while (startX < limit) {
                if (startY >= 0 && startY < height && Color.alpha(pixels[(startY * width) + startX]) >= 200) {
                    count++;
                }
                startX++;
            }
        } else if (startX == endX) {
            int limit = Math.min(endY, height);
            while (startY < limit) {
                if (startX >= 0 && startX < width && Color.alpha(pixels[(startY * width) + startX]) >= 200) {
                    count++;
                }
                startY++;
            }
        } else {
            // Rectangle mode clamps only the end values and tests no pixel bounds, so its start
            // values must already lie inside the image.
            int limit = Math.min(endY, height);
            for (int y = startY; y < limit; y++) {
                int rowLimit = Math.min(endX, width);
                for (int x = startX; x < rowLimit; x++) {
                    if (Color.alpha(pixels[(y * width) + x]) >= 200) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Works in an offscreen layer so the Porter-Duff modes combine only these bitmaps, not what is
     * already on the canvas. Flag 1 draws the source, keeps it where shape is opaque, then cuts
     * out mask unless flag 256 is set; without flag 1, flag 256 keeps the source only inside mask.
     * With neither flag nothing is drawn.
     */
    public static void drawMasked(Canvas canvas, Rect rect, Bitmap source, Bitmap mask, Bitmap shape, int flags, Paint paint) {
        if (source != null) {
            canvas.saveLayer(new RectF(rect), paint);
            if ((flags & 1) != 0) {
                canvas.drawBitmap(source, 0.0f, 0.0f, paint);
                if (shape != null) {
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    canvas.drawBitmap(shape, 0.0f, 0.0f, paint);
                }
                if ((flags & 256) == 0 && mask != null) {
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                }
            } else if ((flags & 256) != 0 && mask != null) {
                canvas.drawBitmap(source, 0.0f, 0.0f, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
            }
            // Restoring composites the layer onto the canvas; the paint is then reset so later
            // draws with it are not masked, which also drops any shader the caller set.
            canvas.restore();
            paint.setShader(null);
            paint.setXfermode(null);
        }
    }

    public static String getDecorationPath(Context context, String fileName) {
        Objects.requireNonNull(context);
        Objects.requireNonNull(fileName);
        File externalFilesDir = context.getExternalFilesDir((String) null);
        return StringUtils.concat(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null, "/icon_studio/decoration/", fileName);
    }

    public static String getBaseDir(Context context) {
        Objects.requireNonNull(context);
        // One-time lookup; after the first non-null result every call returns the same string, and
        // a null result throws below.
        if (baseDir == null) {
            File externalFilesDir = context.getExternalFilesDir((String) null);
            baseDir = externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null;
        }
        String dir = baseDir;
        Objects.requireNonNull(dir);
        return dir;
    }

    public static String getConfigFilePath(Context context, String groupName, String fileName) {
        Objects.requireNonNull(context);
        Objects.requireNonNull(groupName);
        Objects.requireNonNull(fileName);
        // Case-sensitive suffix test: "clock" and "clock.PNG" both gain ".png", giving for example
        // .../configs/weather/clock.png, while "clock.png" is used as is.
        if (StringsKt.endsWith(fileName, ".png", false)) {
            return getBaseDir(context) + "/icon_studio/configs/" + groupName + "/" + fileName;
        }
        return getBaseDir(context) + "/icon_studio/configs/" + groupName + "/" + fileName + ".png";
    }

    public static String getConfigDir(Context context, String groupName) {
        Objects.requireNonNull(context);
        Objects.requireNonNull(groupName);
        return StringUtils.concat(getBaseDir(context), "/icon_studio/configs/", groupName);
    }

    public static String getIconPackDir(Context context, String iconPackFile) {
        Objects.requireNonNull(context);
        Objects.requireNonNull(iconPackFile);
        return StringUtils.concat(getBaseDir(context), "/icon_studio/iconpack/", iconPackFile);
    }

    // Result: {symmetric flag, scale, circle flag, uniform corner color or -1}.
    public static float[] detectShape(Bitmap bitmap) {
        // A recycled bitmap cannot be read, so the result is {-1, 1, -1, -1}: not symmetric, scale
        // 1, not a circle, no corner color.
        if (bitmap.isRecycled()) {
            float[] result = new float[4];
            int index = 0;
            while (index < 4) {
                result[index] = index == 1 ? 1.0f : -1.0f;
                index++;
            }
            return result;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[(width * height)];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int centerX = width / 2;
        int centerY = height / 2;
        int rowCount = countOpaquePixels(pixels, width, height, 0, width, centerY, centerY);
        int columnCount = countOpaquePixels(pixels, width, height, centerX, centerX, 0, height);
        // Fraction of opaque pixels along each center line, for example 80 of 100 gives 0.8.
        float rowRatio = ((float) rowCount) / ((float) width);
        float columnRatio = ((float) columnCount) / ((float) height);
        boolean symmetric = Math.abs(rowRatio - columnRatio) < 0.01f && Math.min(rowRatio, columnRatio) > 0.45f;
        int min = Math.min(width, height);
        boolean topReached = false;
        boolean diagonalReached = false;
        double topGap = 0.0d;
        double diagonalGap = 0.0d;
        // Walks down the center column and along the main diagonal, counting until the first
        // opaque pixel of each; only steps before the horizontal center are used.
        for (int step = 0; step < min; step++) {
            if (step < centerX) {
                int pixel = pixels[(step * width) + centerX];
                if (!topReached && Color.alpha(pixel) < 200) {
                    topGap += 1.0d;
                } else {
                    topReached = true;
                }
            }
            int diagonalPixel = pixels[(step * width) + step];
            if (step < centerX) {
                if (!diagonalReached && Color.alpha(diagonalPixel) < 200) {
                    // Turns the step into a distance along the diagonal, about step × 1.414. For a
                    // 100-pixel disc touching the top, topGap is 0 and the last clear step is 14,
                    // giving about 19.8, so both sides of the circle test give 50; a filled square
                    // gives 50 against 70 and fails.
                    diagonalGap = ((double) step) / Math.cos(0.7853981633974483d);
                } else {
                    diagonalReached = true;
                }
            }
        }
        // A circle leaves the same margin on the vertical axis and on the diagonal
        boolean circle = Math.abs((int) ((((double) width) / 2.0d) - topGap) - (int) ((((double) width) / Math.cos(0.7853981633974483d)) / 2.0d - diagonalGap)) < 4;
        // Searches inward one pixel per pass for four sample points of one color, and gives up
        // halfway with -1.
        int maxInset = Math.min(width, height) / 2;
        int inset = 0;
        int cornerColor;
        while (true) {
            if (inset >= maxInset) {
                cornerColor = -1;
                break;
            }
            int right = width - inset;
            // Samples sit four pixels inside the current inset square, for example a 100 × 100
            // bitmap at inset 0 reads (4,4), (95,4), (4,95) and (95,95).
            int offset = Math.min(4, right - 1);
            if (offset > 0) {
                int near = inset + offset;
                int farX = right - offset - 1;
                int farY = height - inset - offset - 1;
                if (near >= 0 && near < width && near >= 0 && near < height && farX >= 0 && farX < width && near >= 0
                        && near < height && near >= 0 && near < width && farY >= 0 && farY < height && farX >= 0
                        && farX < width && farY >= 0 && farY < height) {
                    int topRow = near * width;
                    int topLeftIndex = topRow + near;
                    try {
                        // The top-left sample is assigned before the test, so it is the value kept
                        // when the loop breaks on a match.
                        cornerColor = pixels[topLeftIndex];
                        int topRight = pixels[topRow + farX];
                        int bottomRow = farY * width;
                        int bottomLeft = pixels[near + bottomRow];
                        int bottomRight = pixels[bottomRow + farX];
                        List<Integer> corners = CollectionsKt.listOf(new Integer[]{Integer.valueOf(cornerColor),
                                Integer.valueOf(topRight), Integer.valueOf(bottomLeft), Integer.valueOf(bottomRight)});
                        ArrayList<Integer> reds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(corners, 10));
                        for (Integer color : corners) {
                            reds.add(Integer.valueOf(Color.red(color.intValue())));
                        }
                        ArrayList<Integer> greens = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(corners, 10));
                        for (Integer color : corners) {
                            greens.add(Integer.valueOf(Color.green(color.intValue())));
                        }
                        ArrayList<Integer> blues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(corners, 10));
                        for (Integer color : corners) {
                            blues.add(Integer.valueOf(Color.blue(color.intValue())));
                        }
                        int redRange = ((Number) CollectionsKt.maxOrNull(reds)).intValue() - ((Number) CollectionsKt.minOrNull(reds)).intValue();
                        int greenRange = ((Number) CollectionsKt.maxOrNull(greens)).intValue() - ((Number) CollectionsKt.minOrNull(greens)).intValue();
                        int blueRange = ((Number) CollectionsKt.maxOrNull(blues)).intValue() - ((Number) CollectionsKt.minOrNull(blues)).intValue();
                        // Uniform means red, green and blue each vary by at most 5 across the four
                        // samples; alpha is not compared.
                        if (redRange <= 5 && greenRange <= 5 && blueRange <= 5) {
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            inset++;
        }
        // Scales the narrower center line up to 105% of the height, for example 70 opaque of 100
        // gives 1.05 / 0.7 = 1.5, and a circle then gets 1.3 times that, 1.95.
        float scale = 1.05f / (((float) Math.min(rowCount, columnCount)) / ((float) height));
        return new float[]{symmetric ? 1.0f : -1.0f, circle ? scale * 1.3f : scale, circle ? 1.0f : -1.0f, (float) cornerColor};
    }
}
