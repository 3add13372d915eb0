package unnamed;

import android.view.View;

/**
 * Builds a SessionJob for a view and layout converter; isEnabled reports a flag.
 */
public interface WidgetBinder {
    boolean isEnabled();

    SessionJob createViewHolder(View view, FloatConverter layout);
}
