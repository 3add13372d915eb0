package unnamed;

import android.app.Activity;

import com.r.switchwidget.SwitchViewImageView;

/**
 * One switch of the switch widget. SwitchViewImageView binds it on setTemplate, toggles it on
 * click and unregisters it on release.
 */
public abstract class SwitchItem {
    public final Activity context;
    public String title;
    /** Last requested state: 0 off, 1 on. */
    public int state;

    public SwitchItem(Activity activity) {
        this.context = activity;
    }

    public abstract String getTitle();

    /** Shows the current state on the view and starts listening for changes. */
    public abstract void bindView(SwitchViewImageView imageView);

    /** Stops what bindView started. */
    public abstract void unregister();

    public abstract void toggle();
}
