(vec4 color, vec2 uv, sampler2D overlay) {
    vec3 o = texture2D(overlay, uv).rgb;
    float l = luminance(color.rgb);
    return vec4(mix(vec3(l), vec3(l) * o, 0.2), color.a);
}
