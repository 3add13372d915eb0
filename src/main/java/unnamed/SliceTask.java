/*
 * Runnable that does one of two jobs on a SliceView, chosen by mode.
 */
package unnamed;

import android.view.View;

import androidx.slice.widget.SliceView;

public final class SliceTask implements Runnable
{
    public final int mode;
    public final SliceView sliceView;

    public SliceTask(SliceView sliceView_, int n){
        mode = n;
        sliceView = sliceView_;
    }

    @Override
    public final void run()
    {
        int mode = this.mode;
        SliceView sliceView = this.sliceView;
        switch (mode){
            // Mode 0: when A is true and c is set, B is set, c's onLongClick gets the view, and
            // haptic feedback constant 0 plays.
            case 0:
            {
                if(sliceView.A)
                {
                    final View.OnLongClickListener onLongClickListener = sliceView.c;
                    if (onLongClickListener != null)
                    {
                        sliceView.B = true;
                        onLongClickListener.onLongClick(sliceView);
                        sliceView.performHapticFeedback(0);
                    }
                }
                return;
            }
            // Any other mode: when e reports stale, b shows the last-updated state and takes
            // content a. The task then reposts itself on d after 60000 ms, so each run schedules
            // the next a minute later.
            default:
            {
                final SliceUpdateState lastUpdatedIsStale = sliceView.e;
                if (lastUpdatedIsStale != null && lastUpdatedIsStale.isStale())
                {
                    sliceView.b.setShowLastUpdated(true);
                    sliceView.b.setSliceContent(sliceView.a);
                }
                sliceView.d.postDelayed((Runnable)this, 60000L);
                return;
            }
        }
    }
}
