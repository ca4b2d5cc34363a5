// Template-video overlay: a full-view quad. The view mirrors X, so x is negated; the aspect is read
// back from the projection (u_Matrix = projection x view) so the quad spans the whole width.
attribute vec4 a_Position;
attribute vec2 a_TexCoord;
uniform mat4 u_Matrix;
varying vec2 v_TexCoord;

void main() {
    float aspect = abs(u_Matrix[1][1] / u_Matrix[0][0]);
    v_TexCoord = a_TexCoord;
    gl_Position = u_Matrix * vec4(-a_Position.x * aspect, a_Position.y, 0.0, 1.0);
}
