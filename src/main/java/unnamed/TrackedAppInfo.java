package unnamed;

import java.lang.ref.WeakReference;

/**
 * An app that keeps a weak link to the icon view showing it, so the item never keeps a recycled
 * view alive.
 */
public class TrackedAppInfo extends AppInfo {
    public WeakReference viewRef;
}
