package com.ixtatia.mycar

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.stubs.backend.LocalBackend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Fuel and pay from the app: the app starts from its launcher against the local backends (tools/start-data.json: the
 * flag ris-mystar-category-fuelingstations, the vehicle's service 814 and the fuel backend's station) and signs in
 * (StartApp); the user opens the map's fuel stations from the vehicle tab's fuel and pay widget.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppFuelTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /** The map's fuel stations show the data file's station; its page offers "Fuel & Pay" and shows its price. */
    @Test
    fun theMapsFuelStationsShowTheDataFilesStationWithItsPriceAndFuelAndPay() {
        val main = StartApp.startSignedIn(backend) {
            listOf("test", "production").forEach { backend.featureFlags.setFlag(it, "ris-mycar-map", true) }
        }
        // The vehicle tab's fuel and pay widget opens the map's fuel station search around the vehicle.
        check(StartApp.press(main.getString(R.string.mycar_home_widget_fuel_and_pay_title))) { "no fuel and pay widget: ${texts()}" }
        StartApp.idle(3)
        // The map asks for the location; the user declines.
        StartApp.press(main.getString(R.string.mystar_android_permission_prompt_decline))
        StartApp.awaitTexts { "Tankstelle Neckartor" in it }
        check(StartApp.press("Tankstelle Neckartor")) { "no station to tap" }
        StartApp.awaitTexts { main.getString(R.string.mystar_fuel_and_pay_add_favorites) in it }
        // The station page offers Fuel & Pay; scrolled to its end as the user does, it shows the station's fuel and price.
        val times = main.getString(R.string.mystar_fueling_opening_times)
        val page = StartApp.windows().flatMap { recyclers(it) }.firstOrNull { times in StartApp.texts(it) }
            ?: error("no station page: ${texts()}")
        val top = StartApp.drawnTexts(page)
        check(main.getString(R.string.mystar_map_fuel_and_pay_filter_fuel_and_pay) in top) { "no Fuel & Pay on the station page: $top" }
        page.scrollToPosition(page.adapter!!.itemCount - 1)
        StartApp.idle(2)
        val end = StartApp.drawnTexts(page)
        check(listOf("Shop", "Car wash", "Super E10", "1.739 €").all { it in end }) { "not the data file's services and price: $end" }
    }

    private fun recyclers(view: View): List<RecyclerView> =
        if (view is RecyclerView && view.isShown) listOf(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { recyclers(g.getChildAt(it)) } }.orEmpty()

    private fun texts() = StartApp.windows().flatMap { StartApp.drawnTexts(it) }
}
