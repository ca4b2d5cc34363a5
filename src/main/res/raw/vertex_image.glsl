// Slide quad: position from ImageGL, texture coordinates 0..1 over the view.
attribute vec4 a_Position;
attribute vec2 a_texCoord;
uniform mat4 u_Matrix;
varying vec2 v_texCoord;

void main() {
    v_texCoord = a_texCoord;
    gl_Position = u_Matrix * a_Position;
}
