package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame of a "ClockN" widget of the widget box (WidgetWrapView): it holds the clock face
 * (ClockView2) and the clock's number, N.
 */
public final class ClockWidget extends FrameLayout {
    public ClockView2 clockView;
    public int clockType;

    public ClockWidget(Context context) {
        super(context);
    }

    public ClockView2 getClockView() {
        return clockView;
    }
}
