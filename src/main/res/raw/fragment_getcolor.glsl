
// A slide's colour at view position uv: the photo fitted by scaleX/scaleY and zoomed by scale and
// by the slow drift (u_progressRealTime), flipped when asked; outside the photo the blurred copy or
// the background colour; then the slide's filter.
vec2 fitCoord(vec2 uv, float scaleX, float scaleY, float scale, float flipH, float flipV) {
    float zoom = scale * (1.0 + 0.15 * abs(u_progressRealTime));
    vec2 p = (uv - 0.5) / vec2(scaleX * zoom, scaleY * zoom) + 0.5;
    if (flipH > 0.5) p.x = 1.0 - p.x;
    if (flipV > 0.5) p.y = 1.0 - p.y;
    return p;
}

bool inside(vec2 p) {
    return p.x >= 0.0 && p.x <= 1.0 && p.y >= 0.0 && p.y <= 1.0;
}

vec4 getFromColor(vec2 uv) {
    vec2 p = fitCoord(uv, u_ScaleXFrom, u_ScaleYFrom, u_ScaleFrom, u_FlipFrom, u_FlipVerticalFrom);
    if (!inside(p)) {
        return u_BlurFrom == 1 ? texture2D(u_textureBlurFrom, uv) : u_BackgroundFrom;
    }
    return getFilterFrom(texture2D(u_textureFrom, p), p, u_textureFilterFrom);
}

vec4 getToColor(vec2 uv) {
    vec2 p = fitCoord(uv, u_ScaleXTo, u_ScaleYTo, u_ScaleTo, u_FlipTo, u_FlipVerticalTo);
    if (!inside(p)) {
        return u_BlurTo == 1 ? texture2D(u_textureBlurTo, uv) : u_BackgroundTo;
    }
    return getFilterTo(texture2D(u_textureTo, p), p, u_textureFilterTo);
}

float rand(vec2 co) {
    return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453);
}

// The animated frame of the vintage theme laid over a colour (screen blend).
vec4 vintageOverlay(vec4 color, vec2 uv) {
    vec3 o = texture2D(u_textureFilterForThemeVintage, uv).rgb;
    return vec4(1.0 - (1.0 - color.rgb) * (1.0 - o * 0.6), color.a);
}
