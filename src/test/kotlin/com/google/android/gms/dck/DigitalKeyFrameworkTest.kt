/*
 * Builds the digital key manager on an application whose bind for the service's start intent is
 * routed to a DigitalKeyServiceStandIn's broker. The test then asks the manager's capability
 * checks, creates a key and counts the keys listed. Each suspend call runs through await, which
 * runs the call on an IO coroutine while this thread drives the main looper. The binding is
 * registered in manager before the manager is built, so the manager's bind resolves to the broker.
 */
package com.google.android.gms.dck

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.ixtatia.mycar.screen.leafpage.androidcarkey.domain.DigitalKeyFrameworkManagerImpl
import com.ixtatia.stubs.device.DigitalKeyServiceStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's digital key manager (the Android car key page's checks and key creation) through the library's client
 * against the service stand-in: what the manager makes of the service's answers.
 */
@RunWith(RobolectricTestRunner::class)
class DigitalKeyFrameworkTest {

    /** Runs [block] off the main thread while the main looper delivers the service's answers. */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun <T> await(block: suspend () -> T): T {
        // The call runs on IO so that this thread stays free to idle the main looper.
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        // The ten-second deadline ends the loop even when the call never finishes, so the
        // assertion below fails instead of the test hanging.
        val end = System.currentTimeMillis() + 10_000
        while (!result.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // getCompleted throws on a deferred that has not finished, so this check gives the
        // readable failure first.
        assertTrue("call did not complete", result.isCompleted)
        return result.getCompleted()
    }

    private fun manager(service: DigitalKeyServiceStandIn): DigitalKeyFrameworkManagerImpl {
        val app = RuntimeEnvironment.getApplication()
        // Any bind of an intent with this action and package now connects to the named component,
        // with the broker as the binder handed back.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.gms.dck.service.START").setPackage("com.google.android.gms"),
            ComponentName("com.google.android.gms", "DigitalKeyService"),
            service.broker()
        )
        return DigitalKeyFrameworkManagerImpl(app)
    }

    @Test
    fun aPhoneWithUwbAndTheMakersIdCreatesAKeyThatTheManagerLists() {
        val manager = manager(DigitalKeyServiceStandIn(true, 0, setOf("MBAG", "0003"), listOf(0, 2)))
        assertTrue(await { manager.isPossible() })
        assertTrue(await { manager.isPhoneSupported() })
        assertTrue(await { manager.isOEMSupported() })
        assertTrue(await { manager.supportsUWB() })

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Activation runs under runBlocking on the test thread, without the looper pumping that
        // await does.
        runBlocking { manager.activateAndroidKey(activity, "password") }
        // One activation is expected to yield exactly one listed key.
        assertEquals(1, await { manager.getKeys() }.size)
    }
}
