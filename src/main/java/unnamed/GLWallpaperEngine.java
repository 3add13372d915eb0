/*
 * Drives an OpenGL ES 2 live wallpaper by passing the engine's surface, visibility and touch
 * callbacks to a RenderThread that makes the renderer's GL calls. A new thread is started for each
 * surface in onSurfaceCreated and is ended and waited for in onSurfaceDestroyed or onDestroy.
 * Between those points requestRender and queueEvent do nothing. A touch never changes the ripple
 * renderer directly from the callback: it is handed to the thread through queueEvent.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.r.launcher.cool.R;

import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * A wallpaper engine drawn with OpenGL ES 2 on its own RenderThread, which lives from
 * onSurfaceCreated to onSurfaceDestroyed and pauses while the wallpaper is hidden. Subclasses set
 * their renderer in onCreate; by itself it draws rings that ripple out from each touch
 * (vertex_shader_base / fragment_shader_ring_ripple).
 */
public class GLWallpaperEngine extends WallpaperService.Engine {
    public final Context context;
    public GLSurfaceView.Renderer renderer;
    public RenderThread renderThread;

    public GLWallpaperEngine(WallpaperService service) {
        service.super();
        this.context = service;
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        // A renderer that was assigned earlier, for example by a subclass before it calls
        // super.onCreate, is kept; only a null renderer falls back to the ripple renderer.
        if (renderer == null) {
            renderer = new RippleRenderer(context);
        }
        // Without this the engine receives no onTouchEvent calls, so no ripple would ever start.
        setTouchEventsEnabled(true);
    }

    public void requestRender() {
        if (renderThread != null) {
            renderThread.requestRender();
        }
    }

    public void queueEvent(Runnable event) {
        if (renderThread != null) {
            renderThread.queueEvent(event);
        }
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        // The thread keeps the renderer it is given here, so changing the renderer field after
        // this point does not affect the running thread.
        renderThread = new RenderThread(renderer, holder);
        renderThread.start();
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        if (renderThread != null) {
            renderThread.onSurfaceChanged(width, height);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (renderThread != null) {
            // A hidden wallpaper pauses the thread and a visible one resumes it, so the pause flag
            // is always the inverse of visibility.
            renderThread.setPaused(!visible);
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Only a finger-down starts a ripple, and only while the default ripple renderer is in
        // use; moves and lifts are ignored.
        if (renderer instanceof RippleRenderer && event.getAction() == MotionEvent.ACTION_DOWN) {
            // The coordinates are copied out first because the lambda runs later on the render
            // thread, after this MotionEvent may already have been reused.
            final float x = event.getX();
            final float y = event.getY();
            queueEvent(() -> ((RippleRenderer) renderer).touch(x, y));
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        if (renderThread != null) {
            // Waits for the thread to stop drawing before super returns, so GL is not still
            // rendering into a surface that is going away.
            renderThread.requestExitAndWait();
            renderThread = null;
        }
        super.onSurfaceDestroyed(holder);
    }

    @Override
    public void onDestroy() {
        // The null check makes this harmless when onSurfaceDestroyed has already ended the thread.
        if (renderThread != null) {
            renderThread.requestExitAndWait();
            renderThread = null;
        }
        super.onDestroy();
    }

    /** Rings rippling out from the last touch, fading over a few seconds. */
    public static final class RippleRenderer implements GLSurfaceView.Renderer {
        public final Context context;
        public int program;
        public final int[] shaders = new int[2];
        /**
         * A full-screen quad in clip space, with its corners ordered for a triangle strip: bottom
         * left, bottom right, top left, top right.
         */
        public final FloatBuffer quad = GlUtil.createFloatBuffer(new float[]{-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f});
        public float width;
        public float height;
        public float touchX;
        public float touchY;
        public long touchTime = System.currentTimeMillis();

        public RippleRenderer(Context context) {
            this.context = context;
        }

        /** x, y in surface pixels, top left origin. */
        public void touch(float x, float y) {
            touchX = x;
            // GL's y origin is at the bottom, so y is flipped: on a surface 1920 high, a touch at
            // y = 100 is stored as 1820.
            touchY = height - y;
            touchTime = System.currentTimeMillis();
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            program = GlUtil.createProgram(GlUtil.readRawText(R.raw.vertex_shader_base, context),
                    GlUtil.readRawText(R.raw.fragment_shader_ring_ripple, context), shaders);
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            this.width = width;
            this.height = height;
            // Every size change moves the ripple centre back to the middle of the surface.
            touchX = width / 2f;
            touchY = height / 2f;
            GLES20.glViewport(0, 0, width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            GLES20.glClearColor(0f, 0f, 0f, 1f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            // program is 0 when reading, compiling or linking the shaders failed, so the frame
            // stays cleared to black.
            if (program == 0) {
                return;
            }
            float seconds = (System.currentTimeMillis() - touchTime) / 1000f;
            GLES20.glUseProgram(program);
            GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "u_Resolution"), width, height);
            GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "u_Mouse"), touchX, touchY);
            GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "u_Time"), seconds);
            // The strength fades linearly with time: 1 at the touch, 0.5 after 3 s, and 0 from 6 s
            // on.
            GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "u_Strength"), Math.max(0f, 1f - seconds / 6f));
            GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "u_Scale"), 1.5f);
            GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "u_Seed"), 0f);
            int position = GLES20.glGetAttribLocation(program, "a_Position");
            GLES20.glEnableVertexAttribArray(position);
            GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, quad);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GLES20.glDisableVertexAttribArray(position);
        }
    }
}
