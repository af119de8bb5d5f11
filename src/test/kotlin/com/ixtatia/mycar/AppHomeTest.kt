package com.ixtatia.mycar

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.screen.main.HomeNavigationPageFragment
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
 * The home and vehicle tabs as a user meets them once the app has started from its launcher against the local backends
 * with the default data file (tools/start-data.json: its flags, services, capabilities and status) and signed in through
 * its own screens (StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppHomeTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /** The page in front of the main screen's tabs (the only one resumed). */
    private fun page(main: Activity): Fragment {
        val pages = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<HomeNavigationPageFragment>().single()
        return pages.childFragmentManager.fragments.single { it.isResumed }
    }

    private fun shown(view: View): List<String> = StartApp.drawnTexts(view).also { StartApp.idle(1) }

    /**
     * The home tab shows the vehicle's status from the vehicle stand-in (locked, mileage, fuel range and level) and
     * the remote controls card with the controls whose flags and services the data turns on; the vehicle tab (flag
     * ris-mystar-new-home-range) shows its widgets with their states.
     */
    @Test
    fun theHomeAndVehicleTabsShowTheVehiclesStatus() {
        val main = StartApp.startSignedIn(backend)
        StartApp.idle(5)
        val home = shown(page(main).requireView())
        assertTrue(home.toString(), listOf("S-MC 7", "12,840 km", "410", "62%").all { it in home })
        assertTrue(home.toString(), home.any { it.contains("doors locked") })
        assertTrue(home.toString(), listOf("doors locked value", "windows closed value", "sunroof closed value").all { t -> home.any { it.contains(t, true) } })
        val tab = main.findViewById<View>(main.resources.getIdentifier("id_vehicle_services_tab", "id", main.packageName))
        assertTrue("the vehicle tab is shown", tab != null && tab.isShown)
        tab.performClick()
        StartApp.idle(5)
        assertEquals("VehicleFragment", page(main).javaClass.simpleName)
        val widgets = shown(page(main).requireView())
        assertTrue(widgets.toString(), listOf("vehicle lock status locked", "remote engine status off", "sunroof status closed").all { t ->
            widgets.any { it.contains(t, true) }
        })
    }
}
