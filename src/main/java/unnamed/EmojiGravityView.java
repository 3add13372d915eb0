/*
 * Animated view that fills the screen with a gradient and draws emoji bitmaps that slide, bounce
 * and push each other as the device tilts and shakes. Sensor callbacks feed low-pass filtered
 * gravity into gravityX and gravityY and add one-off impulses to velocityX and velocityY. Each
 * draw call consumes these in a physics step, then zeroes the impulses. The view uses either the
 * gravity and linear acceleration sensors, or the raw accelerometer when either of those is
 * missing. onSizeChanged rebuilds the gradient and, once a config is set, submits a task to a
 * single-thread executor; loadEmojiBitmaps rasterizes up to five SVGs at a width-scaled size.
 */
package unnamed;

import com.caverock.androidsvg.SVG;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EmojiGravityView
    extends AnimatedView
    implements SensorEventListener {
    private static final String TAG = "EmojiGravity";
    /**
     * Scales filtered gravity into a velocity change applied every frame.
     */
    private static final float TILT_MULTIPLIER = 1.2f;
    /**
     * Scales the sensor impulses added to particles.
     */
    private static final float WOBBLE_MULTIPLIER = 1.0f;
    /**
     * Z-axis acceleration above this, in m/s², counts as a shake and pushes particles upward.
     */
    private static final float SHAKE_THRESHOLD = 4.0f;
    /**
     * Velocity is multiplied by this every frame, so motion loses 3% per frame.
     */
    private static final float FRICTION = 0.97f;
    /**
     * Share of speed kept, reversed, when a particle hits a wall fast enough to bounce.
     */
    private static final float BOUNCINESS = 0.45f;

    // Sensor manager for gravity, linear acceleration, and accelerometer
    public final SensorManager sensorManager;
    /**
     * Each sensor stays null when the device lacks it or there is no sensor service.
     */
    public Sensor gravitySensor;
    /**
     * Holds the TYPE_LINEAR_ACCELERATION sensor.
     */
    public Sensor rotationSensor;
    public Sensor accelerometer;

    // Configuration and state
    public EmojiGravityConfig config;
    /**
     * draw does nothing while this is false, and release clears it.
     */
    public boolean running = false;
    /**
     * Set in the constructor when the gravity or linear acceleration sensor is missing; it makes
     * registerSensors use the accelerometer.
     */
    public boolean useFallbackSensor = false;
    /**
     * Guards against double registration, and lets unregisterSensors act only once per
     * registration.
     */
    public boolean sensorsRegistered = false;

    // Screen dimensions
    public int width;
    public int height;

    // Emoji particles
    public final Random random = new Random();
    public final ArrayList < EmojiParticle > particles = new ArrayList < > ();

    // Paints for drawing
    public final Paint bitmapPaint;
    public final Paint gradientPaint;

    // Gravity and physics state from sensors
    public float gravityX = 0.0f,
        gravityY = 0.0f;
    /**
     * Filtered accelerometer reading, kept so slow tilt can be told apart from quick shakes.
     */
    public float filteredAccelX = 0.0f,
        filteredAccelY = 0.0f;
    /**
     * Impulses summed from sensor events since the last frame; draw adds them to every particle,
     * then zeroes them.
     */
    public float velocityX = 0.0f,
        velocityY = 0.0f;

    // Threading and background loading
    public final Handler uiHandler;
    /**
     * Single worker thread, so background tasks run one at a time; release shuts it down.
     */
    public final ExecutorService executor;

    // Alpha applied to the emoji bitmaps; nothing is drawn while it is zero
    public float alpha = 0.0f;
    public Context context;

    public EmojiGravityView(Context context) {
        // Initialize Paint objects
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        gradientPaint = new Paint();

        // Initialize threading
        uiHandler = new Handler(Looper.getMainLooper());
        executor = Executors.newSingleThreadExecutor();

        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        AppLogger.tag(TAG);
        AppLogger.log();

        // Without a sensor service every sensor stays null, and registerSensors returns early.
        if (sensorManager != null) {
            gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
            rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

            // Use the accelerometer fallback if either sensor is absent
            if (gravitySensor == null || rotationSensor == null) {
                useFallbackSensor = true;
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // The physics only advances inside draw, so nothing moves, not even the gradient drawing,
        // while stopped, with no particles or at zero alpha.
        if (!running || particles.isEmpty() || alpha <= 0f) return;

        float animAlpha = alpha;
        Paint activePaint = bitmapPaint;
        // For example, alpha 0.5 gives a paint alpha of 127.
        activePaint.setAlpha((int)(255 * animAlpha));

        // Physics simulation step
        for (EmojiParticle p: particles) {
            // Apply gravity and wobble
            float gravDeltaX = -gravityX * TILT_MULTIPLIER;
            float gravDeltaY = gravityY * TILT_MULTIPLIER;

            p.velocityX += gravDeltaX;
            p.velocityY += gravDeltaY;

            p.velocityX += velocityX * WOBBLE_MULTIPLIER;
            p.velocityY += velocityY * WOBBLE_MULTIPLIER;

            // Check bounds
            int localWidth = width;
            int localHeight = height;

            // Apply friction
            p.velocityX *= FRICTION;
            p.velocityY *= FRICTION;

            p.posX += p.velocityX;
            p.posY += p.velocityY;

            // Wall bounce
            float r = p.radius;
            
            // Clamp to the wall, and bounce only when moving into it faster than 2 px per frame;
            // slower hits zero that axis so particles come to rest. For example, velocityX -10 at
            // the left wall becomes 4.5.
            if (p.posX < r) {
                p.posX = r;
                p.velocityX = p.velocityX < -2.0f ? -p.velocityX * BOUNCINESS : 0f;
            } else if (p.posX > localWidth - r) {
                p.posX = localWidth - r;
                p.velocityX = p.velocityX > 2.0f ? -p.velocityX * BOUNCINESS : 0f;
            }

            if (p.posY < r) {
                p.posY = r;
                p.velocityY = p.velocityY < -2.0f ? -p.velocityY * BOUNCINESS : 0f;
            } else if (p.posY > localHeight - r) {
                p.posY = localHeight - r;
                p.velocityY = p.velocityY > 2.0f ? -p.velocityY * BOUNCINESS : 0f;
            }

            // Update rotation
            if (Math.abs(p.velocityX) > 0.5f) {
                p.angle += p.velocityX;
            }
        }

        // Reset sensor deltas after consuming them in the physics loop
        velocityX = 0f;
        velocityY = 0f;

        // Collision resolution, 3 iterations
        for (int step = 0; step < 3; step++) {
            for (int i = 0; i < particles.size(); i++) {
                for (int j = i + 1; j < particles.size(); j++) {
                    EmojiParticle p1 = particles.get(i);
                    EmojiParticle p2 = particles.get(j);

                    float dx = p2.posX - p1.posX;
                    float dy = p2.posY - p1.posY;
                    float dist = (float) Math.sqrt(dy * dy + dx * dx);
                    float minDist = p1.radius + p2.radius;

                    // Requiring dist > 0 avoids dividing by zero when two centers coincide, and
                    // such pairs are left as they are.
                    if (dist < minDist && dist > 0f) {
                        // Each particle moves half the overlap, scaled by 0.8, along the line
                        // between centers; for example, radii 50 and 50 at distance 80 move each
                        // one by 8 px.
                        float overlap = (minDist - dist) * 0.5f;
                        float nx = dx / dist;
                        float ny = dy / dist;
                        float k = 0.8f;

                        p1.posX -= nx * overlap * k;
                        p1.posY -= ny * overlap * k;
                        p2.posX += nx * overlap * k;
                        p2.posY += ny * overlap * k;

                        // Velocity collision response
                        float dvx = p1.velocityX - p2.velocityX;
                        float dvy = p1.velocityY - p2.velocityY;
                        // A positive dot means p1 is closing on p2 along the normal.
                        float dot = dvx * nx + dvy * ny;

                        if (dot > 0f) {
                            // Closing speeds under 1.5 get no impulse, and faster ones hand over
                            // half; for example, dot 4 moves 2 units of normal speed from p1 to
                            // p2.
                            float impulse = dot * (dot < 1.5f ? 0f : 0.5f);
                            p1.velocityX -= impulse * nx;
                            p1.velocityY -= impulse * ny;
                            p2.velocityX += impulse * nx;
                            p2.velocityY += impulse * ny;
                        }
                    }
                }
            }
        }

        // Draw large solid gradient background
        canvas.drawRect(0, 0, width, height, gradientPaint);

        // Draw emojis
        for (EmojiParticle p: particles) {
            canvas.save();
            canvas.translate(p.posX, p.posY);
            canvas.rotate(p.angle);
            // Offset by the radius so the position is the bitmap's center when its side is twice
            // the radius.
            canvas.drawBitmap(p.bitmap, -p.radius, -p.radius, activePaint);
            canvas.restore();
        }
    }

    @Override
    public final void onPause() {
        unregisterSensors();
    }

    @Override
    public final void onResume() {
        registerSensors();
    }

    @Override
    public final void onScreenStateChanged(int state) {
        // State 1 turns the sensors on, and any other value turns them off.
        if (state == 1) {
            registerSensors();
            return;
        }
        unregisterSensors();
    }

    @Override
    public final void onSizeChanged(int w, int h) {
        AppLogger.tag(TAG);
        AppLogger.log();

        boolean sizeChanged = this.width != w || this.height != h;
        // At the same size while running the rebuild is skipped; a stopped view always rebuilds.
        if (!sizeChanged && running) return;

        this.width = w;
        this.height = h;

        // Background gradient
        Shader shader = new LinearGradient(
            0,
            0,
            0,
            this.height,
            new int[] {
                Color.parseColor("#FF5A15"),  // Orange-red top
                Color.parseColor("#FDE433"),  // Yellow middle
                Color.parseColor("#FF5A15")   // Orange-red bottom
            },
            new float[] {
                0.0f,
                0.5f,
                1.0f
            },
            Shader.TileMode.CLAMP
        );
        gradientPaint.setShader(shader);

        if (config != null) {
            // The task runs on the executor's single thread, off the UI thread, and only once a
            // config exists.
            executor.execute(new LongPressRunnable(this, 25));
        }
    }

    @Override
    public final void onReset() {}

    @Override
    public final void release() {
        // Stops sensor callbacks before clearing the state they write.
        unregisterSensors();
        // shutdownNow interrupts a running task and drops queued ones; the executor accepts no new
        // work after this.
        executor.shutdownNow();

        for (EmojiParticle p: particles) {
            if (!p.bitmap.isRecycled()) {
                p.bitmap.recycle();
            }
        }
        particles.clear();
        // With config null, later size changes submit no more work.
        context = null;
        config = null;
        running = false;
    }

    public final ArrayList < Bitmap > loadEmojiBitmaps() {
        ArrayList < Bitmap > bitmaps = new ArrayList < > ();

        // Emoji sizes are given for a 1080px wide screen.
        // Convert px values to actual screen pixels.
        float scale = width / 1080.0f;

        // Take the first five paths in shuffled order
        ArrayList < String > shuffledPaths = new ArrayList < > ();
        // Requires config.paths to hold at least five entries, and only the first five are
        // candidates.
        for (int i = 0; i < 5; i++) {
            shuffledPaths.add(config.paths[i]);
        }
        Collections.shuffle(shuffledPaths);

        AssetManager am = context.getAssets();

        AppLogger.tag(TAG);
        AppLogger.log();

        for (String path: shuffledPaths) {
            // Failed loads are skipped, so fewer than five bitmaps can come back.
            if (bitmaps.size() >= 5) break;

            // The side is 100 to 199 base pixels times scale; for example, 150 * 0.5 gives 75 px.
            float size = (float)(random.nextInt(100) + 100) * scale;

            try {
                SVG svg = null;
                // Paths starting with / or file: are read from storage, with a file: URI reduced
                // to its path; anything else is opened as an asset.
                if (path.startsWith("/") || path.startsWith("file:")) {
                    // File path
                    String filePath = path.startsWith("file:") ? Uri.parse(path).getPath() : path;
                    try (InputStream is = new FileInputStream(filePath)) {
                        svg = SVG.getFromInputStream(is);
                    }
                } else {
                    // Asset path
                    try (InputStream is = am.open(path)) {
                        svg = SVG.getFromInputStream(is);
                    }
                }

                // SVGs reporting a document width of -1 are skipped.
                if (svg != null && svg.getDocumentWidth() != -1) {
                    Bitmap b = Bitmap.createBitmap((int) size, (int) size, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(b);
                    // Forcing the document width and height to size makes the render fill the
                    // square bitmap.
                    svg.setDocumentWidth(size);
                    svg.setDocumentHeight(size);
                    svg.renderToCanvas(canvas);

                    bitmaps.add(b);
                }
            } catch (Exception e) {
                Log.e(TAG, "Failed to load SVG: " + path, e);
            }
        }

        return bitmaps;
    }

    public final void registerSensors() {
        // Returning when already registered stops resume and screen-on from registering twice.
        if (sensorManager == null || sensorsRegistered) return;
        try {
            if (!useFallbackSensor) {
                if (gravitySensor != null) {
                    sensorManager.registerListener(this, gravitySensor, SensorManager.SENSOR_DELAY_GAME);
                }
                if (rotationSensor != null) {
                    sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_GAME);
                }
                // In fallback mode sensorsRegistered is set only if an accelerometer exists;
                // otherwise it stays false and later calls try again.
                sensorsRegistered = true;
            } else if (accelerometer != null) {
                sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
                sensorsRegistered = true;
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to register sensor", e);
        }
    }

    public final void unregisterSensors() {
        if (sensorManager != null && sensorsRegistered) {
            // Unregisters this listener from every sensor at once.
            sensorManager.unregisterListener(this);
            sensorsRegistered = false;
        }
    }

    // === SensorEventListener Implementation ===

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Not needed
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Gravity readings mix 20% new with 80% old; for example, old 0 and new 9.8 give 1.96
        // after one event.
        if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {
            float gx = event.values[0];
            float gy = event.values[1];

            gravityX = gx * 0.19999999f + gravityX * 0.8f;
            gravityY = gy * 0.19999999f + gravityY * 0.8f;
        } else if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
            float dwx = event.values[0];
            float dwy = event.values[1];
            float dwz = event.values[2];

            // Linear acceleration adds straight to the impulses, with x negated as for gravity,
            // and events between frames add up.
            velocityX -= dwx * WOBBLE_MULTIPLIER;
            velocityY += dwy * WOBBLE_MULTIPLIER;

            // A z spike above 4 pushes particles up by 2.5 times its size; for example, 6 gives
            // -15.
            if (dwz > SHAKE_THRESHOLD) {
                velocityY -= dwz * 2.5f;
            }
        } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float ax = event.values[0];
            float ay = event.values[1];
            float az = event.values[2];

            // Same 20/80 low-pass as the gravity path, and its output takes the place of gravity.
            filteredAccelX = ax * 0.19999999f + filteredAccelX * 0.8f;
            filteredAccelY = 0.19999999f * ay + filteredAccelY * 0.8f;

            gravityX = filteredAccelX;
            gravityY = filteredAccelY;

            // Shake is z minus 9.8, so a device lying flat and still gives about zero.
            float shakeTotal = az - 9.8f;
            if (shakeTotal > SHAKE_THRESHOLD) {
                velocityY -= shakeTotal * 2.5f;
            }

            // Raw minus filtered reading isolates quick motion, and differences up to 1 are
            // ignored.
            float shakeX = ax - filteredAccelX;
            float shakeY = ay - filteredAccelY;

            if (Math.abs(shakeX) > 1.0f) {
                velocityX -= shakeX * WOBBLE_MULTIPLIER;
            }
            if (Math.abs(shakeY) > 1.0f) {
                velocityY += shakeY * WOBBLE_MULTIPLIER;
            }
        }
    }
}
