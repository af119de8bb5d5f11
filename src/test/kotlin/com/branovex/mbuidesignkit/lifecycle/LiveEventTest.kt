/*
 * Checks that a MutableLiveEvent hands a sent value to an observer only once: an observer added
 * afterwards gets nothing, while the wrapped value stays readable through peekContent.
 */
package com.branovex.mbuidesignkit.lifecycle

import androidx.arch.core.executor.testing.InstantTaskExecutorRule
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveEventTest {

    /**
     * Runs architecture-component tasks at once on the calling thread, so each send reaches the
     * observers before the next line runs.
     */
    @get:Rule
    val instant = InstantTaskExecutorRule()

    @Test
    fun anEventReachesItsFirstObserverOnce() {
        val event = MutableLiveEvent<String>()
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        event.observeForever(LiveEventObserver { first.add(it) })
        event.sendEvent("open")
        event.observeForever(LiveEventObserver { second.add(it) })
        assertEquals(listOf("open"), first)
        assertEquals(emptyList<String>(), second)
        assertEquals("open", event.value!!.peekContent())
    }
}
