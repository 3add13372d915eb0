package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

/**
 * One walker of ParticleEffect2: count prints set down evenly along its path within durationMs,
 * alternately left and right of it and turned along it. A print fades over a third of the walk;
 * once the last one has gone a new path starts.
 */
public final class ParticleGroup {
    public final ParticleEffect2 parent;
    public final int count;
    public final int durationMs;
    public final PointF start = new PointF();
    public final PointF end = new PointF();
    public long startTime;

    public ParticleGroup(ParticleEffect2 parent, int count, int durationMs) {
        this.parent = parent;
        this.count = count;
        this.durationMs = durationMs;
    }

    public void restart(long now) {
        parent.pickPath(start, end);
        // Walkers start at different times so they don't move in step.
        startTime = now + parent.random.nextInt(Math.max(1, durationMs / 2));
    }

    public void draw(Canvas canvas, long now) {
        long elapsed = now - startTime;
        if (elapsed < 0) {
            return;
        }
        long fade = durationMs / 3;
        if (elapsed > durationMs + fade) {
            restart(now);
            return;
        }
        float dx = end.x - start.x;
        float dy = end.y - start.y;
        float distance = (float) Math.hypot(dx, dy);
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) + 90f;
        float nx = -dy / distance;
        float ny = dx / distance;
        for (int i = 0; i < count; i++) {
            long shownAt = (long) durationMs * i / count;
            long age = elapsed - shownAt;
            if (age < 0) {
                break;
            }
            if (age > fade) {
                continue;
            }
            boolean left = (i & 1) == 0;
            Bitmap bitmap = left ? parent.fillBitmap : parent.strokeBitmap;
            float t = (i + 0.5f) / count;
            float side = (left ? -1f : 1f) * bitmap.getWidth() * 0.6f;
            float x = start.x + dx * t + nx * side;
            float y = start.y + dy * t + ny * side;
            parent.matrix.reset();
            parent.matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
            parent.matrix.postRotate(angle);
            parent.matrix.postTranslate(x, y);
            parent.paint.setAlpha((int) (255 * (1f - age / (float) fade)));
            canvas.drawBitmap(bitmap, parent.matrix, parent.paint);
        }
    }
}
