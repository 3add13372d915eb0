/*
 * A data-binding holder for a digital clock layout that binds no variables, so its only state is a
 * dirty flag. requestFullRebind sets the flag and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero. The static table maps each listed layout
 * id to its index in the bindings array, while the views themselves are handed to the superclass
 * constructor. Every read and write of the flag holds the instance lock, so a rebind request and
 * its execution see a consistent value.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.r.launcher.cool.R;

public final class DigitalClockBinding2 extends ClockWidgetHolder {
    /**
     * Maps each layout id to its slot in the bindings array; the listed indices run from 1 through
     * 22.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means nothing is pending; requestFullRebind sets it to 1.
     */
    public long mDirtyFlags;
    
    static {
        sViewsWithIds.put(R.id.digital_clock_layout_weather, 1);
        sViewsWithIds.put(R.id.digital_clock_weather, 2);
        sViewsWithIds.put(R.id.digital_clock_temperature, 3);
        sViewsWithIds.put(R.id.label_weather, 4);
        sViewsWithIds.put(R.id.clockTimeTv, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.calendarTv, 7);
        sViewsWithIds.put(R.id.calendar_clock_tv, 8);
        sViewsWithIds.put(R.id.iv1, 9);
        sViewsWithIds.put(R.id.iv2, 10);
        sViewsWithIds.put(R.id.iv3, 11);
        sViewsWithIds.put(R.id.iv4, 12);
        sViewsWithIds.put(R.id.iv5, 13);
        sViewsWithIds.put(R.id.iv6, 14);
        sViewsWithIds.put(R.id.iv7, 15);
        sViewsWithIds.put(R.id.tv1, 16);
        sViewsWithIds.put(R.id.tv2, 17);
        sViewsWithIds.put(R.id.tv3, 18);
        sViewsWithIds.put(R.id.tv4, 19);
        sViewsWithIds.put(R.id.tv5, 20);
        sViewsWithIds.put(R.id.tv6, 21);
        sViewsWithIds.put(R.id.tv7, 22);
    }

    public DigitalClockBinding2(DataBindingComponent component, View rootView, View bindingComponent, ConstraintLayout constraintLayout, TextView digitalClockWeather, TextView digitalClockTemperature, TextView labelWeather, TextView clockTime, TextView calendarTv, TextView calendarClock, TextView line) {
        super(component, rootView, bindingComponent, constraintLayout, digitalClockWeather, digitalClockTemperature, labelWeather, clockTime, calendarTv, calendarClock, line);
    }

    // 清除待绑定标记
    @Override
    public final void executeBindings() {
        // No variables or views are updated here, so executing the bindings only resets the flag.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero value counts as pending; only the read of the flag happens under the lock.
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * The flag is set before requestRebind, so the scheduled pass finds a pending binding.
     */
    public final void requestFullRebind() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
