/*
 * Chooses an EGL framebuffer config for a GLSurfaceView. The constructor builds an attribute list
 * asking for the given colour and depth sizes with no alpha or stencil, and adds the ES 2
 * renderable type when glVersion is 2. chooseConfig first asks EGL how many configs match and then
 * fetches them. Among configs with enough depth, it picks the one whose red, green, blue and alpha
 * sizes differ least, summed as absolute differences. Each failure passes a message to
 * ApiCompat2.throwIllegalArgument and returns null.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {

    public EglConfigChooser(int r, int g, int b, int depth, int glVersion) {
        // Attribute and value pairs ended by EGL_NONE, 13 ints in all; alpha and stencil are
        // requested as 0.
        int[] spec = new int[] {
                EGL10.EGL_RED_SIZE, r,
                EGL10.EGL_GREEN_SIZE, g,
                EGL10.EGL_BLUE_SIZE, b,
                EGL10.EGL_ALPHA_SIZE, 0,
                EGL10.EGL_DEPTH_SIZE, depth,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_NONE
        };
        if (glVersion == 2) {
            // The copy keeps the first 12 ints and leaves out the EGL_NONE at index 12. The
            // renderable-type pair then goes at 12 and 13, with a new EGL_NONE at 14 in the 15-int
            // array.
            int[] es2Spec = new int[spec.length + 2];
            System.arraycopy(spec, 0, es2Spec, 0, 12);
            es2Spec[12] = EGL10.EGL_RENDERABLE_TYPE;
            es2Spec[13] = 4;  /* EGL_OPENGL_ES2_BIT */
            es2Spec[14] = EGL10.EGL_NONE;
            spec = es2Spec;
        }
        configSpec = spec;
        // One-element out parameter reused by every getConfigAttrib query instead of allocating
        // one per call.
        tempValue = new int[1];
        mRedSize = r;
        mGreenSize = g;
        mBlueSize = b;
        mDepthSize = depth;
    }

    public final int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attr) {
        // Returns 0 when EGL cannot report the attribute, which then counts as size 0 in the
        // distance below.
        if (egl.eglGetConfigAttrib(display, config, attr, tempValue)) {
            return tempValue[0];
        }
        return 0;
    }

    @Override
    public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        int[] num_config = new int[1];
        // The first call passes a null array and size 0 only to learn how many configs match.
        if (!egl.eglChooseConfig(display, configSpec, null, 0, num_config)) {
            ApiCompat2.throwIllegalArgument("eglChooseConfig failed");
            return null;
        }

        int numConfigs = num_config[0];

        if (numConfigs <= 0) {
            ApiCompat2.throwIllegalArgument(
                    "No configs match configSpec");
            return null;
        }

        EGLConfig[] configs = new EGLConfig[numConfigs];
        if (!egl.eglChooseConfig(display, configSpec, configs, numConfigs,
                num_config)) {
            ApiCompat2.throwIllegalArgument("eglChooseConfig#2 failed");
            return null;
        }
        EGLConfig closestConfig = null;
        // Any matching config scores below 1000. Example: wanting 5/6/5, a config with 8/8/8 and
        // alpha 8 scores 3+2+3+8 = 16.
        int closestDistance = 1000;
        for (EGLConfig config : configs) {
            int d = getConfigAttrib(egl, display,
                    config, EGL10.EGL_DEPTH_SIZE);
            int s = getConfigAttrib(egl, display,
                    config, EGL10.EGL_STENCIL_SIZE);
            // Stencil sizes are never negative, so only depth filters here; depth must be at least
            // the requested size.
            if ((d >= mDepthSize) && (s >= 0)) {
                int r = getConfigAttrib(egl, display,
                        config, EGL10.EGL_RED_SIZE);
                int g = getConfigAttrib(egl, display,
                        config, EGL10.EGL_GREEN_SIZE);
                int b = getConfigAttrib(egl, display,
                        config, EGL10.EGL_BLUE_SIZE);
                int a = getConfigAttrib(egl, display,
                        config, EGL10.EGL_ALPHA_SIZE);
                // Alpha counts in full because alpha 0 was requested. The strict comparison keeps
                // the earlier config on a tie.
                int distance = Math.abs(r - mRedSize)
                        + Math.abs(g - mGreenSize)
                        + Math.abs(b - mBlueSize) + Math.abs(a);
                if (distance < closestDistance) {
                    closestDistance = distance;
                    closestConfig = config;
                }
            }
        }
        if (closestConfig == null) {
            ApiCompat2.throwIllegalArgument("No config chosen");
            return null;
        }
        return closestConfig;
    }
    public final int[] configSpec;
    public final int[] tempValue;
    public int mRedSize;
    public int mGreenSize;
    public int mBlueSize;
    public final int mDepthSize;
}
