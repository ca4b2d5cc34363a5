// Start of the slide fragment shader. RawReader appends the two filters, fragment_getcolor, the
// transition and fragment_main.
precision mediump float;

varying vec2 v_texCoord;

uniform sampler2D u_textureFrom;
uniform sampler2D u_textureTo;
uniform sampler2D u_textureTransition;
uniform sampler2D u_textureFilterFrom;
uniform sampler2D u_textureFilterTo;
uniform sampler2D u_textureFilterForThemeVintage;
uniform sampler2D u_textureBlurFrom;
uniform sampler2D u_textureBlurTo;

uniform float u_Progress;
uniform float u_progressBefore;
uniform float u_progressRealTime;
uniform int u_ModeTransition;
uniform int u_ModeFilterFrom;
uniform int u_ModeFilterTo;

uniform float u_ScaleXFrom;
uniform float u_ScaleYFrom;
uniform float u_ScaleFrom;
uniform float u_ScaleXTo;
uniform float u_ScaleYTo;
uniform float u_ScaleTo;
uniform float u_FlipFrom;
uniform float u_FlipVerticalFrom;
uniform float u_FlipTo;
uniform float u_FlipVerticalTo;
uniform int u_BlurFrom;
uniform int u_BlurTo;
uniform vec4 u_BackgroundFrom;
uniform vec4 u_BackgroundTo;
uniform vec3 u_bcsFrom;

// Transition progress 0..1, set in main from u_Progress.
float progress;

float luminance(vec3 c) {
    return dot(c, vec3(0.299, 0.587, 0.114));
}

vec3 saturateColor(vec3 c, float amount) {
    return mix(vec3(luminance(c)), c, amount);
}
