precision mediump float;
uniform sampler2D u_Texture;
varying vec3 v_Color;
varying float v_Alpha;

void main() {
    gl_FragColor = vec4(v_Color, 1.0) * texture2D(u_Texture, gl_PointCoord) * v_Alpha;
}
