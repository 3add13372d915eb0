package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Random;

/**
 * Footprints walking over the screen: each ParticleGroup walks its own path, left prints drawn
 * with fillBitmap and right prints with strokeBitmap, each fading out behind the walker.
 */
public final class ParticleEffect2 extends AnimatedView {
    public Context context;
    public Random random;
    public Paint paint;
    public Matrix matrix;
    public PointF startPoint;
    public PointF endPoint;
    public ArrayList<ParticleGroup> groups;
    public Bitmap fillBitmap;
    public Bitmap strokeBitmap;
    public int width;
    public int height;

    /** A new walk from a random point of one edge across to the opposite edge, into start and end. */
    public void pickPath(PointF start, PointF end) {
        if (random.nextBoolean()) {
            start.set(random.nextFloat() * width, -40f);
            end.set(random.nextFloat() * width, height + 40f);
        } else {
            start.set(-40f, random.nextFloat() * height);
            end.set(width + 40f, random.nextFloat() * height);
        }
        if (random.nextBoolean()) {
            start.set(width - start.x, height - start.y);
            end.set(width - end.x, height - end.y);
        }
        startPoint.set(start);
        endPoint.set(end);
    }

    @Override
    public void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
        for (ParticleGroup group : groups) {
            group.restart(System.currentTimeMillis());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (width == 0) {
            onSizeChanged(canvas.getWidth(), canvas.getHeight());
        }
        if (fillBitmap == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (ParticleGroup group : groups) {
            group.draw(canvas, now);
        }
    }

    @Override
    public void release() {
        context = null;
        groups.clear();
    }
}
