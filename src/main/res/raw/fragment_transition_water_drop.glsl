vec4 transition(vec2 uv) {
    vec2 dir = uv - 0.5;
    float dist = length(dir);
    if (dist > progress) return mix(getFromColor(uv), getToColor(uv), progress);
    vec2 offset = dir * sin(dist * 30.0 - progress * 30.0);
    return mix(getFromColor(uv + offset * 0.03), getToColor(uv), progress);
}
