package com.ixtatia.mycar

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mycar.screen.main.HomeNavigationPageFragment
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.stubs.backend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The main screen's tabs that open a part's screen, tapped as a user taps them once the app has started from its
 * launcher against the local backends (tools/start-data.json) and signed in through its own screens (StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppTabsTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        // App.onCreate started Koin; the next test class starts its own.
        stopKoin()
    }

    private fun signedIn(): Activity = StartApp.startSignedIn(backend)

    /** Taps the bottom navigation's tab [idName] as a user does and returns the page in front then (the only one resumed). */
    private fun tap(main: Activity, idName: String): Fragment {
        val tab = main.findViewById<View>(main.resources.getIdentifier(idName, "id", main.packageName))
        assertTrue("the tab $idName is shown", tab != null && tab.isShown)
        tab.performClick()
        StartApp.idle(5)
        val pages = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<HomeNavigationPageFragment>().single()
        return pages.childFragmentManager.fragments.single { it.isResumed }
    }

    /**
     * The texts that [view] shows once drawn: Robolectric draws no frame of its own, and the shop's list composes its
     * rows as it is drawn.
     */
    private fun shown(view: View): List<String> {
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        StartApp.idle(1)
        return StartApp.texts(view)
    }

    /**
     * The store tab (its flag on in the data file, the user owns the selected vehicle) shows the shop with the data file's
     * products for the vehicle ("ecom": the catalog, its prices, the product's status and availability for the car).
     */
    @Test
    fun theStoreTabShowsTheShopsProducts() {
        val main = signedIn()
        val page = tap(main, "id_store_tab")
        val texts = shown(page.requireView())
        assertEquals("EComStoreTabFragment", page.javaClass.simpleName)
        assertTrue(texts.toString(), "Navigation" in texts && "199.00 €" in texts)
    }

    /**
     * The map tab (its flag on in the data file) shows the map with its search, and the vehicle where the vehicle stand-in has it
     * (tools/start-data.json); the search's rows ask the geocoder, which answers without its license key as on a failure.
     */
    @Test
    fun theMapTabShowsTheMapWithItsSearch() {
        val main = signedIn()
        val page = tap(main, "id_map_tab")
        assertEquals("MapFragment", page.javaClass.simpleName)
        val search = page.requireView().findViewById<View>(main.resources.getIdentifier("search_input", "id", main.packageName))
        assertTrue("the map's search is shown", search != null && search.isShown)
        val vehicleData = (GlobalContext.get().get<VehicleStatusDelegate>() as VehicleDataProvider).vehicleData
        // the vehicle's status comes over the socket, at its own pace
        repeat(10) { if (vehicleData.value == null) StartApp.idle(1) }
        assertEquals(GeoCoordinate(48.7758, 9.1829), vehicleData.value?.coordinate)
    }
}
