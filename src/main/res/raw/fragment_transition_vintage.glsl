vec4 transition(vec2 uv) {
    return vintageOverlay(mix(getFromColor(uv), getToColor(uv), progress), uv);
}
