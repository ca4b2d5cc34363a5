(vec4 color, vec2 uv, sampler2D overlay) {
    vec3 o = texture2D(overlay, uv).rgb;
    vec3 c = saturateColor(color.rgb, 1.1) * vec3(1.08, 1.02, 0.9);
    c = mix(c, 1.0 - (1.0 - c) * (1.0 - o), 0.35);
    return vec4(clamp(c, 0.0, 1.0), color.a);
}
