vec4 transition(vec2 uv) {
    float s = sin(progress * 60.0) * 0.03 * (1.0 - progress);
    return mix(getFromColor(uv + vec2(s, 0.0)), getToColor(uv + vec2(0.0, s)), progress);
}
