// One sprite of the GL live effects (ParticleEffectRenderer, ThemeEffect): a unit quad centred
// on 0 placed in screen pixels by u_MVPMatrix.
attribute vec2 a_Position;
attribute vec2 a_TexCoord;
uniform mat4 u_MVPMatrix;
varying vec2 v_TexCoord;

void main() {
    v_TexCoord = a_TexCoord;
    gl_Position = u_MVPMatrix * vec4(a_Position, 0.0, 1.0);
}
