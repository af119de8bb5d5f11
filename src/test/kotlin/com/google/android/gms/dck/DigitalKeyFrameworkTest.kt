package com.google.android.gms.dck

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.ixtatia.stubs.device.DigitalKeyServiceStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The calls that the app's digital key manager makes, through the library's client against the service stand-in. */
@RunWith(RobolectricTestRunner::class)
class DigitalKeyFrameworkTest {

    private fun <T> Task<T>.awaitResult(): T {
        val end = System.currentTimeMillis() + 10_000
        while (!isComplete && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("task did not complete", isComplete)
        return result
    }

    @Test
    fun appCallsAreAnsweredByTheService() {
        val app = RuntimeEnvironment.getApplication()
        val service = DigitalKeyServiceStandIn(true, 0, setOf("MBAG", "0003"), listOf(0, 2))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.gms.dck.service.START").setPackage("com.google.android.gms"),
            ComponentName("com.google.android.gms", "DigitalKeyService"),
            service.broker()
        )
        val client = DigitalKeyFramework.getClient(app)

        assertEquals(0, client.isCreateDigitalKeyPossible().awaitResult())
        assertTrue(client.isSupportedByDevice().awaitResult())
        assertTrue(client.isVehicleOemSupported("MBAG").awaitResult())
        assertFalse(client.isVehicleOemSupported("OTHER").awaitResult())
        assertTrue(2 in client.wirelessCapabilities.awaitResult())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        client.createDigitalKey("password", "0003", setOf(0), "001", activity, 812)
        val keys = client.listDigitalKeyIds().awaitResult()
        assertEquals(service.keyIds(), keys)
        assertEquals(1, keys.size)
    }
}
