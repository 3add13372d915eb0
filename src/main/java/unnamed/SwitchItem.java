package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.r.switchwidget.SwitchViewImageView;

/**
 * One switch of the switch widget. SwitchViewImageView binds it on setTemplate, toggles it on
 * click and unregisters it on release.
 */
public abstract class SwitchItem {
    public final Activity context;
    public String title;
    /** Last requested state: 0 off, 1 on. */
    public int savedState;

    public SwitchItem(Activity activity) {
        this.context = activity;
    }

    /**
     * Whether this app may write system settings (brightness, timeout, rotation). When it may not,
     * opens the system screen that grants it and answers false; the caller then changes nothing.
     */
    public boolean canWriteSettings() {
        if (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(this.context)) {
            return true;
        }
        final Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + this.context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.context.startActivity(intent);
        } catch (Exception ex) {
        }
        return false;
    }

    public abstract String getTitle();

    /** Shows the current state on the view and starts listening for changes. */
    public abstract void bindView(SwitchViewImageView imageView);

    /** Stops what bindView started. */
    public abstract void unregister();

    public abstract void toggle();
}
