// One step of the wave equation on a size x size grid. u_Texture0 holds the previous heights and
// u_Texture1 the current ones (red channel); the result is the next heights. point.xy is a touch
// in grid pixels and point.z is 1 while it pushes the water, 0 when there is no touch.
precision highp float;
uniform sampler2D u_Texture0;
uniform sampler2D u_Texture1;
uniform vec2 size;
uniform float time;
uniform vec3 point;
varying vec2 v_TexCoord0;
varying vec2 v_TexCoord1;

const float DAMPING = 0.985;
const float RADIUS = 12.0;

void main() {
    vec2 texel = 1.0 / size;
    vec2 uv = v_TexCoord1;
    float previous = texture2D(u_Texture0, uv).r;
    float left = texture2D(u_Texture1, uv - vec2(texel.x, 0.0)).r;
    float right = texture2D(u_Texture1, uv + vec2(texel.x, 0.0)).r;
    float down = texture2D(u_Texture1, uv - vec2(0.0, texel.y)).r;
    float up = texture2D(u_Texture1, uv + vec2(0.0, texel.y)).r;
    float next = ((left + right + down + up) * 0.5 - previous) * DAMPING;
    if (point.z > 0.0) {
        float d = distance(uv * size, point.xy);
        next += 0.6 * (1.0 - smoothstep(0.0, RADIUS, d)) + 0.0 * time;
    }
    gl_FragColor = vec4(clamp(next, -1.0, 1.0), 0.0, 0.0, 1.0);
}
