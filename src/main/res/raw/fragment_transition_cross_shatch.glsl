vec4 transition(vec2 uv) {
    float r = rand(floor(uv * 20.0));
    float d = length(uv - 0.5) + r * 0.2;
    return mix(getFromColor(uv), getToColor(uv), step(d, progress * 1.0));
}
