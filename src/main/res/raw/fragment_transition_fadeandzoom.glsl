vec4 transition(vec2 uv) {
    vec2 p = 0.5 + (uv - 0.5) * (1.0 - 0.2 * progress);
    vec2 q = 0.5 + (uv - 0.5) * (1.2 - 0.2 * progress);
    return mix(getFromColor(p), getToColor(q), progress);
}
