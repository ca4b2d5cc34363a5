/*
 * Builds a bare activity, requests consent as on a first start with an empty list, drains the main
 * looper, and checks that the callback answered exactly once, with true.
 */
package com.telnemex

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsentManagerTest {

    @Test
    fun consentRequestAnswersItsCallbackOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()

        // As the splash asks it on a first start.
        ConsentManager(activity).request(activity, emptyList(), System.currentTimeMillis()) { answers += it }
        // Drains the main looper so that an answer posted there is counted; keeping every answer
        // in a list lets a second one show.
        shadowOf(Looper.getMainLooper()).idle()

        // No GDPR recorded here, so personalised ads are allowed.
        assertEquals(listOf(true), answers)
    }
}
