// Full-screen quad of ShaderProgram (its vertexBuffer: two floats a vertex, -1..1).
attribute vec2 a_Position;
varying vec2 v_TexCoord;

void main() {
    v_TexCoord = a_Position * 0.5 + 0.5;
    gl_Position = vec4(a_Position, 0.0, 1.0);
}
