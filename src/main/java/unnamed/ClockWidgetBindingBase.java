package unnamed;

import android.view.View;
import android.widget.AnalogClock;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of widget_sdk_clock_widget_layout: the free-style analog clock's two faces (clock1 holds
 * the dial_1/hour_1/minute_1/second_1 layers, clock2 the _2 ones) in their container.
 */
public abstract class ClockWidgetBindingBase extends ViewDataBinding {
    public final AnalogClock clock1;
    public final AnalogClock clock2;
    public final ConstraintLayout container;

    public ClockWidgetBindingBase(Object bindingComponent, View root, AnalogClock clock1, AnalogClock clock2,
            ConstraintLayout container) {
        super(root, 0, bindingComponent);
        this.clock1 = clock1;
        this.clock2 = clock2;
        this.container = container;
    }
}
