package com.ixtatia.mycar

import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.stubs.backend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.koin.core.context.stopKoin
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The places where the app offers each part's screen, reached as a user reaches them: the app starts from its launcher
 * against the local backends (tools/start-data.json) and signs in through its own screens (StartApp), then the test
 * acts on MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppEntriesTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        // App.onCreate started Koin; the next test class starts its own.
        stopKoin()
    }

    /** The tabs that the flag server turns on (map, store) are the app's active flags once the user is signed in. */
    @Test
    fun theFlagServersTogglesAreTheAppsActiveFlags() {
        // the default data file turns the store and map tabs on: the map off for this user
        val main = StartApp.startSignedIn(backend) { listOf("test", "production").forEach { backend.featureFlags.setFlag(it, "ris-mycar-map", false) } }
        assertEquals("MainActivity", main.javaClass.simpleName)
        val flags = GlobalContext.get().get<LaunchDarklyRepository>()
        assertTrue(flags.isFeatureActive("ris-mystar-store-tab"))
        assertTrue(!flags.isFeatureActive("ris-mycar-map"))
    }
}
