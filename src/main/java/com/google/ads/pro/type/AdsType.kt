/*
 * Two string constants are the only values the source-retained StringDef lets lint accept where
 * AdsType annotates a parameter or field.
 */
package com.google.ads.pro.type

import androidx.annotation.StringDef

/**
 * The ad networks a placement can name in the config: "admob" or "max".
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(AdsType.ADMOB, AdsType.MAX)
annotation class AdsType {
    companion object {
        const val ADMOB = "admob"
        const val MAX = "max"
    }
}
