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

    // --- ids of the launcher's own widgets (EditModePagedView, BroadcastDispatcher, WorkspaceItemDropTask) ---
    /**
     * Hands out the ids of the widgets the launcher draws itself (free-style, photo frame): nextId gives
     * a new one and getValue the last one given, which a widget-create broadcast must carry to be placed.
     * Ids start from the time of the first use in seconds, so they do not repeat after a restart.
     */
    public static final WidgetIdGenerator sWidgetIdGenerator = new WidgetIdGenerator();

    public static final class WidgetIdGenerator {
        private final java.util.concurrent.atomic.AtomicLong last =
                new java.util.concurrent.atomic.AtomicLong(System.currentTimeMillis() / 1000L);

        public long nextId() {
            return last.incrementAndGet();
        }

        public long getValue() {
            return last.get();
        }
    }
}
