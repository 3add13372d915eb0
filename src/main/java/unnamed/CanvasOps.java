/*
 * Declares a canvas-style drawing contract. It covers a save/restore pair, clipping by path,
 * rectangle or outline, and translate, scale and matrix transforms. Its drawing calls take an
 * EditPageHolder as their paint or surface argument. Recording is bracketed by startRecording and
 * endRecording, with flushCommands alongside, and what each call draws or records is left to
 * implementations.
 */
package unnamed;
import androidx.compose.ui.geometry.Rect;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;

public interface CanvasOps {
	void save();

	void restore();

	void clipPath(ImageBitmap path);

	void clipRect(float left, float top, float right, float bottom, int clipOp);

	void clipOutline(Rect roundRect);

	void translate(float dx, float dy);

	void scale(float sx, float sy);

	void transform(float[] m);

	void drawLine(long start, long end, EditPageHolder paint);

	void drawRect(float left, float top, float right, float bottom, EditPageHolder paint);

	void drawRoundRect(float left, float top, float right, float bottom, float startRadius, float endRadius, EditPageHolder paint);

	void drawOval(float left, float top, float right, float bottom, float startYRadius, float endYRadius, EditPageHolder paint);

	void drawArc(float endAngle, long startAngle, EditPageHolder paint);

	void drawPath(ImageBitmap path, EditPageHolder paint);

	void drawImage(Rect offset, EditPageHolder paint);

	void flushCommands();

	void startRecording();

	void drawBitmap(Painter srcOffset, EditPageHolder surface);

	void drawImageRect(Painter dstSize, long start, long dstOffset, long at, long paint, EditPageHolder srcOffset);

	void drawOutline(Rect roundRect, EditPageHolder targetComposable);

	void endRecording();
}
