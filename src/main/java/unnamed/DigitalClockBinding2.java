package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.r.launcher.cool.R;

public final class DigitalClockBinding2 extends ClockWidgetHolder {
    /**
     * Maps view ids to binding slots 1 to 22. The slot numbers must match the order the binding
     * uses when mapping views.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public long dirtyFlags;
    
    static {
        idIndexMap.put(R.id.digital_clock_layout_weather, 1);
        idIndexMap.put(R.id.digital_clock_weather, 2);
        idIndexMap.put(R.id.digital_clock_temperature, 3);
        idIndexMap.put(R.id.label_weather, 4);
        idIndexMap.put(R.id.clockTimeTv, 5);
        idIndexMap.put(R.id.line, 6);
        idIndexMap.put(R.id.calendarTv, 7);
        idIndexMap.put(R.id.calendar_clock_tv, 8);
        idIndexMap.put(R.id.iv1, 9);
        idIndexMap.put(R.id.iv2, 10);
        idIndexMap.put(R.id.iv3, 11);
        idIndexMap.put(R.id.iv4, 12);
        idIndexMap.put(R.id.iv5, 13);
        idIndexMap.put(R.id.iv6, 14);
        idIndexMap.put(R.id.iv7, 15);
        idIndexMap.put(R.id.tv1, 16);
        idIndexMap.put(R.id.tv2, 17);
        idIndexMap.put(R.id.tv3, 18);
        idIndexMap.put(R.id.tv4, 19);
        idIndexMap.put(R.id.tv5, 20);
        idIndexMap.put(R.id.tv6, 21);
        idIndexMap.put(R.id.tv7, 22);
    }

    public DigitalClockBinding2(DataBindingComponent component, View rootView, View bindingComponent, ConstraintLayout constraintLayout, TextView digitalClockWeather, TextView digitalClockTemperature, TextView labelWeather, TextView clockTime, TextView calendarTv, TextView calendarClock, TextView line) {
        super(component, rootView, bindingComponent, constraintLayout, digitalClockWeather, digitalClockTemperature, labelWeather, clockTime, calendarTv, calendarClock, line);
    }

    // 清除待绑定标记
    @Override
    public final void invalidateAll() {
        // Setting the flags to 0 here leaves nothing pending, so hasPendingBindings turns false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is still pending. Only the read is under the lock.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Marks the binding dirty under the lock, then asks for a rebind outside it.
     */
    public final void requestFullRebind() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
