package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Window surface factory for GLSurfaceView that keeps retrying surface creation.
 */
public final class RetryingEglSurfaceFactory implements GLSurfaceView.EGLWindowSurfaceFactory {

    // Retries until a surface is created, pausing briefly after each failed attempt.
    @Override
    public final EGLSurface createWindowSurface(EGL10 egl, EGLDisplay eGLDisplay, EGLConfig eGLConfig, Object obj) {
        EGLSurface eGLSurface = null;
        // There is no attempt limit. An invalid native window or an interrupt ends the loop with null.
        while (eGLSurface == null) {
            try {
                eGLSurface = egl.eglCreateWindowSurface(eGLDisplay, eGLConfig, obj, null);
            } catch (IllegalArgumentException invalidWindow) {
                return null;
            } catch (Throwable ignored) {
            }
            if (eGLSurface == null) {
                try {
                    // The pause between attempts is 10 ms, and an interrupt ends the loop.
                    Thread.sleep(10L);
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
        }
        return eGLSurface;
    }

    @Override
    public final void destroySurface(EGL10 egl, EGLDisplay eGLDisplay, EGLSurface eGLSurface) {
        egl.eglDestroySurface(eGLDisplay, eGLSurface);
    }
}
