/*
 * Applies preset slideshow themes to a list of ImageSlideObj by overwriting each slide's duration,
 * transition resource and filter settings in place, then returning the same list. Every theme
 * except the normal one reads per-slot durations from a text asset through AssetReader. It pairs
 * the first six or seven of those durations with a fixed transition array by slide index. Slides
 * past that prefix get a constant duration and either a fixed transition or one drawn from part of
 * the array with the default Random, so repeated calls can give later slides different
 * transitions.
 */
package com.bramerel.edit.utils

import android.content.Context
import android.util.Log
import com.bramerel.edit.R
import com.bramerel.edit.model.ImageSlideObj
import kotlin.random.Random

/**
 * Holds no state of its own; every function writes into the caller's slide objects, so a caller
 * that needs the previous settings must copy the slides before applying a theme.
 */
object ThemeCreator {
    /**
     * Needs no asset or Context: every slide gets the same 2.0 duration, normal transition and
     * normal filter, while pathFilter and indexFilter keep whatever values they had.
     */
    fun createNormalTheme(arrImageSlide: ArrayList<ImageSlideObj>): ArrayList<ImageSlideObj> {
        // The counter runs in step with the for-each loop, so arrImageSlide[i] is the same object
        // as the loop variable.
        var i = 0
        for (imageSlideObj in arrImageSlide) {
            arrImageSlide[i].timeDuration = 2.0f
            arrImageSlide[i].resTransition = R.raw.fragment_transition_normal
            arrImageSlide[i].resFilter = R.raw.fragment_filter_normal
            i++
        }
        return arrImageSlide
    }

    fun createSkyTheme(context: Context, arrImageSlide: ArrayList<ImageSlideObj>): ArrayList<ImageSlideObj> {
        // The durations are read once before the loop, and it indexes them by slide position, so
        // the asset must supply an entry for each prefix slide, up to seven; an empty slide list
        // still reads the asset and returns the list unchanged.
        val arrDurationTime = AssetReader.readTxt(context, "themes/sky.txt")
        val arrTransition = intArrayOf(R.raw.fragment_transition_pinwheel, R.raw.fragment_transition_dreamy, R.raw.fragment_transition_ripple, R.raw.fragment_transition_directional_left_right, R.raw.fragment_transition_water_drop, R.raw.fragment_transition_directional_vertical, R.raw.fragment_transition_squeeze)
        var i = 0
        for (imageSlideObj in arrImageSlide) {
            // The first seven slides take the duration and transition at their own index, for
            // example slide 2 gets entry 2 and ripple.
            if (i < 7) {
                arrImageSlide[i].timeDuration = arrDurationTime[i]
                arrImageSlide[i].resTransition = arrTransition[i]
            } else {
                arrImageSlide[i].timeDuration = 3f
                // nextInt(3, 7) excludes 7, so later slides pick among indices 3 to 6:
                // directional_left_right, water_drop, directional_vertical or squeeze, each with
                // chance 1/4.
                arrImageSlide[i].resTransition = arrTransition[Random.nextInt(3, 7)]
            }
            // pathFilter is not assigned here, so a filter path left by an earlier theme stays on
            // the slide.
            arrImageSlide[i].resFilter = R.raw.fragment_filter_normal
            arrImageSlide[i].indexFilter = 0
            i++
        }
        return arrImageSlide
    }

    fun createSummerTheme(context: Context, arrImageSlide: ArrayList<ImageSlideObj>): ArrayList<ImageSlideObj> {
        val arrDurationTime = AssetReader.readTxt(context, "themes/summer.txt")
        val arrTransition = intArrayOf(R.raw.fragment_transition_circle_open, R.raw.fragment_transition_fadeinout, R.raw.fragment_transition_windowslice_horizontal, R.raw.fragment_transition_windowslice_vertical, R.raw.fragment_transition_shake, R.raw.fragment_transition_directional_left_right)
        var i = 0
        for (imageSlideObj in arrImageSlide) {
            // This theme has only six preset slots, matching the six-entry transition array.
            if (i < 6) {
                arrImageSlide[i].timeDuration = arrDurationTime[i]
                arrImageSlide[i].resTransition = arrTransition[i]
            } else {
                arrImageSlide[i].timeDuration = 2.25f
                // Slides from the seventh on all share one fixed transition rather than a random
                // pick.
                arrImageSlide[i].resTransition = R.raw.fragment_transition_directional_vertical
            }
            // The filter shader is paired with its texture path, and indexFilter is reset to 0 as
            // in the other themes.
            arrImageSlide[i].resFilter = R.raw.fragment_filter_xpro
            arrImageSlide[i].pathFilter = "filters/xpro.jpg"
            arrImageSlide[i].indexFilter = 0
            i++
        }
        return arrImageSlide
    }

