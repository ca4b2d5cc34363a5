vec4 transition(vec2 uv) {
    float t = progress;
    float y = 1.0 - t + 0.1 * abs(sin(t * 9.42)) * (1.0 - t);
    vec2 p = vec2(uv.x, uv.y + y);
    return p.y <= 1.0 ? getToColor(p) : getFromColor(uv);
}
