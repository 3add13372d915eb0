/*
 * Lifecycle: call load on the thread with the current GL context, setViewport whenever the surface
 * size is known, draw once per sprite, and release to free the program. The projection, model and
 * mvp arrays are reused on every draw. draw does nothing until load has produced a program, and
 * nothing again after release.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.r.launcher.cool.R;

import java.nio.FloatBuffer;

/**
 * Draws textured sprites for the GL live effects with particle_vertex/particle_fragment.glsl:
 * a unit quad centred on 0, moved, turned and scaled in screen pixels (origin top left).
 */
public final class SpriteQuad {
    /**
     * Each vertex holds x and y, then u and v: four floats, or 16 bytes, per vertex. In
     * triangle-strip order the four vertices make two triangles covering the quad.
     */
    static final float[] VERTICES = {
            -0.5f, -0.5f, 0f, 0f,
            0.5f, -0.5f, 1f, 0f,
            -0.5f, 0.5f, 0f, 1f,
            0.5f, 0.5f, 1f, 1f};

    public int program;
    public final int[] shaders = new int[2];
    private final FloatBuffer vertices = GlUtil.createFloatBuffer(VERTICES);
    private final float[] projection = new float[16];
    private final float[] model = new float[16];
    private final float[] mvp = new float[16];

    /** Needs the GL context: builds the program. */
    public void load(Context context) {
        program = GlUtil.createProgram(GlUtil.readRawText(R.raw.particle_vertex, context),
                GlUtil.readRawText(R.raw.particle_fragment, context), shaders);
    }

    /**
     * Maps x from 0..width and y from height..0 onto clip space, so y = 0 lands at the top edge.
     */
    public void setViewport(int width, int height) {
        // y grows downwards like the canvas effects.
        Matrix.orthoM(projection, 0, 0f, width, height, 0f, -1f, 1f);
    }

    public void draw(int texture, float x, float y, float width, float height, float degrees, float alpha) {
        if (program == 0) {
            return;
        }
        // The vertex is transformed by scale, then rotate, then translate, so the unit quad grows
        // to width by height, turns about its own centre, and lands with that centre at (x, y).
        // Example: width 100 at x 50 spans x 0..100.
        Matrix.setIdentityM(model, 0);
        Matrix.translateM(model, 0, x, y, 0f);
        Matrix.rotateM(model, 0, degrees, 0f, 0f, 1f);
        Matrix.scaleM(model, 0, width, height, 1f);
        Matrix.multiplyMM(mvp, 0, projection, 0, model, 0);
        GLES20.glUseProgram(program);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "u_MVPMatrix"), 1, false, mvp, 0);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "u_Alpha"), alpha);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "u_Texture"), 0);
        int position = GLES20.glGetAttribLocation(program, "a_Position");
        int texCoord = GLES20.glGetAttribLocation(program, "a_TexCoord");
        vertices.position(0);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, vertices);
        // Moving the buffer two floats in makes the texture coordinates read u and v of each
        // vertex with the same 16-byte stride.
        vertices.position(2);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, vertices);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
        vertices.position(0);
    }

    public void release() {
        // The guard stops the program and shaders from being deleted twice, and zeroing program
        // turns later draw calls into no-ops.
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            GLES20.glDeleteShader(shaders[0]);
            GLES20.glDeleteShader(shaders[1]);
            program = 0;
        }
    }
}
