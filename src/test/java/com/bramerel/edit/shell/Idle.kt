/*
 * Each round sleeps 20 ms of real time so other threads advance, then idles the main looper for 20
 * ms of simulated time, until done holds or the deadline passes.
 */
package com.bramerel.edit.shell

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper until [done] holds, for work that finishes on threads of its own (network,
 * DataStore, billing), at most [seconds] of real time. Answers whether [done] holds at the end.
 */
fun idleUntil(seconds: Int = 15, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
    return done()
}
