/*
 * Draws one textured quad in pixel coordinates. setViewport builds an orthographic projection, and
 * drawRect combines it with a translate-and-scale model into mvpMatrix. draw then uploads that
 * matrix, the two texture rectangles and the vertex layout to program, and draws. The steps share
 * this state through fields, so setViewport, drawRect and draw must run in that order each frame,
 * with program in use.
 */
package unnamed;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * The unit quad WaveWallpaperRenderer draws with: six floats a vertex (position, then the texture
 * coordinates of units 0 and 1), drawn as a strip by indices. drawRect places it in pixels of the
 * viewport; setTextureSource picks the part of each texture shown (wave_vertex.glsl).
 */
public final class QuadMesh {
    /**
     * Left unallocated here; it must hold 16 floats before drawRect writes into it.
     */
    public float[] mvpMatrix;
    public float[] vertexCoord;
    public short[] indices;
    public FloatBuffer vertexBuffer;
    public ShortBuffer indexBuffer;
    public int program;

    private final float[] projection = new float[16];
    private final float[] model = new float[16];
    private final float[][] texRects = {{0f, 0f, 1f, 1f}, {0f, 0f, 1f, 1f}};

    public void setViewport(int width, int height) {
        Matrix.orthoM(projection, 0, 0f, width, 0f, height, -1f, 1f);
    }

    /** transform null shows the whole texture. */
    public void setTextureSource(int unit, CoverTransform transform) {
        float[] rect = transform == null ? new float[]{0f, 0f, 1f, 1f} : transform.uvRect;
        // The values are copied, so later changes to the transform's array do not reach the
        // shader; unit must be 0 or 1.
        System.arraycopy(rect, 0, texRects[unit], 0, 4);
    }

    public void bindTexture(int unit, int texture) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
    }

    public void drawRect(float x, float y, float width, float height) {
        Matrix.setIdentityM(model, 0);
        Matrix.translateM(model, 0, x, y, 0f);
        // Translate then scale maps quad corner (1,1) to (x+width, y+height): x=10, y=20,
        // width=100, height=50 gives (110, 70).
        Matrix.scaleM(model, 0, width, height, 1f);
        Matrix.multiplyMM(mvpMatrix, 0, projection, 0, model, 0);
    }

    public void draw() {
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "u_MVPMatrix"), 1, false, mvpMatrix, 0);
        GLES20.glUniform4fv(GLES20.glGetUniformLocation(program, "u_TexRect0"), 1, texRects[0], 0);
        GLES20.glUniform4fv(GLES20.glGetUniformLocation(program, "u_TexRect1"), 1, texRects[1], 0);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "u_Texture0"), 0);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "u_Texture1"), 1);
        String[] attributes = {"a_Position", "a_TexCoord0", "a_TexCoord1"};
        int[] handles = new int[3];
        for (int i = 0; i < 3; i++) {
            handles[i] = GLES20.glGetAttribLocation(program, attributes[i]);
            if (handles[i] >= 0) {
                // The stride is 24 bytes, and offsets of 0, 2 and 4 floats pick the position and
                // the two coordinate pairs; an attribute the shader lacks (location -1) is
                // skipped.
                vertexBuffer.position(i * 2);
                GLES20.glEnableVertexAttribArray(handles[i]);
                GLES20.glVertexAttribPointer(handles[i], 2, GLES20.GL_FLOAT, false, 6 * 4, vertexBuffer);
            }
        }
        vertexBuffer.position(0);
        GLES20.glDrawElements(GLES20.GL_TRIANGLE_STRIP, indices.length, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
        for (int handle : handles) {
            if (handle >= 0) {
                GLES20.glDisableVertexAttribArray(handle);
            }
        }
    }
}
