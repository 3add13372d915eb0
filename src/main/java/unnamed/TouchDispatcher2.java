/*
 * Touch listener whose kind, fixed at construction, selects a behaviour for the target stored with
 * it. Kinds 0 and 1 mirror pressed state into holographic views, 4 drags a loop picker, 5
 * collapses feedback items, 6 forwards touches to another view, and 7 toggles an auto-scroll flag.
 * Any other kind consumes a down event while a holder is active. Returning true consumes the
 * event, so the touched view's own onTouchEvent is skipped.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

import com.collection.dalnorio.view.LoopPickerView;
import com.example.feedback_client.MainActivity;
import com.r.launcher.HolographicImageView;
import com.r.launcher.HolographicLinearLayout;
import com.r.prime.PrimeActivity;

/**
 * One listener class serves several targets. kind picks the branch and fixes the target's type,
 * and a mismatched target throws ClassCastException. Kind 2 (the sidebar HorizontalListView's gestures)
 * is out: nothing creates it, and that view is not in the sources.
 */
public final class TouchDispatcher2 implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int kind = this.kind;
        boolean handled = false;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    HolographicImageView imageView = (HolographicImageView) target;
                    // Drawable state is refreshed only when isPressed differs from the stored
                    // flag, so repeated events with no change redraw nothing. Returning false lets
                    // the view's own press handling run.
                    if (imageView.isPressed() != imageView.pressed) {
                        imageView.pressed = imageView.isPressed();
                        imageView.refreshDrawableState();
                    }
                    return false;
                }
            case 1:
                {
                    HolographicLinearLayout layout = (HolographicLinearLayout) target;
                    // Same as kind 0, using the layout's holoPressed flag.
                    if (layout.isPressed() != layout.holoPressed) {
                        layout.holoPressed = layout.isPressed();
                        layout.refreshDrawableState();
                    }
                    return false;
                }
            case 4:
                {
                    LoopPickerView pickerView = (LoopPickerView) target;
                    int action = motionEvent.getAction();
                    // DOWN records the start y. MOVE scrolls by the change since the last y, for
                    // example 100 to 130 scrolls by 30. The touch is always consumed so later moves
                    // keep arriving.
                    if (action != MotionEvent.ACTION_DOWN) {
                        if (action == MotionEvent.ACTION_MOVE) {
                            float deltaY = motionEvent.getY() - pickerView.scrollOffset;
                            pickerView.scrollOffset = motionEvent.getY();
                            // Without a DOWN first, the first MOVE measures from whatever y was
                            // stored last.
                            LoopPickerView.scrollBy(pickerView, deltaY);
                        }
                    } else {
                        pickerView.scrollOffset = motionEvent.getY();
                    }
                    return true;
                }
            case 5:
                {
                    MainActivity activity = (MainActivity) target;
                    // Any action marks every item collapsed and refreshes the list. Returning
                    // false lets the touched view handle the event too.
                    for (int i = 0; i < activity.items.size(); i++) {
                        ((FeedbackItem) activity.items.get(i)).collapsed = true;
                    }
                    activity.adapter.notifyDataSetChanged();
                    String tag = MainActivity.TAG;
                    return false;
                }
            case 6:
                {
                    // The touched view sees the event at its real coordinates first. setLocation
                    // then moves the same event object to the target's centre, e.g. 200 by 80
                    // gives 100, 40, so the order matters.
                    view.onTouchEvent(motionEvent);
                    View targetView = (View) target;
                    motionEvent.setLocation(targetView.getWidth() / 2, targetView.getHeight() / 2);
                    targetView.onTouchEvent(motionEvent);
                    return true;
                }
            case 7:
                {
                    PrimeActivity activity = (PrimeActivity) target;
                    int action = motionEvent.getAction();
                    // Action codes 0 (down) and 2 (move) set autoScrollActive. 1 (up) and 3
                    // (cancel) clear it and call startAutoScroll, and other actions do nothing.
                    // Every branch returns false.
                    if (action != 0) {
                        if (action == 1) {
                            activity.autoScrollActive = false;
                            activity.startAutoScroll();
                            return false;
                        }
                        if (action != 2) {
                            if (action != 3) {
                                return false;
                            }
                            activity.autoScrollActive = false;
                            activity.startAutoScroll();
                            return false;
                        }
                    }
                    activity.autoScrollActive = true;
                    // With the pager set, the pending auto scroll is removed and the flag is
                    // reset at once.
                    if (activity.pagerRecyclerView != null) {
                        activity.handler.removeCallbacks(activity.autoScrollTask);
                        activity.autoScrollActive = false;
                    }
                    return false;
                }
            default:
                // Only a down event can be consumed, and only while the holder is active;
                // otherwise false is returned.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    HolderState holderState = (HolderState) target;
                    if (holderState.active) {
                        ((MultiRoleHandler) holderState.handler).getClass();
                        handled = true;
                    }
                }
                return handled;
        }
    }
}
