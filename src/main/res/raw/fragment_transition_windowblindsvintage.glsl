vec4 transition(vec2 uv) {
    float t = smoothstep(0.0, 1.0, progress);
    float blinds = step(fract(uv.y * 10.0), t);
    return vintageOverlay(mix(getFromColor(uv), getToColor(uv), blinds), uv);
}
