package unnamed;

import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import com.r.launcher.LauncherModel;

/**
 * The process-wide launcher state: the icon cache and the model, made once from the application
 * context. The model hears package changes, and the observer reloads it when the favorites change.
 */
public class LauncherAppState {
    public static LauncherAppState INSTANCE;
    /** The favorites provider of this process (a LauncherProvider), set when it is created. */
    public static ContentProvider provider;

    public final Context context;
    public final IconCache iconCache;
    public final LauncherModel model;
    public final LauncherModel receiver;
    public final ContentObserver contentObserver;
    /** A tablet-sized screen: drop-target labels then stay in landscape too. */
    public final boolean isLargeScreen;
    /** The device profile of the current grid, once one is made. */
    public final ProfileHolder profileHolder = new ProfileHolder();

    /** Holds the current device profile (a DeviceProfile2). */
    public static final class ProfileHolder {
        public Object profile;
    }

    private LauncherAppState(Context context) {
        this.context = context;
        iconCache = new IconCache(context);
        isLargeScreen = context.getResources().getBoolean(com.r.launcher.cool.R.bool.is_tablet);
        model = new LauncherModel(this, iconCache);
        receiver = model;
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
        contentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                model.startLoader();
            }
        };
        context.getContentResolver().registerContentObserver(FavoritesContract.CONTENT_URI, true, contentObserver);
    }

    public static synchronized void initialize(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new LauncherAppState(context.getApplicationContext());
        }
    }

    public static LauncherAppState getInstance(Context context) {
        initialize(context);
        return INSTANCE;
    }

    // ---- for ShadowRenderer (blur radii scale with the screen density) ----
    public final float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;

    // --- ids of the launcher's own widgets (EditModePagedView, BroadcastDispatcher, WorkspaceItemDropTask) ---
    /**
     * The id of a widget the launcher draws itself (free-style, photo frame) before it is placed: the
     * favorites id the next stored item takes (LauncherProvider.nextItemId), so the settings kept under
     * it and the widget-create broadcast that must carry it to be placed belong to the placed item.
     */
    public static final WidgetIdGenerator sWidgetIdGenerator = new WidgetIdGenerator();

    public static final class WidgetIdGenerator {
        public long nextId() {
            return ((com.r.launcher.LauncherProvider) provider).nextItemId();
        }

        public long getValue() {
            return nextId();
        }
    }
}
