vec4 transition(vec2 uv) {
    vec2 p = 0.5 + (uv - 0.5) / (1.0 + progress);
    return mix(getFromColor(p), getToColor(uv), smoothstep(0.4, 1.0, progress));
}
