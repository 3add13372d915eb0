package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Follows a lifecycle owner's events (onCreate ... onDestroy): androidx's DefaultLifecycleObserver.
 */
public interface LifecycleCallbacks extends DefaultLifecycleObserver {
}
