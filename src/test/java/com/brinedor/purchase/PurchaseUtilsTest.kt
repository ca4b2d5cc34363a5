/*
 * Waits for billing setup to finish with no store present, then checks that setActionPurchase runs
 * only its unpaid branch, synchronously, and that isRemoveAds_2 reports false.
 */
package com.brinedor.purchase

import com.bramerel.edit.shell.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
class PurchaseUtilsTest {

    @Test
    fun withNoStoreTheUserHasNotPaid() {
        // The app's start begins billing (ProxPurchase.init); with no store it ends unconnected.
        val initDone = AtomicBoolean(false)
        // Registers before waiting; the AtomicBoolean carries the flag from whatever thread the
        // listener runs on to idleUntil's polling.
        PurchaseUtils.addInitBillingFinishListener { initDone.set(true) }
        assertTrue("billing init never finished", idleUntil { initDone.get() })

        val ran = mutableListOf<String>()
        // As BaseActivity asks it.
        PurchaseUtils.setActionPurchase({ ran += "paid" }, { ran += "unpaid" })
        assertEquals(listOf("unpaid"), ran)
        assertFalse(PurchaseUtils.isRemoveAds_2())
    }
}
