/*
 * Runs queued FrameTask steps on the view's thread, spending about one frame interval per frame.
 * enqueue adds a task and posts this runnable once. run steps the head task until the queue
 * empties, time runs out or a task stays unfinished, then asks Choreographer for the next frame.
 * doFrame records that frame's time and posts run again. Work only proceeds between onPrepare and
 * onReset.
 */
package unnamed;
import androidx.compose.runtime.collection.MutableVector;

import android.view.Choreographer;
import android.view.Display;
import android.view.View;

public final class FrameDispatcher implements FrameTaskQueue, StateListener, Runnable, Choreographer.FrameCallback {
    /**
     * Static, so it is shared across instances and computed once from the first view's display;
     * for example, 120 Hz gives 8333333 ns.
     */
    public static long frameIntervalNanos;
    public final View view;
    public final MutableVector callbacks;
    public boolean running;
    public boolean scheduled;
    public long frameTime;
    public final Choreographer choreographer;

    public FrameDispatcher(View view) {
        this.view = view;
        callbacks = new MutableVector(new ScheduledTask[16], 0);
        choreographer = Choreographer.getInstance();

        if (frameIntervalNanos == 0L) {
            Display display = view.getDisplay();

            float fps = 60f;

            if (!view.isInEditMode() && display != null) {
                float refreshRate = display.getRefreshRate();
                // Edit mode, no display, or a rate below 30 Hz falls back to 60 fps, about 16.7 ms
                // per frame.
                if (refreshRate >= 30f)
                    fps = refreshRate;
            }

            frameIntervalNanos = (long) (1E9f / fps);
        }
    }

    @Override
    public final void enqueue(FrameTask action) {
        callbacks.add(action);
        // scheduled stays true while work is pending, so repeated enqueues post only once.
        if (!scheduled) {
            scheduled = true;
            view.post(this);
        }
    }

    @Override
    public final void onPrepare() {
        running = true;
    }

    @Override
    public final void onRelease() {
    }

    /**
     * Removes both pending posts and frame callbacks so nothing runs after reset, while queued
     * tasks remain.
     */
    @Override
    public final void onReset() {
        running = false;
        view.removeCallbacks(this);
        choreographer.removeFrameCallback(this);
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // Posting runs the work as a separate message after the frame callback returns.
        if (running) {
            frameTime = frameTimeNanos;
            view.post(this);
        }
    }

    @Override
    public final void run() {
        final MutableVector actions = callbacks;
        // An empty queue, a stopped dispatcher or a hidden window clears scheduled so the next
        // enqueue can post again; tasks stay queued until then.
        if (actions.isEmpty() || !scheduled || !running
                || view.getWindowVisibility() != View.VISIBLE) {
            scheduled = false;
            return;
        }
        // The deadline is the last frame's start plus one interval, and frameTime stays 0 until
        // the first doFrame.
        long deadline = frameTime + frameIntervalNanos;
        FrameClock frameClock = new FrameClock();
        frameClock.deadline = deadline;
        boolean nodesRemaining = false;
        while (actions.isNotEmpty() && !nodesRemaining) {
            // Run queued actions while frame time remains; an action returning true
            // stays queued for the next frame.
            if (frameClock.timeRemaining() > 0L
                    && !((FrameTask) actions.getContent()[0]).step(frameClock)) {
                // Action completed, remove it from the queue.
                actions.removeAt(0);
            } else {
                // Out of time or not complete, yield back to the choreographer.
                nodesRemaining = true;
            }
        }
        // Queue drained, so clear scheduled and let the next enqueue post again.
        if (!nodesRemaining) {
            scheduled = false;
            return;
        }
        // Work that remains waits for the next frame.
        choreographer.postFrameCallback(this);
    }
}
