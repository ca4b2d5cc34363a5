/*
 * Builds the fixed catalogs of filters, themes and transitions that the editor offers. Each call
 * returns a fresh ArrayList of newly created objects, so callers may change entries without
 * affecting later calls. Entries reference asset paths for thumbnails and extra images, raw shader
 * resources and integers, and every entry is created with false as its last argument. Only
 * initTheme needs a Context, since its labels come from string resources; the filter and
 * transition names are fixed English strings.
 */
package com.bramerel.edit.utils

import android.content.Context
import com.bramerel.edit.R
import com.bramerel.edit.model.FilterObj
import com.bramerel.edit.model.ThemeObj
import com.bramerel.edit.model.TransitionObj
import java.util.ArrayList

object InitData {
    /**
     * Asset folder names. The paths in the lists below are written out in full rather than built
     * from these constants, so changing a constant does not change them.
     */
    const val FOLDER_TRANSITION = "transitions"
    const val FOLDER_FILTER = "filters"
    const val FOLDER_TRANSITION_PREVIEW = "transitions/thumbnails"

    /**
     * Returns 15 filters. Their integers run from 100 to 115 without 109 and are not in list
     * order, so position and integer differ; for example, Romantic is second with 110.
     */
    fun initFilter(): ArrayList<FilterObj> {
        val arrObjs = ArrayList<FilterObj>()
        // Normal reuses the theme folder's none thumbnail and, like Romantic, Warm and Old, passes
        // null as the second path.
        arrObjs.add(
            FilterObj("themes/thumbnails/ic_none.png", null, R.raw.fragment_filter_normal, "Normal", 100, false)
        )
        arrObjs.add(
            FilterObj("filters/img_romantic.png", null, R.raw.fragment_filter_romantic, "Romantic", 110, false)
        )
        // Every other filter passes a second asset path, a .jpg under filters/.
        arrObjs.add(
            FilterObj("filters/img_vintage.png", "filters/vintage.jpg", R.raw.fragment_filtervintage, "Vintage", 108, false)
        )
        arrObjs.add(
            FilterObj("filters/img_sun.png", "filters/overlay_sun.jpg", R.raw.fragment_filter_sun, "Sun", 107, false)
        )
        arrObjs.add(
            FilterObj("filters/img_hudson.png", "filters/hudson.jpg", R.raw.fragment_filter_hudson, "Hudson", 104, false)
        )
        arrObjs.add(
            FilterObj("filters/img_xpro.png", "filters/xpro.jpg", R.raw.fragment_filter_xpro, "Xpro", 103, false)
        )
        // Earlybird, Rise and Willow pass the same xpro.jpg as Xpro, but each uses its own shader
        // resource.
        arrObjs.add(
            FilterObj("filters/img_earlybird.png", "filters/xpro.jpg", R.raw.fragment_filter_early_bird, "Earlybird", 106, false)
        )
        arrObjs.add(
            FilterObj("filters/img_rise.png", "filters/xpro.jpg", R.raw.fragment_filter_rise, "Rise", 105, false)
        )
        arrObjs.add(
            FilterObj("filters/img_toaster.png", "filters/toaster.jpg", R.raw.fragment_filter_toaster, "Toaster", 101, false)
        )
        arrObjs.add(
            FilterObj("filters/img_willow.png", "filters/xpro.jpg", R.raw.fragment_filter_willow, "Willow", 102, false)
        )
        arrObjs.add(
            FilterObj("filters/img_warm.png", null, R.raw.fragment_filter_warm, "Warm", 115, false)
        )
        arrObjs.add(
            FilterObj("filters/img_old.png", null, R.raw.fragment_filter_old, "Old", 114, false)
        )
        arrObjs.add(
            FilterObj("filters/img_wish.png", "filters/wish.jpg", R.raw.fragment_filter_wish, "Wish", 113, false)
        )
        arrObjs.add(
            FilterObj("filters/img_film.png", "filters/film.jpg", R.raw.fragment_filter_film, "Film", 112, false)
        )
        arrObjs.add(
            FilterObj("filters/img_candy.png", "filters/candy.jpg", R.raw.fragment_filter_candy, "Candy", 111, false)
        )

        // Insertion order here is the order callers receive.
        return arrObjs;
    }


    /**
     * Returns 9 themes whose integers run from 1 to 9 in list order. Each label is resolved from
     * string resources at call time, so it follows the Context's current locale.
     */
    fun initTheme(context: Context): ArrayList<ThemeObj> {
        var arrObjs = ArrayList<ThemeObj>()
        // The first entry shares its thumbnail with the Normal filter and the None transition.
        arrObjs.add(
            ThemeObj(
                "themes/thumbnails/ic_none.png",
                context.resources.getString(R.string.none),
                1,
                false
            )
        )
        arrObjs.add(
            ThemeObj(
                "themes/thumbnails/img_01_summer.png",
                context.resources.getString(R.string.summer),
                2,
                false
            )
        )
        arrObjs.add(
            ThemeObj(
                "themes/thumbnails/img_02_love.png",
                context.resources.getString(R.string.love),
                3,
                false
            )
        )
        arrObjs.add(
            ThemeObj(
                "themes/thumbnails/img_03_wedding.png",
                context.resources.getString(R.string.wedding),
                4,
                false
            )
        )
        arrObjs.add(
            ThemeObj(
                "themes/thumbnails/img_04_sky.png",
                context.resources.getString(R.string.sky),
                5,
                false
            )
        )
        arrObjs.add(
            ThemeObj(
                "themes/thumbnails/img_05_birthday.png",
                context.resources.getString(R.string.birthday),
                6,
                false
            )
        )
        arrObjs.add(
            ThemeObj(
                "themes/thumbnails/img_06_friend.png",
                context.resources.getString(R.string.friend),
                7,
                false
            )
        )
        arrObjs.add(
            ThemeObj(
                "themes/thumbnails/img_07_travel.png",
                context.resources.getString(R.string.travel),
                8,
                false
            )
        )
        arrObjs.add(
            ThemeObj(
                "themes/thumbnails/img_08_vintage.png",
                context.resources.getString(R.string.vintage),
                9,
                false
            )
        )

        return arrObjs;
    }

