// Shared by the wave simulation, the mask stamp and the final render of WaveWallpaperRenderer.
// QuadMesh feeds a unit quad (a_Position 0..1) placed by u_MVPMatrix in pixels, and per texture
// unit the cover transform's uv rectangle (u_TexRect0/1 = left, top, right, bottom).
attribute vec2 a_Position;
attribute vec2 a_TexCoord0;
attribute vec2 a_TexCoord1;
uniform mat4 u_MVPMatrix;
uniform vec4 u_TexRect0;
uniform vec4 u_TexRect1;
varying vec2 v_TexCoord0;
varying vec2 v_TexCoord1;

void main() {
    v_TexCoord0 = mix(u_TexRect0.xy, u_TexRect0.zw, a_TexCoord0);
    v_TexCoord1 = mix(u_TexRect1.xy, u_TexRect1.zw, a_TexCoord1);
    gl_Position = u_MVPMatrix * vec4(a_Position, 0.0, 1.0);
}
