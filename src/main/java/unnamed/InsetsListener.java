package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Applies window insets to a view and returns the insets left for its children.
 */
public interface InsetsListener extends OnApplyWindowInsetsListener {
    @Override
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
