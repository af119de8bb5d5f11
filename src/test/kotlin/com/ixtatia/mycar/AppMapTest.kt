package com.ixtatia.mycar

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.stubs.backend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The map's jobs, reached as a user reaches them once the app has started from its launcher against the local backends
 * (tools/start-data.json) and signed in through its own screens (StartApp), checked by what the backends then hold.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppMapTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        // App.onCreate started Koin; the next test starts its own.
        stopKoin()
    }

    /**
     * The app started and signed in with the map's flags and the vehicle's map services on (the same for every test: the
     * SDKs keep the first start's services for the JVM).
     */
    private fun signedIn(): Activity = StartApp.startSignedIn(backend) {
        FLAGS.forEach { flag -> listOf("test", "production").forEach { backend.featureFlags.setFlag(it, flag, true) } }
        backend.vehicles.setServices(VIN, SERVICES)
    }

    private fun view(activity: Activity, idName: String): View? = view(activity.window.decorView, idName)

    private fun view(root: View, idName: String): View? = root.findViewById(root.resources.getIdentifier(idName, "id", root.context.packageName))

    /**
     * A place that another app shares (a geo: link) opens the send-to-car page with its point (the map's geocoder,
     * without its license key, names no address); sent to the selected vehicle, the vehicle backend holds it as the
     * car's destination.
     */
    @Test
    fun aSharedPlaceIsSentToTheCar() {
        val main = signedIn()
        val share = StartApp.follow(Intent(Intent.ACTION_VIEW, Uri.parse("geo:48.1374,11.5755")).setPackage(main.packageName), "", "", 5).last()
        val send = view(share, "send_action")
        assertTrue("the send button is shown: ${StartApp.texts(share.window.decorView)}", send != null && send.isShown && send.isEnabled)
        send!!.performClick()
        StartApp.idle(5)
        val route = backend.sendToCar.routesOf(VIN).single()
        assertEquals("singlePOI", route.getString("routeType"))
        val point = route.getJSONArray("waypoints").getJSONObject(0)
        assertEquals(48.1374, point.getDouble("lat"), 1e-9)
        assertEquals(11.5755, point.getDouble("lon"), 1e-9)
    }

    private companion object {
        const val VIN = "W1K2060421A000001"
        val FLAGS = listOf("ris-mycar-map", "ris-mycar-geofence")
        /** The geofencing service, active. */
        const val SERVICES = """[{"group":"Map","services":[{"id":11,"name":"Geofencing","activationStatus":"ACTIVE","rights":["READ"]}]}]"""
    }
}
