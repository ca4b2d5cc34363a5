vec4 transition(vec2 uv) {
    float m = texture2D(u_textureTransition, uv).r;
    float t = progress * 1.2 - 0.1;
    vec2 p = 0.5 + (uv - 0.5) / (1.0 + 0.3 * progress);
    return mix(getFromColor(p), getToColor(uv), smoothstep(m - 0.1, m + 0.1, t));
}
