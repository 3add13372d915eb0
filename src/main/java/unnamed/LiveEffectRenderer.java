package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the GL live effects of LiveEffectGLSurfaceView. items is what the view was given; on the
 * GL thread, when itemsChanged, the effects are rebuilt from it (releasing the old ones), get their
 * shaders and the surface size, and then each frame clears to transparent and draws every effect.
 */
public final class LiveEffectRenderer implements GLSurfaceView.Renderer {
    public Context context;
    public volatile ArrayList items;
    public ArrayList effects;
    public volatile boolean itemsChanged;
    public long lastFrameTime;
    public int surfaceWidth;
    public int surfaceHeight;

    /** The EffectCreator kind of a GL item, -1 when this renderer doesn't draw it. */
    public static int effectKind(EffectConfig item) {
        if (item instanceof TextureEffectConfig || item instanceof SizedTextSpec) {
            return 0;
        }
        if (item instanceof WaveEffectItem) {
            return 1;
        }
        if (item instanceof ThemeConfig) {
            return 10;
        }
        if (item instanceof EmojiGravityConfig) {
            return 11;
        }
        return -1;
    }

    /** Replaces the effects with new ones for items; runs on the GL thread. */
    public void rebuildEffects() {
        itemsChanged = false;
        if (effects != null) {
            for (Object o : effects) {
                EffectCreator creator = (EffectCreator) o;
                if (creator.effect != null) {
                    creator.effect.release();
                }
            }
        }
        ArrayList newEffects = new ArrayList();
        ArrayList source = items;
        if (source != null && context != null) {
            for (Object o : source) {
                int kind = effectKind((EffectConfig) o);
                if (kind < 0) {
                    continue;
                }
                EffectCreator creator = new EffectCreator(context, kind, (EffectConfig) o);
                if (creator.effect != null) {
                    creator.effect.loadShaders();
                    creator.effect.onSurfaceChanged(surfaceWidth, surfaceHeight);
                    creator.ready = true;
                }
                newEffects.add(creator);
            }
        }
        effects = newEffects;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // A new surface has a new context: every program has to be built again.
        if (effects != null) {
            for (Object o : effects) {
                EffectCreator creator = (EffectCreator) o;
                if (creator.effect != null) {
                    creator.effect.loadShaders();
                }
            }
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        GLES20.glViewport(0, 0, width, height);
        if (effects != null) {
            for (Object o : effects) {
                EffectCreator creator = (EffectCreator) o;
                if (creator.effect != null) {
                    creator.effect.onSurfaceChanged(width, height);
                }
            }
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (itemsChanged) {
            rebuildEffects();
        }
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if (effects != null) {
            for (Object o : effects) {
                EffectCreator creator = (EffectCreator) o;
                if (creator.effect != null) {
                    creator.effect.drawFrame();
                }
            }
        }
        lastFrameTime = System.currentTimeMillis();
    }
}
