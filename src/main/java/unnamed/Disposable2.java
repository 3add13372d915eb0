package unnamed;

/**
 * Follows the host's lifecycle (onStart, onStop, onDestroy): Glide's LifecycleListener.
 */
public interface Disposable2 extends com.bumptech.glide.manager.LifecycleListener {
}
