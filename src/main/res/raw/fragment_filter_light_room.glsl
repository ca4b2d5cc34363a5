(vec4 color, vec2 uv, sampler2D overlay) {
    return vec4(clamp(color.rgb * 1.1, 0.0, 1.0), color.a);
}
