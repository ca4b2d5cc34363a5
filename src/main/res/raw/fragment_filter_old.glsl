(vec4 color, vec2 uv, sampler2D overlay) {
    float l = luminance(color.rgb);
    vec3 sepia = vec3(l * 1.07, l * 0.74, l * 0.43);
    return vec4(mix(color.rgb, sepia, 0.85), color.a);
}
