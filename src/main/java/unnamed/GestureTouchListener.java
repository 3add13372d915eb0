package unnamed;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the sidebar handle (kind 0 the handle window, kind 1 the handle image). A swipe from
 * the handle toward the middle of the screen, longer than the touch slop, opens the sidebar
 * overlay through SwitchService's ACTION_SHOW_OVERLAY broadcast; a touch without a swipe is left
 * to the handle's click listener. Touching a dimmed handle brightens it; with auto-hide it dims
 * again 3 s after the finger lifts.
 */
public final class GestureTouchListener implements View.OnTouchListener {
    public final SidebarSwitchHandle handle;
    public final int kind;

    public GestureTouchListener(SidebarSwitchHandle handle, int kind) {
        this.handle = handle;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        SidebarSwitchHandle h = this.handle;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                h.downPoint[0] = event.getRawX();
                h.downPoint[1] = event.getRawY();
                h.lastPoint[0] = event.getRawX();
                h.lastPoint[1] = event.getRawY();
                h.activePointerId = event.getPointerId(0);
                h.touchEnabled = true;
                h.handler.removeCallbacks(h.hideRunnable);
                if (h.pendingHide) {
                    h.updateIcon(true);
                    h.pendingHide = false;
                }
                return false;
            case MotionEvent.ACTION_MOVE: {
                h.lastPoint[0] = event.getRawX();
                h.lastPoint[1] = event.getRawY();
                float dx = h.lastPoint[0] - h.downPoint[0];
                // Side 1 is the left edge, so the swipe goes right; the right-edge handle is swiped left.
                float inward = h.config.side == 1 ? dx : -dx;
                if (h.touchEnabled && h.handleEnabled && inward > h.touchSlop) {
                    h.touchEnabled = false;
                    h.service.sendBroadcast(new Intent("com.r.launcher.toucher.ACTION_SHOW_OVERLAY").setPackage(h.service.getPackageName()));
                }
                return !h.touchEnabled;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean swiped = !h.touchEnabled;
                h.touchEnabled = true;
                h.activePointerId = -1;
                if (h.config.autoHide) {
                    h.handler.postDelayed(h.hideRunnable, 3000L);
                }
                return swiped;
            }
            default:
                return false;
        }
    }
}