    fun createTravelTheme(context: Context, arrImageSlide: ArrayList<ImageSlideObj>): ArrayList<ImageSlideObj> {
        val arrDuration = AssetReader.readTxt(context, "themes/travel.txt")
        val arrTransition = intArrayOf(R.raw.fragment_transition_random, R.raw.fragment_transition_bounce, R.raw.fragment_transition_square_wire, R.raw.fragment_transition_doomscreen, R.raw.fragment_transition_zoom, R.raw.fragment_transition_rotate, R.raw.fragment_transition_doomscreen)
        var i = 0
        for (imageSlideObj in arrImageSlide) {
            if (i < 7) {
                arrImageSlide[i].timeDuration = arrDuration[i]
                arrImageSlide[i].resTransition = arrTransition[i]
            } else {
                arrImageSlide[i].timeDuration = 2f
                // Indices 3 to 6 here are doomscreen, zoom, rotate and doomscreen, so doomscreen
                // comes up with chance 2/4.
                arrImageSlide[i].resTransition = arrTransition[Random.nextInt(3, 7)]
            }
            arrImageSlide[i].resFilter = R.raw.fragment_filter_sun
            arrImageSlide[i].pathFilter = "filters/overlay_sun.jpg"
            arrImageSlide[i].indexFilter = 0
            i++
        }
        return arrImageSlide
    }

    fun createFriendTheme(context: Context, arrImageSlide: ArrayList<ImageSlideObj>): ArrayList<ImageSlideObj> {
        val arrDurationTime = AssetReader.readTxt(context, "themes/friend.txt")
        // Only slot 0 differs (bounce); slots 1 to 6 and every later slide use the same
        // directional transition, so only the durations vary after the first slide.
        val arrTransition = intArrayOf(R.raw.fragment_transition_bounce, R.raw.fragment_transition_directional_theme_friend, R.raw.fragment_transition_directional_theme_friend, R.raw.fragment_transition_directional_theme_friend, R.raw.fragment_transition_directional_theme_friend, R.raw.fragment_transition_directional_theme_friend, R.raw.fragment_transition_directional_theme_friend)
        var i = 0
        for (imageSlideObj in arrImageSlide) {
            if (i < 7) {
                arrImageSlide[i].timeDuration = arrDurationTime[i]
                arrImageSlide[i].resTransition = arrTransition[i]
            } else {
                arrImageSlide[i].timeDuration = 2.5f
                arrImageSlide[i].resTransition = R.raw.fragment_transition_directional_theme_friend
            }
            arrImageSlide[i].resFilter = R.raw.fragment_filter_romantic
            // This theme clears pathFilter explicitly, so no texture from a previous theme carries
            // over.
            arrImageSlide[i].pathFilter = null
            arrImageSlide[i].indexFilter = 0
            i++
        }
        return arrImageSlide
    }

    fun createLoveTheme(context: Context, arrImageSlide: ArrayList<ImageSlideObj>): ArrayList<ImageSlideObj> {
        val arrDurationTime = AssetReader.readTxt(context, "themes/love.txt")
        val arrTransition = intArrayOf(R.raw.crosswrap, R.raw.fragment_transition_circle_open, R.raw.fragment_transition_water_drop, R.raw.fragment_transition_dreamy, R.raw.fragment_transition_circle_open, R.raw.fragment_transition_directional_left_right)
        var i = 0
        for (imageSlideObj in arrImageSlide) {
            if (i < 6) {
                arrImageSlide[i].timeDuration = arrDurationTime[i]
                arrImageSlide[i].resTransition = arrTransition[i]
            } else {
                arrImageSlide[i].timeDuration = 2.75f
                // Slides past the six presets all use fadeandzoom with duration 2.75.
                arrImageSlide[i].resTransition = R.raw.fragment_transition_fadeandzoom
            }
            arrImageSlide[i].resFilter = R.raw.fragment_filter_hudson
            arrImageSlide[i].pathFilter = "filters/hudson.jpg"
            arrImageSlide[i].indexFilter = 0
            i++
        }
        return arrImageSlide
    }

