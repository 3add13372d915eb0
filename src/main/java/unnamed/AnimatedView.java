package unnamed;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * One live effect. LiveEffectSurfaceView draws it on a canvas each frame; LiveEffectRenderer drives
 * the GL effects through loadShaders, onSurfaceChanged and drawFrame on the GL thread. Every hook
 * does nothing unless the effect overrides it.
 */
public abstract class AnimatedView {

    /** Draws one frame on the surface's canvas. */
    public void draw(Canvas canvas) {
    }

    /** Called before each frame and when the surface is created. */
    public void onReset() {
    }

    public void onSizeChanged(int width, int height) {
    }

    /** location is the on-screen position of the surface, to map raw touch coordinates. */
    public boolean handleTouchEvent(MotionEvent event, int[] location) {
        return false;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /** screenState is View.SCREEN_STATE_ON (1) or View.SCREEN_STATE_OFF (0). */
    public void onScreenStateChanged(int screenState) {
    }

    public void release() {
    }

    /** GL thread: the surface was created, build programs and textures. */
    public void loadShaders() {
    }

    /** GL thread: the surface changed size. */
    public void onSurfaceChanged(int width, int height) {
    }

    /** GL thread: draws one frame. */
    public void drawFrame() {
    }

    // Background work for the weather and calendar views: task runs off the main thread, then
    // onDone is told on the main thread (with no text result).
    private static final java.util.concurrent.ExecutorService BACKGROUND =
            java.util.concurrent.Executors.newSingleThreadExecutor();
    private static final android.os.Handler MAIN = new android.os.Handler(android.os.Looper.getMainLooper());

    public static void runAsync(Runnable task, ResultHandler onDone) {
        BACKGROUND.execute(() -> {
            // Views built here (the sidebar's pages) make Handlers, which need a Looper on this thread.
            if (android.os.Looper.myLooper() == null) {
                android.os.Looper.prepare();
            }
            task.run();
            MAIN.post(() -> onDone.handle(null));
        });
    }

    // The same for a task written as a Callable (WeatherRequestTask): its value goes into the
    // slot the handler reads, so only the call matters here. A failing task is logged and onDone
    // still runs.
    public static void runAsync(java.util.concurrent.Callable task, ResultHandler onDone) {
        runAsync(() -> {
            try {
                task.call();
            } catch (Exception e) {
                android.util.Log.w("AnimatedView", "Background task failed", e);
            }
        }, onDone);
    }
}
