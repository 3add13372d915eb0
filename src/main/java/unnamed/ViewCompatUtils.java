package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

/**
 * View helpers that work on every API level: window-insets listeners (through ViewCompat, so that they see
 * WindowInsetsCompat), elevation, transition names and accessibility delegates.
 */
public final class ViewCompatUtils {
    private ViewCompatUtils() {
    }

    /** Sets listener as the view's window-insets listener; null removes it. */
    public static void setOnApplyWindowInsetsListener(View view, InsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }

    public static float getElevation(View view) {
        return view.getElevation();
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    public static String getTransitionName(View view) {
        return view.getTransitionName();
    }

    public static void setAccessibilityDelegate(View view, AccessibilityDelegateCompat delegate) {
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }
}
