/*
 * Reacts to content changes for many kinds of targets through one ContentObserver subclass: the
 * int type fixed at construction picks a branch, and the branch casts target to the class it
 * expects. onChange(boolean, Uri) handles types 3 and 13 and passes every other type to the
 * platform's default, which calls onChange(boolean). The single-argument switch serves the
 * remaining types. Branches update seek bars from stream volumes, swap toggle icons, reload widget
 * ids, re-run the launcher loader, push GPS state to the main thread, apply brightness, clear a
 * color cache or signal a channel.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;

import com.collection.widgetbox.MyApplication;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherModel;
import com.r.launcher.util.Slog;
import com.r.switchwidget.util.AlarmsSeekBar;
import com.r.switchwidget.util.MediaSeekBar;
import com.r.switchwidget.util.RingtoneSeekBar;

import java.lang.ref.Reference;

import kotlin.Unit;

// Shared content observer; the type selects how the target reacts to a change
public final class SettingsObserver extends ContentObserver {
    /**
     * Must match the class of target; a mismatched pair throws ClassCastException on the first
     * change.
     */
    public final int type;
    public final Object target;

    public SettingsObserver(Object target, Handler handler, int type) {
        super(handler);
        this.type = type;
        this.target = target;
    }

    /**
     * With a null handler, ContentObserver calls onChange directly on the notifying thread instead
     * of posting it.
     */
    public SettingsObserver(Object target, int type) {
        super(null);
        this.type = type;
        this.target = target;
    }

    /**
     * Types 3 and 13 reach only the default here, because their work lives in onChange(boolean,
     * Uri).
     */
    @Override
    public void onChange(boolean z) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                AlarmsSeekBar alarmsSeekBar = (AlarmsSeekBar) target;
                // Stream 4 is the alarm stream; the seek bar takes its current volume as progress.
                int volume = alarmsSeekBar.audioManager.getStreamVolume(4);
                alarmsSeekBar.seekBar.setProgress(volume);
                return;
            }
            case 1: {
                Dispatcher2 dispatcher = (Dispatcher2) target;
                MultiTypeHolder2 holder = (MultiTypeHolder2) dispatcher.primary;
                // With no holder set, the change is ignored.
                if (holder != null) {
                    ContentResolver contentResolver = ((Context) dispatcher.secondary).getContentResolver();
                    try {
                        Settings.System.getInt(contentResolver, "screen_brightness");
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Widget ids are reloaded through the base context of the holder's Application
                    // source.
                    WidgetManager.getInstance(((android.app.Application) holder.source).getBaseContext()).reloadWidgetIds();
                }
                return;
            }
            case 2: {
                SystemSettingToggle toggle = (SystemSettingToggle) target;
                int[] levels = toggle.levels;
                // Only states 0 to 3 change the icon, and levels needs at least four entries. Any
                // other state leaves the icon as it is.
                switch (toggle.getCurrentState()) {
                    case 0: {
                        toggle.imageView.setImageResource(levels[0]);
                        return;
                    }
                    case 1: {
                        toggle.imageView.setImageResource(levels[1]);
                        return;
                    }
                    case 2: {
                        toggle.imageView.setImageResource(levels[2]);
                        return;
                    }
                    case 3: {
                        toggle.imageView.setImageResource(levels[3]);
                    }
                }
                return;
            }
            case 5: {
                super.onChange(z);
                SettingsToggleSwitch toggleSwitch = (SettingsToggleSwitch) target;
                int enabled = 0;
                try {
                    // GPS state becomes 1 or 0; if the check throws, it stays 0.
                    enabled = ((LocationManager) toggleSwitch.manager).isProviderEnabled("gps") ? 1 : 0;
                } catch (Exception ignored) {
                }
                Looper mainLooper = toggleSwitch.context.getMainLooper();
                // The result is posted to the main looper so the switch view is updated on the UI
                // thread.
                new Handler(mainLooper).post(new ActionRunnable4(enabled, 6, toggleSwitch));
                return;
            }
            case 6: {
                LauncherModel model = ((LauncherAppState) target).model;
                // Marks the model stale before deciding whether to reload now.
                model.loaded = false;
                Reference reference = model.callbacks;
                if (reference != null) {
                    ItemClickHandler handler = (ItemClickHandler) reference.get();
                    if (handler != null) {
                        Launcher launcher = (Launcher) handler;
                        // While the launcher is paused the flag is set instead of loading; while
                        // it is active the loader restarts at once.
                        if (launcher.paused) {
                            launcher.isWidgetPanelOpen = true;
                        } else {
                            model.startLoader();
                        }
                    }
                }
                return;
            }
            case 7: {
                MediaSeekBar mediaSeekBar = (MediaSeekBar) target;
                int volume = mediaSeekBar.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                mediaSeekBar.seekBar.setProgress(volume);
                return;
            }
            case 8: {
                RingtoneSeekBar ringtoneSeekBar = (RingtoneSeekBar) target;
                // Stream 2 is the ring stream.
                int volume = ringtoneSeekBar.audioManager.getStreamVolume(2);
                ringtoneSeekBar.seekBar.setProgress(volume);
                return;
            }
            case 9: {
                super.onChange(z);
                SystemSettingToggle toggle = (SystemSettingToggle) target;
                int state = toggle.getCurrentState();
                ImageView imageView = toggle.imageView;
                if (imageView != null) {
                    // Indexes levels directly with the state, so levels needs an entry for every
                    // state getCurrentState can return. Only a null image view is guarded.
                    imageView.setImageResource(toggle.levels[state]);
                }
                return;
            }
            case 10: {
                QuickSwitchBar quickSwitchBar = (QuickSwitchBar) target;
                Context context = quickSwitchBar.context;
                try {
                    Slog.log("brightness", "brightness6_1: " + LauncherUtils3.getScreenBrightness(context));
                    // A failure to read or apply brightness is only logged, and the bar keeps its
                    // old value.
                    QuickSwitchBar.applyBrightness(quickSwitchBar, LauncherUtils3.getScreenBrightness(context));
                } catch (Exception e) {
                    Slog.log("brightness", "brightness6_2");
                }
                return;
            }
            case 11: {
                super.onChange(z);
                SystemSettingToggle toggle = (SystemSettingToggle) target;
                int[] levels = toggle.levels;
                // Only states 0 and 1 change the icon here.
                switch (toggle.getCurrentState()) {
                    case 0: {
                        toggle.imageView.setImageResource(levels[0]);
                        return;
                    }
                    case 1: {
                        toggle.imageView.setImageResource(levels[1]);
                    }
                }
                return;
            }
            case 12: {
                SharedStateHolder stateHolder = (SharedStateHolder) target;
                ControllerAdapter adapter = (ControllerAdapter) stateHolder.data;
                if (adapter != null) {
                    ((AudioManager) ((Context) stateHolder.context).getSystemService("audio")).getStreamVolume(AudioManager.STREAM_MUSIC);
                    // Reloads widget ids only when an adapter is present, through its host
                    // Application's base context.
                    WidgetManager.getInstance(((android.app.Application) adapter.getHost()).getBaseContext()).reloadWidgetIds();
                }
                return;
            }
            default: {
                super.onChange(z);
                return;
            }
        }
    }

    @Override
    public void onChange(boolean z, Uri uri) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 3: {
                // The super call reaches onChange(boolean), which for this type only hits its
                // default branch.
                super.onChange(z, uri);
                // The cache is cleared only when the last path segment is the theme overlay
                // setting; other setting changes keep it.
                if (TextUtils.equals(uri.getLastPathSegment(), "theme_customization_overlay_packages")) {
                    ((ThemeColorManager) target).cachedColors.clear();
                }
                return;
            }
            case 13: {
                // Each change sends Unit into the channel. trySendBlocking blocks the calling
                // thread until the channel can take it.
                kotlinx.coroutines.channels.ChannelsKt.trySendBlocking((kotlinx.coroutines.channels.SendChannel) target, Unit.INSTANCE);
                return;
            }
            default: {
                super.onChange(z, uri);
                return;
            }
        }
    }
}
