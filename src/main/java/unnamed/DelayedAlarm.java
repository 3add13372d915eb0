/*
 * One-shot alarm on a Handler. schedule sets a wall-clock deadline and keeps at most one post
 * pending. run posts itself again while the deadline is still ahead, and otherwise notifies the
 * listener.
 */
package unnamed;

import android.os.Handler;

public final class DelayedAlarm implements Runnable {
    /**
     * Zero after reset, which makes a pending run do nothing.
     */
    public long deadlineMillis;
    public final android.os.Handler handler;

    public AlarmListener listener;

    /**
     * True while a post is pending, so a new schedule only moves the deadline instead of posting
     * again.
     */
    public boolean scheduled;
    public boolean armed;

    public DelayedAlarm() {
        this.armed = false;
        // The no-argument Handler binds to the calling thread's Looper, so the alarm must be built
        // on a Looper thread.
        this.handler = new Handler();
    }

    public final void reset() {
        this.deadlineMillis = 0L;
        this.armed = false;
    }

    public final void schedule(long delayMillis) {
        android.os.Handler handler = this.handler;
        long currentTimeMillis = System.currentTimeMillis();
        this.armed = true;
        this.deadlineMillis = delayMillis + currentTimeMillis;
        // A later deadline is honoured when the pending post fires early and posts again; an
        // earlier deadline still waits for the pending post.
        if (!this.scheduled) {
            handler.postDelayed(this, this.deadlineMillis - currentTimeMillis);
            this.scheduled = true;
        }
    }

    @Override
    public final void run() {
        this.scheduled = false;
        if (this.deadlineMillis != 0) {
            long currentTimeMillis = System.currentTimeMillis();
            long deadline = this.deadlineMillis;
            if (deadline > currentTimeMillis) {
                // Fired early: re-post for the remaining time
                this.handler.postDelayed(this, Math.max(0L, deadline - currentTimeMillis));
                this.scheduled = true;
                return;
            }
            this.armed = false;
            AlarmListener alarmListener = this.listener;
            if (alarmListener != null) {
                alarmListener.onAlarm();
            }
        }
    }
}
