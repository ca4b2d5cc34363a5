vec4 transition(vec2 uv) {
    float r = length(uv - 0.5) / 0.7071;
    return mix(getFromColor(uv), getToColor(uv), step(1.0 - progress, r) * 0.0 + step(r, progress));
}
