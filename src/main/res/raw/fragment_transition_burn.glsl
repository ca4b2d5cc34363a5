vec4 transition(vec2 uv) {
    vec4 c = mix(getFromColor(uv), getToColor(uv), progress);
    float flash = 1.0 - abs(progress - 0.5) * 2.0;
    return vec4(clamp(c.rgb + vec3(0.9, 0.4, 0.1) * flash * 0.6, 0.0, 1.0), c.a);
}
