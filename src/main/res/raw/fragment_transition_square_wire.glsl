vec4 transition(vec2 uv) {
    vec2 cell = floor(uv * 10.0);
    float d = (cell.x + cell.y) / 18.0;
    return mix(getFromColor(uv), getToColor(uv), step(d, progress));
}
