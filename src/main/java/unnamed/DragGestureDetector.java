/*
 * Turns touch events into horizontal drag callbacks on a LibraryController. State 2 marks an
 * active drag, entered by moving past touchSlop in an allowed direction. Lifting or cancelling
 * moves the state to 3 and calls onDragEnd, and with snapEnabled a new press in state 3 resumes
 * the drag at once. Velocity is smoothed across moves, and the fields carry positions and times
 * from one event to the next.
 */
package unnamed;

import android.view.MotionEvent;

import com.r.launcher.library.LibraryController;

public final class DragGestureDetector {
    public LibraryController controller;
    public float touchSlop;
    public float offsetX;
    public float offsetY;
    public float downX;
    public float downY;
    public float lastX;
    public float previousOffsetX;
    public float velocityX;
    public float dragStartOffset;
    public int allowedDirections;
    public int state;
    public boolean snapEnabled;
    public long lastEventTime;

    public final void onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                previousOffsetX = 0.0F;
                offsetY = 0.0F;
                velocityX = 0.0F;
                if (state == 3 && snapEnabled) setState(2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == 2) setState(3);
                break;
            case MotionEvent.ACTION_MOVE:
                offsetX = event.getX() - downX;
                offsetY = event.getY() - downY;
                float deltaX = event.getX() - lastX;
                long eventTime = event.getEventTime();
                long previousEventTime = lastEventTime;
                lastEventTime = eventTime;
                float deltaTime = (float) (eventTime - previousEventTime);
                // Velocity is in pixels per millisecond of event time; a zero time gap gives 0
                // instead of dividing by zero.
                float velocityEstimate = deltaTime > 0.0f ? (float) deltaX / deltaTime : 0.0f;
                if (Math.abs(velocityX) < 1.0E-3f) velocityX = velocityEstimate;
                else {
                    // Low-pass filter that smooths the velocity over time
                    float alpha = deltaTime / (15.915494f + deltaTime);
                    velocityX = alpha * velocityEstimate + (1.0f - alpha) * velocityX;
                }
                // With touchSlop 10 and allowedDirections 2, offsets (20, 5) start a drag, while
                // (-20, 5) and (20, 30) do not.
                if (state != 2 && !(Math.abs(offsetX) < touchSlop) && !(Math.max(Math.abs(offsetX), 1.0f) < Math.abs(offsetY)) && ((allowedDirections & 0x2) > 0 && offsetX > 0.0f || (allowedDirections & 0x1) > 0 && offsetX < 0.0f)) setState(2);
                // Positions are reported relative to dragStartOffset, so a drag that starts at
                // offsetX 12 with slop 10 reports 2.
                if (state == 2 && (offsetX - previousOffsetX != 0.0f)) controller.onDrag(offsetX - dragStartOffset, velocityX);
                break;
        }
        previousOffsetX = offsetX;
        lastX = event.getX();
    }

    public final void setState(int newState) {
        if (newState == 2) {
            int previousState = state;
            if (previousState == 3 && snapEnabled) dragStartOffset = 0.0f;
            else dragStartOffset = offsetX > 0.0f ? touchSlop : -touchSlop;
            // Only previous states 1 and 3 trigger onDragStart; starting from 0 sends no start
            // callback.
            if (previousState == 1) controller.onDragStart(true);
            else if (previousState == 3) controller.onDragStart(true);
        }
        if (newState == 3) controller.onDragEnd(velocityX, Math.abs(velocityX) > 1.0f);
        this.state = newState;
    }
}
