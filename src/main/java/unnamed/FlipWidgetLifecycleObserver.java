/*
 * Ties a flip widget's preference listening to a lifecycle owner. The widget listens to its
 * SharedPreferences only between resume and pause. On pause it reloads its sub-widgets if the
 * config sheet recorded a colour change. The create, start, stop and destroy callbacks do nothing.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import com.r.launcher.widget.FlipWidgetView;
import com.r.launcher.widget.flip.FlipWidgetConfigBottomSheet;

public final class FlipWidgetLifecycleObserver implements LifecycleCallbacks {
    public final FlipWidgetConfigBottomSheet configSheet;
    public final FlipWidgetView widget;

    public FlipWidgetLifecycleObserver(FlipWidgetView flipWidgetView, FlipWidgetConfigBottomSheet flipWidgetConfigBottomSheet) {
        this.widget = flipWidgetView;
        this.configSheet = flipWidgetConfigBottomSheet;
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        // The listener is removed before the reload, so preference writes made during the reload
        // do not call back into the widget.
        this.widget.prefs.unregisterOnSharedPreferenceChangeListener(this.widget);
        if (this.configSheet.hadChangeWidgetColor) {
            this.widget.reloadSubWidgets();
        }
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        this.widget.prefs.registerOnSharedPreferenceChangeListener(this.widget);
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
    }
}
