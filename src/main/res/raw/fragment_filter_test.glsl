(vec4 color, vec2 uv, sampler2D overlay) {
    return color;
}
