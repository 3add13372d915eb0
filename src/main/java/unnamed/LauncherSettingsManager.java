/*
 * Lazily created process-wide settings holder. It wraps a SwitchableHolder built from the
 * application context with code 29, keeps a preview flag, and exposes a shared single-thread
 * executor.
 */
package unnamed;

import android.content.Context;

import com.r.launcher.cool.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LauncherSettingsManager implements OptionState {
    public static LauncherSettingsManager instance;
    public final SwitchableHolder store;
    /** While set, the stroke name is written to its preview key. */
    public boolean preview = false;
    /**
     * With a single background thread, tasks submitted here run one at a time in submission order.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static LauncherSettingsManager getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the long-lived singleton keeps no reference to
            // the caller's activity or service.
            Context appContext = context.getApplicationContext();
            appContext.getString(R.string.grid_control_metadata_name);
            SwitchableHolder store = new SwitchableHolder(appContext, 29);
            instance = new LauncherSettingsManager(store);
        }
        return instance;
    }

    public LauncherSettingsManager(SwitchableHolder store) {
        this.store = store;
    }
}
