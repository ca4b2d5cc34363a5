vec4 transition(vec2 uv) {
    vec2 p = uv + vec2(progress, 0.0);
    vec2 f = fract(p);
    return p.x < 1.0 ? getFromColor(f) : getToColor(f);
}
