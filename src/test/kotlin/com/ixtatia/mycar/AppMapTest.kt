package com.ixtatia.mycar

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.location.Location
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.AnnotatedString
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.ZoomLevels
import com.ixtatia.ris.enterprise.core.databinding.FragmentGeofencingBinding
import com.ixtatia.ris.enterprise.core.databinding.FragmentMapBinding
import com.ixtatia.mbmobilesdk.service.tracking.AnyTrackingEvent
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent
import com.ixtatia.mbmobilesdk.service.tracking.TrackingProvider
import com.ixtatia.ris.enterprise.core.databinding.FragmentOvnFirstTimeInstructionBinding
import com.ixtatia.ris.enterprise.core.databinding.FragmentTrailerParametersBinding
import com.ixtatia.ris.enterprise.core.databinding.FragmentVehilceParametersBinding
import com.ixtatia.ris.enterprise.mymap.route.databinding.FragmentRouteBinding
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemOverSizedRouteToggleBinding
import com.ixtatia.mycar.screen.main.HomeNavigationPageFragment
import com.ixtatia.mycar.screen.splash.SplashActivity
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentCategorySearchNewBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchFragment
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.simpleLocationsearch.SimpleLocationSearchFragment
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentParkingDetailBinding
import com.ixtatia.ris.enterprise.mymap.domain.location.parsers.UrlIntentLocationParser
import com.ixtatia.ris.enterprise.mymap.domain.location.urlextractors.GenericUrlLocationExtractor
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ParkingMapManager
import com.ixtatia.ris.enterprise.mymap.settings.ui.SettingsLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects.LongClickHandler
import com.ixtatia.ris.enterprise.mymap.ui.tutorial.TutorialDialogFragment
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingTutorialPage
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.ixtatia.stubs.backend.LocalBackend
import com.ixtatia.stubs.device.HeadUnitStandIn
import com.ixtatia.companion.bluetooth.framework.MbConnectionManager
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import com.ixtatia.ris.enterprise.mymap.shared.R as MapR

