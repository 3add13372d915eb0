/*
 * RecyclerView holder for slice rows. On touch, it draws the pressed state and ripple hotspot on
 * the foreground of the adapter's loadingTracker template view. On click, it forwards the row's
 * tag data to the adapter's slice view and performs a click there.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.slice.widget.SliceChildView;
import androidx.slice.widget.SliceView;

public final class SliceViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, View.OnClickListener {
    public final SliceRowAdapter host;
    public final SliceChildView mSliceView;

    public SliceViewHolder(SliceRowAdapter hostAdapter, View view) {
        super(view);
        SliceRowAdapter sliceAdapter = hostAdapter;
        this.host = sliceAdapter;
        // mSliceView is null when the row view is not a SliceChildView.
        this.mSliceView = view instanceof SliceChildView ? (SliceChildView) view : null;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SliceTemplateView templateView = this.host.loadingTracker;
        // Without a template view there is nothing to highlight, so the touch is ignored.
        if (templateView == null) {
            return false;
        }
        int[] location = templateView.location;
        View foreground = templateView.foreground;
        SliceView sliceView = templateView.parent;
        // a slice without click listener or action shows no pressed state
        if (sliceView != null && sliceView.x == null) {
            SliceContent content = sliceView.a;
            if (content == null || content.resolveAction(sliceView.getContext()) == null) {
                foreground.setPressed(false);
                return false;
            }
        }
        foreground.getLocationOnScreen(location);
        // The hotspot is relative to the foreground's screen position; for example, a raw x of 300
        // with the foreground at screen x 100 gives a hotspot x of 200.
        int rawX = (int) (motionEvent.getRawX() - ((float) location[0]));
        int rawY = (int) (motionEvent.getRawY() - ((float) location[1]));
        foreground.getBackground().setHotspot((float) rawX, (float) rawY);
        int actionMasked = motionEvent.getActionMasked();
        // Action codes 0, 1, 2 and 3 are MotionEvent DOWN, UP, MOVE and CANCEL. Only a down sets
        // the pressed state, and any of the others clears it.
        if (actionMasked == 0) {
            foreground.setPressed(true);
            return false;
        }
        if (actionMasked == 1 || actionMasked == 2 || actionMasked == 3) {
            foreground.setPressed(false);
        }
        // Every path returns false, so the touch is never consumed here.
        return false;
    }

    @Override
    public final void onClick(View view) {
        SliceRowAdapter sliceAdapter = this.host;
        if (sliceAdapter.sliceView != null) {
            // The clicked view's tag must hold an int[]; it is handed to the slice view before the
            // click is performed.
            sliceAdapter.sliceView.setClickInfo((int[]) view.getTag());
            sliceAdapter.sliceView.performClick();
        }
    }
}
