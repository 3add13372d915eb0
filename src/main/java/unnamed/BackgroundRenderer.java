/*
 * Renders an animated shader over the whole GLSurfaceView. All program and uniform state lives on
 * a ShaderProgram that the three renderer callbacks share. onSurfaceCreated hands over the
 * Context, restarts the clock and marks the program dirty, so the next onDrawFrame loads and
 * compiles the vertex and fragment sources before drawing. onSurfaceChanged stores the surface
 * size, which each frame passes to the resolution uniforms. Each frame clears to a near-black
 * colour, binds whichever uniforms the program declares and draws a four-vertex triangle strip
 * from the program's vertex buffer.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.util.Log;

import java.nio.Buffer;
import java.util.LinkedHashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Mode 0 draws a full-screen shader from a ShaderProgram with a Context. (The tile mode for AOSP's
 * TiledImageView, which is not in the sources, was taken out.)
 */
public final class BackgroundRenderer implements GLSurfaceView.Renderer {
    /**
     * Always 0, since the only constructor sets it and it is final; the callbacks act on no other
     * value.
     */
    public final int mode;
    /**
     * Holds the ShaderProgram, which every callback casts back from this field.
     */
    public Object state;
    /**
     * The Context handed to the ShaderProgram on each onSurfaceCreated.
     */
    public final Object target;

