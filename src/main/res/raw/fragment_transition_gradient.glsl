vec4 transition(vec2 uv) {
    float m = texture2D(u_textureTransition, uv).r;
    float t = progress * 1.2 - 0.1;
    return mix(getFromColor(uv), getToColor(uv), smoothstep(m - 0.1, m + 0.1, t));
}
