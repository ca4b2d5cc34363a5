vec4 transition(vec2 uv) {
    float size = 0.2;
    float r = rand(vec2(0.0, uv.y));
    float m = smoothstep(0.0, -size, uv.x * (1.0 - size) + size * r - progress * (1.0 + size));
    return mix(getFromColor(uv), getToColor(uv), m);
}
