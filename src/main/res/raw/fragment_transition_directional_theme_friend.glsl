vec4 transition(vec2 uv) {
    vec2 p = uv + vec2(progress, progress);
    vec2 f = fract(p);
    return (p.x < 1.0 && p.y < 1.0) ? getFromColor(f) : getToColor(f);
}
