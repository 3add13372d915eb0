package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;

/**
 * The drawing surface that the CommonUtils draw helpers fill their defaults against and then draw
 * on. Sizes, offsets and colours are packed longs (PackedSize, PackedOffset, PackedColor).
 */
public interface DrawScope {
    /** The default position of a circle drawn by CommonUtils.drawShape: the centre of the area. */
    long getDefaultColor();

    /** The centre of the drawing area. */
    long getCenter();

    /** Draws a circle of the given radius and colour around center. */
    void drawPrimitive(float radius, long color, long center);

    void drawImageInternal(Painter painter, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, ColorFilter2 colorFilter, int blendMode, int filterQuality);

    void drawImageWithBrush(ImageBitmap image, Brush brush, float alpha, PaintStyle style, int blendMode);

    void drawLineInternal(long color, long topLeft, long size, PaintStyle style, int blendMode);

    void drawArcInternal(long color, long topLeft, long size, long cornerRadius, PaintStyle style);
}
