/*
 * Robolectric tests follow the launcher intent screen by screen: each step reads the intent the
 * previous screen started and builds that activity from it with open. A CatalogServer runs for
 * every test, and tests that change a served file do so before the first getApplication call, so
 * the lazily created application reads the new file. nextScreen and idle advance the main looper
 * in simulated time, nextScreen until an activity has been started. Other tests recreate the
 * onboarding and home screens and check that their pager and update sheet still behave.
 */
package com.bramerel.edit.shell

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bramerel.edit.R
import com.bramerel.edit.data.dto.PushUpdate
import com.bramerel.edit.ui.home.view.PhotoHomeActivity
import com.bramerel.edit.ui.language.LanguageActivity
import com.bramerel.edit.ui.main.PhotoSplashActivity
import com.bramerel.edit.ui.onboard.OnboardActivity
import com.bramerel.edit.ui.update.PushUpdateBottomSheet
import com.bramerel.edit.utils.LocaleHelper
import com.orhanobut.hawk.Hawk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The start of the app as a user meets it: splash from the launcher, then language, onboarding
 * and home on the first run, splash straight to home later. The application starts once the
 * stand-in server is up, so its Remote Config fetch reads the served remote_config.json.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: CatalogServer

    @Before
    fun setUp() {
        server = CatalogServer().serve()
    }

    @After
    fun tearDown() = server.close()

    /** Runs the main looper in simulated time until the app starts another screen. */
    private fun nextScreen(seconds: Int = 20): Intent? {
        // The default 20 s gives 80 steps of 250 ms; null means nothing was started in that time.
        repeat(seconds * 4) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        return null
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun launchSplash(): Intent {
        // The launcher intent must point at the splash before the flow begins.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(PhotoSplashActivity::class.java.name, launch.component!!.className)
        Robolectric.buildActivity(PhotoSplashActivity::class.java, launch).setup()
        return nextScreen() ?: throw AssertionError("the splash did not move on")
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        // Checks that the intent targets type, then builds the activity with that same intent so
        // its extras reach the screen.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun firstRunGoesFromSplashThroughLanguageAndOnboardingToHome() {
        val language = open(LanguageActivity::class.java, launchSplash())
        idle(100)
        val list = language.findViewById<RecyclerView>(R.id.rvLanguage)
        // Seven languages are listed, and Done stays hidden until one is picked.
        assertEquals(7, list.adapter!!.itemCount)
        val done = language.findViewById<View>(R.id.btnDone)
        assertEquals(View.GONE, done.visibility)

        // Done without a pick only asks for one.
        done.performClick()
        assertEquals(language.getString(R.string.please_select_language), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // The first tap shows Done; Done sets the locale and opens onboarding.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The wait gives the screen time to show Done after the tap.
        idle(3500)
        assertEquals(View.VISIBLE, done.visibility)
        done.performClick()
        // The first row maps to pt, and Done stores it as the persisted language before starting
        // onboarding.
        assertEquals("pt", LocaleHelper.getPersistedLanguage(app))
        val onboardIntent = shadowOf(app).nextStartedActivity
        assertNotNull(onboardIntent)

        // Three Nexts: pages 1, 2, then home with a cleared task.
        val onboard = open(OnboardActivity::class.java, onboardIntent)
        val pager = onboard.findViewById<ViewPager2>(R.id.viewPager)
        // Next on pages 0 and 1 moves the pager; Next on page 2 starts the home.
        for (page in 0..2) {
            idle(100)
            assertEquals(page, pager.currentItem)
            clickNext(onboard, page)
        }
        val home = shadowOf(app).nextStartedActivity
        assertEquals(PhotoHomeActivity::class.java.name, home.component!!.className)
        // The flags must be exactly new task plus clear task, so onboarding does not stay below
        // the home.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, home.flags)

        // FIRST_OPEN reads true, or is absent, when the home intent is made, and reads false once
        // the home has been created.
        assertTrue(Hawk.get("FIRST_OPEN", true))
        val homeActivity = open(PhotoHomeActivity::class.java, home)
        assertFalse(Hawk.get("FIRST_OPEN", true))
        // The shipped remote_config.json was fetched and stored: no update sheet.
        assertFalse(Hawk.get<PushUpdate>("PUSH_UPDATE").status)
        assertTrue(homeActivity.supportFragmentManager.fragments.none { it is PushUpdateBottomSheet })
    }

    @Test
    fun onboardingNextStillWorksAfterTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(OnboardActivity::class.java).setup()
        idle(100)
        // Recreating rebuilds the pager's fragments; Next on the rebuilt page 0 must still move to
        // page 1.
        controller.recreate()
        idle(100)
        clickNext(controller.get(), 0)
        assertEquals(1, controller.get().findViewById<ViewPager2>(R.id.viewPager).currentItem)
    }

    private fun clickNext(activity: FragmentActivity, page: Int) {
        // Pager fragments are found by ViewPager2's "f" plus position tag.
        val fragment = activity.supportFragmentManager.findFragmentByTag("f$page")!!
        fragment.requireView().findViewById<View>(R.id.btnNext).performClick()
        idle(100)
    }

    /**
     * The value of config_update_version is itself a JSON string: status and required are both
     * true, with a version name, a title and a message.
     */
    private val requiredUpdate = """{"config_update_version": "{\"status\":true,\"required\":true,""" +
        """\"version_name\":\"2.0\",\"title\":\"New editor\",\"message\":\"Faster export\"}"}"""

    @Test
    fun aRequiredUpdateSheetStaysRequiredWhenHomeIsRecreated() {
        // The file is replaced before getApplication, so the lazily started application fetches
        // this config.
        server.files["remote_config.json"] = requiredUpdate
        RuntimeEnvironment.getApplication()
        Hawk.put("FIRST_OPEN", false)
        val home = Robolectric.buildActivity(PhotoHomeActivity::class.java, launchSplash()).setup()
        // After the home is recreated there must still be exactly one sheet, and it must not be
        // cancelable.
        home.recreate()
        idle(500)
        val sheet = home.get().supportFragmentManager.fragments.filterIsInstance<PushUpdateBottomSheet>().single()
        val content = sheet.dialog!!.window!!.decorView
        // The title is shown with a bullet prefix.
        assertEquals("• New editor", content.findViewById<TextView>(R.id.tv_title_update).text.toString())
        assertFalse(sheet.isCancelable)
        content.findViewById<View>(R.id.ll_update).performClick()
        // The update button opens the store page for this package through a market link.
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun laterRunGoesFromSplashStraightHomeWhereTheServedUpdateSheetShows() {
        server.files["remote_config.json"] = requiredUpdate
        RuntimeEnvironment.getApplication() // the start: EditorApplication fetches the config
        Hawk.put("FIRST_OPEN", false)
        val home = open(PhotoHomeActivity::class.java, launchSplash())
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<PushUpdateBottomSheet>().single()
        val content = (sheet as DialogFragment).dialog!!.window!!.decorView
        assertEquals("• New editor", content.findViewById<TextView>(R.id.tv_title_update).text.toString())
        assertEquals("• Faster export", content.findViewById<TextView>(R.id.tv_mess_update).text.toString())
        assertFalse(sheet.isCancelable)
        // A required update hides the close button as well as blocking cancel.
        assertEquals(View.GONE, content.findViewById<View>(R.id.ib_close).visibility)
        content.findViewById<View>(R.id.ll_update).performClick()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.packageName}", store.dataString)
    }
}
