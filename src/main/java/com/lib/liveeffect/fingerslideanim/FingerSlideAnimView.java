/*
 * Spawns small image particles where the user touches and animates them as they drift, fade or
 * spin until their life runs out. loadItem picks the bitmaps and the motion settings for one item
 * type. Touch events call createParticle to add particles and then call startAnimation, which
 * posts frameRunnable once. Each onDraw draws every particle, moves it by its velocity, counts its
 * life down and drops it at zero. stopAnimation clears the particles and the posted callback, and
 * no particle appears until bitmaps are loaded.
 */
package com.lib.liveeffect.fingerslideanim;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lib.request.Request;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import unnamed.ActionRunnable;
import unnamed.FingerParticle;

public class FingerSlideAnimView extends View {
    /**
     * Milliseconds that must pass since the last spawn before a move or release spawns again; the
     * finger must also have moved more than 30 pixels.
     */
    public static int minTapInterval = 120;
    /**
     * Set on attach and cleared on detach, so it holds the last view that was attached and is
     * still attached.
     */
    public static FingerSlideAnimView attachedInstance;
    public final Context context;
    /**
     * Live FingerParticle objects; onDraw walks a copy of this list so it can remove expired
     * entries during the loop.
     */
    public final ArrayList particles;
    public final Paint paint;
    public final RectF bounds;
    public final Random random;
    public final ActionRunnable frameRunnable;
    /**
     * Read from preferences in onFinishInflate and reset to false by stopAnimation; touches are
     * handled only while this or enabled is true.
     */
    public boolean randomAnim = false;
    public Bitmap[] bitmaps;
    /**
     * Item type from loadItem; it picks the vertical direction in createParticle and the draw mode
     * in onDraw.
     */
    public int style = 1;
    /**
     * Number of spawn checks per move or release, and a tenth of the burst size that loadItem
     * creates when isTouch is true.
     */
    public int burstCount = 1;
    /**
     * Frames a particle lives; it also scales alpha and rotation in onDraw.
     */
    public int lifetime = 50;
    /**
     * Vertical speed is drawn from [minSpread, spreadRange) and horizontal speed from [minOffset,
     * offsetRange).
     */
    public int spreadRange = 10;
    public int minSpread = 5;
    public int offsetRange = 5;
    public int minOffset = 3;
    /**
     * Time and position of the last spawn, which are compared with each new move or release.
     */
    public long lastTouchTime;
    public float lastX;
    public float lastY;
    /**
     * Keeps startAnimation from posting frameRunnable twice; only stopAnimation clears it.
     */
    public boolean scheduled;
    public boolean enabled = true;
    /**
     * Blocks a second spawn from ACTION_DOWN until an up or cancel event resets it.
     */
    public boolean touchDown = false;

