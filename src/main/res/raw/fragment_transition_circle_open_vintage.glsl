vec4 transition(vec2 uv) {
    float r = length(uv - 0.5) / 0.7071;
    vec4 c = mix(getFromColor(uv), getToColor(uv), smoothstep(r - 0.05, r + 0.05, progress));
    return vintageOverlay(c, uv);
}
