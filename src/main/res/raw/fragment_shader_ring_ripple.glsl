// Rings that ripple out from the touch point (u_Mouse, pixels) over the screen (u_Resolution),
// with ShaderProgram's strength, scale and random seed.
precision mediump float;
uniform vec2 u_Resolution;
uniform vec2 u_Mouse;
uniform float u_Time;
uniform float u_Strength;
uniform float u_Scale;
uniform float u_Seed;
varying vec2 v_TexCoord;

void main() {
    vec2 p = v_TexCoord * u_Resolution;
    float d = distance(p, u_Mouse) / max(u_Resolution.x, 1.0);
    float wave = sin(d * 40.0 * u_Scale - u_Time * 4.0 + u_Seed);
    float fade = exp(-d * 4.0);
    float ring = smoothstep(0.6, 1.0, wave) * fade * u_Strength;
    gl_FragColor = vec4(vec3(ring), ring);
}