    public FingerSlideAnimView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FingerSlideAnimView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Needed so that onDraw is called for this view.
        this.setWillNotDraw(false);
        this.particles = new ArrayList<>();
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setAntiAlias(true);
        this.bounds = new RectF();
        this.random = new Random();
        this.frameRunnable = new ActionRunnable(this, 9);
    }

    /**
     * Moves the bitmap's centre to the origin, rotates it by rotation degrees about that centre,
     * then moves it to (cx, cy). For example, a 40x20 bitmap at cx=100 spans x 80..120 before
     * rotation.
     */
    public static void drawRotatedBitmap(Canvas canvas, Paint paint, Bitmap bitmap, float rotation, float cx, float cy) {
        Matrix matrix = new Matrix();
        matrix.postScale(1.0F, 1.0F);

        float pivotX = (float) (bitmap.getWidth() * 1.0 / 2);
        float pivotY = (float) (bitmap.getHeight() * 1.0 / 2);
        matrix.postTranslate(-pivotX, -pivotY);
        matrix.postRotate(rotation);
        matrix.postTranslate(cx, cy);

        canvas.drawBitmap(bitmap, matrix, paint);
    }

    /**
     * Returns null when no bitmaps are loaded. Each speed magnitude is redrawn until it is at
     * least its minimum, so the minimum must stay below its range or the loop never ends. For
     * example, style 4 gives a horizontal speed in [0,5) with a random sign and a vertical speed
     * in [20,30) that is negated, so the particle moves up.
     */
    public final FingerParticle createParticle(final float x, final float y) {
        if (bitmaps == null || bitmaps.length <= 0) {
            return null;
        }

        FingerParticle particle = new FingerParticle();
        particle.posX = x;
        particle.posY = y;
        float velX = random.nextFloat() * offsetRange;
        while (velX < minOffset) {
            velX = random.nextFloat() * offsetRange;
        }
        if (!random.nextBoolean()) {
            velX = -velX;
        }
        particle.velX = velX;

        // A negative vertical speed moves the particle upward
        float velY;
        // Styles 1, 4, 6 and 7 always move up, 2 and 8 pick a random direction, 3 and 5 move down,
        // and any other value gives no vertical motion.
        switch (style) {
            case 1:
                velY = random.nextFloat() * spreadRange;
                while (velY < minSpread) {
                    velY = random.nextFloat() * spreadRange;
                }
                velY = -velY;
                break;
            case 2:
                velY = random.nextFloat() * spreadRange;
                while (velY < minSpread) {
                    velY = random.nextFloat() * spreadRange;
                }
                if (!random.nextBoolean()) {
                    velY = -velY;
                }
                break;
            case 3:
                velY = random.nextFloat() * spreadRange;
                while (velY < minSpread) {
                    velY = random.nextFloat() * spreadRange;
                }
                break;
            case 4:
                velY = random.nextFloat() * spreadRange;
                while (velY < minSpread) {
                    velY = random.nextFloat() * spreadRange;
                }
                velY = -velY;
                break;
            case 5:
                velY = random.nextFloat() * spreadRange;
                while (velY < minSpread) {
                    velY = random.nextFloat() * spreadRange;
                }
                break;
            case 6:
                velY = random.nextFloat() * spreadRange;
                while (velY < minSpread) {
                    velY = random.nextFloat() * spreadRange;
                }
                velY = -velY;
                break;
            case 7:
                velY = random.nextFloat() * spreadRange;
                while (velY < minSpread) {
                    velY = random.nextFloat() * spreadRange;
                }
                velY = -velY;
                break;
            case 8:
                velY = random.nextFloat() * spreadRange;
                while (velY < minSpread) {
                    velY = random.nextFloat() * spreadRange;
                }
                if (!random.nextBoolean()) {
                    velY = -velY;
                }
                break;
            default:
                velY = 0.0F;
                break;
        }

        particle.velY = velY;
        // Picks a random frame; loadItem clears particles before it swaps bitmaps, so stored
        // indexes fit the current array.
        particle.index = random.nextInt(bitmaps.length);
        particle.life = lifetime;

        return particle;
    }

    public boolean getRandomAnimFlag() {
        return randomAnim;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedInstance = this;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachedInstance = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returns early when there are no bitmaps or no particles.
        if (bitmaps == null || bitmaps.length <= 0 || particles.size() <= 0) {
            return;
        }

        // Removing from particles while iterating the copy does not disturb the iterator.
        ArrayList list = new ArrayList<>(particles);
        for (Iterator iterator = list.iterator(); iterator.hasNext();) {
            FingerParticle particle = (FingerParticle) iterator.next();
            // Removes expired particles without drawing them.
            if (particle.life <= 0) {
                particles.remove(particle);
                continue;
            }

            // Index taken before the particle is changed so the result can be written back to the
            // same slot.
            int index = particles.indexOf(particle);
            Bitmap bitmap = bitmaps[particle.index];
            if (bitmap != null) {
                // Centres the bitmap's unscaled bounds on the particle position.
                bounds.left = particle.posX - bitmap.getWidth() / 2.0F;
                bounds.top = particle.posY - bitmap.getHeight() / 2.0F;
                bounds.right = bounds.left + bitmap.getWidth();
                bounds.bottom = bounds.top + bitmap.getHeight();
                switch (style) {
                    case 3:
                    case 6:
                        // Integer division runs first. With lifetime 50 the step is 5, so alpha
                        // falls from 250 at life 50 to 5 at life 1.
                        paint.setAlpha(255 / lifetime * particle.life);
                        canvas.drawBitmap(bitmap, null, bounds, paint);
                        break;
                    case 4:
                        paint.setAlpha(255);
                        // Full opacity and 9 degrees per remaining frame for lifetime 40. Adding 2
                        // to velY each frame turns a start speed of -25 into falling after about
                        // 13 frames.
                        float angle = 360F / lifetime * particle.life;
                        float cx = particle.posX;
                        float cy = particle.posY;
                        drawRotatedBitmap(canvas, paint, bitmap, angle, cx, cy);
                        particle.velY += 2F;
                        break;
                    case 5:
                    case 7:
                    case 8:
                        paint.setAlpha(255 / lifetime * particle.life);
                        angle = 360F / lifetime * particle.life;
                        cx = particle.posX;
                        cy = particle.posY;
                        drawRotatedBitmap(canvas, paint, bitmap, angle, cx, cy);
                        break;
                    default:
                        paint.setAlpha(255 / lifetime * particle.life);
                        canvas.drawBitmap(bitmap, null, bounds, paint);
                        break;
                }
            }
            // Moves the particle after drawing it, so the first frame draws it at the spawn point.
            particle.posX += particle.velX;
            particle.posY += particle.velY;
            particle.life--;

            // Skips the write-back when indexOf gave -1 or the list shrank.
            if (index >= particles.size() || index < 0) {
                continue;
            }
            particles.set(index, particle);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // The show flag defaults to false and the random flag defaults to true.
        this.enabled = PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("pref_magic_finger_show_anim", false);
        this.randomAnim = PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("pref_magic_finger_random_anim", true);
    }

    @Override
    public final void onMeasure(final int wSpec, final int hSpec) {
        super.onMeasure(wSpec, hSpec);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        // Always returns false below, so touches still reach views underneath.
        if ((!enabled && !randomAnim)) {
            return false;
        }

        float x = event.getX();
        float y = event.getY();
        long currentTime = System.currentTimeMillis();

        int action = event.getAction();
        ArrayList allParticle = this.particles;

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                if (!touchDown) {
                    lastX = x;
                    lastY = y;
                    lastTouchTime = currentTime;
                    // Spawns once at the touch point; the movement checks start from here.
                    FingerParticle particle = createParticle(x, y);
                    if (particle != null)
                         allParticle.add(particle);
                    touchDown = true;
                }
            }
            break;

            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP: {
                if (action == MotionEvent.ACTION_UP) {
                    touchDown = false;
                }

                // After a spawn, lastX, lastY and lastTouchTime equal this event's values, so
                // later passes in the same event see a distance of 0.
                int i = 0;
                while (i < burstCount) {
                    float dx = x - lastX;
                    float dy = y - lastY;
                    float dist = (float) Math.sqrt(dx * dx + dy * dy);
                    long timeDiff = Math.abs(currentTime - lastTouchTime);

                    // For example, a 40 px move after 150 ms spawns a particle; a 20 px move, or
                    // any move within 120 ms, does not.
                    if ((dist > 30) && (timeDiff > minTapInterval)) {
                        lastX = x;
                        lastY = y;
                        lastTouchTime = currentTime;
                        FingerParticle particle1 = createParticle(x, y);
                        if (particle1 != null)
                            allParticle.add(particle1);
                    }
                    i++;
                }

                // Called on every move or release; it does nothing while a frame callback is
                // already scheduled or no bitmaps are loaded.
                startAnimation();
            }
            break;

            case MotionEvent.ACTION_CANCEL:
                // A cancel ends the touch without spawning.
                touchDown = false;
                break;

            default:
                break;
        }

        return false;
    }

    @Override
    public final void onWindowVisibilityChanged(final int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Hiding the window also clears all particles through stopAnimation.
        if (visibility != View.VISIBLE) {
            stopAnimation();
        }
    }

    @Override
    public void setEnabled(boolean isEnable) {
        // Overrides View.setEnabled without calling super, so only the animation flag changes.
        if (enabled == isEnable)
            return;

        this.enabled = isEnable;
    }

    /**
     * Loads the item without the initial burst.
     */
    public void setResourceIDs(MagicFingerItem item) {
        loadItem(item, false);
    }

    /**
     * stopAnimation runs first, clearing old particles and resetting randomAnim. Types outside 1–8
     * keep the previous motion settings. When resourcesIDs is empty and data is null, the old
     * bitmaps stay.
     */
    public final void loadItem(MagicFingerItem item, boolean isTouch) {
        stopAnimation();
        int[] resourcesIDs = item.getResourcesIDs();
        style = item.getType();

        switch (style) {
            case 1:
                this.lifetime = 50;
                this.burstCount = 1;
                this.spreadRange = 4;
                this.minSpread = 0;
                this.offsetRange = 4;
                this.minOffset = 0;
                break;
            case 2:
                this.lifetime = 50;
                this.burstCount = 1;
                this.spreadRange = 4;
                this.minSpread = 0;
                this.offsetRange = 4;
                this.minOffset = 0;
                break;
            case 3:
                this.lifetime = 60;
                this.burstCount = 1;
                this.spreadRange = 6;
                this.minSpread = 3;
                this.offsetRange = 3;
                this.minOffset = 0;
                break;
            case 4:
                this.lifetime = 40;
                this.burstCount = 3;
                this.spreadRange = 30;
                this.minSpread = 20;
                this.offsetRange = 5;
                this.minOffset = 0;
                break;
            case 5:
                this.lifetime = 60;
                this.burstCount = 1;
                this.spreadRange = 4;
                this.minSpread = 0;
                this.offsetRange = 4;
                this.minOffset = 0;
                break;
            case 6:
                this.lifetime = 50;
                this.burstCount = 1;
                this.spreadRange = 4;
                this.minSpread = 0;
                this.offsetRange = 4;
                this.minOffset = 0;
                break;
            case 7:
                this.lifetime = 60;
                this.burstCount = 1;
                this.spreadRange = 4;
                this.minSpread = 0;
                this.offsetRange = 4;
                this.minOffset = 0;
                break;
            case 8:
                this.lifetime = 60;
                this.burstCount = 1;
                this.spreadRange = 4;
                this.minSpread = 0;
                this.offsetRange = 4;
                this.minOffset = 0;
                break;
        }

        if (resourcesIDs == null && item.getData() == null) {
            bitmaps = null;
            stopAnimation();
            return;
        }

        if (resourcesIDs != null && resourcesIDs.length > 0) {
            bitmaps = new Bitmap[resourcesIDs.length];
            Drawable[] drawables = new Drawable[resourcesIDs.length];
            for (int i = 0; i < resourcesIDs.length; i++) {
                // Each resource must be a BitmapDrawable or the cast throws.
                drawables[i] = context.getResources().getDrawable(resourcesIDs[i], null);
                if (drawables[i] != null)
                    bitmaps[i] = ((BitmapDrawable) drawables[i]).getBitmap();
            }
        }

        // Loads the first data entry as a probe; if it loads, data bitmaps replace any resource
        // bitmaps. Entries that fail stay null, and onDraw skips them.
        if (item.getData() != null && Request.Companion.loadPreviewBitmap(getContext(), item.getData()[0], item.getPreviewUrl()) != null) {
            bitmaps = new Bitmap[item.getData().length];
            for (int j = 0; j < bitmaps.length; j++) {
                Bitmap anim = Request.Companion.loadPreviewBitmap(getContext(), item.getData()[j], item.getPreviewUrl());
                bitmaps[j] = anim;
            }
        }

        if (!isTouch) {
            return;
        }

        // Seeds burstCount * 10 particles at the horizontal centre and a quarter of the height;
        // style 4 gives 30. It does not start the animation.
        for (int i = 0, j = burstCount * 10; i < j; i++) {
            FingerParticle particle = createParticle(getWidth() / 2.0F, getHeight() / 4F);
            if (particle != null)
                particles.add(particle);
        }
    }

    /**
     * Does nothing until bitmaps are loaded; once scheduled, it stays scheduled until
     * stopAnimation.
     */
    public final void startAnimation() {
        if (scheduled || bitmaps == null) {
            return;
        }
        scheduled = true;
        post(frameRunnable);
    }

    /**
     * Also turns randomAnim off, so afterwards touches spawn only while enabled is true;
     * postInvalidate redraws the now empty view.
     */
    public final void stopAnimation() {
        if (particles != null) {
            particles.clear();
        }
        removeCallbacks(frameRunnable);
        scheduled = false;
        randomAnim = false;
        postInvalidate();
    }

    public boolean getEnable() {
        return this.enabled;
    }
}
