package com.ixtatia.mycar

import com.ixtatia.mycar.AppMapTest.Companion.VIN
import com.ixtatia.mycar.AppMapTest.Companion.planRouteToTheStation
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
 * The map's route through range assist's own host, beside AppMapTest: its path goes through the fuel station page as
 * AppMapTest's route does, and a second app start in a JVM cannot read fuel and pay's encrypted storage.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppMapRangeAssistTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /**
     * The route to the fuel station with the routing adapter's flag off goes to range assist: asked for the way from the
     * car's point to the station's with the user's charge settings, it answers the route that the route page shows.
     */
    @Test
    fun aRouteWithoutTheRoutingAdapterIsPlannedByRangeAssist() {
        planRouteToTheStation(StartApp.startSignedIn(backend) { listOf("test", "production").forEach { backend.featureFlags.setFlag(it, "ris-mystar-eq-route-ara-toggle", false) } })
        StartApp.await { backend.routing.requestsOf(VIN).isNotEmpty() }
        val sent = backend.routing.requestsOf(VIN).single()
        assertEquals(listOf(48.7758, 9.1829, 48.779, 9.185), listOf("origin", "destination").flatMap { sent.getJSONObject(it).let { p -> listOf(p.getDouble("latitude"), p.getDouble("longitude")) } })
        assertTrue(sent.toString(), sent.has("reserveDestinationSoc"))
        // the answered route's time and length (387 m, under a minute)
        StartApp.awaitTexts { shown -> shown.any { it.startsWith("0 minutes (387 ") } }
    }
}