    fun createVintageTheme(context: Context, arrImageSlide: ArrayList<ImageSlideObj>): ArrayList<ImageSlideObj> {
        val arrDurationTime = AssetReader.readTxt(context, "themes/vintage.txt")
        val arrTransition = intArrayOf(R.raw.fragment_transition_vintage, R.raw.fragment_transition_windowblindsvintage, R.raw.fragment_transition_circle_open_vintage, R.raw.fragment_transition_vintage, R.raw.fragment_transition_circle_open_vintage, R.raw.fragment_transition_vintage, R.raw.fragment_transition_circle_open_vintage)
        var i = 0
        for (imageSlideObj in arrImageSlide) {
            if (i < 7) {
                arrImageSlide[i].timeDuration = arrDurationTime[i]
                arrImageSlide[i].resTransition = arrTransition[i]
            } else {
                arrImageSlide[i].timeDuration = 2.5f
                // nextInt(0, 7) can pick any of the seven entries; vintage sits at indices 0, 3
                // and 5 and circle_open_vintage at 2, 4 and 6, so each has chance 3/7, and
                // windowblindsvintage has chance 1/7.
                arrImageSlide[i].resTransition = arrTransition[Random.nextInt(0, 7)]
            }
            // Like the sky theme, pathFilter is left as it was.
            arrImageSlide[i].resFilter = R.raw.fragment_filter_old
            arrImageSlide[i].indexFilter = 0
            i++
        }
        return arrImageSlide
    }

    fun createWeddingTheme(context: Context, arrImageSlide: ArrayList<ImageSlideObj>): ArrayList<ImageSlideObj> {
        val arrDurationTime = AssetReader.readTxt(context, "themes/wedding.txt")
        val arrTransition = intArrayOf(R.raw.fragment_transition_doorway, R.raw.fragment_transition_wipeleft, R.raw.fragment_transition_wiperight, R.raw.fragment_transition_fadeandzoom, R.raw.crosswrap, R.raw.fragment_transition_fadeinout, R.raw.fragment_transition_circle_open)
        var i = 0
        for (imageSlideObj in arrImageSlide) {
            if (i < 7) {
                arrImageSlide[i].timeDuration = arrDurationTime[i]
                arrImageSlide[i].resTransition = arrTransition[i]
            } else {
                arrImageSlide[i].timeDuration = 3.25f
                // Later slides choose among fadeandzoom, crosswrap, fadeinout and circle_open,
                // each with chance 1/4.
                arrImageSlide[i].resTransition = arrTransition[Random.nextInt(3, 7)]
            }
            arrImageSlide[i].resFilter = R.raw.fragment_filter_hudson
            arrImageSlide[i].pathFilter = "filters/hudson.jpg"
            arrImageSlide[i].indexFilter = 0
            i++
        }
        Log.e("WEDDING", arrImageSlide.size.toString())
        return arrImageSlide
    }

    fun createBirthdayTheme(context: Context, arrImageSlide: ArrayList<ImageSlideObj>): ArrayList<ImageSlideObj> {
        val arrDurationTime = AssetReader.readTxt(context, "themes/vintage.txt")
        // Every entry is the same gradient-zoom shader, so the random pick for later slides always
        // yields it; the visual variety comes from pathTransition.
        val arrTransition = intArrayOf(R.raw.fragment_transition_gradient_zoom, R.raw.fragment_transition_gradient_zoom, R.raw.fragment_transition_gradient_zoom, R.raw.fragment_transition_gradient_zoom, R.raw.fragment_transition_gradient_zoom, R.raw.fragment_transition_gradient_zoom, R.raw.fragment_transition_gradient_zoom)
        // One gradient image per preset slot, read by index alongside the durations; slot 6 reuses
        // the image of slot 1.
        val arrGradientPath = arrayOf("transitions/gradient4.png", "transitions/gradient5.png", "transitions/gradient6.png", "transitions/gradient7.png", "transitions/gradient8.png", "transitions/gradient9.png", "transitions/gradient5.png")
        var i = 0
        for (imageSlideObj in arrImageSlide) {
            if (i < 7) {
                arrImageSlide[i].timeDuration = arrDurationTime[i]
                arrImageSlide[i].resTransition = arrTransition[i]
                arrImageSlide[i].pathTransition = arrGradientPath[i]
            } else {
                // Every slide beyond the seventh uses the first gradient image.
                arrImageSlide[i].pathTransition = arrGradientPath[0]
                arrImageSlide[i].timeDuration = 2f
                arrImageSlide[i].resTransition = arrTransition[Random.nextInt(0, 7)]
            }
            // Each slide gets the candy filter together with its texture path, and indexFilter is
            // reset to 0.
            arrImageSlide[i].resFilter = R.raw.fragment_filter_candy
            arrImageSlide[i].pathFilter = "filters/candy.jpg"
            arrImageSlide[i].indexFilter = 0
            i++
        }
        return arrImageSlide
    }
}
