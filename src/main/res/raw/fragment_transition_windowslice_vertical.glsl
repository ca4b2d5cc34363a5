vec4 transition(vec2 uv) {
    float pr = smoothstep(-0.5, 0.0, uv.y - progress * 1.5);
    float s = step(pr, fract(10.0 * uv.y));
    return mix(getFromColor(uv), getToColor(uv), s);
}
