/*
 * Data binding for a clock-and-weather widget layout: the static table maps eight view ids to
 * slots 1 to 8 of the 9-slot array that mapBindings fills from the view tree, and slot 0 holds a
 * VivoWeatherView whose tag is cleared. The constructor passes the mapped views to the base class,
 * marks the binding dirty and requests a rebind. executeBindings evaluates no expressions and only
 * clears the dirty flag, so hasPendingBindings turns false after the first pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.r.launcher.cool.R;
import com.r.launcher.widget.VivoWeatherView;

public final class ClockWeatherWidgetBinding extends SystemStatusBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Non-zero means a rebind is pending; every read and write happens under the instance lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.widget_bg, 1);
        sViewsWithIds.put(R.id.clock_container, 2);
        sViewsWithIds.put(R.id.clock_hour, 3);
        sViewsWithIds.put(R.id.digital_clock_time, 4);
        sViewsWithIds.put(R.id.digital_clock_calendar, 5);
        sViewsWithIds.put(R.id.digital_clock_layout_weather, 6);
        sViewsWithIds.put(R.id.digital_clock_temperature, 7);
        sViewsWithIds.put(R.id.digital_clock_weather, 8);
    }

    public ClockWeatherWidgetBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 9, null, sViewsWithIds));
    }

    private ClockWeatherWidgetBinding(View view, Object[] objArr) {
        // The base class receives the slots out of id order: 2, 3, 5, 6, 7, 4, then 1.
        super(null, view, (LinearLayout) objArr[2], (TextClock) objArr[3], (TextClock) objArr[5], (LinearLayout) objArr[6], (TextView) objArr[7], (TextClock) objArr[4], (ImageView) objArr[1]);
        this.mDirtyFlags = -1;
        ((VivoWeatherView) objArr[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Set to 1 before requestRebind so hasPendingBindings reports true until
            // executeBindings runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
