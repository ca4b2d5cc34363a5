vec4 transition(vec2 uv) {
    float r = rand(floor(uv * 12.0));
    return mix(getFromColor(uv), getToColor(uv), step(r, progress));
}
