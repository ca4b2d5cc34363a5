/*
 * Checks AdsLocal's interstitial, banner, native and reward calls, each on a bare
 * AppCompatActivity built before every test once the app's ad config has loaded. The interstitial
 * and reward tests count runs of the next-step callback to prove it runs exactly once, and the
 * banner and native tests inspect the container left behind. The paid-user test feeds a purchase
 * to BillingService so the interstitial is skipped. runMain drains the main queue without
 * advancing time, which keeps the no-fill path apart from AdsLocal's timeout.
 */
package com.bramerel.edit.utils

import android.app.Dialog
import android.os.Looper
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.bramerel.edit.shell.idleUntil
import com.brinedor.ads.AdsUtils
import com.brinedor.proxpurchase.billing.BillingService
import com.brinedor.purchase.PurchaseUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The ads the screens show through AdsLocal, on the stand-in networks that never fill: the app
 * (EditorApplication) loads the ad config as it starts; every load then fails and the caller's
 * next step must still run.
 */
@RunWith(RobolectricTestRunner::class)
class AdsLocalTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The app's start loads the config (remote fails, so the bundled one) in the background.
        assertTrue("the ad config never loaded", idleUntil { AdsUtils.isInterstitialAdsStatus("I_Home") != null })
    }

    /** Runs what the main thread has queued now, without moving the clock (AdsLocal's 10 s timeout stays off). */
    private fun runMain() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun interstitialThatDoesNotFillStillRunsTheNextStep() {
        var next = 0
        AdsLocal.loadAndShowInterAdsAndNextAction(activity, "I_Home") { next++ }
        // The call shows the HUD synchronously, before the main looper has run anything.
        val hud: Dialog? = ShadowDialog.getLatestDialog()
        assertNotNull("the loading HUD is shown while the ad loads", hud)
        // The no-fill answer reaches the caller only through the main queue, so nothing has run
        // yet.
        assertEquals(0, next)

        runMain()

        assertEquals("the next step runs once, on the no-fill, not on the timeout", 1, next)
        assertFalse(hud!!.isShowing)
        // The timeout that was cancelled does not run the step again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdsLocal.INTERSTITIAL_AD_TIMEOUT_MS + 1000))
        // The clock is now a second past INTERSTITIAL_AD_TIMEOUT_MS, so a timeout still scheduled
        // would have run the step and made this 2.
        assertEquals(1, next)
    }

    @Test
    fun paidUserSkipsTheInterstitialAndGoesOn() {
        // Marks x as a remove-ads product; the finally empties the list again so later tests in
        // the same process see no such product.
        PurchaseUtils.setListRemoveAdsId(listOf("x"))
        try {
            // Delivers through the billing listener an OK result with one purchase of product x,
            // as the billing client would after a purchase.
            BillingService.lazyInstance().value.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                mutableListOf(Purchase("{\"productId\":\"x\",\"purchaseToken\":\"t\",\"purchaseState\":0}", ""))
            )
            var next = 0
            AdsLocal.loadAndShowInterAdsAndNextAction(activity, "I_Home") { next++ }

            assertEquals("the next step runs at once", 1, next)
            assertNull("no loading HUD for a paid user", ShadowDialog.getLatestDialog())
        } finally {
            PurchaseUtils.setListRemoveAdsId(emptyList())
        }
    }

    @Test
    fun bannerThatDoesNotFillLeavesNoSpaceAndNoShimmer() {
        val frAds = FrameLayout(activity)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // WRAP_CONTENT here means a height of 0 afterwards can only come from AdsLocal.
            addView(frAds, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        })

        AdsLocal.loadAndShowBanner(activity, "B_EditCollage_Bottom", frAds)
        runMain()

        assertEquals(View.GONE, frAds.visibility)
        assertEquals(0, frAds.layoutParams.height)
        assertEquals("no shimmer placeholder is left behind", 0, frAds.childCount)
    }

    @Test
    fun nativeThatDoesNotFillEmptiesItsContainer() {
        val frAds = FrameLayout(activity)
        // Adding a child first makes the zero count prove that the container was emptied.
        frAds.addView(View(activity))
        activity.setContentView(frAds)

        AdsLocal.loadAndShowNative(activity, "N_Home", frAds)
        runMain()

        assertEquals(0, frAds.childCount)
    }

    @Test
    fun rewardThatDoesNotFillFallsBackToTheInterstitialAndRunsTheNextStep() {
        var next = 0
        AdsLocal.loadAndShowRewardsAdsAndNextAction(activity, "R_Collage_Save") { next++ }

        // One drain covers both no-fills: the reward ad's and then that of the interstitial it
        // falls back to.
        runMain()

        assertEquals(1, next)
        assertFalse("every loading HUD is dismissed", ShadowDialog.getShownDialogs().any { it.isShowing })
    }
}
