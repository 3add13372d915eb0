/*
 * Creates and destroys EGL contexts for a GLSurfaceView, requesting the client API version held in
 * version.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public final class EglVersionContextFactory implements GLSurfaceView.EGLContextFactory {

	private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

	public int version;

	@Override
	public final EGLContext createContext(EGL10 egl,
			EGLDisplay display, EGLConfig config) {
		int[] attribList = {
			EGL_CONTEXT_CLIENT_VERSION, version,
			EGL10.EGL_NONE
		};
		int[] attribList2 = null;
		// A version of 0 passes no attribute list, so EGL uses its default client version; 2 would
		// request an OpenGL ES 2 context.
		if (version != 0) {
			attribList2 = attribList;
		}

		return egl.eglCreateContext(display,config,EGL10.EGL_NO_CONTEXT,attribList2);
	}

	@Override
	public final void destroyContext(EGL10 egl,
			EGLDisplay display, EGLContext context) {
		egl.eglDestroyContext(display,context);
	}
}
