/*
 * Animated line drawable that morphs between stored segment sets. Each set holds normalized
 * segments of four floats (x1, y1, x2, y2) and may hold index pairs of joined segments. animateTo
 * and snapToState choose the source set, the target set and a progress value, and updatePath
 * rebuilds the shared Path, either drawing one set whole or interpolating every segment between
 * the two. onBoundsChange fixes the padded rectangle that maps 0..1 coordinates to pixels, draw
 * turns the canvas a further half turn as progress runs from 0 to 1, and start and stop schedule
 * and cancel the frame runnable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.animation.Interpolator;

public final class PathMorphDrawable extends Drawable implements Animatable {
    public final Interpolator interpolator;
    public final boolean mirrored;
    public final int paddingBottom;
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingTop;
    public final Paint paint;
    public final Path path;
    public float progress;
    public final RectF rectF;
    public final boolean reversed;
    public boolean running = false;
    public final int duration;
    public final PathSegments[] pathSets;
    public long startTime;
    /**
     * fromIndex and toIndex index into pathSets and both start at 0, so constructing with a
     * nonzero selected index makes set 0 the source.
     */
    public int fromIndex;

    /**
     * The paint is set up before snapToState because the path is built at once; rectF is still
     * empty then, so every point maps to 0 until onBoundsChange supplies bounds.
     */
    public PathMorphDrawable(PathSegments[] pathSets, int selectedPathIdx, int paddingLeft, int paddingTop, int paddingRight,
            int paddingBottom, int duration, Interpolator interpolator, int strokeWidth, int color,
            Paint.Cap cap, Paint.Join join, boolean reversed, boolean mirrored) {
        this.pathSets = pathSets;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.duration = duration;
        this.interpolator = interpolator;
        this.reversed = reversed;
        this.mirrored = mirrored;
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(cap);
        this.paint.setStrokeJoin(join);
        this.paint.setColor(color);
        this.paint.setStrokeWidth(strokeWidth);
        this.rectF = new RectF();
        this.path = new Path();
        snapToState(selectedPathIdx);
    }

    /**
     * Maps a normalized x in 0..1 into the padded rectangle: with rectF.left at 10 and a width of
     * 80, 0.5 becomes 50.
     */
    public final float mapX(float progress) {
        return progress * this.rectF.width() + this.rectF.left;
    }

    public final float mapY(float progress) {
        return progress * this.rectF.height() + this.rectF.top;
    }

    public final ActionRunnable5 frameRunnable = new ActionRunnable5(this, 11);
    public int toIndex;

    /**
     * A new target index makes the previous target the source; repeating the current target with
     * an unchanged progress rebuilds nothing.
     */
    public final void animateTo(float progress, int pathIdx) {
        if (this.toIndex != pathIdx) {
            this.fromIndex = this.toIndex;
            this.toIndex = pathIdx;
            this.progress = progress;
            updatePath();
        } else if (this.progress != progress) {
            this.progress = progress;
            updatePath();
        }
    }

    /**
     * Unlike animateTo, this always rebuilds the path and jumps straight to progress 1 on the
     * chosen set.
     */
    public final void snapToState(int pathIdx) {
        if (this.toIndex != pathIdx) {
            this.fromIndex = this.toIndex;
            this.toIndex = pathIdx;
            this.progress = 1.0f;
            updatePath();
        } else {
            this.progress = 1.0f;
            updatePath();
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        int saveCount = canvas.save();
        int i = this.reversed ? 180 : -180;
        float mProgress = this.progress;
        // Moving to a higher index turns 0 to -180 degrees. Otherwise, including equal indices,
        // the turn starts half a turn later: without reversed, progress 0.5 gives -90 going up and
        // -270 going down.
        float rotation = i * (mProgress + ((this.fromIndex < this.toIndex ? 0.0f : 1.0f)));
        // The mirror is concatenated before the rotation, so a mirrored icon also turns the
        // opposite way on screen.
        if (this.mirrored) {
            RectF rectF = this.rectF;
            canvas.scale(-1.0f, 1.0f, rectF.centerX(), rectF.centerY());
        }
        RectF rectF2 = this.rectF;
        canvas.rotate(rotation, rectF2.centerX(), rectF2.centerY());
        canvas.drawPath(this.path, this.paint);
        canvas.restoreToCount(saveCount);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return -3;
    }

    @Override // android.graphics.drawable.Animatable
    public final boolean isRunning() {
        return this.running;
    }

    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        RectF rectF = this.rectF;
        // Shrinks the bounds by the padding, so bounds 0,0,100,100 with 10 on each side give a
        // 10..90 square; the path is then rebuilt at the new size.
        rectF.left = rect.left + this.paddingLeft;
        rectF.top = rect.top + this.paddingTop;
        rectF.right = rect.right - this.paddingRight;
        rectF.bottom = rect.bottom - this.paddingBottom;
        updatePath();
    }

    @Override // android.graphics.drawable.Drawable
    public final void scheduleSelf(Runnable runnable, long j) {
        // Any scheduling through this drawable, not only start, marks it running.
        this.running = true;
        super.scheduleSelf(runnable, j);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        this.paint.setAlpha(i);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override // android.graphics.drawable.Animatable
    public final void start() {
        // Restarts at progress 0 and posts the first frame about 16 ms later, roughly one frame at
        // 60 Hz.
        this.startTime = SystemClock.uptimeMillis();
        this.progress = 0.0f;
        scheduleSelf(this.frameRunnable, SystemClock.uptimeMillis() + 16);
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Animatable
    public final void stop() {
        // Returns early when not running, so a second stop neither unschedules nor invalidates
        // again.
        if (!this.running) {
            return;
        }
        this.running = false;
        unscheduleSelf(this.frameRunnable);
        invalidateSelf();
    }

    public final void updatePath() {
        this.path.reset();
        if (this.pathSets == null) {
            return;
        }
        float mProgress = this.progress;
        // Raw progress picks the branch: exactly 0 shows the source set and exactly 1 the target
        // set. A set with joins is also shown whole within 0.05 of its end, so progress 0.97
        // already shows a target set that has joins.
        if (mProgress == 0.0f) {
            appendPathSet(this.path, this.pathSets[this.fromIndex]);
        } else if (this.pathSets[this.fromIndex].joins != null && mProgress < 0.05f) {
            appendPathSet(this.path, this.pathSets[this.fromIndex]);
        } else if (mProgress == 1.0f) {
            appendPathSet(this.path, this.pathSets[this.toIndex]);
        } else if (this.pathSets[this.toIndex].joins != null && mProgress > 0.95f) {
            appendPathSet(this.path, this.pathSets[this.toIndex]);
        } else {
            PathSegments pathSet = this.pathSets[this.fromIndex];
            PathSegments pathSet2 = this.pathSets[this.toIndex];
            // The interpolator eases only the morph; the branch thresholds above test raw
            // progress.
            float progress = this.interpolator.getInterpolation(this.progress);
            // The segment count follows the larger set. A segment missing from the shorter set is
            // treated as a zero-length one at (0.5, 0.5), so it grows from or shrinks to the
            // rectangle's centre.
            int max = Math.max(pathSet.points.length, pathSet2.points.length) / 4;
            for (int i = 0; i < max; i++) {
                int pos = i * 4;
                int length = pathSet.points.length;
                float x1 = 0.5f;
                float y1 = 0.5f;
                float x2 = 0.5f;
                float y2 = 0.5f;
                float f8 = 0.5f;
                float f9 = 0.5f;
                float fx1 = 0.5f;
                float fy1 = 0.5f;
                if (pos < length) {
                    float[] fArr = pathSet.points;
                    fx1 = fArr[pos];
                    fy1 = fArr[pos + 1];
                    f8 = fArr[pos + 2];
                    f9 = fArr[pos + 3];
                }
                if (pos < pathSet2.points.length) {
                    float[] fArr2 = pathSet2.points;
                    x1 = fArr2[pos];
                    y1 = fArr2[pos + 1];
                    x2 = fArr2[pos + 2];
                    y2 = fArr2[pos + 3];
                }
                // Each endpoint is a linear blend from source to target: source (0,0)-(1,1) and
                // target (0,1)-(1,0) at eased progress 0.5 give (0,0.5)-(1,0.5) before mapping.
                this.path.moveTo(mapX((x1 - fx1) * progress + fx1), mapY((y1 - fy1) * progress + fy1));
                this.path.lineTo(mapX((x2 - f8) * progress + f8), mapY((y2 - f9) * progress + f9));
            }
        }
        invalidateSelf();
    }

    public final void appendPathSet(Path path, PathSegments pathSet) {
        float mapX3;
        float mapY3;
        float mapX4;
        float mapY4;
        // joins holds pairs of segment indices, and each pair is drawn as one two-line polyline
        // through the endpoint the two segments share.
        if (pathSet.joins != null) {
            for (int i = 0; i < pathSet.joins.length; i += 2) {
                int ptIdx = pathSet.joins[i] * 4;
                int ptIdx2 = pathSet.joins[i + 1] * 4;
                float mapX5 = mapX(pathSet.points[ptIdx]);
                float mapY5 = mapY(pathSet.points[ptIdx + 1]);
                float mapX6 = mapX(pathSet.points[ptIdx + 2]);
                float mapY6 = mapY(pathSet.points[ptIdx + 3]);
                float mapX7 = mapX(pathSet.points[ptIdx2]);
                float mapY7 = mapY(pathSet.points[ptIdx2 + 1]);
                float mapX8 = mapX(pathSet.points[ptIdx2 + 2]);
                float mapY8 = mapY(pathSet.points[ptIdx2 + 3]);
                // Endpoints are compared after mapping, with exact float equality. The first three
                // cases route the polyline through a shared start-start, start-end or end-start
                // point; anything else, including shared ends, draws the first segment and then a
                // line to the second segment's start.
                if (mapX5 == mapX7 && mapY5 == mapY7) {
                    path.moveTo(mapX6, mapY6);
                    path.lineTo(mapX5, mapY5);
                    path.lineTo(mapX8, mapY8);
                } else if (mapX5 == mapX8 && mapY5 == mapY8) {
                    path.moveTo(mapX6, mapY6);
                    path.lineTo(mapX5, mapY5);
                    path.lineTo(mapX7, mapY7);
                } else if (mapX6 == mapX7 && mapY6 == mapY7) {
                    path.moveTo(mapX5, mapY5);
                    path.lineTo(mapX6, mapY6);
                    path.lineTo(mapX8, mapY8);
                } else {
                    path.moveTo(mapX5, mapY5);
                    path.lineTo(mapX6, mapY6);
                    path.lineTo(mapX7, mapY7);
                }
            }
            // Segments not referenced by a join are drawn as plain lines
            int totalPoints = pathSet.points.length / 4;
            // An index found anywhere in joins counts as joined, so those segments are not drawn a
            // second time.
            for (int i2 = 0; i2 < totalPoints; i2++) {
                boolean joined = false;
                for (int k = 0; k < pathSet.joins.length; k++) {
                    if (pathSet.joins[k] == i2) {
                        joined = true;
                        break;
                    }
                }
                if (!joined) {
                    int x = i2 * 4;
                    path.moveTo(mapX(pathSet.points[x]), mapY(pathSet.points[x + 1]));
                    path.lineTo(mapX(pathSet.points[x + 2]), mapY(pathSet.points[x + 3]));
                }
            }
            return;
        }
        int j2 = pathSet.points.length / 4;
        for (int i3 = 0; i3 < j2; i3++) {
            int q = i3 * 4;
            mapX3 = mapX(pathSet.points[q]);
            mapY3 = mapY(pathSet.points[q + 1]);
            mapX4 = mapX(pathSet.points[q + 2]);
            mapY4 = mapY(pathSet.points[q + 3]);
            path.moveTo(mapX3, mapY3);
            path.lineTo(mapX4, mapY4);
        }
    }
}
