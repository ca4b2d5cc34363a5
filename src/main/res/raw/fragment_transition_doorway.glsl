vec4 transition(vec2 uv) {
    float middle = 0.5;
    float halfWidth = progress * 0.5;
    if (abs(uv.x - middle) < halfWidth) {
        vec2 p = 0.5 + (uv - 0.5) * (1.0 - 0.3 * (1.0 - progress));
        return getToColor(p);
    }
    float shift = uv.x < middle ? halfWidth : -halfWidth;
    return getFromColor(vec2(uv.x + shift, uv.y));
}
