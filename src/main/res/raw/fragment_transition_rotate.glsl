vec4 transition(vec2 uv) {
    float a = progress * 3.14159;
    vec2 p = uv - 0.5;
    p = vec2(p.x * cos(a) - p.y * sin(a), p.x * sin(a) + p.y * cos(a)) * (1.0 + progress * 2.0) + 0.5;
    vec4 from = inside(p) ? getFromColor(p) : getToColor(uv);
    return mix(from, getToColor(uv), progress);
}
