/*
 * Builds a ContextWrapperHandler whose target is an ActivityWatcher: the one held by WatcherHolder
 * if present, otherwise a process-wide ActivityWindowRegistry created on first use. The registry
 * is created under ActivityWindowRegistry.lock, with a null check both before and after locking,
 * so concurrent first calls create only one instance.
 */
package unnamed;

import android.content.Context;

import java.math.BigInteger;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public abstract class ProviderHelper {
    public static ContextWrapperHandler createHelper(Context context) {
        ActivityWatcher activityWatcher = (ActivityWatcher)WatcherHolder.activityWatcher.getValue();
        if (activityWatcher == null) {
            activityWatcher = ActivityWindowRegistry.instance;
            if (ActivityWindowRegistry.instance == null) {
                ReentrantLock lock = ActivityWindowRegistry.lock;
                lock.lock();
                try {
                    if (ActivityWindowRegistry.instance == null) {
                        WindowTokenManager tokenManager = null;
                        try {
                            // A WindowTokenManager is kept only when the sidecar API reports a
                            // version at least MIN_SPEC and the manager reports itself valid. A
                            // missing or older version, an invalid manager or any Throwable leaves
                            // it null, and the registry is then built with null.
                            VersionSpec sidecarVersion = WindowSidecarHelper.getSidecarApiVersion();
                            if (sidecarVersion != null) {
                                VersionSpec minSpec = VersionSpec.MIN_SPEC;
                                BigInteger sidecarValue = (BigInteger)sidecarVersion.bigIntegerValue.getValue();
                                BigInteger minValue = (BigInteger)minSpec.bigIntegerValue.getValue();
                                // Versions compare as BigInteger values, and compareTo >= 0
                                // accepts a version equal to MIN_SPEC.
                                if (sidecarValue.compareTo(minValue) >= 0) {
                                    WindowTokenManager candidate = new WindowTokenManager(context);
                                    if (candidate.isValid()) {
                                        tokenManager = candidate;
                                    }
                                }
                            }
                        }
                        catch (Throwable throwable) {}
                        ActivityWindowRegistry.instance = new ActivityWindowRegistry(tokenManager);
                    }
                    Unit unit = Unit.INSTANCE;
                }
                finally {
                    lock.unlock();
                }
            }
            activityWatcher = ActivityWindowRegistry.instance;
            activityWatcher.getClass();
        }
        WidgetManagerHolder widgetManagerHolder = WidgetManagerHolder.INSTANCE;
        WidgetManagerHolder widgetManagerHolder1 = WidgetManagerHolder.INSTANCE;
        ContextWrapperHandler handler = new ContextWrapperHandler();
        handler.target = activityWatcher;
        WatcherHolder.watcherFallback.getClass();
        return handler;
    }
}
