vec4 transition(vec2 uv) {
    vec2 p = (uv - vec2(0.5, 0.45)) / max(progress * 1.6, 0.0001);
    p.y = -p.y;
    float h = pow(p.x * p.x + p.y * p.y - 0.1, 3.0) - p.x * p.x * p.y * p.y * p.y;
    return mix(getFromColor(uv), getToColor(uv), step(h, 0.0));
}