/**
 * The map's jobs, reached as a user reaches them once the app has started from its launcher against the local backends
 * (tools/start-data.json) and signed in through its own screens (StartApp), checked by what the backends then hold.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppMapTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        // App.onCreate started Koin; the next test starts its own.
        stopKoin()
    }

    /** The app started and signed in with the default data (its flags and the vehicle's services turn the map's jobs on). */
    private fun signedIn(): Activity = StartApp.startSignedIn(backend)

    private fun view(activity: Activity, idName: String): View? = view(activity.window.decorView, idName)

    private fun view(root: View, idName: String): View? = root.findViewById(root.resources.getIdentifier(idName, "id", root.context.packageName))

    /**
     * A place that another app shares (a geo: link) opens the send-to-car page with its point (the map's geocoder,
     * without its license key, names no address); its title, edited (the pencil shows its field), is refused empty (send
     * off) and goes with it: sent to the selected vehicle, the vehicle backend holds it as the car's destination.
     */
    @Test
    fun aSharedPlaceIsSentToTheCar() {
        val main = signedIn()
        val share = StartApp.follow(Intent(Intent.ACTION_VIEW, Uri.parse("geo:48.1374,11.5755")).setPackage(main.packageName), "", "", 5).last()
        val send = view(share, "send_action")
        assertTrue("the send button is shown: ${StartApp.texts(share.window.decorView)}", send != null && send.isShown && send.isEnabled)
        val title = view(share, "edit") as EditText
        assertFalse("the title's field is hidden until the pencil", title.isShown)
        view(share, "pencil")!!.performClick()
        StartApp.idle(1)
        assertTrue(title.isShown)
        title.setText("")
        StartApp.idle(1)
        assertFalse("an empty title is not sent", send!!.isEnabled)
        title.setText("Marienplatz")
        StartApp.idle(1)
        send.performClick()
        StartApp.idle(5)
        val route = backend.sendToCar.routesOf(VIN).single()
        assertEquals("singlePOI", route.getString("routeType"))
        assertEquals("Marienplatz", route.getString("routeTitle"))
        val point = route.getJSONArray("waypoints").getJSONObject(0)
        assertEquals(48.1374, point.getDouble("lat"), 1e-9)
        assertEquals(11.5755, point.getDouble("lon"), 1e-9)
    }

    /**
     * A map app's link shared as text (SEND text/plain) opens the send-to-car page with the place the link names, read
     * from the link itself (no call leaves the machine): its name is shown, and sent, the vehicle backend holds its point.
     */
    @Test
    fun mapLinkSharedAsTextIsSentToTheCar() {
        val main = signedIn()
        val link = "https://www.google.com/maps/place/Viktualienmarkt/data=!4m2!3m1!1s0x0:0x0!3d48.1351!4d11.5762"
        val text = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Meet me here: $link")
        val share = StartApp.follow(text.setPackage(main.packageName), "", "", 5).last()
        StartApp.awaitTexts { shown -> shown.any { "Viktualienmarkt" in it } }
        view(share, "send_action")!!.performClick()
        StartApp.idle(5)
        val point = backend.sendToCar.routesOf(VIN).single().getJSONArray("waypoints").getJSONObject(0)
        assertEquals(48.1351, point.getDouble("lat"), 1e-9)
        assertEquals(11.5762, point.getDouble("lon"), 1e-9)
    }

    /** A shared link whose digit groups around a comma are no coordinates (a date) gives the point that follows. */
    @Test
    fun mapLinkWithADateBeforeItsPointGivesThePoint() {
        val link = "https://example.com/events/2024-05,12-06/?ll=48.1351,11.5762".toHttpUrl()
        assertEquals(UrlIntentLocationParser.Place.Coordinate(48.1351, 11.5762), GenericUrlLocationExtractor.fromUrlOrData(link, null))
    }

    /**
     * A place shared from another app goes to the fleet driver's car, which takes destinations over Bluetooth only (its
     * send-to-car capabilities in the data), through the phone's link to its NTG7 head unit (the start connects it as the
     * phone's headset, HeadUnitStandIn at the companion link's socket): the send-to-car page pairs with the head unit,
     * which tells its VIN, shows the car connected, and the destination sent is what the head unit holds.
     */
    @Test
    fun aSharedPlaceIsSentToTheHeadUnitOverBluetooth() {
        val (main, headUnit) = headUnitOverBluetooth()
        try {
            placeSentToTheHeadUnit(main, headUnit)
            val (lat, lon) = headUnit.destinations().single().toList()
            assertEquals(48.1374, lat, 1e-9)
            assertEquals(11.5755, lon, 1e-9)
            assertTrue(backend.sendToCar.routesOf(FLEET_VIN).isEmpty())
        } finally {
            headUnit.stop()
            MbConnectionManager.getInstance().disconnect()
        }
    }

    /**
     * Last-mile navigation (its flags and service 713 on in the data): the car, given a destination over Bluetooth (the
     * send-to-car page connects the companion link), is parked some way off it and its ignition turned to accessory;
     * the app, told by the link, asks the head unit for the car's position and destination and offers the walk: a
     * notification with the distance on foot, which opens the app.
     */
    @Test
    fun lastMileIsOfferedWhenTheCarIsParkedAwayFromItsDestination() {
        val (main, headUnit) = headUnitOverBluetooth()
        try {
            placeSentToTheHeadUnit(main, headUnit)
            headUnit.park(48.1390, 11.5800)
            val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
            fun offers() = notifications.allNotifications.filter { it.channelId == "last_mile_navigation" }
            StartApp.await { offers().isNotEmpty() }
            val offer = offers().single()
            assertEquals("Continue on foot", offer.extras.getString(Notification.EXTRA_TITLE))
            val walk = FloatArray(1).also { Location.distanceBetween(48.1390, 11.5800, 48.1374, 11.5755, it) }[0].toInt()
            val text = offer.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
            assertTrue(text, text.startsWith("Your destination is $walk ") && text.endsWith(" m away on foot."))
            assertEquals(SplashActivity::class.java.name, shadowOf(offer.contentIntent).savedIntent.component?.className)
        } finally {
            headUnit.stop()
            MbConnectionManager.getInstance().disconnect()
        }
    }

    /** The app started and signed in as the fleet driver, whose car's head unit the start connects (StartApp.headUnit). */
    private fun headUnitOverBluetooth(): Pair<Activity, HeadUnitStandIn> =
        StartApp.startSignedIn(backend, "fleet.driver@example.com", "604417") to StartApp.headUnit!!

    /**
     * A place shared from another app (geo:48.1374,11.5755) sent from the send-to-car page, which pairs with the head
     * unit (it tells its VIN) and shows the car connected; returns once the head unit holds a destination.
     */
    private fun placeSentToTheHeadUnit(main: Activity, headUnit: HeadUnitStandIn): Activity {
        val share = StartApp.follow(Intent(Intent.ACTION_VIEW, Uri.parse("geo:48.1374,11.5755")).setPackage(main.packageName), "", "", 5).last()
        val connected = main.getString(R.string.mystar_share_sheet_send2car_bt_connected)
        StartApp.await { connected in StartApp.drawnTexts(share.window.decorView) }
        val send = view(share, "send_action")!!
        assertTrue(send.isEnabled)
        send.performClick()
        StartApp.await { headUnit.destinations().isNotEmpty() }
        return share
    }

    /**
     * "My areas" (the home tab's geofence tile, which stands for the shortcut while the home shows the range, to the
     * map's geofences) lists the vehicle's geofences that the backend keeps (tools/start-data.json: "Home"); one
     * switched off is stored off; a new area drawn on the map is created with the name the user gives it, once the name
     * is not blank (a blank one is refused and nothing is sent).
     */
    @Test
    fun myAreasListsSwitchesAndCreatesGeofences() {
        val main = signedIn()
        // the vehicle tab's geofence tile comes with the vehicle's services, at their own pace
        val tile = main.getString(R.string.mycar_home_widget_geofence_title)
        StartApp.pressVehicleTile(tile)
        StartApp.idle(5)
        // the map asks for the device's location first
        StartApp.press(main.getString(R.string.mystar_android_permission_prompt_decline))
        StartApp.idle(2)
        val areas = topOfMap(main)
        val listed = StartApp.drawnTexts(areas.requireView())
        assertTrue(listed.toString(), "Home" in listed)

        press(view(areas.requireView(), "switch_geofence")!!)
        assertEquals(false, backend.geofences.fencesOf(VIN).single().getBoolean("isActive"))

        press(DataBindingUtil.getBinding<FragmentGeofencingBinding>(areas.requireView())!!.btnAddArea)
        // the new area's tutorial (the map's info button), re-created as the system does after a rotation
        val map = fragments(main).first { f -> f.view?.let { DataBindingUtil.getBinding<FragmentMapBinding>(it) } != null }
        DataBindingUtil.getBinding<FragmentMapBinding>(map.requireView())!!.tutorialInfoButton.performClick()
        StartApp.idle(2)
        val tutorial = map.childFragmentManager.fragments.filterIsInstance<TutorialDialogFragment>().single()
        val again = map.childFragmentManager.fragmentFactory.instantiate(main.classLoader, tutorial.javaClass.name) as TutorialDialogFragment
        again.arguments = tutorial.arguments
        tutorial.dismiss()
        again.show(map.childFragmentManager, "tutorial")
        StartApp.idle(2)
        assertTrue(again.dialog!!.isShowing)
        assertEquals(listOf(GeofencingTutorialPage.One, GeofencingTutorialPage.Two), again.tutorialPages)
        again.dismiss()
        StartApp.idle(1)
        press(view(topOfMap(main).requireView(), "btn_next")!!)
        val behaviour = topOfMap(main).requireView()
        val name = view(behaviour, "et_name")!!
        type(name, " ")
        press(view(behaviour, "btn_next")!!)
        val refused = StartApp.windows().last()
        assertTrue(main.getString(R.string.mystar_geofencing_alert_empty_string_title) in StartApp.drawnTexts(refused))
        assertEquals(1, backend.geofences.fencesOf(VIN).size)
        assertTrue(StartApp.press(main.getString(R.string.mystar_popup_legal_info_close_button)))
        StartApp.idle(1)
        type(name, "Office")
        press(view(behaviour, "btn_next")!!)
        val office = backend.geofences.fencesOf(VIN).last()
        assertEquals("Office", office.getString("name"))
        // the circle on the map (without Play services' projection here: its default point)
        assertTrue(office.toString(), office.getJSONObject("shape").has("circle"))
    }

    /** An area of "My areas" opened, edited and renamed on its behaviour page: saved, the backend keeps the new name. */
    @Test
    fun editingAnAreaRenamesItInTheBackend() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("rismycar://page/geofence")).setPackage(signedIn().packageName)
        val main = StartApp.follow(link, "", "", 5).last()
        StartApp.press(main.getString(R.string.mystar_android_permission_prompt_decline))
        StartApp.idle(2)
        view(topOfMap(main).requireView(), "fence_row")!!.performClick()
        StartApp.idle(3)
        press(view(topOfMap(main).requireView(), "btn_edit_area")!!)
        val behaviour = topOfMap(main).requireView()
        type(view(behaviour, "et_name")!!, "Home and garden")
        press(view(behaviour, "btn_next")!!)
        StartApp.await { backend.geofences.fencesOf(VIN).single().getString("name") == "Home and garden" }
    }

    /**
     * The app's link to the geofences (as a message or another app opens it) opens My areas with the backend's "Home";
     * its violations list the backend's violation of "Home" (the car left it); back on My areas, "Home" deleted from
     * its details (once confirmed) is gone from the backend and from the list.
     */
    @Test
    fun theGeofenceLinkOpensMyAreasWithTheirViolationsAndAnAreaIsDeleted() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("rismycar://page/geofence")).setPackage(signedIn().packageName)
        val main = StartApp.follow(link, "", "", 5).last()
        StartApp.press(main.getString(R.string.mystar_android_permission_prompt_decline))
        StartApp.idle(2)
        val areas = topOfMap(main).requireView()
        assertTrue(StartApp.drawnTexts(areas).toString(), "Home" in StartApp.drawnTexts(areas))

        press(DataBindingUtil.getBinding<FragmentGeofencingBinding>(areas)!!.btnViolations)
        val violations = StartApp.drawnTexts(topOfMap(main).requireView())
        assertTrue(violations.toString(), "Home" in violations && main.getString(R.string.mystar_geofencing_event_violation_type_leave) in violations)

        @Suppress("DEPRECATION") main.onBackPressed()
        StartApp.idle(3)
        // the row of "Home" (its only area)
        view(topOfMap(main).requireView(), "fence_row")!!.performClick()
        StartApp.idle(3)
        press(view(topOfMap(main).requireView(), "btn_delete_area")!!)
        assertTrue(StartApp.press(main.getString(R.string.mymap_geofencing_delete_area_confirmation_dialogue_delete)))
        StartApp.await { backend.geofences.fencesOf(VIN).isEmpty() }
        StartApp.idle(3)
        val listed = StartApp.drawnTexts(topOfMap(main).requireView())
        assertTrue(listed.toString(), "Home" !in listed)
    }

    /**
     * A route planned from the map's fuel station page (the vehicle tab's fuel and pay widget, the data's station) to
     * the station, from the car's point, as the electric intelligence route (its flags and service 667 in the default
     * data): the routing adapter is asked for a route through the car's and the station's points, and the route page
     * shows the route it answers. Switched to the oversized vehicle's route (its disclaimer accepted, the vehicle's
     * parameters saved), the route is asked for again, and sent to the car its id is what the routing adapter holds.
     */
    @Test
    fun aRouteToAFuelStationIsPlannedThroughTheRoutingAdapter() {
        planRouteToTheStation(signedIn())
        StartApp.await { backend.routing.requestsOf(VIN).isNotEmpty() }
        val points = backend.routing.requestsOf(VIN).single().getJSONArray("waypoints")
        assertEquals(listOf(48.7758, 9.1829, 48.779, 9.185), listOf(0, 1).flatMap { i -> points.getJSONObject(i).let { listOf(it.getDouble("latitude"), it.getDouble("longitude")) } })
        // the answered route's time and length (387 m, under a minute)
        StartApp.awaitTexts { shown -> shown.any { it.startsWith("0 minutes (387 ") } }

        // the oversized vehicle's route (the toggle beside the route, once its disclaimer is accepted), sent to the car
        fun <T : ViewDataBinding> binding(type: Class<T>): T? {
            fun find(v: View): T? = DataBindingUtil.getBinding<ViewDataBinding>(v)?.takeIf { type.isInstance(it) }?.let { type.cast(it) }
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            return StartApp.windows().firstNotNullOfOrNull { find(it) }
        }
        assertTrue(binding(ItemOverSizedRouteToggleBinding::class.java)!!.eqOptimzedRouteActivation.performClick())
        StartApp.await { binding(FragmentOvnFirstTimeInstructionBinding::class.java) != null }
        StartApp.idle(1)
        binding(FragmentOvnFirstTimeInstructionBinding::class.java)!!.ovnAcceptBtn.performClick()
        // the vehicle's parameters follow, saved as they are (once the page has its unit); the route is planned again
        StartApp.await { binding(FragmentVehilceParametersBinding::class.java)?.viewModel?.isUnitPreferenceFetched == true }
        StartApp.idle(1)
        binding(FragmentVehilceParametersBinding::class.java)!!.btnSave.performClick()
        StartApp.await { backend.routing.requestsOf(VIN).size == 2 }
        StartApp.await { binding(FragmentRouteBinding::class.java)?.viewModel?.ovnRouteId == "route-2" }
        assertTrue(binding(FragmentRouteBinding::class.java)!!.sendDeviceAddressToCar.performClick())
        StartApp.await { backend.routing.ovnRoutesSentOf(VIN).isNotEmpty() }
        assertEquals(listOf("route-2"), backend.routing.ovnRoutesSentOf(VIN))
    }

    /**
     * The map's filters (a quick filter of the fuel stations' list): the map lists the data's station; the user taps
     * "Favorites" (no station is a favourite yet) and the list lists no station.
     */
    @Test
    fun fuelStationsFilteredByFavouritesListNoneWithoutFavourites() {
        val main = signedIn()
        StartApp.pressVehicleTile(main.getString(R.string.mycar_home_widget_fuel_and_pay_title))
        StartApp.idle(3)
        StartApp.press(main.getString(R.string.mystar_android_permission_prompt_decline))
        val category = { fragments(main).firstOrNull { it is CategorySearchFragment }?.view?.let { DataBindingUtil.getBinding<FragmentCategorySearchNewBinding>(it) } }
        // the stations the map lists (its list's items)
        fun listed() = category()?.viewModel?.placesList?.value.orEmpty()
            .filterIsInstance<com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationItem>().map { it.station.name }
        StartApp.await { listed() == listOf("Tankstelle Neckartor") }
        // the quick filters' row, scrolled to its "Favorites" chip, which the user taps
        val favourites = category()!!.viewModel!!.quickFilterList.value.indexOfFirst {
            (it as? com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.items.QuickFilterItem)?.filterItem ==
                com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.FuelingQuickFilter.Favorites }
        category()!!.filterList.scrollToPosition(favourites)
        StartApp.idle(1)
        assertTrue(StartApp.press(main.getString(MapR.string.mystar_map_fuel_and_pay_filter_favorites)))
        StartApp.await { listed().isEmpty() }
    }

    /**
     * The vehicle finder (the home tab's tile to the map's vehicle page) shows where the car is (its point: the map's
     * geocoder, without its license key, names no address) and offers horn and flash from the car's command
     * capabilities; each one pressed is a signal command that the car carried out (the vehicle backend holds it); its
     * place is shared to another app as text. With the device near the car (the data file's "device" position, the
     * location allowed by the user), walking to it opens the walking page with the car as its destination (without the
     * key no route is drawn).
     */
    @Test
    fun theVehicleFinderShowsTheCarSignalsSharesAndWalksToIt() {
        val main = signedIn()
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val tile = main.getString(R.string.mycar_shortcut_item_vehicle_finder_title)
        StartApp.pressVehicleTile(tile)
        StartApp.idle(8)
        val page = topOfMap(main).requireView()
        val shown = StartApp.drawnTexts(page)
        assertTrue(shown.toString(), "48.775800, 9.182900" in shown)

        assertTrue(tapOn(view(page, "btn_horn")!!, main.getString(R.string.mystar_leafpage_vehiclefinder_actionbutton_horn)))
        StartApp.await { backend.vehicles.commandsOf(VIN).isNotEmpty() }
        StartApp.idle(3)
        assertTrue(tapOn(view(page, "btn_flash")!!, main.getString(R.string.mystar_leafpage_vehiclefinder_actionbutton_flash)))
        StartApp.await { backend.vehicles.commandsOf(VIN).size == 2 }
        val (horn, flash) = backend.vehicles.commandsOf(VIN).map { (type, parameters) -> "$type ${parameters["hornType"]} ${parameters["lightType"]}" }
        assertEquals("SIGPOSSTART HORN_LOW_VOLUME WARNING_LIGHT", horn)
        assertEquals("SIGPOSSTART HORN_OFF DIPPED_HEAD_LIGHT", flash)

        // shared to another app as its place's text
        assertTrue(tapOn(view(page, "btn_share")!!, main.getString(R.string.mystar_charging_detail_action_share)))
        val chooser = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("48.775800, 9.182900", shared.getStringExtra(Intent.EXTRA_TEXT))

        StartApp.idle(3)
        assertTrue(tapOn(view(page, "btn_walk")!!, main.getString(R.string.mystar_charging_detail_action_walking)))
        StartApp.idle(5)
        val walking = StartApp.drawnTexts(topOfMap(main).requireView())
        assertTrue(walking.toString(), "48.775800, 9.182900" in walking && main.getString(R.string.mystar_leafpage_vehiclefinder_actionbutton_horn) !in walking)
    }

    /**
     * A place pressed long on the map opens its POI page: a dropped pin with its point (the map's geocoder, without its
     * license key, names no address), shared from its share button to another app as that text, and routed to from its
     * route button, from the car's point; the map's own-position button is tracked as the user finder's. (The map renderer's stand-in takes no touches: the test hands the point to the
     * map's long-press handler, as the map does.)
     */
    @Test
    fun placePressedOnTheMapOpensItsPoiPage() {
        val main = signedIn()
        main.findViewById<View>(main.resources.getIdentifier("id_map_tab", "id", main.packageName)).performClick()
        StartApp.idle(5)
        StartApp.press(main.getString(R.string.mystar_android_permission_prompt_decline))
        GlobalContext.get().get<LongClickHandler>().onLongClickEvent(GeoCoordinate(48.1374, 11.5755))
        StartApp.idle(5)
        val page = topOfMap(main).requireView()
        val shown = StartApp.drawnTexts(page)
        val pin = main.getString(main.resources.getIdentifier("mymap_home_marker_droppedpin_title", "string", main.packageName))
        assertTrue(shown.toString(), pin in shown && "48.137400, 11.575500" in shown)

        val share = view(view(page, "share")!!, "button")!!
        assertTrue(share.isShown && share.performClick())
        @Suppress("DEPRECATION") val shared = shadowOf(main.application).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("48.137400, 11.575500", shared.getStringExtra(Intent.EXTRA_TEXT))

        // its route button (its flag in the default data): the routing adapter is asked for the way from the car's point
        val route = view(view(page, "route")!!, "button")!!
        assertTrue(route.isShown && route.performClick())
        StartApp.await { backend.routing.requestsOf(VIN).isNotEmpty() }
        val points = backend.routing.requestsOf(VIN).single().getJSONArray("waypoints")
        assertEquals(listOf(48.7758, 9.1829, 48.1374, 11.5755), listOf(0, 1).flatMap { i -> points.getJSONObject(i).let { listOf(it.getDouble("latitude"), it.getDouble("longitude")) } })

        // with usage analysis allowed, the map's own-position button is tracked as the user finder's entrance
        val tracked = mutableListOf<String?>()
        MBTrackingService.trackingEnabled = true
        MBTrackingService.trackingProvider = object : TrackingProvider {
            override fun trackEvent(event: TrackingEvent) { tracked += event.tag }
            override fun trackEvent(event: AnyTrackingEvent) { tracked += event.tag }
            override fun trackScreen(screenName: String) = Unit
        }
        assertTrue(fragments(main).firstNotNullOf { f -> f.view?.let { DataBindingUtil.getBinding<FragmentMapBinding>(it) } }.localizationButton.performClick())
        assertTrue(tracked.toString(), "user_finder_entrance" in tracked)
    }

    /**
     * The map's route button (its flag in the default data): with the phone's position known (the location allowed), the route page (from the
     * car's point) takes the phone's position, picked from the places that it lists under its waypoints, as the
     * destination; the routing adapter is asked for the way from the car's point to the phone's, and the route page shows
     * the route to it.
     */
    @Test
    fun theMapsRouteButtonPlansTheRouteFromTheCarToThePhone() {
        val main = signedIn()
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        main.findViewById<View>(main.resources.getIdentifier("id_map_tab", "id", main.packageName)).performClick()
        StartApp.idle(5)
        // the phone's location service reports its position (the data file's "device", 300 m from the car)
        StartApp.idle(3)
        val map = fragments(main).firstNotNullOf { f -> f.view?.let { DataBindingUtil.getBinding<FragmentMapBinding>(it) } }
        StartApp.await { map.routeSearchButton.isShown }
        assertTrue(map.routeSearchButton.performClick())
        // the route page: the car's point, "Enter destination", and under them the car's and the phone's position
        val page = { fragments(main).firstOrNull { it.javaClass.simpleName == "RouteFragment" }?.view?.let { StartApp.drawnTexts(it) }.orEmpty() }
        val destination = main.getString(MapR.string.enter_destination)
        val phone = main.getString(main.resources.getIdentifier("my_location", "string", main.packageName))
        StartApp.await { destination in page() && phone in page() }
        assertTrue(StartApp.press(phone))
        StartApp.await { backend.routing.requestsOf(VIN).isNotEmpty() }
        val points = backend.routing.requestsOf(VIN).last().getJSONArray("waypoints")
        assertEquals(listOf(48.7758, 9.1829, 48.777, 9.186), listOf(0, 1).flatMap { i -> points.getJSONObject(i).let { listOf(it.getDouble("latitude"), it.getDouble("longitude")) } })
        // the phone's position is the route's destination, with the answered route's time and length (263 m)
        runCatching { StartApp.await { destination !in page() && phone in page() && page().any { it.startsWith("0 minutes (263 ") } } }
        assertTrue(page().toString(), destination !in page() && phone in page() && page().any { it.startsWith("0 minutes (263 ") })
    }

    /**
     * The map's settings (the map tab's settings button) list the oversized-vehicle parameters once the routing adapter
     * has the vehicle's settings (tools/start-data.json); opened, they ask for the disclaimer first, and the accepted
     * disclaimer is stored; the vehicle's parameters page shows the backend's length, a new length saved (the width left
     * empty) is stored, and the parameters reset go back to the data's.
     */
    @Test
    fun theMapSettingsOversizedVehicleParametersAreAcceptedSavedAndReset() {
        val main = signedIn()
        main.findViewById<View>(main.resources.getIdentifier("id_map_tab", "id", main.packageName)).performClick()
        StartApp.idle(5)
        StartApp.press(main.getString(R.string.mystar_android_permission_prompt_decline))
        StartApp.idle(2)
        fun length() = backend.routing.ovnSettingsOf(VIN)!!.getJSONObject("vehicle").getInt("length")

        openOversizedVehicleRow(main)
        settingsPage(main, FragmentOvnFirstTimeInstructionBinding::class.java).ovnAcceptBtn.performClick()
        StartApp.await { backend.routing.ovnSettingsOf(VIN)!!.getJSONObject("userSettings").getBoolean("isDisclaimer") }
        val first = vehicleParameters(main)
        assertEquals("690", first.viewOvnVehicleDimensions.edtVehicleLength.text.toString())

        first.viewOvnVehicleDimensions.edtVehicleLength.setText("750")
        // a field left empty (the width) is saved as 0
        first.viewOvnVehicleDimensions.edtVehicleWidth.setText("")
        first.btnSave.performClick()
        StartApp.await { length() == 750 }
        // the saved page closes; opened again, the reset goes back to the data's length
        StartApp.await { fragments(main).none { it.view?.let { v -> DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(v) } is FragmentVehilceParametersBinding } }
        openOversizedVehicleRow(main)
        vehicleParameters(main).btnReset.performClick()
        StartApp.await { length() == 690 }
    }

    /**
     * A trailer (the map's settings, the oversized-vehicle parameters once the disclaimer is accepted): the trailer
     * switched on as attached, its properties opened, the data's small trailer's weight changed and saved: the routing
     * adapter holds the trailer attached and its new weight.
     */
    @Test
    fun trailerAttachedAndItsWeightAreSavedFromTheMapSettings() {
        val main = signedIn()
        main.findViewById<View>(main.resources.getIdentifier("id_map_tab", "id", main.packageName)).performClick()
        StartApp.idle(5)
        StartApp.press(main.getString(R.string.mystar_android_permission_prompt_decline))
        StartApp.idle(2)
        openOversizedVehicleRow(main)
        settingsPage(main, FragmentOvnFirstTimeInstructionBinding::class.java).ovnAcceptBtn.performClick()
        val vehicle = vehicleParameters(main)
        // the switch tapped as a user does (it acts only on a press)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(0, 0, action, 5f, 5f, 0).let { vehicle.switchTrailerAttach.dispatchTouchEvent(it); it.recycle() }
        }
        StartApp.await { vehicle.tvTrailerOption.isShown }
        assertTrue(vehicle.tvTrailerOption.performClick())
        val trailer = settingsPage(main, FragmentTrailerParametersBinding::class.java)
        StartApp.await { trailer.viewOvnTrailerDimensions.edtTrailerWeight.text.toString() == "750" }
        trailer.viewOvnTrailerDimensions.edtTrailerWeight.setText("900")
        StartApp.idle(1)
        trailer.btnSave.performClick()
        StartApp.await { backend.routing.ovnSettingsOf(VIN)!!.getJSONObject("userSettings").getBoolean("isTrailerAttached") }
        assertEquals(900, backend.routing.ovnSettingsOf(VIN)!!.getJSONArray("trailers").getJSONObject(0).getInt("maxStorage"))
    }

    /**
     * The map's type (the map's settings, their satellite view switch; its flag in the default data): the map shows the
     * normal map; the switch turned on, the map is set to the satellite map (the renderer's stand-in keeps the type).
     */
    @Test
    fun satelliteViewSwitchedOnInTheMapSettingsSetsTheSatelliteMap() {
        val main = signedIn()
        main.findViewById<View>(main.resources.getIdentifier("id_map_tab", "id", main.packageName)).performClick()
        StartApp.idle(5)
        StartApp.press(main.getString(R.string.mystar_android_permission_prompt_decline))
        StartApp.idle(2)
        fun type(): Int {
            var type = -1
            (GlobalContext.get().get<MapManager>().myMap.mapView as MapView).getMapAsync { type = it.mapType }
            StartApp.idle(1)
            return type
        }
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, type())
        fragments(main).firstNotNullOf { f -> f.view?.let { DataBindingUtil.getBinding<FragmentMapBinding>(it) } }.settingsFab.performClick()
        val satellite = main.getString(R.string.mystar_mapsettings_satellite_view_label)
        StartApp.awaitTexts { satellite in it }
        assertTrue(StartApp.press(satellite))
        StartApp.await { type() == GoogleMap.MAP_TYPE_SATELLITE }
    }

    /** Opens the map's settings (from the map tab) and their oversized-vehicle row, once the routing adapter's settings have come. */
    private fun openOversizedVehicleRow(main: Activity) {
        val row = main.getString(R.string.mystar_leafpage_vehicle_settings_oversize_navigation_trailer_and_oversized_label).uppercase()
        // the map's settings button (its page's binding: the button has no id), unless the settings are open
        if (fragments(main).none { it is SettingsLeafPage }) {
            fragments(main).firstNotNullOf { f -> f.view?.let { DataBindingUtil.getBinding<FragmentMapBinding>(it) } }.settingsFab.performClick()
        }
        // the row's title, as its overline text shows it
        StartApp.awaitTexts { row in it }
        assertTrue(StartApp.press(row))
    }

    /** The page of [type] once it is in front inside the map's settings. */
    private fun <T : ViewDataBinding> settingsPage(main: Activity, type: Class<T>): T {
        StartApp.await { runCatching { type.isInstance(DataBindingUtil.getBinding(settingsPage(main).requireView())) }.getOrDefault(false) }
        StartApp.idle(1)
        return type.cast(DataBindingUtil.getBinding(settingsPage(main).requireView()))!!
    }

    /** The vehicle's parameters page once it has filled its fields in the user's unit (they are filled again when it comes). */
    private fun vehicleParameters(main: Activity): FragmentVehilceParametersBinding =
        settingsPage(main, FragmentVehilceParametersBinding::class.java).also { p ->
            StartApp.await { p.viewModel!!.isUnitPreferenceFetched }
            StartApp.idle(1)
        }

    /**
     * Parking on the map (the map tab's parking category, shown as its icon; its flags and services 512 and 627 in the
     * default data): the data's garage is listed, its page starts parking there and books it ahead (the page's default hour, quoted from the
     * garage's hourly price), the app shows the booking done and the parking backend holds it.
     */
    @Test
    fun aGarageOnTheMapIsBookedAhead() {
        lateinit var user: String
        val main = parkingOnTheMap { user = it }
        StartApp.awaitTexts { "Parkhaus Mitte" in it }
        assertTrue(StartApp.press("Parkhaus Mitte"))
        // its start parking button (flag ris-mystar-offstreet-start-parking-button, the garage's payment provider in the data)
        // starts parking there: the parking backend holds the user's session at the garage
        StartApp.await { streetParkingPage(main)?.let { view(it, "parking_payment_button") }?.isShown == true }
        assertTrue(view(streetParkingPage(main)!!, "parking_payment_button")!!.performClick())
        StartApp.awaitTexts { main.getString(R.string.mystar_parking_payment_start_success_title) in it }
        assertEquals("101", backend.parking.sessionOf(user)!!.getString("locationId"))
        assertTrue(StartApp.press(main.getString(R.string.okay)))
        val book = main.getString(R.string.mymap_parking_booking_book)
        StartApp.awaitTexts { book in it }
        assertTrue(StartApp.press(book))
        // the booking page, once its quote has come
        fun page() = fragments(main).firstOrNull { it.javaClass.simpleName == "BookingLeafPage" }?.view
        StartApp.await { page()?.let { "3.00 EUR" in StartApp.drawnTexts(it) } == true }
        assertTrue(view(page()!!, "booking_btn")!!.performClick())
        StartApp.awaitTexts { main.getString(R.string.mystar_map_search_categories_parking_booking_success) in it }
        val booking = backend.parking.bookingsOf(user).single()
        assertEquals(listOf("101", "BOOKED", "3.0"), listOf(booking.getString("spotId"), booking.getString("transactionStatus"), booking.getString("price")))
    }

    /**
     * The map's banner of a running street parking (its flag in the default data; the parking backend's running session):
     * street parking started from the map (as [streetParkingIsStartedFromTheMapAndStoppedOnItsPage]), the page left (its
     * back icon), the banner names the street; opened (tapped), its stop button stops the parking: the app shows it
     * stopped and the parking backend holds no session of the user. In a JVM of its own (OwnJvm.kt), as the other street
     * parking test.
     */
    @Test
    fun bannerOfARunningStreetParkingNamesItsStreetAndStopsIt() {
        val (main, user) = streetParkingStarted()
        StartApp.await { view(streetParkingPage(main)!!, "parking_payment_stop_button")!!.isShown }
        assertTrue(StartApp.press(main.getString(R.string.okay)))
        assertTrue(DataBindingUtil.getBinding<FragmentParkingDetailBinding>(streetParkingPage(main)!!)!!.parkingIcon.performClick())
        val banner = { fragments(main).firstNotNullOf { f -> f.view?.let { DataBindingUtil.getBinding<FragmentMapBinding>(it) } }.activeParking }
        StartApp.await { banner().parkingBanner.isShown && "Königstraße 20" in banner().parkingAddress.text }
        assertTrue(banner().parkingBanner.performClick())
        StartApp.await { banner().parkingSessionStop.isShown }
        assertTrue(banner().parkingSessionStop.performClick())
        StartApp.awaitTexts { main.getString(R.string.mystar_parking_successful_stopped) in it }
        assertEquals(null, backend.parking.sessionOf(user))
    }

    /**
     * Street parking on the map (the parking category, its on-street flags in the default data): the data's street
     * (payable all day) is listed, its page starts paid parking there, the app shows it started and running, and the
     * parking backend holds the user's session at that street; once the started dialog is closed, the page's stop button
     * stops it: the app shows it stopped and the parking backend holds no session of the user. In a JVM of its own
     * (OwnJvm.kt): the map's parking search (an object) keeps the first app's parking repository for the JVM.
     */
    @Test
    fun streetParkingIsStartedFromTheMapAndStoppedOnItsPage() {
        val (main, user) = streetParkingStarted()
        assertEquals("201", backend.parking.sessionOf(user)!!.getString("locationId"))
        assertTrue(StartApp.press(main.getString(R.string.okay)))
        // the page's view made anew (as on coming back to it): the started dialog does not come again
        val started = main.getString(R.string.mystar_parking_payment_start_success_title)
        StartApp.awaitTexts { started !in it }
        val page = streetParkingFragment(main)!!
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        StartApp.idle(1)
        assertFalse(StartApp.windows().any { started in StartApp.drawnTexts(it) })
        StartApp.await { view(streetParkingPage(main)!!, "parking_payment_stop_button")!!.isShown }
        assertTrue(view(streetParkingPage(main)!!, "parking_payment_stop_button")!!.performClick())
        StartApp.awaitTexts { main.getString(R.string.mystar_parking_successful_stopped) in it }
        assertEquals(null, backend.parking.sessionOf(user))
    }

    /**
     * A street parked at by the data file's second driver, whose last street parking's payment failed (the data's
     * parking transactions: the parking backend holds it as the user's failed payment): the street's page refuses the
     * start and offers to retry the payment; retried (its outcome decided paid by the test), the app shows the retry
     * done and the parking backend holds no failed payment of the user. In a JVM of its own (OwnJvm.kt), as the other
     * street parking tests.
     */
    @Test
    fun retryingAFailedPaymentFromTheStreetParkingPageSettlesIt() {
        lateinit var user: String
        val main = startPressedOnTheStreet("second-driver@example.com", "573184") {
            user = it
            backend.parking.decidePayments(it, "SUCCESSFUL")
        }
        StartApp.awaitTexts { main.getString(R.string.mystar_parking_transaction_payment_retry_popup_message) in it }
        assertTrue(StartApp.press(main.getString(R.string.mystar_parking_transaction_payment_retry_popup_retry_payment_button_title)))
        StartApp.awaitTexts { main.getString(R.string.mystar_parking_transaction_payment_retry_status_popup_message) in it }
        assertEquals(0, backend.parking.failedPaymentsOf(user))
        assertEquals(null, backend.parking.sessionOf(user))
    }

    /**
     * The parking category's location search (the category page's search field): the search page shows the category it
     * searches for. Zoomed in closer, the map shows the free place that passing cars saw (real-time parking: its flag and
     * service 627 in the default data, the parking backend's real-time search, the data's "realTimeSpots"); tapped (the
     * map renderer's stand-in takes no touches: the test hands the tap to the place's marker, as the map does), its page
     * shows its size and address, shares the address to another app and plans the route there from the car (its route
     * and share buttons' flags in the default data): the routing adapter is asked for the way from the car's point to the
     * place's. In a JVM of its own (OwnJvm.kt), as the street parking tests.
     */
    @Test
    fun parkingsLocationSearchShowsItsCategoryAndAFreePlaceIsRoutedTo() {
        val main = parkingOnTheMap {}
        GlobalContext.get().get<MapManager>().myMap.zoomTo(GeoCoordinate(48.7761, 9.1823), ZoomLevels.BUILDING, false)
        val parking = GlobalContext.get().get<ParkingMapManager>()
        StartApp.await { parking.realTimePoiMarkers.isNotEmpty() }
        val category = { fragments(main).firstOrNull { it is CategorySearchFragment }?.view?.let { DataBindingUtil.getBinding<FragmentCategorySearchNewBinding>(it) } }
        StartApp.await { category()?.searchBarContainer?.isShown == true }
        assertTrue(category()!!.searchBarContainer.performClick())
        val search = { fragments(main).firstOrNull { it is SimpleLocationSearchFragment }?.view }
        StartApp.await { search()?.let { StartApp.drawnTexts(it) }?.contains(main.getString(MapR.string.mystar_map_search_categories_parking_tag)) == true }

        val place = parking.realTimePoiMarkers.values.single()
        place.realTimeMarker.onClicked!!.invoke(place.parkingPoint.coordinate)
        val address = "Theodor-Heuss-Straße 4, 70174 Stuttgart"
        fun page() = fragments(main).firstOrNull { it.javaClass.simpleName == "RealTimeParkingDetailFragment" }?.view
        StartApp.await { page()?.let { StartApp.drawnTexts(it) }?.containsAll(listOf(main.getString(MapR.string.mystar_parking_realtime_parking_slot_medium_size), address)) == true }
        assertTrue(view(view(page()!!, "share")!!, "button")!!.performClick())
        StartApp.idle(1)
        val shared = shadowOf(main.application).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_SEND, address), listOf(shared.action, shared.getStringExtra(Intent.EXTRA_TEXT)))
        assertTrue(view(view(page()!!, "route")!!, "button")!!.performClick())
        StartApp.await { backend.routing.requestsOf(VIN).isNotEmpty() }
        val points = backend.routing.requestsOf(VIN).single().getJSONArray("waypoints")
        assertEquals(listOf(48.7758, 9.1829, 48.7761, 9.1823), listOf(0, 1).flatMap { i -> points.getJSONObject(i).let { listOf(it.getDouble("latitude"), it.getDouble("longitude")) } })
    }

    /**
     * The map's parking filters (the parking category's quick filters; their flags in the default data): the category
     * lists the data's garage and street; the user taps "on street" and the list (the parking backend's filtered
     * search) holds the street only; "on street" tapped off and "reservable" on (its flag in the default data), the list
     * holds the garage only (the one that can be booked). In a JVM of its own (OwnJvm.kt), as the street parking tests.
     */
    @Test
    fun parkingFilteredOnStreetListsTheStreetOnlyReservableTheGarage() {
        val main = parkingOnTheMap {}
        val category = { fragments(main).firstOrNull { it is CategorySearchFragment }?.view?.let { DataBindingUtil.getBinding<FragmentCategorySearchNewBinding>(it) } }
        // the data's spots that the category's list shows
        fun listed() = category()?.let { StartApp.drawnTexts(it.root) }.orEmpty()
            .let { texts -> listOf("Parkhaus Mitte", "Königstraße").filter { name -> texts.any { name in it } } }
        StartApp.await { listed() == listOf("Parkhaus Mitte", "Königstraße") }
        // a quick filter's chip, its row scrolled to it, tapped as a user does
        fun tap(filter: com.ixtatia.ris.enterprise.mymap.features.parking.filtering.ParkingQuickFilter, title: Int) {
            category()!!.filterList.scrollToPosition(category()!!.viewModel!!.quickFilterList.value.indexOfFirst {
                (it as? com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.items.QuickFilterItem)?.filterItem == filter })
            StartApp.idle(1)
            assertTrue(StartApp.press(main.getString(title)))
        }
        tap(com.ixtatia.ris.enterprise.mymap.features.parking.filtering.ParkingQuickFilter.OnStreet, MapR.string.mystar_parking_filter_onstreet)
        StartApp.await { listed() == listOf("Königstraße") }
        tap(com.ixtatia.ris.enterprise.mymap.features.parking.filtering.ParkingQuickFilter.OnStreet, MapR.string.mystar_parking_filter_onstreet)
        StartApp.await { listed() == listOf("Parkhaus Mitte", "Königstraße") }
        tap(com.ixtatia.ris.enterprise.mymap.features.parking.filtering.ParkingQuickFilter.Reservable, MapR.string.mystar_parking_filter_reservable)
        StartApp.await { listed() == listOf("Parkhaus Mitte") }
    }

    /**
     * Street parking started at the data's street (payable all day) from the map's parking category, as a user does
     * ([startPressedOnTheStreet]), the app showing it started. Gives the main screen and the signed-in user.
     */
    private fun streetParkingStarted(): Pair<Activity, String> {
        lateinit var user: String
        val main = startPressedOnTheStreet { user = it }
        StartApp.awaitTexts { main.getString(R.string.mystar_parking_payment_start_success_title) in it }
        return main to user
    }

    /**
     * The data's street (payable all day) picked from the map's parking category ([parkingOnTheMap] as [user], [signedIn]
     * given the user's id) and its page's start button pressed, as a user does.
     */
    private fun startPressedOnTheStreet(user: String = "driver@example.com", password: String = "482913", signedIn: (String) -> Unit): Activity {
        val main = parkingOnTheMap(user, password, signedIn)
        StartApp.awaitTexts { "Königstraße" in it }
        assertTrue(StartApp.press("Königstraße"))
        StartApp.await { streetParkingPage(main)?.let { view(it, "parking_payment_button") }?.isShown == true }
        assertTrue(view(streetParkingPage(main)!!, "parking_payment_button")!!.performClick())
        return main
    }

    /** The street parking page on the map, if open. */
    private fun streetParkingFragment(main: Activity) =
        fragments(main).firstOrNull { it.javaClass.simpleName == "StreetParkingDetailFragment" }

    private fun streetParkingPage(main: Activity): View? = streetParkingFragment(main)?.view

    /**
     * The app started signed in as [user] ([signedIn] given the user's id), its map tab zoomed in on the streets around
     * the car (an earlier test may leave it zoomed out), as a user does, and the parking category's button pressed (its
     * icon, described by its testing id).
     */
    private fun parkingOnTheMap(user: String = "driver@example.com", password: String = "482913", signedIn: (String) -> Unit): Activity {
        val main = StartApp.startSignedIn(backend, user, password) { ids -> signedIn(ids.first { backend.signIn.userName(it) == user }) }
        main.findViewById<View>(main.resources.getIdentifier("id_map_tab", "id", main.packageName)).performClick()
        StartApp.idle(5)
        StartApp.press(main.getString(R.string.mystar_android_permission_prompt_decline))
        GlobalContext.get().get<MapManager>().myMap.zoomTo(GeoCoordinate(48.7758, 9.1829), ZoomLevels.STREET, false)
        StartApp.idle(2)
        fun described(v: View): View? = if (v.contentDescription?.toString() == "parking_icon") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { described(g.getChildAt(it)) } }
        StartApp.await { StartApp.windows().any { described(it) != null } }
        val icon = StartApp.windows().firstNotNullOf { described(it) }
        assertTrue(generateSequence(icon) { it.parent as? View }.first { it.isClickable }.performClick())
        return main
    }

    /** The page in front inside the map's settings. */
    private fun settingsPage(main: Activity): Fragment =
        fragments(main).single { it is SettingsLeafPage }.childFragmentManager.fragments.last { it.isResumed }

    /** The fragments of [main], with those inside them. */
    private fun fragments(main: Activity): List<Fragment> {
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all((main as FragmentActivity).supportFragmentManager.fragments)
    }

    /** The page in front on the map tab. */
    private fun topOfMap(main: Activity): Fragment {
        val pages = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<HomeNavigationPageFragment>().single()
        return pages.childFragmentManager.fragments.single { it.isResumed }.childFragmentManager.fragments.last()
    }

    /** Types [text] into the Compose text field inside [field] as a user does. */
    private fun type(field: View, text: String) {
        composeNode(field, SemanticsActions.SetText).config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        StartApp.idle(1)
    }

    /** Presses the design kit's button or switch [view] (Compose content) as a user does. */
    private fun press(view: View) {
        composeNode(view, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action?.invoke()
        StartApp.idle(3)
    }

    /** The first node of the Compose content inside [view] that takes [action]. */
    private fun composeNode(view: View, action: SemanticsPropertyKey<*>): SemanticsNode {
        fun inside(node: SemanticsNode): SemanticsNode? = node.takeIf { action in it.config } ?: node.children.firstNotNullOfOrNull { inside(it) }
        fun find(view: View): SemanticsNode? = if (view is ViewRootForTest) inside(view.semanticsOwner.unmergedRootSemanticsNode)
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(view)!!
    }

    /** Taps the innermost clickable view that shows [label] (a view's text or its Compose content's); false if none does. */
    private fun tapOn(root: View, label: String): Boolean {
        fun find(view: View): View? = if (!view.isShown) null else
            (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
                ?: view.takeIf { it.isClickable && label in StartApp.texts(it) }
        return find(root)?.performClick() ?: false
    }

    companion object {
        const val VIN = "W1K2060421A000001"
        const val FLEET_VIN = "W1K2060421A000002"

        /**
         * Plans a route from the map's fuel station page (the vehicle tab's fuel and pay widget, the data's station) to the
         * station, from the car's point, as the electric intelligence route (its flags and service 667 in the default
         * data); the route's request is then on its way. A cold start on a busy machine may show the main screen before
         * the car's status and services have come: the user waits for the home's status line, then for the tile.
         */
        fun planRouteToTheStation(main: Activity) {
            // the home's status line: the car's status loaded, as a user waits for it before going to the car's tab
            val updated = main.getString(R.string.mystar_leafpage_statusline_updated_on, "", "").trim()
            StartApp.awaitTexts { texts -> texts.any { it.startsWith(updated) } }
            StartApp.pressVehicleTile(main.getString(R.string.mycar_home_widget_fuel_and_pay_title))
            StartApp.idle(3)
            StartApp.press(main.getString(R.string.mystar_android_permission_prompt_decline))
            StartApp.awaitTexts { "Tankstelle Neckartor" in it }
            assertTrue(StartApp.press("Tankstelle Neckartor"))
            StartApp.awaitTexts { main.getString(R.string.mystar_fuel_and_pay_add_favorites) in it }
            // the action's button beside its title
            val plan = main.getString(R.string.mystar_charging_detail_action_plan_route)
            fun titled(v: View): View? = if (v is android.widget.TextView && v.text.toString() == plan) v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { titled(g.getChildAt(it)) } }
            val beside = titled(main.window.decorView)!!.parent as View
            assertTrue(beside.findViewById<View>(main.resources.getIdentifier("button", "id", main.packageName))!!.performClick())
        }
    }
}
