package unnamed;

/** The compiled vertex and fragment shader ids of a ShaderProgram; -1 while none is built. */
public final class GlProgram {
    public final int vertexShader;
    public final int fragmentShader;

    public GlProgram(int vertexShader, int fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }
}
