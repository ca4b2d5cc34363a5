vec4 transition(vec2 uv) {
    float col = floor(uv.x * 30.0);
    float delay = rand(vec2(col, 0.0)) * 0.5;
    float fall = clamp((progress - delay) / 0.5, 0.0, 1.0);
    vec2 p = vec2(uv.x, uv.y - fall);
    return p.y >= 0.0 ? getFromColor(p) : getToColor(uv);
}
