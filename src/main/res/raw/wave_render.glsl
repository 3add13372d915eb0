// Draws the wallpaper (u_Texture1) refracted by the slope of the water heights (u_Texture0),
// with a little light on the wave fronts.
precision mediump float;
uniform sampler2D u_Texture0;
uniform sampler2D u_Texture1;
uniform vec2 size;
varying vec2 v_TexCoord0;
varying vec2 v_TexCoord1;

void main() {
    vec2 texel = 1.0 / size;
    float dx = texture2D(u_Texture0, v_TexCoord0 + vec2(texel.x, 0.0)).r
            - texture2D(u_Texture0, v_TexCoord0 - vec2(texel.x, 0.0)).r;
    float dy = texture2D(u_Texture0, v_TexCoord0 + vec2(0.0, texel.y)).r
            - texture2D(u_Texture0, v_TexCoord0 - vec2(0.0, texel.y)).r;
    vec2 offset = vec2(dx, dy) * 0.03;
    vec4 color = texture2D(u_Texture1, v_TexCoord1 + offset);
    float light = clamp((dx + dy) * 0.6, 0.0, 0.25);
    gl_FragColor = vec4(color.rgb + light, 1.0);
}
