uniform vec2 u_resolution;
uniform float u_time;
uniform float u_seed;
uniform float u_speed;
uniform float u_density;
uniform vec3 u_color1;
uniform vec3 u_color2;

void main() {
    vec2 p = gl_FragCoord.xy / u_resolution * u_density;
    float t = u_time * u_speed + u_seed;
    float v = sin(p.x * 3.0 + t) + sin(p.y * 4.0 - t * 0.7) + sin((p.x + p.y) * 2.0 + t * 1.3);
    gl_FragColor = vec4(mix(u_color1, u_color2, 0.5 + 0.25 * v), 1.0);
}
