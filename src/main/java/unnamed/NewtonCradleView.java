/*
 * Animates a Newton's cradle: a row of balls hang on ropes from the top edge, each drawn as a
 * scaled, rotated bitmap under a fading alpha. draw derives a 4-second looping phase and maps it
 * through swingCurve, or through singleSwingCurve for one ball. updateBalls turns that phase into
 * angles and positions. onSizeChanged calls rebuildBalls to lay out the row once the view has a
 * size. handleTouchEvent starts a drag on a ball; a still long press broadcasts a request to open
 * the "pendulums" effect. release nulls the collections, paint and curves, so it must be the last
 * call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Random;

public final class NewtonCradleView extends AnimatedView {

    public Context context;
    public Paint paint;
    /**
     * One SwingBall per ball, replaced only by rebuildBalls.
     */
    public ArrayList balls;
    /**
     * Bitmaps are drawn only while this list has exactly one entry per ball.
     */
    public ArrayList ballBitmaps;
    public Matrix bitmapMatrix;
    public int ballCount;
    public int ballSize;
    /**
     * Used until rebuildBalls sets it to a fifth of the view height.
     */
    public int ropeLength = 600;
    public int viewWidth;
    public int viewHeight;
    /**
     * Zero means no cycle has started yet, and draw stamps the current time on the next frame.
     */
    public long swingStartTime = 0;
    public MultiStopInterpolator swingCurve;
    public MultiStopInterpolator singleSwingCurve;
    public boolean fadingOut;
    public boolean fadingIn;
    /**
     * Multiplies the ball size computed in rebuildBalls.
     */
    public float scaleFactor = 1.0f;
    /**
     * Runs from 0 to 1; at 0 the view ignores new touches.
     */
    public float fadeAlpha = 1.0f;
    /**
     * Zero means unset; draw stamps it on the first frame after a fade flag is raised.
     */
    private long fadeStartTime = 0;
    /** The picture item drawn on the balls. */
    public ImageEffectItem config;
    /**
     * False while the bundled pictures are shown and CradleCacheTask still copies them to the
     * cache.
     */
    public volatile boolean imagesLoaded;
    public final Random random;
    public boolean pressed = false;
    public boolean dragging = false;
    /**
     * Latest touch position, already shifted by the view offset.
     */
    public final float[] touchPoint = new float[]{-1f, -1f};
    /**
     * Where the drag began, compared with touchPoint to detect a still long press.
     */
    public final float[] pressPoint = new float[]{-1f, -1f};
    public long pressTime = -1;

    public static final String[] cradleImageNames = new String[]{
            "internal_newton_cradle_1.png",
            "internal_newton_cradle_2.png",
            "internal_newton_cradle_3.png"
    };

    public NewtonCradleView(Context context) {
        this.ballCount = 5;
        this.context = context;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.balls = new ArrayList();
        this.ballBitmaps = new ArrayList();
        this.bitmapMatrix = new Matrix();
        this.random = new Random();
        // Setting segments 0 to 3 gives the four legs between these five stops. Each leg
        // decelerates out of 0 and accelerates back into it, as a pendulum slows at each end.
        MultiStopInterpolator i = new MultiStopInterpolator(0.0f, 1.0f, 0.0f, -1.0f, 0.0f);
        swingCurve = i;
        i.setSegmentInterpolator(new DecelerateInterpolator(), 0);
        swingCurve.setSegmentInterpolator(new AccelerateInterpolator(), 1);
        swingCurve.setSegmentInterpolator(new DecelerateInterpolator(), 2);
        swingCurve.setSegmentInterpolator(new AccelerateInterpolator(), 3);
        // For a single ball the phase runs from -1 across to 1 and back, with the same ease in and
        // out on every segment.
        MultiStopInterpolator singleCurve = new MultiStopInterpolator(-1.0f, 1.0f, -1.0f);
        singleSwingCurve = singleCurve;
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        Interpolator[] segments = singleCurve.segmentInterpolators;
        if (segments != null) {
            for (int si = 0; si < segments.length; si++) {
                segments[si] = interpolator;
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        if (swingStartTime == 0) {
            swingStartTime = System.currentTimeMillis();
        }
        long elapsed = System.currentTimeMillis() - swingStartTime;
        // Wraps every 4000 ms; at elapsed 1000 the phase f is 0.25.
        if (elapsed > 4000) {
            swingStartTime = 0;
            elapsed = 0;
        }
        float interpolation;
        float f = (float) elapsed / 4000.0f;
        if (ballCount == 1) {
            interpolation = singleSwingCurve.getInterpolation(f);
        } else {
            interpolation = swingCurve.getInterpolation(f);
        }
        updateBalls(interpolation);
        if ((fadingOut || fadingIn) && fadeStartTime == 0) {
            fadeStartTime = System.currentTimeMillis();
        }
        if (fadingOut) {
            // Fade out: 250 ms in, alpha is 0.5. Below 0 it clamps, and the flag and start time
            // clear so a later fade restarts timing.
            fadeAlpha = 1.0f - (System.currentTimeMillis() - fadeStartTime) / 500.0f;
            if (fadeAlpha < 0) {
                fadeAlpha = 0;
                fadingOut = false;
                fadeStartTime = 0;
            }
        }
        if (fadingIn) {
            fadeAlpha = (System.currentTimeMillis() - fadeStartTime) / 500.0f;
            if (fadeAlpha > 1) {
                fadeAlpha = 1;
                fadingIn = false;
                fadeStartTime = 0;
            }
        }
        if (ballBitmaps.size() != 0) {
            for (int i = 0; i < balls.size(); i++) {
                SwingBall swingBall = (SwingBall) balls.get(i);
                // setAlpha overrides the 0x40 alpha from setColor, so ropes take the fade alpha
                // directly.
                paint.setColor(0x40FFFFFF);
                paint.setAlpha((int) (255 * fadeAlpha));
                // Rope runs from the ball's resting x at the top edge to the ball's current
                // center.
                canvas.drawLine(swingBall.baseX, 0.0f, swingBall.x, swingBall.y, paint);
                Matrix matrix = bitmapMatrix;
                if (ballBitmaps.size() == balls.size()) {
                    float size = ballSize;
                    float w = ((Bitmap) ballBitmaps.get(i)).getWidth();
                    float h = ((Bitmap) ballBitmaps.get(i)).getHeight();
                    // One scale for both axes, fitting the bitmap width to the ball size.
                    float bitmapScale = size / w;
                    float halfWidth = ((w * bitmapScale) / 2);
                    float halfHeight = ((h * bitmapScale) / 2);
                    // Scale, then rotate about the scaled center, then move that center onto the
                    // ball. A 100×120 bitmap with ballSize 50 gets scale 0.5 and half sizes 25×30.
                    matrix.setScale(bitmapScale, bitmapScale);
                    bitmapMatrix.postRotate(swingBall.angle, halfWidth, halfHeight);
                    bitmapMatrix.postTranslate(swingBall.x - halfWidth, swingBall.y - halfHeight);
                    canvas.drawBitmap((Bitmap) ballBitmaps.get(i), bitmapMatrix, paint);
                }
            }
        }
    }

    @Override
    public final boolean handleTouchEvent(MotionEvent event, int[] viewOffset) {
        // Converts to this view's frame by subtracting the offset the caller supplies.
        float x = event.getX() - viewOffset[0];
        float y = event.getY() - viewOffset[1];
        // Down and move return true to keep the gesture; up and any other action return false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A fully faded-out cradle takes no new drags, though the down is still consumed.
                if (fadeAlpha != 0.0f && fadeAlpha != 0.0f) {
                    int i = 0;
                    while (true) {
                        if (i >= balls.size()) {
                            break;
                        } else if (((SwingBall) balls.get(i)).bounds.contains(x, y)) {
                            touchPoint[0] = x;
                            touchPoint[1] = y;
                            pressPoint[0] = x;
                            pressPoint[1] = y;
                            dragging = true;
                            pressTime = System.currentTimeMillis();
                            break;
                        } else {
                            i++;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                touchPoint[0] = x;
                touchPoint[1] = y;
                dragging = false;
                // Ends any drag; the position is still recorded.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    touchPoint[0] = x;
                    touchPoint[1] = y;
                    // The long-press test runs only once the platform long-press timeout has
                    // passed since the down.
                    if (System.currentTimeMillis() - pressTime > ViewConfiguration.getLongPressTimeout()) {
                        // A long press without moving asks the host to show this effect.
                        if (Math.abs(touchPoint[0] - pressPoint[0]) < 5.0f && Math.abs(touchPoint[1] - pressPoint[1]) < 5.0f) {
                            Context context = this.context;
                            Intent intent = new Intent("goto_effect_container_view_ACTION");
                            intent.setPackage(context.getPackageName());
                            intent.putExtra("effect_name", "pendulums");
                            context.sendBroadcast(intent);
                            dragging = false;
                            return false;
                        } else {
                            // After this reset, later tests in the same drag never match.
                            pressPoint[1] = Float.NaN;
                            pressPoint[0] = Float.NaN;
                            return true;
                        }
                    }
                }
                break;
            default:
                // Cancel and every other action leave the drag state as it is.
                return false;
        }
        return true;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onSizeChanged(int w, int h) {
        // Rebuilds only on a real change of size.
        if (viewWidth != w || viewHeight != h) {
            viewWidth = w;
            viewHeight = h;
            rebuildBalls();
        }
    }

    @Override
    public final void release() {
        this.context = null;
        this.ballBitmaps.clear();
        this.ballBitmaps = null;
        this.balls.clear();
        this.balls = null;
        this.singleSwingCurve = null;
        this.swingCurve = null;
        this.paint = null;
        this.bitmapMatrix = null;
    }

    public final void rebuildBalls() {
        // Needs a positive size and at least one ball; otherwise the current layout stays.
        if (viewWidth > 0 && viewHeight > 0 && ballCount != 0) {
            ropeLength = viewHeight / 5;
            // A 1000 px tall view gives a rope of 200 and a ball size of 200 × 0.41666666 ≈ 83 at
            // scale 1.
            int sz = (int) (ropeLength * 0.41666666f * scaleFactor);
            // Keeping the existing balls when count and size match preserves their current angles
            // and directions.
            if (ballCount != balls.size() || ballSize != sz) {
                ballSize = sz;
                balls.clear();
                // Centers the row. Width 1000 and five 83 px balls give a start of (1000 − 332) /
                // 2 = 334, so the middle ball sits at 500.
                int startX = ballCount > 1
                        ? (viewWidth - (ballCount - 1) * ballSize) / 2
                        : viewWidth / 2;
                for (int i = 0; i < ballCount; i++) {
                    SwingBall ball = new SwingBall();
                    ball.bounds = new RectF();
                    // Degrees per frame for the inner balls' jiggle; updateBalls may replace it
                    // later.
                    ball.speed = 0.1f;
                    ball.reverse = false;
                    ball.x = startX + ballSize * i;
                    ball.baseX = ball.x;
                    // Each ball starts hanging straight down, one rope length below the top edge.
                    ball.y = 0 + ropeLength;
                    balls.add(ball);
                }
            }
        }
    }

    public final void updateBalls(float progress) {
        // Scales the curve value to degrees: 0.5 gives 6.
        float angle = progress * 12;
        if (ballCount == 1) {
            SwingBall b = (SwingBall) balls.get(0);
            boolean rev = false;
            // reverse marks the angle as decreasing since the last frame.
            if (b.angle - angle > 0) {
                rev = true;
            }
            b.reverse = rev;
            b.angle = angle;
            // Positive angles swing left. With rope 200 at 6°, x = baseX − 20.9 and y ≈ 198.9.
            b.x = (float) (b.baseX - ropeLength * Math.sin(b.angle / 180 * Math.PI));
            b.y = (float) (0 + ropeLength * Math.cos(b.angle / 180 * Math.PI));
            b.bounds.set(b.x - ballSize/2f, b.y - ballSize/2f, b.x + ballSize/2f, b.y + ballSize/2f);
            return;
        }
        int i = 0;
        while (true) {
            if (i >= balls.size()) {
                break;
            }
            SwingBall b = (SwingBall) balls.get(i);
            // The first ball takes only non-negative angles and the last only non-positive ones.
            // So one end ball hangs still while the other swings out.
            if (i < 1) {
                float clamped = Math.max(0, angle);
                boolean rev2 = false;
                if (b.angle - clamped > 0) {
                    rev2 = true;
                }
                b.reverse = rev2;
                b.angle = clamped;
                b.x = (float) (b.baseX - ropeLength * Math.sin(b.angle / 180 * Math.PI));
                b.y = (float) (0 + ropeLength * Math.cos(b.angle / 180 * Math.PI));
            } else if (i >= balls.size() - 1) {
                float clamped = Math.min(0, angle);
                boolean rev2 = false;
                if (b.angle - clamped > 0) {
                    rev2 = true;
                }
                b.reverse = rev2;
                b.angle = clamped;
                b.x = (float) (b.baseX - ropeLength * Math.sin(b.angle / 180 * Math.PI));
                b.y = (float) (0 + ropeLength * Math.cos(b.angle / 180 * Math.PI));
            } else {
                // Inner balls drift by speed each frame and turn back beyond ±2°; reverse true
                // makes the angle grow.
                if (b.angle > 2) {
                    b.reverse = false;
                } else if (b.angle < -2) {
                    b.reverse = true;
                }
                b.angle = b.reverse ? b.angle + b.speed : b.angle - b.speed;
                b.x = (float) (b.baseX - ropeLength * Math.sin(b.angle / 180 * Math.PI));
                b.y = (float) (0 + ropeLength * Math.cos(b.angle / 180 * Math.PI));
            }
            b.bounds.set(b.x - ballSize/2f, b.y - ballSize/2f, b.x + ballSize/2f, b.y + ballSize/2f);
            i++;
        }
        // Inner balls jiggle and take the swing direction from touching neighbours.
        for (int i2 = 1; i2 < balls.size() - 1; i2++) {
            SwingBall ball = (SwingBall) balls.get(i2);
            float firstAngle = Math.abs(((SwingBall) balls.get(0)).angle);
            float lastAngle = Math.abs(((SwingBall) balls.get(balls.size() - 1)).angle);
            // While both end balls are within 1° of rest, each inner ball gets a random speed from
            // 0.02 to 0.05.
            if (firstAngle < 1.0f && lastAngle < 1.0f) {
                ball.speed = (random.nextFloat() * 0.03f) + 0.02f;
            }
            SwingBall previous = i2 + -1 >= 0 ? (SwingBall) balls.get(i2 - 1) : null;
            SwingBall next = i2 + 1 < balls.size() ? (SwingBall) balls.get(i2 + 1) : null;
            if (previous != null && next != null) {
                // A ball closer than one ball size to its left neighbour takes that neighbour's
                // reverse motion. Otherwise, the same closeness to its right neighbour moving
                // forward sets it forward.
                if (Math.hypot(ball.x - previous.x, ball.y - previous.y) <= ballSize && previous.reverse) {
                    ball.reverse = true;
                } else if (Math.hypot(ball.x - next.x, ball.y - next.y) <= ballSize && !next.reverse) {
                    ball.reverse = false;
                }
            }
        }
    }
}
