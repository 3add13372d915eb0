// The layer's picture; with u_light_mode 1 up to 8 point lights (u_LightPos in normalised screen
// space, colour and intensity each) brighten it around them.
precision mediump float;
uniform sampler2D u_Texture;
uniform vec3 u_LightPos[8];
uniform vec3 u_LightColor[8];
uniform float u_LightIntensity[8];
uniform int u_NumLights;
uniform int u_light_mode;
varying vec3 v_Position;
varying vec2 v_TexCoordinate;

void main() {
    vec4 color = texture2D(u_Texture, v_TexCoordinate);
    if (u_light_mode == 1) {
        vec3 light = vec3(0.0);
        for (int i = 0; i < 8; i++) {
            if (i >= u_NumLights) {
                break;
            }
            float d = distance(v_Position.xy, u_LightPos[i].xy);
            light += u_LightColor[i] * u_LightIntensity[i] / (1.0 + 8.0 * d * d);
        }
        color.rgb = color.rgb * (0.6 + light);
    }
    gl_FragColor = color;
}
