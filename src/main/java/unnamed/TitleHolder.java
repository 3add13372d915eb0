/*
 * Holds a reference to one title TextView and has no behavior of its own.
 */
package unnamed;

import android.widget.TextView;

public final class TitleHolder {
    public TextView titleView;
}
