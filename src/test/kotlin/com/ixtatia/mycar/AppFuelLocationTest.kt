package com.ixtatia.mycar

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.stubs.backend.LocalBackend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Fuel and pay offered where the phone is (a JVM of its own, as AppFuelTest's tests): the app starts from its launcher
 * against the local backends and signs in (StartApp), with the location allowed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppFuelLocationTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /**
     * The user has gone to the data file's station: the phone's location service (StartApp.locationService) reports it
     * there, a few metres off; the user opens the map's fuel stations
     * from the vehicle tab's widget: the app offers to start fuel and pay at that station, and started, the flow shows
     * the station's pumps.
     */
    @Test
    fun atAStationTheMapOffersFuelAndPayThere() {
        val main = StartApp.startSignedIn(backend) {
            shadowOf(ApplicationProvider.getApplicationContext<Application>())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        StartApp.locationService!!.moveTo(48.7791, 9.1851)
        val widget = main.getString(R.string.mycar_home_widget_fuel_and_pay_title)
        StartApp.pressVehicleTile(widget)
        val title = main.getString(R.string.mystar_fuel_and_pay_start_process_title)
        StartApp.awaitTexts { title in it && it.any { t -> t.startsWith("Tankstelle Neckartor\n") } }
        check(StartApp.press(main.getString(R.string.mystar_fuel_and_pay_start_process)))
        StartApp.awaitTexts { "Pump 1" in it && "Pump 2" in it }
    }
}
