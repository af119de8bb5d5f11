package com.ixtatia.mycar

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbmobilesdk.generated.ChargingFlapErrorDetails
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryDialog
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.stubs.backend.LocalBackend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The charging errors page, as a user reaches it once the app has started from its launcher against the local backends
 * (tools/start-data.json) and signed in (StartApp): the battery page's error line. A JVM of its own (a second app start
 * in one JVM cannot read the first's encrypted preferences).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppChargingErrorsTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /**
     * A car whose charging flap is blocked (the car's state that the test sets; the battery page's flag and service are the
     * data file's): the battery page's error line opens the charging errors page, which says so.
     */
    @Test
    fun theBatteryPagesErrorLineOpensTheChargingErrors() {
        StartApp.startSignedIn(backend) {
            backend.vehicles.setAttribute(VIN, "soc", 40L)
            backend.vehicles.setAttribute(VIN, "chargingFlapError", ChargingFlapErrorDetails.CHARGING_FLAP_ERROR_DETAILS_BLOCKED)
        }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("rismycar://page/charging")).setPackage("com.ixtatia.mycar")
        val screens = StartApp.follow(link, "driver@example.com", "482913").filter { !it.isFinishing }
        StartApp.await { screens.any { main -> (main as FragmentActivity).supportFragmentManager.fragments.any { it is VehicleBatteryDialog } } }
        val main = screens.first()
        val line = main.getString(R.string.mycar_leafpage_vehiclebattery_statusline_multiple_charging_errors_text, "1")
        StartApp.awaitTexts { line in it }
        assertTrue(StartApp.press(line))
        StartApp.awaitTexts { texts -> listOf(R.string.mystar_charging_error_leafpage_title, R.string.mystar_charging_error_flap_blocked_error_message,
            R.string.mystar_charging_error_flap_blocked_error_solution).all { main.getString(it) in texts } }
    }

    private companion object {
        const val VIN = "W1K2060421A000001"
    }
}
