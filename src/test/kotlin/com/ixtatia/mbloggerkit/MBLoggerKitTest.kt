/*
 * Checks the logger kit under Robolectric, with each test installing its own adapters or strategy
 * first. A printer config with several adapters gets one warning, and the test checks where it
 * lands: logcat and the persisting adapter's session log. A hand-written adapter receives a
 * production event with its id, component and built text. The in-memory strategy keeps a bounded
 * list.
 */
package com.ixtatia.mbloggerkit

import android.util.Log
import com.ixtatia.mbloggerkit.adapter.AndroidLogAdapter
import com.ixtatia.mbloggerkit.adapter.LogAdapter
import com.ixtatia.mbloggerkit.adapter.PersistingLogAdapter
import com.ixtatia.mbloggerkit.loggingstrategy.MemoryLogging
import mercedesbenz.data.common.logevent.generated.LogEvents
import mercedesbenz.data.common.utils.extensions.risp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MBLoggerKitTest {

    @Test
    fun logCallsReachTheStrategiesOfEnabledAdaptersOnly() {
        // Built on the Robolectric application so its exporter can be read back after the log
        // call.
        val persisting = PersistingLogAdapter.Builder(RuntimeEnvironment.getApplication()).setLoggingEnabled(true).build()
        // One Android adapter is enabled and one is built with defaults. The single logcat entry
        // asserted below shows that the default-built one writes nothing.
        MBLoggerKit.usePrinterConfig(
            PrinterConfig.Builder()
                .addAdapter(AndroidLogAdapter.Builder().setLoggingEnabled(true).build())
                .addAdapter(AndroidLogAdapter.Builder().build())
                .addAdapter(persisting)
                .build()
        )

        MBLoggerKit.w("Careful", "Tag", component = "demo")

        val logcat = ShadowLog.getLogsForTag("Tag")
        assertEquals(1, logcat.size)
        assertEquals(Log.WARN, logcat[0].type)
        // The component goes in brackets before the text: "demo" and "Careful" give "[demo]
        // Careful".
        assertEquals("[demo] Careful", logcat[0].msg)
        // The persisting adapter stores the line as priority letter, tag and message, so a warning
        // under "Tag" becomes "W/Tag: [demo] Careful".
        assertEquals(listOf("W/Tag: [demo] Careful"), persisting.exporter!!.loadCurrentSessionLog().entries)
    }

    @Test
    fun productionEventsCarryTheirIdAndComponent() {
        val received = mutableListOf<LogMessage>()
        MBLoggerKit.usePrinterConfig(PrinterConfig.Builder().addAdapter(object : LogAdapter {
            override fun log(tag: String, logMessage: LogMessage) {
                received.add(logMessage)
            }
        }).build())

        MBLoggerKit.risp(LogEvents.AppStart("demo", "2.1"))

        // single() fails unless the adapter received exactly one message for the event.
        val message = received.single()
        assertEquals(Priority.PRODUCTION, message.priority)
        assertEquals("RIS-0001", message.eventId)
        assertEquals("ris", message.component)
        // The event builds its text from its two arguments, "demo" and "2.1".
        assertEquals("App (demo) started with SDK version 2.1", message.message)
    }

    @Test
    fun memoryLoggingDropsTheOldestEntryAtCapacity() {
        val memory = MemoryLogging(capacity = 2)
        // With capacity 2, the third entry pushes out "one".
        listOf("one", "two", "three").forEach { memory.log(Priority.INFO, "T", it) }
        assertEquals(listOf("two", "three"), memory.loadCurrentSessionLog().entries)
        // Memory logging writes no files, so the file list stays empty.
        assertTrue(memory.loadAllLogFiles().isEmpty())
    }
}
