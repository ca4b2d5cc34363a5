vec4 transition(vec2 uv) {
    vec2 p = uv - 0.5;
    float circPos = atan(p.y, p.x) + progress * 3.0;
    float modPos = mod(circPos, 3.1415 / 4.0);
    float s = sign(progress - modPos);
    return mix(getToColor(uv), getFromColor(uv), step(s, 0.5));
}
