(vec4 color, vec2 uv, sampler2D overlay) {
    vec3 o = texture2D(overlay, uv).rgb;
    float l = luminance(color.rgb);
    vec3 sepia = vec3(l * 1.07, l * 0.74, l * 0.43);
    vec3 c = mix(color.rgb, sepia, 0.6) * mix(vec3(1.0), o, 0.35);
    return vec4(clamp(c, 0.0, 1.0), color.a);
}
