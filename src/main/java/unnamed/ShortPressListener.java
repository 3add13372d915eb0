package unnamed;

import android.view.View;

/**
 * Told by a PagedViewWidget about a short press: the delayed press prepares the widget for
 * configuring, a release before it cancels the pending press.
 */
public interface ShortPressListener {
    void prepareWidgetConfigure(View dragView);

    void cancelPress();
}
