// A layer of the parallax wallpaper: a textured quad placed by u_MVPMatrix. Positions in the
// eye space (u_MVMatrix) are handed on for the moving point lights.
uniform mat4 u_MVPMatrix;
uniform mat4 u_MVMatrix;
attribute vec4 a_Position;
attribute vec3 a_Normal;
attribute vec2 a_TexCoordinate;
varying vec3 v_Position;
varying vec2 v_TexCoordinate;

void main() {
    v_Position = vec3(u_MVMatrix * a_Position) + 0.0 * a_Normal;
    v_TexCoordinate = a_TexCoordinate;
    gl_Position = u_MVPMatrix * a_Position;
}
