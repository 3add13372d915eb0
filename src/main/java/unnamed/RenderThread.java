/*
 * Other threads change its state only through the synchronized setters, which also wake the loop;
 * run copies that state under lock and then calls the renderer and EGL outside it, so a long frame
 * does not block those callers. The thread must be started after construction. Because sizeChanged
 * starts true, the first pass calls onSurfaceChanged with whatever width and height hold, 0 by 0
 * if no size came yet. All EGL objects are made and destroyed on this thread.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.SurfaceHolder;

/**
 * The GL thread of a GL wallpaper engine: makes an EGL context (GLES 2, RGBA8888, depth 16) on the
 * engine's surface and drives the renderer. With continuous set it draws frame after frame while
 * resumed; otherwise it waits until renderRequested is set under lock. Events queued by queueEvent
 * run on this thread before the next frame.
 */
public final class RenderThread extends Thread {
    public final Object lock = new Object();
    public final GLSurfaceView.Renderer renderer;
    public final SurfaceHolder holder;
    /**
     * Starts true so the first pass draws a frame even when continuous is off.
     */
    public boolean renderRequested = true;
    /**
     * Read in the wait condition; with it off, only requestRender, a resize or a queued event
     * leads to another frame.
     */
    public boolean continuous = true;
    public boolean paused;
    public boolean exitRequested;
    public boolean sizeChanged = true;
    public int width;
    public int height;
    private final java.util.ArrayList<Runnable> events = new java.util.ArrayList<>();

    private EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    private EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface surface = EGL14.EGL_NO_SURFACE;

    public RenderThread(GLSurfaceView.Renderer renderer, SurfaceHolder holder) {
        super("wallpaper_gl");
        this.renderer = renderer;
        this.holder = holder;
    }

    public void requestRender() {
        synchronized (lock) {
            renderRequested = true;
            lock.notifyAll();
        }
    }

    public void queueEvent(Runnable event) {
        synchronized (lock) {
            events.add(event);
            lock.notifyAll();
        }
    }

    public void onSurfaceChanged(int width, int height) {
        synchronized (lock) {
            this.width = width;
            this.height = height;
            sizeChanged = true;
            renderRequested = true;
            lock.notifyAll();
        }
    }

    public void setPaused(boolean paused) {
        synchronized (lock) {
            this.paused = paused;
            lock.notifyAll();
        }
    }

    public void requestExitAndWait() {
        synchronized (lock) {
            exitRequested = true;
            lock.notifyAll();
        }
        try {
            // Waits at most two seconds: the exit flag is only seen when the loop gets back to the
            // lock, so a frame still drawing can outlast the wait, and the method returns anyway.
            join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private boolean initEgl() {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // The version array gets the major number at index 0 and the minor at index 1.
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            return false;
        }
        int[] attributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_DEPTH_SIZE, 16,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // Only one config is asked for; a count of 0 means nothing matches RGBA8888 with a 16-bit
        // depth for GLES 2.
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            return false;
        }
        eglContext = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        surface = EGL14.eglCreateWindowSurface(display, configs[0], holder, new int[]{EGL14.EGL_NONE}, 0);
        // On a false return, whatever context or surface was made stays in the fields, and the
        // finally block of run releases it.
        return surface != EGL14.EGL_NO_SURFACE && EGL14.eglMakeCurrent(display, surface, surface, eglContext);
    }

    private void releaseEgl() {
        if (display != EGL14.EGL_NO_DISPLAY) {
            // Unbinds before destroying, and the fields are reset afterwards, so a second call
            // does nothing.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (surface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(display, surface);
            }
            if (eglContext != EGL14.EGL_NO_CONTEXT) {
                EGL14.eglDestroyContext(display, eglContext);
            }
            EGL14.eglTerminate(display);
        }
        display = EGL14.EGL_NO_DISPLAY;
        eglContext = EGL14.EGL_NO_CONTEXT;
        surface = EGL14.EGL_NO_SURFACE;
    }

    @Override
    public void run() {
        try {
            if (!initEgl()) {
                Log.e("RenderThread", "no EGL surface for the wallpaper");
                return;
            }
            // The renderer receives null for its GL and config arguments, so it must not use them.
            renderer.onSurfaceCreated(null, null);
            while (true) {
                java.util.ArrayList<Runnable> pending;
                boolean resize;
                int w;
                int h;
                synchronized (lock) {
                    // Sleeps while not exiting, no event is queued, and it is either paused or
                    // non-continuous with no request; a queued event wakes it even when paused,
                    // and that pass also draws a frame.
                    while (!exitRequested && events.isEmpty() && (paused || (!continuous && !renderRequested))) {
                        lock.wait();
                    }
                    if (exitRequested) {
                        return;
                    }
                    // Copying and clearing under lock lets queueEvent keep adding while this batch
                    // runs outside it.
                    pending = new java.util.ArrayList<>(events);
                    events.clear();
                    resize = sizeChanged;
                    sizeChanged = false;
                    renderRequested = false;
                    w = width;
                    h = height;
                }
                for (Runnable event : pending) {
                    event.run();
                }
                if (resize) {
                    renderer.onSurfaceChanged(null, w, h);
                }
                renderer.onDrawFrame(null);
                EGL14.eglSwapBuffers(display, surface);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            releaseEgl();
        }
    }
}
