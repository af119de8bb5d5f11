package com.ixtatia.mycar

import com.ixtatia.mycar.AppMapTest.Companion.planRouteToTheStation
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixtatia.mycar.app.App
import com.ixtatia.ris.enterprise.core.databinding.FragmentMapBinding
import com.ixtatia.ris.enterprise.core.databinding.SettingsSliderBinding
import com.ixtatia.ris.enterprise.mymap.shared.databinding.FragmentLeafPageBinding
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

    /** The EV driver's car in the data file. */
    private val VIN = "W1K2060421A000005"

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /**
     * The route to the fuel station with the routing adapter's flag off (the data file's EV driver's own) goes to range
     * assist: asked for the way from the car's point to the station's with the user's charge settings (the map's
     * settings, range assist: the charge left at the destination set to 20 % and saved), it answers the route that the
     * route page shows.
     */
    @Test
    fun aRouteWithoutTheRoutingAdapterIsPlannedByRangeAssist() {
        val main = StartApp.startSignedIn(backend, "ev.driver@example.com", "318562")
        reserveAtTheDestinationSetInTheMapSettings(main)
        main.findViewById<View>(main.resources.getIdentifier("id_home_tab", "id", main.packageName)).performClick()
        planRouteToTheStation(main)
        StartApp.await { backend.routing.requestsOf(VIN).isNotEmpty() }
        // the route page asks again once it sees the settings saved (SettingsPreferences.onSaveClicked): the last request
        val sent = backend.routing.requestsOf(VIN).last()
        assertEquals(listOf(48.7758, 9.1829, 48.779, 9.185), listOf("origin", "destination").flatMap { sent.getJSONObject(it).let { p -> listOf(p.getDouble("latitude"), p.getDouble("longitude")) } })
        assertEquals(sent.toString(), 20, sent.getInt("reserveDestinationSoc"))
        // the answered route's time and length (387 m, under a minute)
        StartApp.awaitTexts { shown -> shown.any { it.startsWith("0 minutes (387 ") } }
    }

    /**
     * The map tab's settings button, the range assist row (its flag in the default data), the arrival charge at the
     * destination's slider moved two steps (10 % and 5 % a step: 20 %) and the page's save pressed, as a user does.
     */
    private fun reserveAtTheDestinationSetInTheMapSettings(main: Activity) {
        main.findViewById<View>(main.resources.getIdentifier("id_map_tab", "id", main.packageName)).performClick()
        StartApp.idle(5)
        StartApp.press(main.getString(R.string.mystar_android_permission_prompt_decline))
        StartApp.idle(2)
        fun <T : ViewDataBinding> bindings(type: Class<T>): List<T> {
            fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
            return StartApp.windows().flatMap { all(it) }.mapNotNull { v -> DataBindingUtil.getBinding<ViewDataBinding>(v)?.takeIf { type.isInstance(it) }?.let { type.cast(it) } }
        }
        bindings(FragmentMapBinding::class.java).first().settingsFab.performClick()
        val row = main.getString(R.string.mystar_map_eq_route_settings_list_title)
        StartApp.awaitTexts { shown -> shown.any { it.equals(row, ignoreCase = true) } }
        assertTrue(StartApp.press(row) || StartApp.press(row.uppercase()))
        val destination = main.resources.getIdentifier("mystar_map_eq_route_settings_at_destination", "string", main.packageName)
        StartApp.await { bindings(SettingsSliderBinding::class.java).any { it.item?.title == destination } }
        bindings(SettingsSliderBinding::class.java).first { it.item?.title == destination }.settingsSlider.progress = 2
        StartApp.await { bindings(FragmentLeafPageBinding::class.java).any { it.buttonSaveText.isShown } }
        assertTrue(bindings(FragmentLeafPageBinding::class.java).first { it.buttonSaveText.isShown }.buttonSaveText.performClick())
        StartApp.idle(2)
    }
}
