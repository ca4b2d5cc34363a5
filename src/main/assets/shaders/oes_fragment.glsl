#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES u_Texture;
varying vec2 v_TexCoord;

void main() {
    // Effect videos are drawn on black: the brightest channel is used as coverage.
    vec4 c = texture2D(u_Texture, v_TexCoord);
    gl_FragColor = vec4(c.rgb, max(c.r, max(c.g, c.b)));
}
