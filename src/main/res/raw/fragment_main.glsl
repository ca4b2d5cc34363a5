
void main() {
    // u_Progress runs from -0.25 to about 1.08 over a slide; the change to the next slide takes
    // its last quarter (from 0.75 on).
    progress = clamp((u_Progress - 0.75) * 3.0, 0.0, 1.0);
    gl_FragColor = transition(v_texCoord);
}
