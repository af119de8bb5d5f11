package com.ixtatia.mbappfamily

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, the rule's clock moving a frame at a time, until [condition] holds (10 s at most): the family's
 * screens animate without end, so their clock moves only while a test waits.
 */
fun ComposeTestRule.awaitMain(state: () -> String = { "" }, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out ${state()}" }
        mainClock.advanceTimeByFrame()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}