    public BackgroundRenderer(ShaderProgram renderer, Context context) {
        this.mode = 0;
        this.state = renderer;
        this.target = context;
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        switch (this.mode) {
            case 0: {
                ShaderProgram shaderProgram = (ShaderProgram) this.state;
                // Compilation is done inside the frame callback because shaders can only be built
                // on the GL thread with a current context; onSurfaceCreated sets the flag.
                if (shaderProgram.dirty) {
                    Context context = shaderProgram.context;
                    // With no Context the flag stays true, so loading is tried again on the next
                    // frame.
                    if (context != null) {
                        try {
                            String vertexSource = ShaderProgram.loadShaderSource(context, "shader/fluid.vert");
                            String fragmentSource = ShaderProgram.loadShaderSource(context, "shader/" + shaderProgram.fragmentShaderName);
                            if (vertexSource != null && fragmentSource != null) {
                                // 35633 and 35632 are the GL vertex and fragment shader types. If
                                // a source is missing or compiling throws, the GlProgram already
                                // in resolution is kept.
                                shaderProgram.resolution = new GlProgram(ToastUtils.compileShader(35633, vertexSource), ToastUtils.compileShader(35632, fragmentSource));
                            } else {
                                Log.e("ShaderProgram", "Shader 源码加载失败: vert=" + (vertexSource != null) + ", frag=" + (fragmentSource != null));
                            }
                        } catch (Exception e) {
                            Log.e("ShaderProgram", "Shader 编译失败", e);
                        }

                        // Cleared even after a failure, so a broken shader is attempted once per
                        // surface creation rather than on every frame.
                        shaderProgram.dirty = false;
                    }
                }

                // 16384 is the colour buffer bit. The clear runs even when no program is usable,
                // which leaves a plain dark frame.
                GLES20.glClearColor(0.05f, 0.05f, 0.05f, 1.0f);
                GLES20.glClear(16384);
                // resolution is read without a null check, so it must hold a GlProgram before the
                // first frame. A program id of 0 skips all drawing.
                int programId = shaderProgram.resolution.programId;
                if (programId != 0) {
                    // 2884 and 2929 turn off face culling and depth testing, so the strip is drawn
                    // whatever its winding or depth.
                    GLES20.glDisable(2884);
                    GLES20.glDisable(2929);
                    GLES20.glUseProgram(shaderProgram.resolution.programId);
                    float width = shaderProgram.mouseX;
                    // mouseX and mouseY hold the surface size from onSurfaceChanged. The negated
                    // test also catches NaN, and the size falls back to 1080 by 1920 until a real
                    // size arrives.
                    if (!(width > 0)) {
                        width = 1080f;
                    }
                    float height = shaderProgram.mouseY;
                    if (!(height > 0)) {
                        height = 1920f;
                    }

                    LinkedHashMap uniforms = (LinkedHashMap) shaderProgram.resolution.uniforms;
                    // Each uniform is looked up by name in the program's map and set only if
                    // present, so a shader may declare any subset of these names.
                    Integer location = (Integer) uniforms.get("u_resolution");
                    if (location != null) {
                        GLES20.glUniform2f(location.intValue(), width, height);
                    }

                    location = (Integer) uniforms.get("iResolution");
                    if (location != null) {
                        GLES20.glUniform3fv(location.intValue(), 1, new float[]{width, height, 1f}, 0);
                    }

                    // Seconds since startTime, taken modulo 3600 for both time uniforms; for
                    // example 3700.5 s after start reaches the shader as 100.5.
                    float seconds = (SystemClock.uptimeMillis() - shaderProgram.startTime) / 1000f;
                    location = (Integer) uniforms.get("u_time");
                    if (location != null) {
                        GLES20.glUniform1f(location.intValue(), seconds % 3600f);
                    }

                    location = (Integer) uniforms.get("iTime");
                    if (location != null) {
                        GLES20.glUniform1f(location.intValue(), seconds % 3600f);
                    }

                    location = (Integer) uniforms.get("u_seed");
                    if (location != null) {
                        GLES20.glUniform1f(location.intValue(), shaderProgram.seed);
                    }

                    location = (Integer) uniforms.get("u_speed");
                    if (location != null) {
                        GLES20.glUniform1f(location.intValue(), shaderProgram.strength);
                    }

                    location = (Integer) uniforms.get("u_density");
                    if (location != null) {
                        GLES20.glUniform1f(location.intValue(), shaderProgram.scale);
                    }

                    location = (Integer) uniforms.get("u_color1");
                    if (location != null) {
                        // Sends three floats from index 0 of dissipationValues as one vec3, so the
                        // array needs at least three values; mixValues below has the same
                        // requirement.
                        GLES20.glUniform3fv(location.intValue(), 1, shaderProgram.dissipationValues, 0);
                    }

                    location = (Integer) uniforms.get("u_color2");
                    if (location != null) {
                        GLES20.glUniform3fv(location.intValue(), 1, shaderProgram.mixValues, 0);
                    }

                    // The location is queried each frame; a shader without aPosition clears but
                    // draws nothing.
                    int positionLocation = GLES20.glGetAttribLocation(programId, "aPosition");
                    if (positionLocation >= 0) {
                        GLES20.glEnableVertexAttribArray(positionLocation);
                        ((Buffer) shaderProgram.vertexBuffer).position(0);
                        // 5126 is GL_FLOAT with two tightly packed floats per vertex. 5 draws the
                        // four vertices as a triangle strip.
                        GLES20.glVertexAttribPointer(positionLocation, 2, 5126, false, 0, shaderProgram.vertexBuffer);
                        GLES20.glDrawArrays(5, 0, 4);
                        // Disabling the array after the draw leaves no vertex attribute enabled
                        // into the next frame.
                        GLES20.glDisableVertexAttribArray(positionLocation);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        switch (this.mode) {
            case 0: {
                ShaderProgram shaderProgram = (ShaderProgram) this.state;
                float fWidth = (float) width;
                float fHeight = (float) height;
                // The size is kept on the ShaderProgram for the resolution uniforms, and the
                // viewport is set to cover the whole surface.
                shaderProgram.mouseX = fWidth;
                shaderProgram.mouseY = fHeight;
                GLES20.glViewport(0, 0, (int) fWidth, (int) fHeight);
                return;
            }
        }
    }

    @Override
    public final void onSurfaceCreated(GL10 gl10, EGLConfig eGLConfig) {
        switch (this.mode) {
            case 0: {
                ShaderProgram shaderProgram = (ShaderProgram) this.state;
                shaderProgram.context = (Context) this.target;
                // Runs for each new EGL context, so the clock restarts and the shaders are rebuilt
                // for that context on the next frame.
                shaderProgram.startTime = SystemClock.uptimeMillis();
                shaderProgram.dirty = true;
                return;
            }
        }
    }
}
