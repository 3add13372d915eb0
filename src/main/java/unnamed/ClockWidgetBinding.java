/*
 * Data-binding holder for a layout with two AnalogClock views and a ConstraintLayout. It binds no
 * variables, so its only state is dirtyFlags: markDirty sets it to 1 and asks for a rebind,
 * executeBindings resets it to 0, and hasPendingBindings reports whether it is non-zero, each
 * under this object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AnalogClock;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.r.launcher.cool.R;

public final class ClockWidgetBinding extends ClockWidgetBindingBase {
    /**
     * Filled once at class load with two view ids mapped to the indexes 1 and 2.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return (this.dirtyFlags == 0x0) ? false : true;
        }
    }

    public final void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        // Called after the synchronized block ends, so the rebind request is made without holding
        // this object's lock.
        this.requestRebind();
    }

    public ClockWidgetBinding(DataBindingComponent dataBindingComponent, View view, AnalogClock analogClock, AnalogClock analogClock2, ConstraintLayout constraintLayout) {
        super(dataBindingComponent, view, analogClock, analogClock2, constraintLayout);
    }

    static {
        VIEW_ID_TO_INDEX = new SparseIntArray();
        VIEW_ID_TO_INDEX.put(R.id.analog_clock_dail, 1);
        VIEW_ID_TO_INDEX.put(R.id.analog_clock, 2);
    }
}
