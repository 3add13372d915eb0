// Stamps the mask picture into the simulation: the mask's brightness becomes the starting height
// of the water (red channel), so its outline ripples out when the waves start.
precision mediump float;
uniform sampler2D u_Texture0;
varying vec2 v_TexCoord0;

void main() {
    vec4 mask = texture2D(u_Texture0, v_TexCoord0);
    float height = dot(mask.rgb, vec3(0.299, 0.587, 0.114)) * mask.a;
    gl_FragColor = vec4(height, 0.0, 0.0, 1.0);
}
