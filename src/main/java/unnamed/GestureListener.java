/*
 * One gesture listener serves several widgets: mode picks the branch in each callback, and target
 * is cast to that branch's type. Mode 0 stops a drag-sort drag on a fast enough fling. Mode 1
 * drives a HorizontalListView's press, scroll, fling, tap and long-press handling. Modes 2 to 4
 * start a ripple on long press and claim single taps. Mode 5 handles a workspace double tap. Any
 * other mode, and any callback without a branch for its mode, falls back to the
 * SimpleOnGestureListener default.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.r.launcher.Launcher;
import com.r.launcher.Workspace;
import com.r.launcher.setting.pref.SettingsActivity;
import com.r.ripple.layout.RippleView;
import com.r.sidebar.dslv.DragSortListView;
import com.r.sidebar.ui.HorizontalListView;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

  /**
   * target must match the type its mode's branch casts to; otherwise that callback throws
   * ClassCastException.
   */
  public final int mode;
  public final Object target;

  public GestureListener(Object obj, int i) {
    super();
    mode = i;
    target = obj;
  }

  @Override
  public boolean onDoubleTap(MotionEvent motionevent) {
    switch (mode) {
    case 5: {
      Workspace workspace = (Workspace) target;
      // Nothing happens unless the workspace enables double tap. It then runs action 7 when the
      // static gestureActionEnabled flag is set, or otherwise opens the settings page keyed
      // "gueture".
      if (workspace.doubleTapEnabled) {
        boolean actionEnabled = Workspace.gestureActionEnabled;
        Launcher launcher = workspace.launcher;
        if (actionEnabled) {
          Coroutines.performAction(7, launcher, 0, null, null, null);
        } else {
          SettingsActivity.openSettingsPage(launcher, "gueture");
        }
      }
      // The default handler returns false, so the double tap is never reported as consumed.
      return super.onDoubleTap(motionevent);
    }
    default:
      return super.onDoubleTap(motionevent);
    }
  }

  @Override
  public boolean onDown(MotionEvent motionevent) {
    switch (mode) {
    case 1: {
      HorizontalListView horizontallistview = (HorizontalListView) target;
      // Records the screen X of the press, which the scroll and fling branches read.
      horizontallistview.downRawX = motionevent.getRawX();
      horizontallistview.getChildIndexAt((int) motionevent.getX(), (int) motionevent.getY());
      horizontallistview.handleTouchDown(motionevent);
      return true;
    }
    default:
      return super.onDown(motionevent);
    }
  }

  @Override
  public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
    int i = mode;
    Object obj = target;
    switch (i) {
    case 0: {
      DragController dragcontroller = (DragController) obj;
      DragSortListView dragsortlistview = dragcontroller.listView;
      float f2 = dragcontroller.minFlingVelocity;
      // Removal by fling requires removeEnabled. Remove mode 1 stops the drag with removal on a
      // rightward fling faster than minFlingVelocity, and mode 2 on a leftward one. With a minimum
      // of 500, velocityX 600 removes under mode 1 and -600 under mode 2.
      if (dragcontroller.removeEnabled) {
        int removeMode = dragcontroller.removeMode;
        if (removeMode != 1) {
          if (removeMode == 2 && f < -f2) {
            dragsortlistview.stopDrag(true);
          }
        } else if (f > f2) {
          dragsortlistview.stopDrag(true);
        }
      }
      // false is returned even after the drag stops, so the fling is not reported as consumed.
      return false;
    }
    case 1: {
      HorizontalListView horizontallistview = (HorizontalListView) obj;
      Math.abs(horizontallistview.downRawX - motionevent1.getRawX());
      // The pressed state is cleared, then the fling starts from the horizontal velocity only.
      horizontallistview.clearPressedState();
      horizontallistview.startFling(f);
      return true;
    }
    default:
      return super.onFling(motionevent, motionevent1, f, f1);
    }
  }

  @Override
  public void onLongPress(MotionEvent motionevent) {
    int i = mode;
    Object obj = target;
    switch (i) {
    case 1: {
      HorizontalListView horizontallistview = (HorizontalListView) obj;
      AdapterView.OnItemLongClickListener onitemlongclicklistener = horizontallistview.getOnItemLongClickListener();
      if (onitemlongclicklistener != null) {
        int state = HorizontalListView.scrollState;
        horizontallistview.clearPressedState();
        int index = horizontallistview.getChildIndexAt((int) motionevent.getX(), (int) motionevent.getY());
        // Long press is offered only when a child lies under the touch and touch is not blocked.
        // The position is firstPosition plus the child index, so 10 plus child 2 gives adapter
        // position 12.
        if (index >= 0 && !horizontallistview.blockTouch) {
          View child = horizontallistview.getChildAt(index);
          int position = horizontallistview.firstPosition + index;
          if (onitemlongclicklistener.onItemLongClick(horizontallistview, child, position, horizontallistview.adapter.getItemId(position))) {
            // Haptic feedback is given only when the listener reports that it handled the press.
            horizontallistview.performHapticFeedback(0);
          }
        }
      }
      return;
    }
    case 2: {
      // This and the next variant animate from the press point and send a click event flagged
      // Boolean.TRUE.
      super.onLongPress(motionevent);
      RippleView rippleview = (RippleView) obj;
      rippleview.animateRipple(motionevent);
      rippleview.sendClickEvent(Boolean.TRUE);
      return;
    }
    case 3: {
      super.onLongPress(motionevent);
      rounded.corners.roundcorner.Views.RippleView rippleview2 = (rounded.corners.roundcorner.Views.RippleView) obj;
      rippleview2.animateRipple(motionevent);
      rippleview2.sendClickEvent(Boolean.TRUE);
      return;
    }
    case 4: {
      super.onLongPress(motionevent);
      com.example.search.view.RippleView rippleview1 = (com.example.search.view.RippleView) obj;
      // This variant ignores the long press while an earlier ripple animation is still running.
      if (rippleview1.runningAnimation == null) {
        rippleview1.animateRipple(motionevent);
        rippleview1.sendClickEvent(Boolean.TRUE);
      }
      return;
    }
    default:
      super.onLongPress(motionevent);
      return;
    }
  }

  @Override
  public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
    switch (mode) {
    case 1: {
      HorizontalListView horizontallistview = (HorizontalListView) target;
      Math.abs(horizontallistview.downRawX - motionevent1.getRawX());
      horizontallistview.setScrollingState(Boolean.TRUE);
      HorizontalListView.onScrollStarted(horizontallistview);
      horizontallistview.clearPressedState();
      // The scroll distance is added to the pending scroll offset and, rounded, applied as
      // overscroll. requestLayout then asks for a new layout pass.
      horizontallistview.nextScrollX += (int) f;
      HorizontalListView.applyOverscroll(horizontallistview, Math.round(f));
      horizontallistview.requestLayout();
      return true;
    }
    default:
      return super.onScroll(motionevent, motionevent1, f, f1);
    }
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent motionevent) {
    int i = mode;
    boolean flag = true;
    switch (i) {
    case 1: {
      HorizontalListView horizontallistview = (HorizontalListView) target;
      int state = HorizontalListView.scrollState;
      horizontallistview.clearPressedState();
      AdapterView.OnItemClickListener onitemclicklistener = horizontallistview.getOnItemClickListener();
      int index = horizontallistview.getChildIndexAt((int) motionevent.getX(), (int) motionevent.getY());
      // A tap on a child goes to the item click listener and returns true. Otherwise the plain
      // click listener gets the view, if one is set and touch is not blocked, and false is
      // returned.
      if (index >= 0 && !horizontallistview.blockTouch) {
        View child = horizontallistview.getChildAt(index);
        int position = horizontallistview.firstPosition + index;
        if (onitemclicklistener != null) {
          onitemclicklistener.onItemClick(horizontallistview, child, position, horizontallistview.adapter.getItemId(position));
          return flag;
        }
      }
      View.OnClickListener onclicklistener = horizontallistview.clickListener;
      if (onclicklistener != null && !horizontallistview.blockTouch) {
        onclicklistener.onClick(horizontallistview);
      }
      return false;
    }
    case 2:
    case 3:
    case 4:
      // Ripple modes report confirmed single taps as handled.
      return true;
    default:
      return super.onSingleTapConfirmed(motionevent);
    }
  }

  @Override
  public boolean onSingleTapUp(MotionEvent motionevent)
  {
    boolean flag;
    // Modes 2, 3 and 4 also report single tap up as handled; other modes use the default.
    if (mode != 2 && mode != 3 && mode != 4)
    {
      flag = super.onSingleTapUp(motionevent);
    } else
    {
      flag = true;
    }
    return flag;
  }
}
