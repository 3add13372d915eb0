/*
 * Window-insets listener for a DrawerLayout. It records the insets on the layout, along with
 * whether the top inset is positive, then updates whether the layout draws and requests a layout.
 * It consumes the system insets so that children do not receive them.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        DrawerLayout layout = (DrawerLayout) view;
        boolean insetsNotEmpty = windowInsets.getSystemWindowInsetTop() > 0;
        layout.w = windowInsets;
        layout.x = insetsNotEmpty;
        // Drawing is skipped only when there is no top inset and no background.
        layout.setWillNotDraw(!insetsNotEmpty && layout.getBackground() == null);
        layout.requestLayout();
        return windowInsets.consumeSystemWindowInsets();
    }
}
