/*
 * Draws one looping animation as copies of the same bitmap frame at several points, each scaled to
 * 130 pixels wide. The frame is chosen by matching the milliseconds elapsed in a durationMs cycle
 * against the frameTimes boundaries. onSizeChanged must supply width and height first, since they
 * set the default positions and the visible range.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;

public final class CarouselPreview extends AnimatedView {

	public int frameIndex;
	public long idleStartMs;
	public long animStartMs;
	public boolean paused;

	public ArrayList frames;
	public int[] frameTimes;
	public RectF dotRect;
	public Rect bitmapBounds;
	public Context context;
	public int durationMs;
	public CarouselHost host;
	public ArrayList<PointF> positions;
	public int width;
	public int height;
	public float offsetY;
	public float speed;
	public int itemSize;
	// Frames are decoded when the effect is made, so they are always there to draw.
	public boolean isImageLoaded = true;

	@Override
	public final void draw(Canvas canvas) {
		RectF position = this.dotRect;
		Rect bounds = this.bitmapBounds;
		if (this.durationMs > 0) {
			if (this.animStartMs == 0) {
				this.animStartMs = System.currentTimeMillis();
			}
			// frameIndex holds the elapsed milliseconds in the cycle, not a list index. Once it
			// passes durationMs, the cycle restarts on the next draw. With a durationMs of zero or
			// less, it keeps its last value.
			this.frameIndex = (int) (System.currentTimeMillis() - this.animStartMs);
			if (this.frameIndex > this.durationMs) {
				this.frameIndex = 0;
				this.animStartMs = 0;
			}

			if (this.idleStartMs == 0) {
				this.idleStartMs = System.currentTimeMillis();
			}
			int elapsed = (int) (System.currentTimeMillis() - this.idleStartMs);
			if (elapsed > 10000 && currentFrameIndex() == 0) {
				this.idleStartMs = 0;
			}
		}
		if (this.frameTimes == null || this.frames.size() <= 0) {
			return;
		}

		int currentFrame = currentFrameIndex();
		Bitmap bitmap = null;
		if (currentFrame < this.frames.size()) {
			bitmap = ((Bitmap) this.frames.get(currentFrame));
		}
		
		if (bitmap != null) {
			bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
			float renderWidth = 130.0F;
			// Keeps the aspect ratio: a 260x200 bitmap is drawn 130 wide and 100 high, with its
			// bottom edge at cy plus offsetY.
			float renderHeight = renderWidth / bitmap.getWidth() * bitmap.getHeight();
			for (PointF pos : this.positions) {
				// Uses integer division, so a width of 1080 with 3 positions gives 270. A point
				// with either coordinate zero uses this default x and the vertical center.
				float cx = (this.width / (this.positions.size() + 1));
				float cy = (this.height / 2.0F);
				if (pos.x != 0.0F && pos.y != 0.0F) {
					cy = pos.y;
					cx = pos.x;
				}

				position.set(cx - 65.0F, cy - renderHeight + this.offsetY, cx + 65.0F, cy + this.offsetY);
				// 只绘制与可见区域相交的图片
				if (position.right > 0.0F && position.left < this.width) {
					canvas.drawBitmap(bitmap, bounds, position, null);
				}
			}
		}
	}

	@Override
	public final void onSizeChanged(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public final void onReset() {
	}

	@Override
	public final void release() {
		// After this, frames and positions are null, so draw must not run again.
		this.context = null;
		this.host = null;

		this.frames.clear();
		this.frames = null;
		this.positions.clear();
		this.positions = null;
	}

	public final int currentFrameIndex() {
		if (this.frameTimes == null || this.frameTimes.length <= 2) {
			return 0;
		}

		// Returns the first i whose upper bound frameTimes[i + 1] is above the elapsed time: with
		// {0, 100, 200, 300}, 150 gives 1 and 0 gives 0. Times past the last bound give 0, and so
		// do arrays of two or fewer entries.
		for (int i = 0; i < this.frameTimes.length - 1; i++) {
			if (this.frameIndex == this.frameTimes[0] || this.frameIndex == this.frameTimes[i + 1]) {
				return i;
			}

			if (this.frameIndex > this.frameTimes[0] && this.frameIndex < this.frameTimes[i + 1]) {
				return i;
			}
		}
		return 0;
	}
}
