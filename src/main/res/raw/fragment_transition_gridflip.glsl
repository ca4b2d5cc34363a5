vec4 transition(vec2 uv) {
    vec2 cell = floor(uv * 4.0);
    float delay = rand(cell) * 0.5;
    float t = clamp((progress - delay) * 2.0, 0.0, 1.0);
    vec2 f = fract(uv * 4.0);
    float w = abs(1.0 - 2.0 * t);
    if (abs(f.x - 0.5) > w * 0.5) return vec4(0.0, 0.0, 0.0, 1.0);
    return t < 0.5 ? getFromColor(uv) : getToColor(uv);
}
