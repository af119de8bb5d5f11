/*
 * Checks the charging facade end to end against a LocalBackend. The test seeds two pools, starts
 * the server, points the factory's base URL override at its charging path, and only then builds
 * the facade. It then walks one pool through a bounding-box search, a comment round trip, and a
 * start, fetch and stop of a charging session, asserting each result. The override is shared state
 * on the factory, so it is cleared after the test, and the server is stopped.
 */
package com.rallerio.mmcharge.backend

import com.ixtatia.stubs.backend.LocalBackend
import com.rallerio.mmcharge.backend.environment.BackendEnvironment
import com.rallerio.mmcharge.backend.environment.EMSP2BackendRegion
import com.rallerio.mmcharge.backend.environment.EMSP2BackendStage
import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.common.BoundingBox
import com.rallerio.mmcharge.common.ContentProviderType
import com.rallerio.mmcharge.common.Coordinate2D
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionState
import com.rallerio.mmcharge.common.chargingStation.ChargingStationPool
import com.rallerio.mmcharge.common.chargingStation.CpoEvseId
import com.rallerio.mmcharge.common.chargingStation.PoolId
import com.rallerio.mmcharge.common.chargingStation.StationId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The charging facade's calls as the app's charging and feedback screens make them, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class EMSP2BackendManagerFacadeTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        // Cleared before the server stops, so a facade built later is not pointed at a server that
        // is gone.
        EQBackendManagerFactory.baseUrlOverride = null
        backend.stop()
    }

    @Test
    fun poolsFeedbackAndSessionsComeFromTheBackend() {
        backend.charging.apply {
            addPool(pool("pool-1", 48.78, 9.18))
            addPool(pool("pool-2", 52.52, 13.40))
        }
        backend.start()
        EQBackendManagerFactory.baseUrlOverride = backend.url("/charging/")
        val facade = EMSP2BackendManagerFacade(
            BackendEnvironment.EMSP2(EMSP2BackendRegion.WestEurope, EMSP2BackendStage.NonProd),
            Credentials("ciam-1", "token")
        )
        val type = ContentProviderType.DigitalChargingSolutions

        // The box spans latitude 48 to 49 and longitude 9 to 10. Pool-1 at 48.78, 9.18 falls
        // inside it and pool-2 at 52.52, 13.40 falls outside, so only pool-1 is expected.
        val pois = facade.fetchPois(BoundingBox(listOf(Coordinate2D(49.0, 9.0), Coordinate2D(48.0, 10.0))), emptySet(), null, null)
            .blockingGet()
        assertEquals(listOf("pool-1"), pois.map { it.id })
        // The names map is keyed by the language of each localizedNames entry, so "en" finds the
        // "Station" text from the pool JSON.
        assertEquals("Station", (pois.single().details as ChargingStationPool).names["en"])

        facade.createComment(PoolId("pool-1"), type, "Fast and free").blockingGet()
        assertEquals(listOf("Fast and free"), facade.fetchComments(PoolId("pool-1"), type).blockingGet().map { it.comment })

        val started = facade.startChargingSession(PoolId("pool-1"), StationId("s1"), CpoEvseId("evse-1"), type).blockingGet()
        assertEquals(ChargingSessionState.Active, facade.fetchChargingSession().blockingGet().recentActivity?.state)
        assertEquals(ChargingSessionState.Stopped, facade.stopChargingSession(started).blockingGet().recentActivity?.state)
        // Once the session is stopped it is gone: another fetch fails with InvalidSessionId, and
        // await blocks until that error arrives.
        facade.fetchChargingSession().test().await().assertError(BackendError.ChargingApi.InvalidSessionId)
    }

    /**
     * Builds one pool in the JSON shape the backend serves. Only the id and coordinates vary
     * between pools, and every pool has the same English name.
     */
    private fun pool(id: String, latitude: Double, longitude: Double) = """
        {"id":"$id","contentProvider":{"name":"DCS"},"poolType":"PUBLIC",
         "addressGeoLocation":{"locationType":"POI","geoLocation":{"latitude":$latitude,"longitude":$longitude}},
         "entryGeoLocations":[],"localizedNames":[{"language":"en","text":"Station"}],"localizedDescriptions":[],
         "stationCount":{"total":2,"available":1},"evseCount":{"total":4,"available":2},"availability":"AVAILABLE",
         "stationsSummary":[],"eqRecommended":true}
    """.trimIndent()
}
