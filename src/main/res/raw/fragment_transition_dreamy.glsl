vec4 transition(vec2 uv) {
    vec2 offset = vec2(0.0, sin(uv.x * 10.0 + progress * 6.28) * 0.03 * sin(progress * 3.14159));
    return mix(getFromColor(uv + offset), getToColor(uv + offset), progress);
}
