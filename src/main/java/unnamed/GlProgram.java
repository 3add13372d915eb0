package unnamed;

import android.opengl.GLES20;

import java.util.LinkedHashMap;

/**
 * A ShaderProgram's linked program: the vertex and fragment shader ids linked into programId, and
 * the location of each active uniform by name. programId is 0 and uniforms empty while none is
 * built (shader ids of -1) or when the link fails.
 */
public final class GlProgram {
    public final int programId;
    public final LinkedHashMap uniforms = new LinkedHashMap();

    public GlProgram(int vertexShader, int fragmentShader) {
        programId = vertexShader > 0 && fragmentShader > 0 ? GlUtil.linkProgram(vertexShader, fragmentShader) : 0;
        if (programId == 0) {
            return;
        }
        int[] count = new int[1];
        GLES20.glGetProgramiv(programId, GLES20.GL_ACTIVE_UNIFORMS, count, 0);
        int[] size = new int[1];
        int[] type = new int[1];
        for (int i = 0; i < count[0]; i++) {
            String name = GLES20.glGetActiveUniform(programId, i, size, 0, type, 0);
            uniforms.put(name, GLES20.glGetUniformLocation(programId, name));
        }
    }
}