    /**
     * Returns 21 transitions whose integers run from 0 to 20 in list order, so each entry's
     * integer equals its index in the returned list.
     */
    fun initTransition(): ArrayList<TransitionObj> {
        var arrObjs = ArrayList<TransitionObj>()
        // None and Fadein both use the fade in/out shader and differ only in thumbnail, name and
        // integer.
        arrObjs.add(
            TransitionObj("themes/thumbnails/ic_none.png", null, R.raw.fragment_transition_fadeinout, "None", 0, false)
        )
        // Fadein's thumbnail is the first one from transitions/thumbnails, the folder that
        // FOLDER_TRANSITION_PREVIEW names.
        arrObjs.add(
            TransitionObj("transitions/thumbnails/img_fadein.png", null, R.raw.fragment_transition_fadeinout, "Fadein", 1, false)
        )
        arrObjs.add(
            TransitionObj("transitions/thumbnails/img_zoom.png", null, R.raw.fragment_transition_zoom, "Zoom", 2, false)
        )
        // Spiral, Linear and Angle share the gradient shader, each with its own .png under
        // transitions/ as the second path; all other transitions pass null there.
        arrObjs.add(
            TransitionObj("transitions/thumbnails/img_spiral.png", "transitions/spiral.png", R.raw.fragment_transition_gradient, "Spiral", 3, false)
        )
        arrObjs.add(
            TransitionObj("transitions/thumbnails/img_windy.png", null, R.raw.fragment_transition_wind, "Wind", 4, false)
        )
        arrObjs.add(
            TransitionObj("transitions/thumbnails/img_squeeze.png", null, R.raw.fragment_transition_squeeze, "Squeeze", 5, false)
        )
        arrObjs.add(
            TransitionObj("transitions/thumbnails/img_multiple_point.png", null, R.raw.fragment_transition_multiple, "Multiple", 6, false)
        )
        // Window Slice uses the horizontal variant of the window slice shader.
        arrObjs.add(
            TransitionObj("transitions/thumbnails/img_windowslice.png", null, R.raw.fragment_transition_windowslice_horizontal, "Window Slice", 7, false)
        )
        arrObjs.add(
            TransitionObj("transitions/thumbnails/img_wipe_up.png", null, R.raw.fragment_transition_wipedown, "Wipe Up", 8, false)
        )
        arrObjs.add(
            TransitionObj("transitions/thumbnails/img_gradient_linnear.png", "transitions/linnear.png", R.raw.fragment_transition_gradient, "Linear", 9, false)
        )
        arrObjs.add(
            TransitionObj("transitions/thumbnails/img_gradient_angle.png", "transitions/angle.png", R.raw.fragment_transition_gradient, "Angle", 10, false)
        )

        // From Heart to Doorway, every entry has its own shader resource and no second path.
        arrObjs.add(
            TransitionObj("transitions/thumbnails/img_heart.png", null, R.raw.fragment_transition_heart, "Heart", 11, false)
        )
        arrObjs.add(
            TransitionObj("transitions/thumbnails/img_burn.png", null, R.raw.fragment_transition_burn, "Burn", 12, false)
        )
        // Cross Wrap's shader resource sits outside the fragment_transition_ naming used by the
        // others.
        arrObjs.add(
            TransitionObj("transitions/thumbnails/img_cross_warp.png", null, R.raw.crosswrap, "Cross Wrap", 13, false)
        )
        arrObjs.add(
            TransitionObj("transitions/thumbnails/img_random.png", null, R.raw.fragment_transition_random, "Random", 14, false)
        )
        arrObjs.add(
            TransitionObj("transitions/thumbnails/img_rotate.png", null, R.raw.fragment_transition_rotate, "Rotate", 15, false)
        )
        arrObjs.add(
            TransitionObj("transitions/thumbnails/img_shake.png", null, R.raw.fragment_transition_shake, "Shake", 16, false)
        )
        arrObjs.add(
            TransitionObj("transitions/thumbnails/img_water_drop.png", null, R.raw.fragment_transition_water_drop, "Water Drop", 17, false)
        )
        arrObjs.add(
            TransitionObj("transitions/thumbnails/img_ripple.png", null, R.raw.fragment_transition_ripple, "Ripple", 18, false)
        )
        arrObjs.add(
            TransitionObj("transitions/thumbnails/img_pinwheel.png", null, R.raw.fragment_transition_pinwheel, "Pinwheel", 19, false)
        )
        arrObjs.add(
            TransitionObj("transitions/thumbnails/img_doorway.png", null, R.raw.fragment_transition_doorway, "Doorway", 20, false)
        )
        return arrObjs;

    }
}
