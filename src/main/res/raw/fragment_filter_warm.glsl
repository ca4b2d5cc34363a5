(vec4 color, vec2 uv, sampler2D overlay) {
    vec3 c = color.rgb * vec3(1.1, 1.0, 0.85);
    return vec4(clamp(c, 0.0, 1.0), color.a);
}
