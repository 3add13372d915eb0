package unnamed;

import com.lib.liveeffect.LiveEffectSurfaceView;

/**
 * LiveEffectSurfaceView's draw thread: draws frames while the view is resumed and waits on its
 * lock while paused, until surfaceDestroyed sets stopRequested.
 */
public final class SurfaceThread extends Thread {
    public final LiveEffectSurfaceView view;
    public volatile boolean stopRequested;

    public SurfaceThread(LiveEffectSurfaceView view) {
        this.view = view;
    }

    @Override
    public void run() {
        while (!stopRequested) {
            synchronized (view.lock) {
                // paused true means drawing may run (see LiveEffectSurfaceView.paused).
                while (!view.paused && !stopRequested) {
                    try {
                        view.lock.wait(500);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
            if (stopRequested) {
                return;
            }
            LiveEffectSurfaceView.drawFrame(view);
        }
    }
}
