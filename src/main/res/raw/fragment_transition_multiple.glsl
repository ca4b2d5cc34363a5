vec4 transition(vec2 uv) {
    vec2 cell = fract(uv * 3.0) - 0.5;
    float d = length(cell);
    return mix(getFromColor(uv), getToColor(uv), step(d, progress * 0.75));
}
