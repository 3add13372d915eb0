package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of sidebar_digit_clock_layout: the time and the date text (see
 * SidebarDigitClockDateView); DigitalClockBinding fills it.
 */
public abstract class SidebarDigitClockBinding extends ViewDataBinding {
    public final TextView dateView;
    public final TextView timeView;

    public SidebarDigitClockBinding(Object bindingComponent, View root, TextView dateView, TextView timeView) {
        super(bindingComponent, root, 0);
        this.dateView = dateView;
        this.timeView = timeView;
    }
}
