/*
 * Gives each image filter a distinct Int code from 100 to 115 and declares the FILTER annotation,
 * which through IntDef lets lint flag Int values outside that set; ImageSlideObj marks modeFilter
 * with it.
 */
package com.bramerel.edit.model

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@IntDef(
    FILTER.NORMAL,
    FILTER.TOASTER,
    FILTER.WILLOW,
    FILTER.XPRO,
    FILTER.HUDSON,
    FILTER.RISE,
    FILTER.EARLY_BIRD,
    FILTER.SUN,
    FILTER.VINTAGE,
    FILTER.ROOM,
    FILTER.ROMANTIC,
    FILTER.CANDY,
    FILTER.OLD,
    FILTER.WARM,
    FILTER.FILM,
    FILTER.WISH
)
annotation class FILTER {
    companion object{

        const val NORMAL = 100

        const val TOASTER = 101

        const val WILLOW = 102

        const val XPRO = 103

        const val HUDSON = 104

        const val RISE = 105

        const val EARLY_BIRD = 106

        const val SUN = 107

        const val VINTAGE = 108

        const val ROOM = 109

        const val ROMANTIC = 110

        const val CANDY = 111

        /**
         * Order in the IntDef list does not matter: FILM is 112 though listed after OLD and WARM.
         */
        const val FILM = 112

        const val WISH = 113

        const val OLD = 114

        const val WARM = 115

    }
}
