package com.ixtatia.mycar

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
 * Business fuel and pay (a JVM of its own, as AppFuelTest's tests): the app starts from its launcher against the local
 * backends and the data file's fleet driver signs in (StartApp), whose flags turn ris-mystar-fuel-and-pay-b2b on and
 * whose car holds the data file's fleet card; the data's Shell station is near that car.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppFuelB2bTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /**
     * From the station page's Fuel & Pay the business flow offers the vehicle's fleet card; the user enters pump 1, then
     * 0, and a confirm starts no payment; the user enters pump 1 again and confirms; the card's payment is authorised
     * (the test's call); the pump stand-in pumps the data file's 42.5 litres; the user is done; the summary shows what
     * was paid, and the backend's fueling is a business one of the vehicle.
     */
    @Test
    fun aFuelingPaidWithTheFleetCardShowsThePaidTotal() {
        val main = StartApp.startSignedIn(backend, "fleet.driver@example.com", "604417")
        val widget = main.getString(R.string.mycar_home_widget_fuel_and_pay_title)
        StartApp.pressVehicleTile(widget)
        StartApp.idle(3)
        StartApp.press(main.getString(R.string.mystar_android_permission_prompt_decline))
        StartApp.awaitTexts { "Shell Leopoldstraße" in it }
        check(StartApp.press("Shell Leopoldstraße"))
        StartApp.await { StartApp.windows().any { it.findViewById<View>(R.id.extra_primary_button)?.isShown == true } }
        StartApp.windows().firstNotNullOf { it.findViewById<View>(R.id.extra_primary_button) }.performClick()

        // The start page offers the fleet card; the user taps the pump field (its hint: enter pump) and saves a pump.
        StartApp.awaitTexts { it.any { t -> "4711" in t } }
        fun enterPump(pump: String) {
            StartApp.windows().firstNotNullOf { it.findViewById<View>(R.id.enter_pump_button) }.performClick()
            StartApp.await { StartApp.windows().any { findEdit(it) != null } }
            StartApp.windows().firstNotNullOf { findEdit(it) }.setText(pump)
            check(StartApp.press(main.getString(R.string.mystar_map_fuel_and_pay_filter_save_button)))
            StartApp.idle(2)
        }
        // Pump 1, then 0 (the hint shows again): a confirm then starts no payment, as no pump is entered.
        enterPump("1")
        enterPump("0")
        StartApp.windows().firstNotNullOf { it.findViewById<View>(R.id.confirm_payment_button) }.performClick()
        StartApp.idle(3)
        check(backend.fuel.transactionIds().isEmpty()) { "a payment started for the pump no longer entered" }
        enterPump("1")
        StartApp.windows().firstNotNullOf { it.findViewById<View>(R.id.confirm_payment_button) }.performClick()
        StartApp.await { backend.fuel.transactionIds().isNotEmpty() }
        val fueling = backend.fuel.transactionIds().single()
        backend.fuel.authorise(fueling)

        val done = main.getString(R.string.mystar_map_fuel_and_pay_confirm_payment_button)
        StartApp.awaitTexts { done in it }
        check(StartApp.press(done))
        val paid = main.getString(R.string.mystar_leafpage_fuel_and_pay_payment_summary_paid)
        StartApp.awaitTexts { paid in it && "€73.91" in it }
        val tx = backend.fuel.transaction(fueling)!!
        check(tx.getString("flow") == "b2b" && tx.getString("vin") == "W1K2060421A000002" && tx.getString("fuelingStatus") == "fueling_done") { "not the business fueling: $tx" }
    }

    private fun findEdit(v: View): EditText? = v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findEdit(g.getChildAt(it)) } }

    private fun texts() = StartApp.windows().flatMap { StartApp.drawnTexts(it) }
}
