package com.brinedor.purchase

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
class PurchaseUtilsTest {

    @Test
    fun withNoStoreTheUserHasNotPaid() {
        // The app's start begins billing (ProxPurchase.init); with no store it ends unconnected.
        val initDone = AtomicBoolean(false)
        PurchaseUtils.addInitBillingFinishListener { initDone.set(true) }
        val end = System.currentTimeMillis() + 15_000
        while (!initDone.get() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue("billing init never finished", initDone.get())

        val ran = mutableListOf<String>()
        // As BaseActivity asks it.
        PurchaseUtils.setActionPurchase({ ran += "paid" }, { ran += "unpaid" })
        assertEquals(listOf("unpaid"), ran)
        assertFalse(PurchaseUtils.isRemoveAds_2())
    }
}
