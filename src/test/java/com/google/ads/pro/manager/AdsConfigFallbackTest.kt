/*
 * Lets the application start lazily so the catalog server can be pointed at a down one first. It
 * then waits for the ad-config callback and the cache file. It checks that the trimmed bundled
 * config is what was cached and that I_Home's interstitial reads as on.
 */
package com.google.ads.pro.manager

import androidx.appcompat.app.AppCompatActivity
import com.bramerel.edit.shell.idleUntil
import com.brinedor.ads.AdsUtils
import com.bramerel.edit.R
import com.bramerel.edit.shell.CatalogServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * The app's start loads the ad config: with no server up the remote config fetch fails, so the
 * config comes from res/raw/config_ads_local (no filesDir/ads.json on a first start) and is cached.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AdsConfigFallbackTest {

    @Test
    fun configFallsBackToTheBundledOneWhenRemoteConfigFails() {
        CatalogServer.useDownServer() // before the application starts
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val cache = File(activity.filesDir, "ads.json")
        var fired = 0
        AdsUtils.observeLoadRemoteConfigAds(activity, activity) { fired++ }

        // The wait's result is unchecked; the assertions below say which part never happened.
        idleUntil { fired > 0 && cache.exists() }

        assertEquals("observeLoadRemoteConfigAds fires once", 1, fired)
        // The bundled text is trimmed before the comparison, so the cache must hold it without
        // surrounding whitespace.
        val bundled = activity.resources.openRawResource(R.raw.config_ads_local).bufferedReader().use { it.readText() }
        assertEquals("the bundled config is what was loaded and cached", bundled.trim(), cache.readText())
        assertEquals(true, AdsUtils.isInterstitialAdsStatus("I_Home"))
    }
}
