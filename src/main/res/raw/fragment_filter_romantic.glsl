(vec4 color, vec2 uv, sampler2D overlay) {
    vec3 c = color.rgb * vec3(1.08, 0.94, 0.98) + vec3(0.06, 0.0, 0.03);
    return vec4(clamp(c, 0.0, 1.0), color.a);
}
