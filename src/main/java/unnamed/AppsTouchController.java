/*
 * Turns vertical touch drags into progress of the all-apps panel and settles the panel when the
 * finger lifts. onTouchEvent records the down point, smooths velocity on each move and, once a
 * drag starts, passes the clamped offset to the shared AllAppsTransitionController through
 * setProgress. changeState runs the state machine: entering state 2 prepares the controller
 * through showAllApps, and entering state 3 picks the target screen from velocity or position.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.view.MotionEvent;
import android.view.View;

import com.r.launcher.AppsCustomizeTabHost;
import com.r.launcher.Launcher;
import com.r.launcher.PageIndicator;
import com.r.launcher.allapps.AllAppsTransitionController;

public final class AppsTouchController {
    public float deltaX;
    public float deltaY;
    /**
     * Subtracted from deltaY while dragging, so progress starts from zero once the slop is crossed
     * instead of jumping by the slop.
     */
    public float dragOffset;
    public float downX;
    public float downY;
    public float lastDeltaY;
    public long lastEventTime;
    public float lastRawY;
    public boolean pendingFling;
    public float touchSlop;
    public AllAppsTransitionController controller;
    public float velocity;
    /**
     * Bit mask of the drag directions that are allowed: bit 2 lets a downward drag start and bit 1
     * an upward one.
     */
    public int directions;
    public int state;

    // smooths the velocity with a low-pass filter over the event interval
    public final float updateVelocity(long j, float f) {
        long j2 = this.lastEventTime;
        this.lastEventTime = j;
        float f2 = (float) (j - j2);
        // Gives the rate in pixels per millisecond; a zero or negative interval gives 0 rather
        // than dividing by zero.
        float max = f2 > 0.0f ? f / f2 : 0.0f;
        if (Math.abs(this.velocity) < 0.001f) {
            this.velocity = max;
        } else {
            // The weight grows with the interval: for 16 ms, 16/(15.915494+16) is about 0.5, so
            // the new rate and the old velocity count equally; a 1 ms gap gives about 0.06.
            float arg = f2 / (15.915494f + f2);
            this.velocity = (arg * max) + ((1.0f - arg) * this.velocity);
        }
        return this.velocity;
    }

    public final boolean isDraggingOrSettling() {
        int i = this.state;
        return i == 2 || i == 3;
    }

    public final void onTouchEvent(MotionEvent action) {
        // Action codes are the MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel. Any other
        // code only refreshes the last-position fields.
        int motionAction = action.getAction();
        if (motionAction != 0) {
            if (motionAction != 1) {
                if (motionAction == 2) {
                    this.deltaX = action.getX() - this.downX;
                    this.deltaY = action.getY() - this.downY;
                    float motionY = action.getY();
                    updateVelocity(action.getEventTime(), motionY - this.lastRawY);
                    // a drag starts once a mostly vertical move in an allowed direction passes the slop
                    if (this.state != 2 && !(Math.abs(this.deltaY) < this.touchSlop)) {
                        float absDeltaY = Math.abs(this.deltaY);
                        // A drag starts only if |deltaY| is at least max(|deltaX|, 1); for example
                        // dx 30 with dy 40 qualifies, but dx 50 with dy 40 does not.
                        if (!(Math.max(Math.abs(this.deltaX), 1.0f) > absDeltaY)) {
                            int i = this.directions;
                            if ((i & 2) > 0 && this.deltaY > 0.0f || (i & 1) > 0 && this.deltaY < 0.0f) {
                                changeState(2);
                            }
                        }
                    }
                    if (this.state == 2) {
                        float dy = this.deltaY;
                        if (dy - this.lastDeltaY != 0.0f) {
                            AllAppsTransitionController allAppsTransitionController = this.controller;
                            float f = dy - this.dragOffset;
                            float f2 = this.velocity;
                            if (allAppsTransitionController.appsTabHost != null) {
                                allAppsTransitionController.velocity = f2;
                                // Example: pageSize 1000, lastProgressOffset 1000, deltaY -300 and
                                // dragOffset -24 give f = -276, a clamped offset of 724 and
                                // progress 0.724.
                                float min = Math.min(Math.max(0.0f, allAppsTransitionController.lastProgressOffset + f), allAppsTransitionController.pageSize);
                                PageIndicator pageIndicator = allAppsTransitionController.launcher.workspace.getPageIndicator() instanceof PageIndicator ? (PageIndicator) allAppsTransitionController.launcher.workspace.getPageIndicator() : null;
                                if (pageIndicator != null) {
                                    pageIndicator.setballAlpha(0);
                                }
                                allAppsTransitionController.setProgress(min / allAppsTransitionController.pageSize);
                            }
                        }
                    }
                    this.lastDeltaY = this.deltaY;
                    this.lastRawY = action.getY();

                    return;
                }

                if (motionAction != 3) {
                    this.lastDeltaY = this.deltaY;
                    this.lastRawY = action.getY();
                    return;
                }
            }

            // Up or cancel ends a drag in state 2 and starts settling; in any other state it only
            // updates the last-position fields below.
            if (this.state == 2) {
                changeState(3);
            }
        } else {
            this.downX = action.getX();
            this.downY = action.getY();
            this.lastDeltaY = 0.0f;
            this.deltaY = 0.0f;
            this.velocity = 0.0f;
            // A touch that lands while a settle has a pending fling resumes dragging from the
            // current position, with a zero drag offset.
            if (this.state == 3 && this.pendingFling) {
                changeState(2);
            }
        }

        this.lastDeltaY = this.deltaY;
        this.lastRawY = action.getY();
    }

    public final void showAllApps() {
        AllAppsTransitionController controller = this.controller;
        // Stops any running animation and gives the controller a new animator set before the drag
        // takes over.
        controller.isAnimating = false;
        AnimatorSet animatorSet = controller.animatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
            controller.animatorSet = null;
        }
        controller.animatorSet = AnimUtil.createAnimatorSet();
        // The current panel translation becomes the base that drag offsets are added to in
        // onTouchEvent.
        controller.lastProgressOffset = controller.appsTabHost.getTranslationY();
        // When progress is exactly 1.0 and the panel shows another content type, it switches to
        // Applications at once, so the drag reveals the app list.
        if (controller.progress == 1.0f && controller.appsTabHost.contentPagedView.getContentType() != UsageCategory.Applications) {
            controller.appsTabHost.setContentTypeImmediate(UsageCategory.Applications);
        }
        controller.showAllAppsOverlay(true);
    }

    public final void changeState(int newState) {
        if (newState == 2) {
            int oldState = this.state;
            // The offset takes the sign of the drag: with touchSlop 24 and an upward move,
            // dragOffset is -24, so at deltaY -24 the panel has not moved yet.
            if (oldState == 3 && this.pendingFling) {
                this.dragOffset = 0.0f;
            } else if (this.deltaY > 0.0f) {
                this.dragOffset = this.touchSlop;
            } else {
                this.dragOffset = -this.touchSlop;
            }
            if (oldState == 1) {
                showAllApps();
            } else if (oldState == 3) {
                showAllApps();
            }
        }

        if (newState == 3) {
            AllAppsTransitionController allAppsTransitionController = this.controller;
            float f = this.velocity;
            boolean fling = Math.abs(f) > 1.0f;
            Launcher launcher = allAppsTransitionController.launcher;
            View view = allAppsTransitionController.appsTabHost;
            if (view != null) {
                if (fling) {
                    // A velocity beyond 1 pixel per millisecond counts as a fling. An upward fling
                    // opens the apps view, timed over the remaining translation; a downward one
                    // returns to the workspace over the distance left to pageSize.
                    if (f < 0.0f) {
                        allAppsTransitionController.updateDuration(f, view.getTranslationY());
                        launcher.showAppsView(true, false);
                    } else {
                        allAppsTransitionController.updateDuration(f, Math.abs(allAppsTransitionController.pageSize - view.getTranslationY()));
                        launcher.showWorkspace(true);
                    }
                } else {
                    float translationY = view.getTranslationY();
                    float f2 = allAppsTransitionController.pageSize;
                    View view2 = allAppsTransitionController.appsTabHost;
                    // Without a fling the panel settles by position: past half of pageSize it goes
                    // to the workspace, otherwise to the apps view.
                    if (translationY > f2 / 2.0f) {
                        allAppsTransitionController.updateDuration(f, Math.abs(f2 - view2.getTranslationY()));
                        launcher.showWorkspace(true);
                    } else {
                        allAppsTransitionController.updateDuration(f, Math.abs(view2.getTranslationY()));
                        AppsCustomizeTabHost.sSuppressCling = false;
                        launcher.showAppsView(true, false);
                    }
                }
            }
        }

        // Written last, so every check above reads the previous state.
        this.state = newState;
    }

}
