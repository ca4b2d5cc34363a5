vec4 transition(vec2 uv) {
    vec2 p = uv + vec2(0.0, progress);
    vec2 f = fract(p);
    return p.y < 1.0 ? getFromColor(f) : getToColor(f);
}
