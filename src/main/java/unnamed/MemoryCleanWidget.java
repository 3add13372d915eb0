/*
 * A home-screen boost widget that tracks device memory, shows a rocket icon and can paint
 * expanding ripple rings and particles. On attach it writes used memory and the used fraction to
 * the "cleanup_widget_pref" preferences. While the window is visible, it registers clearReceiver
 * and posts clearTask on handler at most once per five seconds, and it undoes both when hidden or
 * detached. Ripple drawing follows the static showRipples flag. bubbles, particleList, the paints
 * and targetView must be set before that flag is turned on. On touch-down, the widget records
 * where the touch falls relative to the rocket icon.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.r.kkwidget.RocketClearView;
import com.r.launcher.DragLayer;
import com.r.launcher.cool.R;

import java.util.ArrayList;

public final class MemoryCleanWidget extends ShortcutWidgetHostView {

    public MemoryCleanWidget(Context context) {
        super(context);
        this.context = context;
    }

    public float measuredWidth;
    public float measuredHeight;

    public RocketClearView rocketView;
    public TaskRunner3 clearTask;
    public Context context;
    public Handler handler;
    public ImageView rocketIcon;
    public ImageView rocketIconOverlay;
    public BroadcastDispatcher clearReceiver;
    public long lastWindowShownTime;
    public AnimationSet animationSet;
    public Paint strokePaint;
    public Paint fillPaint;
    public ArrayList bubbles;
    public Bitmap bitmap;
    public View targetView;
    public float availMemoryTotal;
    public float lastAvailMemory;

    public boolean fadeBubbles;
    public float bubbleGrowth;
    public int bubbleMaxDp;
    public ArrayList particles;
    public ArrayList particleList;

    public DragLayer dragLayer2;
    public int startX,startY,offsetX, offsetY, rawDeltaX, rawDeltaY;

    public static boolean showRipples;
    public static boolean showWidgetAnimation;


    @Override
    public String getTitle() {
        return this.getResources().getString(R.string.kk_boost);
    }

    /**
     * Used memory is total minus available, and progress is used over total: a 4 GB total with 1
     * GB available stores 3 GB and 0.75. commit writes synchronously, so both values are stored
     * before super.onAttachedToWindow runs.
     */
    public final void recordMemoryUsage() {
        long l2 = Utilities.totalMemory();
        long usedMem = l2 - Utilities.availableMemory(this.context);
        lastAvailMemory = getAvailMemory();
        android.content.SharedPreferences.Editor editor = this.context.getSharedPreferences("cleanup_widget_pref", Context.MODE_PRIVATE).edit();
        editor.putLong("RemainMemorySize", usedMem);
        editor.putFloat("progress", ((float) usedMem) / l2);
        editor.commit();
    }

    @Override
    public final void onAttachedToWindow() {
        recordMemoryUsage();
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        try {
            // Unregistering a receiver that is not registered throws, which happens when hiding
            // already unregistered it, so the exception is swallowed.
            this.context.unregisterReceiver(this.clearReceiver);
        } catch (Exception unused) {
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onWindowVisibilityChanged(int i) {
        BroadcastDispatcher receiver = this.clearReceiver;
        Context context2 = this.context;
        TaskRunner3 taskRunner3 = this.clearTask;
        Handler handler2 = this.handler;
        // Visibility 0 is View.VISIBLE. lastWindowShownTime starts at 0, so the first show posts
        // clearTask. Later shows post it only after more than 5000 ms: shows at t and t+3000 post
        // once, and a show at t+6000 posts again.
        if (i == 0) {
            long currentTimeMillis = System.currentTimeMillis();
            long a = currentTimeMillis - this.lastWindowShownTime;
            if (a > 5000) {
                if (!(handler2 == null || taskRunner3 == null)) {
                    handler2.postDelayed(taskRunner3, 1000);
                }
                this.lastWindowShownTime = currentTimeMillis;
            }
            // The receiver is registered on each show; the hide branch removes both the pending
            // task and the registration.
            ReceiverCompat.registerReceiver(context2, receiver, new IntentFilter("com.r.launcher.ACTION_KK_BOOST_CLEAR_ROCKET_UPDATA"), 4);
        } else {
            if (!(handler2 == null || taskRunner3 == null)) {
                handler2.removeCallbacks(taskRunner3);
            }
            try {
                context2.unregisterReceiver(receiver);
            } catch (Exception unused) {
            }
        }
        super.onWindowVisibilityChanged(i);
    }

    /**
     * Returns used memory as degrees of a full circle: 4 GB total with 1 GB available gives 270.
     * The total is also cached in availMemoryTotal, and a zero total gives a non-finite result.
     */
    public float getAvailMemory() {
        availMemoryTotal = Utilities.totalMemory();
        long availableMemory = Utilities.availableMemory(getContext());
        float f = availMemoryTotal;
        return (f - availableMemory) / f * 360.0f;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Any mode other than EXACTLY falls back to 120dp.
        if (mode == MeasureSpec.EXACTLY) {
            measuredWidth = (float) size;
        } else {
            measuredWidth = (float) MemoryCleanWidget.dpToPx(context, 120);
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = (float) heightSize;
        } else {
            measuredHeight = (float) MemoryCleanWidget.dpToPx(context, 120);
        }

        // These sizes replace whatever super.onMeasure set, so this view always reports them.
        setMeasuredDimension((int) measuredWidth, (int) measuredHeight);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Particles are painted after super.draw, so they appear above the children.
        super.draw(canvas);
        if (showRipples) {
            ArrayList list = particleList;
            int color = fillPaint.getColor();
            // The color and style are switched for the particles, but only the color is restored
            // afterwards; the style stays FILL_AND_STROKE.
            fillPaint.setColor(-1426063361);
            fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            for (int i = 0; i < list.size(); i++) {
                AffineMatrix particle = (AffineMatrix) list.get(i);
                // Both distance tests must pass, so a particle within 4 px of its target on either
                // axis is skipped.
                float x = particle.skewX;
                // only particles that have moved and are still away from their end point
                if ((x != 0.0f || particle.skewY != 0.0f) && !(Math.abs(x - particle.translateX) <= 4.0f) && !(Math.abs(particle.skewY - particle.translateY) <= 4.0f)) {
                    canvas.drawCircle(particle.skewX, particle.skewY, 8.0f, fillPaint);
                }
            }
            fillPaint.setColor(color);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showRipples) {
            return;
        }
        canvas.save();
        int i = 0;
        // Each ring is centered on targetView's center in this view's coordinates, and its radius
        // is reduced by the stroke width so the stroke stays inside it.
        while (i < bubbles.size()) {
            Bubble bubble = (Bubble) bubbles.get(i);
            strokePaint.setAlpha(bubble.alpha);
            float centerX = targetView.getWidth() / 2 + targetView.getLeft();
            float centerY = targetView.getHeight() / 2 + targetView.getTop();
            canvas.drawCircle(centerX, centerY, bubble.radius - strokePaint.getStrokeWidth(), strokePaint);
            float radius = bubble.radius;
            if (radius > measuredWidth / 2.0f) {
                // A bubble is drawn once more in the frame it is removed; i is not advanced, so
                // the bubble that shifts into slot i is handled next.
                bubbles.remove(i);
                continue;
            } else {
                if (fadeBubbles) {
                    // Alpha falls linearly from 255 at the center to 0 at the removal radius: with
                    // measuredWidth 240 and radius 60 it is 255 - 255 / 120 * 60, which is 127.
                    bubble.alpha = (int) (255.0d - 255.0d / (measuredWidth / 2.0d) * radius);
                }

                bubble.radius = radius + bubbleGrowth;
            }
            i++;
        }
        // A new bubble is spawned only after the newest one has grown past bubbleMaxDp converted
        // to px; an empty list spawns none, so the rings end once all are removed.
        if (bubbles.size() > 0 && ((Bubble) StringCase.getFromEnd(1, bubbles)).radius > dpToPx(this.context, bubbleMaxDp)) {
            bubbles.add(new Bubble());
        }
        // Invalidating from onDraw requests the next frame, so the rings keep growing for as long
        // as showRipples is set.
        invalidate();
        canvas.restore();
    }


    /**
     * Rounds to the nearest pixel for non-negative input: 3 dp at density 1.5 is 4.5, plus 0.5
     * gives 5.
     */
    public static int dpToPx(Context context, float f) {

        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = (int) ev.getX();  // getX是相对于child的坐标
            startY = (int) ev.getY();
            // Subtracts the positions of both the icon and its parent to get the touch point
            // within rocketIcon; the cast requires that parent to be a FrameLayout.
            offsetY = startY - this.rocketIcon.getTop() - ((FrameLayout) this.rocketIcon.getParent()).getTop();
            offsetX = startX - this.rocketIcon.getLeft() - ((FrameLayout) this.rocketIcon.getParent()).getLeft();
            // The difference between screen and local coordinates is this view's on-screen origin.
            rawDeltaX = (int) (ev.getRawX() - startX); // getRawX是相对于全屏的坐标
            rawDeltaY = (int) (ev.getRawY() - startY);
        }
        // The event is always passed on; nothing is consumed here.
        return super.dispatchTouchEvent(ev);
    }


}
