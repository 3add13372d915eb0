/*
 * Runnable that wraps one SurfaceControlViewHost; each run calls release on that same host, so the
 * release can be posted and run later.
 */
package unnamed;

import android.view.SurfaceControlViewHost;

public final class ViewHostReleaser implements Runnable {
    public final SurfaceControlViewHost mHost;

    public ViewHostReleaser(SurfaceControlViewHost surfaceControlViewHost) {
        this.mHost = surfaceControlViewHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.mHost.release();
    }
}
