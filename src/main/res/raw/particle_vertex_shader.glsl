// Heart particles: each rises from its spawn point over a 4 s cycle, started at a_TimeAdd of the
// cycle, drifting by its direction, fading and growing (a_SizeStart 1) or shrinking.
uniform mat4 u_Matrix;
uniform float u_Time;
uniform int u_IsExport;

attribute vec3 a_Position;
attribute vec3 a_Direction;
attribute vec3 a_Color;
attribute float a_TimeAdd;
attribute float a_Size;
attribute float a_SizeStart;

varying vec3 v_Color;
varying float v_Alpha;

void main() {
    float t = fract(u_Time * 0.25 + a_TimeAdd);
    vec2 drift = (a_Direction.xy / 59.0 - 0.5) * 0.4;
    vec3 position = a_Position + vec3(drift.x * t, 0.8 * t + drift.y * 0.2, 0.0);
    // Export reads rows bottom-up, so the particles are drawn upside down there.
    if (u_IsExport == 1) {
        position.y = -position.y;
    }
    v_Color = a_Color;
    v_Alpha = 1.0 - t;
    float grow = a_SizeStart > 0.5 ? t : 1.0 - 0.5 * t;
    gl_PointSize = a_Size * (0.5 + 0.5 * grow);
    gl_Position = u_Matrix * vec4(position, 1.0);
}
