/*
 * Simulates a ring of points as a soft blob that moves with device tilt and finger touches, and
 * paints a bitmap warped onto it. Positions are kept in simulation units of ten pixels.
 * onSizeChanged must run first, because it lays the ring out as a circle and fixes the rest edge
 * length and the target area. Each draw runs iterations Verlet steps, each followed by spring
 * relaxation, area restoration, wall clamping and a one-shot touch push, and then renders a
 * triangle fan from the centroid. The accelerometer listener feeds accelX and accelY, and
 * visibility changes register and unregister it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;

public final class SoftBodyView extends AnimatedView implements SensorEventListener {
    /**
     * Static, so every instance shares one fade level; draw moves it toward 1 or 0 over at most
     * 500 ms.
     */
    public static float fadeAlpha = 1f;
    public boolean fadeIn = false;
    public boolean fadeOut = false;
    /**
     * Time at which the current fade ends, or -1 while no fade is timed; a fade sets it on its
     * first frame.
     */
    public long fadeDeadline = -1;

    public final Path clipPath = new Path();
    public final Matrix matrix = new Matrix();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Context context;

    // Sensor
    public final SensorManager sensorManager;
    public Sensor accelerometer;
    public boolean sensorRegistered;
    /**
     * Default downward acceleration used before any sensor reading arrives, so the blob falls
     * toward larger y.
     */
    public float accelY = 9.8f;
    public float accelX = 0f;

    // Simulation state
    public double[] xs, ys;
    /**
     * Current and previous positions per point, in simulation units; velocity is implicit as the
     * difference between the two.
     */
    public double[] prevXs, prevYs;
    public int width, height, radius;
    public int pointCount;
    public double restLength;
    public float stiffness;
    public double targetArea;
    /**
     * Number of simulation steps run per drawn frame.
     */
    public int iterations;

    // User interaction
    public float[] touchPoint;
    public IconHolder resources;
    public SizedRange listener;

    public SoftBodyView(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null)
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (fadeIn) {
            if (fadeDeadline < 0) {
                // Sets the end so the remaining time is proportional to the missing alpha:
                // starting from 0.4 the fade lasts 300 ms, and the formula below begins at 1 - 0.6
                // = 0.4.
                fadeDeadline = System.currentTimeMillis() + (long) ((1f - fadeAlpha) * 500f);
            }
            if (fadeAlpha < 1f) {
                fadeAlpha = Math.min(1f, 1f - ((fadeDeadline - System.currentTimeMillis()) / 500f));
            } else {
                fadeAlpha = 1f;
                fadeIn = false;
                fadeDeadline = -1;
            }
        }
        if (fadeOut) {
            if (fadeDeadline < 0) {
                // Fade-out length is proportional to the current alpha, so fading out from alpha 1
                // takes 500 ms.
                fadeDeadline = System.currentTimeMillis() + (long) (fadeAlpha * 500f);
            }
            if (fadeAlpha > 0f) {
                fadeAlpha = Math.max(0f, (fadeDeadline - System.currentTimeMillis()) / 500f);
            } else {
                fadeAlpha = 0f;
                fadeOut = false;
                fadeDeadline = -1;
            }
        }

        // A fully faded view skips both simulation and drawing, so the blob stays frozen while
        // invisible.
        if (fadeAlpha <= 0f) return;

        for (int step = 0; step < iterations; step++) {
            // Squared time step of 0.1; with accelY at 9.8, each step adds 0.098 units to the y
            // displacement.
            double dt = 0.1 * 0.1;

            // The sensor x value is negated and y is used as is, mapping device tilt to screen
            // directions.
            double accX = -accelX * dt;
            double accY = accelY * dt;

            // Verlet integration
            for (int i = 0; i < pointCount; i++) {
                double x = xs[i], y = ys[i], px = prevXs[i], py = prevYs[i];
                // Position Verlet: new = 2x - previous + acceleration, and the old position
                // becomes the new previous.
                xs[i] = 2 * x - px + accX;
                ys[i] = 2 * y - py + accY;
                prevXs[i] = x;
                prevYs[i] = y;
            }
            relaxSprings();
            // Scale area
            int n = pointCount;
            // Edge i runs from point i to its successor; whether its normal points outward or
            // inward depends on the winding.
            double[] nx = new double[n], ny = new double[n];
            double perim = 0;
            for (int i = 0; i < n; i++) {
                int j = (i == n - 1 ? 0 : i + 1);
                double dx = xs[j] - xs[i], dy = ys[j] - ys[i];
                double len = Math.sqrt(dx*dx + dy*dy);
                // Avoids dividing by a near-zero edge length when two points coincide.
                if (len < 1e-4f) {
                    len = 1.0;
                }
                nx[i] = dy / len;
                ny[i] = -dx / len;
                perim += len;
            }
            double area = computeArea();
            // Spreads half the area deficit over the perimeter and moves each vertex along the sum
            // of the normals of its two adjacent edges. Because targetArea comes from the same
            // signed computeArea, a blob that has lost area is pushed back toward its rest area.
            double scale = (targetArea - area) * 0.5 / perim;
            for (int i = 0; i < n; i++) {
                int j = (i == n - 1 ? 0 : i + 1);
                xs[j] += scale * (nx[i] + nx[j]);
                ys[j] += scale * (ny[i] + ny[j]);
            }

            // Boundary
            for (int i = 0; i < pointCount; i++) {
                // Clamps each point to the walls, where width/10 and height/10 are the view size
                // in simulation units (integer division). Resetting the previous coordinate along
                // the wall removes the sliding velocity there.
                if (xs[i] < 0) {
                    xs[i] = 0;
                    prevYs[i] = ys[i];
                } else if (xs[i] > width / 10) {
                    xs[i] = width / 10;
                    prevYs[i] = ys[i];
                }
                if (ys[i] < 0) {
                    ys[i] = 0;
                    prevXs[i] = xs[i];
                } else if (ys[i] > height / 10) {
                    ys[i] = height / 10;
                    prevXs[i] = xs[i];
                }
            }

            // Interact
            if (touchPoint != null) {
                // A touch that has ended up inside the blob is moved to y = 1000; the push below
                // then skips every point more than 10 units from that height.
                if (containsPoint(touchPoint)) {
                    touchPoint[1] = 1000.0f;
                }

                float touchX = touchPoint[0];
                float touchY = touchPoint[1];

                for (int i = 0; i < pointCount; i++) {
                    double vx = touchX - xs[i];
                    double vy = touchY - ys[i];
                    double d2 = vx * vx + vy * vy;
                    // Only points within 10 units of the touch are pushed; the lower bound avoids
                    // dividing by zero.
                    if (d2 > 100 || d2 < 1e-8f) continue;
                    double d = Math.sqrt(d2);
                    // Moves the point straight away from the touch until it is exactly 10 units
                    // away: at d = 5 the factor is 1, so the point doubles its distance.
                    double pushFactor = (10.0 / d) - 1.0;
                    xs[i] -= vx * pushFactor;
                    ys[i] -= vy * pushFactor;
                }
                // One step consumes the touch, so it acts as a single impulse.
                touchPoint = null;
            }
        }

        // This is the vertex average, not the area centroid; it is the shared apex of every fan
        // triangle, scaled by 10 back to pixels.
        double centroidX = 0, centroidY = 0;
        for (int i = 0; i < pointCount; i++) {
            centroidX += xs[i];
            centroidY += ys[i];
        }
        centroidX /= pointCount;
        centroidY /= pointCount;
        double[] center = new double[] { centroidX * 10, centroidY * 10 };

        Bitmap bitmap = resources.bitmap;

        // Draw the bitmap as a fan of affine-mapped triangles around the centroid
        for (int i = 0; i < pointCount; i++) {
            // Wraps the last point around to point 0 to close the fan.
            int iPlus = (i + 1) % pointCount;
            double px = xs[i], py = ys[i];
            double[] p0 = new double[] { px * 10, py * 10 };

            double theta = Math.atan2(py - centroidY, px - centroidX);
            double dx = xs[iPlus] - centroidX;
            double dy = ys[iPlus] - centroidY;
            double thetaNext = Math.atan2(dy, dx);
            Math.hypot(dx, dy);
            double delta = thetaNext - theta;
            if (delta < 0) delta += 2 * Math.PI;
            double rotatedNextTheta = (Math.toRadians(-1.0) + delta + theta + Math.PI) % (2 * Math.PI) - Math.PI;
            Math.cos(rotatedNextTheta);
            Math.sin(rotatedNextTheta);

            double[] p1 = new double[] { xs[iPlus] * 10, ys[iPlus] * 10 };

            // Texture coordinates on a circle of the given radius around the bitmap center
            double nInterior = pointCount;
            // Texture vertex i lies at angle 2πi/n on the circle inscribed in the square bitmap,
            // with sin for u and cos for v as in the initial layout of onSizeChanged. A blob at
            // rest therefore maps the bitmap by a pure translation.
            double angle = i / nInterior * (2 * Math.PI);
            double angleNext = iPlus / nInterior * (2 * Math.PI);
            double[] tex0 = new double[] { Math.sin(angle) * radius + radius, radius + Math.cos(angle) * radius };
            double[] tex1 = new double[] { Math.sin(angleNext) * radius + radius, Math.cos(angleNext) * radius + radius };

            double[][] src = {
                    {center[0], center[1], radius, radius}, // Center point with texture coord
                    {p0[0], p0[1], tex0[0], tex0[1]}, // P0 with texture coord
                    {p1[0], p1[1], tex1[0], tex1[1]} // P1 with texture coord
            };

            double x0 = src[0][0], y0 = src[0][1];
            double x1 = src[1][0], y1 = src[1][1];
            double x2 = src[2][0], y2 = src[2][1];
            double u0 = src[0][2], v0 = src[0][3];
            double u1 = src[1][2], v1 = src[1][3];
            double u2 = src[2][2], v2 = src[2][3];

            // Solve the affine transform mapping texture space onto the triangle
            double dv12 = v1 - v2;
            double dv20 = v2 - v0;
            double dv01 = v0 - v1;
            // Determinant of the texture triangle; when it is near zero the texture points are
            // collinear and the triangle is skipped.
            double det = u2 * dv01 + (u1 * dv20 + u0 * dv12);
            if (!(Math.abs(det) < 1e-4f)) {
                double du21 = u2 - u1;
                double du02 = u0 - u2;
                double du10 = u1 - u0;
                // Solves x = a·u + b·v + c and y = d·u + e·v + f by Cramer's rule, so the three
                // texture points land on the center, p0 and p1.
                double a = (x2 * dv01 + (x1 * dv20 + x0 * dv12)) / det;
                double b = (x2 * du10 + (x1 * du02 + x0 * du21)) / det;
                double c = (x2 * u0 * v1 + (x1 * u2 * v0 + (x0 * u1 * v2 - x0 * u2 * v1) - x1 * u0 * v2)
                        - x2 * u1 * v0) / det;
                double d = (y2 * dv01 + (dv20 * y1 + dv12 * y0)) / det;
                double e = (y2 * du10 + (du02 * y1 + y0 * du21)) / det;
                double f = (y2 * u0 * v1 + (y1 * u2 * v0 + (y0 * u1 * v2 - y0 * u2 * v1) - y1 * u0 * v2)
                        - y2 * u1 * v0) / det;

                // Clip to the triangle scaled by two around the center
                canvas.save();
                clipPath.reset();
                clipPath.moveTo((float) x0, (float) y0);
                // Each outer vertex x1 + (x1 - x0) is the center-to-vertex leg doubled.
                clipPath.lineTo((float) (x1 - x0 + x1), (float) (y1 - y0 + y1));
                clipPath.lineTo((float) (x2 - x0 + x2), (float) (y2 - y0 + y2));
                clipPath.close();
                canvas.clipPath(clipPath);

                matrix.reset();
                matrix.setValues(new float[] {
                        (float) a, (float) b, (float) c,
                        (float) d, (float) e, (float) f,
                        0, 0, 1
                });
                // Applies the shared fade as a paint alpha from 0 to 255.
                paint.setAlpha((int) (fadeAlpha * 255f));
                canvas.drawBitmap(bitmap, matrix, paint);
                canvas.restore();
            }
        }
    }

    @Override
    public final boolean handleTouchEvent(MotionEvent event, int[] location) {
        // Takes the screen coordinates, subtracts the view's on-screen location and divides by 10
        // to match simulation units.
        float touchX = (event.getRawX() - location[0]) / 10f;
        float touchY = (event.getRawY() - location[1]) / 10f;
        float[] touch = new float[] { touchX, touchY };
        // Touches inside the blob are ignored; returning false leaves the event unconsumed.
        if (!containsPoint(touch)) {
            touchPoint = touch;
        }
        return false;
    }

    @Override
    public final void onScreenStateChanged(int visibility) {
        // Visibility 1 starts listening and any other value stops; sensorRegistered makes both
        // calls idempotent.
        if (visibility == 1) {
            startSensor();
        } else {
            stopSensor();
        }
    }

    @Override
    public final void onSizeChanged(int newWidth, int newHeight) {
        // Runs only on a real size change. pointCount, stiffness and the four position arrays must
        // already be set, and the arrays need at least two points.
        if (width != newWidth || height != newHeight) {
            width = newWidth;
            height = newHeight;
            // The bitmap side is 20% of the shorter dimension: 1080×1920 gives 216 px, radius 108,
            // a ring center at (54, 96) units and a ring radius of 10.8 units.
            int newSize = (int) (Math.min(width, height) * 0.2f);
            // Replaces the held bitmap with a scaled copy of the current one, so later resizes
            // rescale the already scaled image.
            resources.bitmap = Bitmap.createScaledBitmap(resources.bitmap, newSize, newSize, false);
            radius = newSize / 2;
            double cx = width / 20, cy = height / 20;
            double k = 1.0;
            for (int i = 0; i < pointCount; i++) {
                double a = 2 * Math.PI * i / pointCount * k;
                xs[i] = Math.sin(a) * radius / 10.0 + cx;
                ys[i] = Math.cos(a) * radius / 10.0 + cy;
                // Setting previous positions equal to current ones starts every point at rest.
                prevXs[i] = xs[i];
                prevYs[i] = ys[i];
            }
            double dx = xs[1] - xs[0], dy = ys[1] - ys[0];
            // The rest length is the chord between adjacent points of the initial regular polygon.
            restLength = Math.sqrt(dy * dy + dx * dx);
            targetArea = computeArea();
            relaxSprings();
        }
    }

    @Override
    public final void onReset() {

    }

    @Override
    public final void release() {
        // Unregisters the listener first so the sensor manager stops calling back before the
        // references are dropped.
        stopSensor();
        resources.bitmap = null;
        resources = null;
        context = null;
        listener = null;
    }

    public final void relaxSprings() {
        // Offsets from all edges are accumulated before any are applied, so each pass works from
        // the positions at its start.
        double[] offX = new double[pointCount], offY = new double[pointCount];
        for (int i = 0; i < pointCount; i++) {
            offX[i] = 0;
            offY[i] = 0;
        }
        int iterations = 5;
        for (int it = 0; it < iterations; it++) {
            for (int i = 0; i < pointCount; i++) {
                int j = (i == pointCount - 1 ? 0 : i + 1);
                double dx = xs[j] - xs[i], dy = ys[j] - ys[i];
                double len = Math.sqrt(dx*dx + dy*dy);
                if (len < 1e-4f) {
                    len = 1.0;
                }
                // Fraction by which the edge exceeds its rest length, negative when compressed.
                // Each endpoint moves half of stiffness times this fraction along the edge: with
                // stiffness 1, length 12 and rest 10, each end moves 1 unit and the edge returns
                // to 10.
                double diff = 1.0 - restLength / len;
                double fx = dx * stiffness * 0.5 * diff;
                double fy = dy * stiffness * 0.5 * diff;
                offX[i] += fx;
                offY[i] += fy;
                offX[j] -= fx;
                offY[j] -= fy;
            }
            // Apply offsets
            for (int i = 0; i < pointCount; i++) {
                xs[i] += offX[i];
                ys[i] += offY[i];
                offX[i] = 0;
                offY[i] = 0;
            }
        }
    }

    public final double computeArea() {
        // Shoelace formula, starting with the closing edge from the last point to the first; the
        // result is signed by winding order.
        double area = xs[pointCount - 1] * ys[0] - xs[0] * ys[pointCount - 1];
        for (int i = 0; i < pointCount - 1; i++) {
            area += xs[i] * ys[i + 1] - xs[i + 1] * ys[i];
        }
        return 0.5 * area;
    }

    public final boolean containsPoint(float[] touch) {
        int n = pointCount, j = n - 1;
        boolean inside = false;
        // Even-odd ray cast toward +x, with j trailing i as the previous vertex. The half-open y
        // test counts each vertex crossing once and keeps the divisor nonzero.
        for (int i = -1; ++i < n; j = i) {
            if (((ys[i] <= touch[1] && touch[1] < ys[j])
                    || (ys[j] <= touch[1] && touch[1] < ys[i]))
                    && (touch[0] < (xs[j] - xs[i]) * (touch[1] - ys[i]) / (ys[j] - ys[i]) + xs[i])) {
                inside = !inside;
            }
        }
        return inside;
    }

    public final void startSensor() {
        // The flag prevents the same listener from being registered twice.
        if (accelerometer != null && !sensorRegistered) {
            // Rate 2 is the UI delay.
            sensorManager.registerListener(this, accelerometer, 2 /* UI */);
            sensorRegistered = true;
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) { }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Only the x and y readings are kept; z is ignored.
            accelX = event.values[0];
            accelY = event.values[1];
        }
    }

    public final void stopSensor() {
        if (accelerometer != null && sensorRegistered) {
            sensorManager.unregisterListener(this, accelerometer);
            sensorRegistered = false;
        }
    }
}
