package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of sidebar_digit_clock_layout: the sidebar clock's time and date views
 * (DigitalClockBinding is its implementation).
 */
public abstract class SidebarDigitClockBinding extends ViewDataBinding {
    public final TextView dateView;
    public final TextView timeView;

    public SidebarDigitClockBinding(Object bindingComponent, View root, TextView dateView, TextView timeView) {
        super(root, 0, bindingComponent);
        this.dateView = dateView;
        this.timeView = timeView;
    }
}
