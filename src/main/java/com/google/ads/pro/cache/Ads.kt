/*
 * Describes the ad config tree: a global switch, then one group per format with its own switch, a
 * list of placements and group-wide defaults. Placements carry ids for both networks, a show id
 * and nullable overrides of the group defaults. Every status defaults to false, so a key the JSON
 * leaves out reads as off.
 */
package com.google.ads.pro.cache

import androidx.annotation.Keep

/**
 * The ad config, parsed by Gson from remote config, filesDir/ads.json or res/raw/config_ads_local.
 * Every field has a default, so Kotlin makes a no-arg constructor and Gson keeps the default of a
 * field the JSON leaves out. A group's autoReload, dialogLoading, click and retry values are the
 * fallback for placements that leave theirs null.
 */
@Keep
data class Ads(
    val status: Boolean = false,
    val appOpen: AppOpen = AppOpen(),
    val splash: Splash = Splash(),
    val banners: Banners = Banners(),
    val interstitials: Interstitials = Interstitials(),
    val natives: Natives = Natives(),
    val rewards: Rewards = Rewards(),
    val rewardInterstitials: Rewards = Rewards(),
)

/** Network ids of one placement; the one named by adsType is used. */
@Keep
data class IdAds(
    val idAdmob: String? = null,
    val idMax: String? = null,
)

/**
 * Carries no ids, only a switch and the network type.
 */
@Keep
data class AppOpen(
    val status: Boolean = false,
    val adsType: String? = null,
)

/** type is "open" (app-open ad) or "inter" (interstitial). */
@Keep
data class Splash(
    val status: Boolean = false,
    val type: String = "inter",
    val adsType: String? = null,
    val idAppOpenAds: IdAds = IdAds(),
    val idInterAds: IdAds = IdAds(),
    val timeout: Long = 10000L,
    val maxRetryAttempt: Int = 0,
    val dialogLoading: Boolean = true,
)

/** adSize: "BANNER", "MEDIUM_RECTANGLE", "LARGE_BANNER" or null (adaptive); collapsibleType: "top", "bottom" or null. */
@Keep
data class Banner(
    val idShowAds: String? = null,
    val status: Boolean = false,
    val adsType: String? = null,
    val idAds: IdAds = IdAds(),
    val adsName: String = "",
    val adSize: String? = null,
    val collapsibleType: String? = null,
)

/**
 * status false, the default, applies whenever the JSON has no banners switch.
 */
@Keep
data class Banners(
    val status: Boolean = false,
    val values: List<Banner> = emptyList(),
)

/**
 * countClick, delayCountClick, timeoutClick, autoReload and dialogLoading are nullable
 * per-placement versions of the same fields in Interstitials.
 */
@Keep
data class Interstitial(
    val idShowAds: String? = null,
    val status: Boolean = false,
    val adsType: String? = null,
    val idAds: IdAds = IdAds(),
    val adsName: String = "",
    val countClick: Int? = null,
    val delayCountClick: Int? = null,
    val timeoutClick: Long? = null,
    val autoReload: Boolean? = null,
    val dialogLoading: Boolean? = null,
)

/**
 * countClick must be at least 1: a show is tried on every countClick-th call, after
 * delayCountClick calls, and at least timeoutClick ms after the last interstitial closed.
 */
@Keep
data class Interstitials(
    val status: Boolean = false,
    val values: List<Interstitial> = emptyList(),
    val countClick: Int = 1,
    val delayCountClick: Int = 0,
    val timeoutClick: Long = 0L,
    val autoReload: Boolean = true,
    val dialogLoading: Boolean = true,
)

/**
 * Groups native placements; unlike the other groups it has no shared fallback values, so each
 * Native carries its own.
 */
@Keep
data class Natives(
    val status: Boolean = false,
    val values: List<Native> = emptyList(),
)

/**
 * maxRetryAttempt ends up as the retry limit given to MaxRewardAds when MaxManager creates the
 * reward ad; null takes the group value.
 */
@Keep
data class Reward(
    val idShowAds: String? = null,
    val status: Boolean = false,
    val adsType: String? = null,
    val idAds: IdAds = IdAds(),
    val adsName: String = "",
    val autoReload: Boolean? = null,
    val maxRetryAttempt: Int? = null,
    val dialogLoading: Boolean? = null,
)

/**
 * Used for both rewards and rewardInterstitials in Ads; its maxRetryAttempt default of 1 matches
 * the default in MaxManager.loadRewardAds.
 */
@Keep
data class Rewards(
    val status: Boolean = false,
    val values: List<Reward> = emptyList(),
    val autoReload: Boolean = true,
    val maxRetryAttempt: Int = 1,
    val dialogLoading: Boolean = true,
)
