/*
 * The test drives the app like a user who never taps. Each loop builds the activity named by the
 * last started intent and advances simulated time until that activity starts another. It then
 * captures the window to a numbered PNG. The loop ends when a screen starts nothing within 20
 * simulated seconds, or after eight screens.
 */
package com.bramerel.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.bramerel.edit.shell.CatalogServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.time.Duration

/**
 * The start: launches the app under Robolectric from the manifest's launcher activity, lets its own
 * flow run (timers run out, stand-in ads fail) and writes a PNG of each screen it reaches to
 * target/screens. The stand-in catalog server (stubs/server) is served on this machine first, so
 * the application's Remote Config fetch reads it too.
 * Run it with the README's start command; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStart {

    @Test
    fun start() = CatalogServer().serve().use {
        val app = RuntimeEnvironment.getApplication()
        // The screens.dir system property overrides the output folder.
        val dir = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var count = 0
        // The cap of eight stops a cycle of screens that keep starting each other.
        while (intent != null && count < 8) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // setup() takes the activity through create, start, resume and visible before time
            // advances.
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            println("screen ${++count}: ${type.simpleName}")
            intent = runFor(app, seconds = 20)
            // The shot comes after the wait, so it shows the screen as it stood when it started
            // the next one, or after 20 seconds.
            shoot(activity, File(dir, "%02d-%s.png".format(count, type.simpleName)))
        }
    }

    /** Runs the main looper in steps of simulated time (and lets background threads work) until the app starts another screen. */
    private fun runFor(app: android.app.Application, seconds: Int): Intent? {
        // 20 seconds gives 80 steps of 250 ms simulated time. The 20 ms real sleep lets background
        // threads post their results to the looper.
        repeat(seconds * 4) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            // The first started activity ends the wait. The return leaves runFor because repeat's
            // lambda is inlined.
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        return null
    }

    private fun shoot(activity: Activity, file: File) {
        val view = activity.window.decorView
        // Each side is at least 1 because createBitmap rejects a zero width or height, which a
        // view not laid out has.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  -> $file")
    }
}
