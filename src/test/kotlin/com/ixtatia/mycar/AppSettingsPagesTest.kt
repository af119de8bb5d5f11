package com.ixtatia.mycar

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.AmbientLightColorProgramAdapter
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.adapter.VehicleSettingsListAdapter
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.stubs.backend.LocalBackend
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.util.Calendar

/**
 * The vehicle settings pages that AppVehicleSettingsTest does not open, reached as a user reaches them once the app has
 * started from its launcher against the local backends (tools/start-data.json) and signed in through its own screens
 * (StartApp), the user's profile in the car connected (the data file's): what the user changes on a page is what the
 * vehicle settings service then holds. A JVM a test (OwnJvm.kt): a later app start in the JVM may stay at the login.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppSettingsPagesTest {

    private val backend = LocalBackend()
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /**
     * The co-driver display, from the displays group (its link): after its onboarding and legal note the page shows the
     * image that the service holds in the display's slot; the image deleted from its edit menu is gone from the
     * service, and the page then offers to upload one.
     */
    @Test
    fun theCoDriverDisplayDeletesTheImageTheServiceHolds() {
        startWithProfile().onRedirectToDeepLink("rismycar://page/vehicle-display")
        StartApp.await { tapRow(app.getString(R.string.mystar_leafpage_personal_backgrounds_title)) }
        StartApp.await { StartApp.press(app.getString(R.string.mystar_generic_tutorial_button_close)) }
        StartApp.await { StartApp.press(app.getString(R.string.mystar_popup_legal_info_close_button)) }
        val edit = app.getString(R.string.mystar_leafpage_personal_backgrounds_header_text_tap_edit)
        StartApp.awaitTexts { it.any { text -> edit in text } }
        StartApp.await { shown { it.id == R.id.cv_image_1 }?.performClick() == true }
        StartApp.await { shown { it.id == R.id.btn_delete }?.performClick() == true }
        StartApp.await { backend.vehicleSettings.imageOf(VIN, 1)?.isNull("eTag") == true }
        val upload = app.getString(R.string.mystar_leafpage_personal_backgrounds_header_text_tap_upload)
        StartApp.awaitTexts { it.any { text -> upload in text } }
    }

    /**
     * The co-driver display, from the displays group (its link): the image replaced from its edit menu by a photo that
     * the gallery gives (the chooser's answer), cropped and saved, is uploaded to the display's slot: the service keeps
     * a new image there.
     */
    @Test
    fun theCoDriverImageUploadReplacesTheServicesImage() {
        startWithProfile().onRedirectToDeepLink("rismycar://page/vehicle-display")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        StartApp.await { tapRow(app.getString(R.string.mystar_leafpage_personal_backgrounds_title)) }
        StartApp.await { StartApp.press(app.getString(R.string.mystar_generic_tutorial_button_close)) }
        StartApp.await { StartApp.press(app.getString(R.string.mystar_popup_legal_info_close_button)) }
        val edit = app.getString(R.string.mystar_leafpage_personal_backgrounds_header_text_tap_edit)
        StartApp.awaitTexts { it.any { text -> edit in text } }
        val page = shown { it.id == R.id.cv_image_1 }!!.let { v -> generateSequence(v.context) { (it as? ContextWrapper)?.baseContext }.first { it is Activity } } as Activity
        StartApp.await { shown { it.id == R.id.cv_image_1 }?.performClick() == true }
        StartApp.await { shown { it.id == R.id.btn_replace }?.performClick() == true }
        // the gallery's answer to the chooser: a photo on the device
        val photo = File(app.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        StartApp.await { generateSequence { shadowOf(page).nextStartedActivityForResult }.firstOrNull { it.intent.action == Intent.ACTION_CHOOSER }
            ?.let { shadowOf(page).receiveResult(it.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo))) } != null }
        StartApp.await { shown { it.id == R.id.btn_save_text }?.performClick() == true }
        StartApp.await { backend.vehicleSettings.imageOf(VIN, 1)?.let { !it.isNull("eTag") && it.getString("eTag") != "etag-1" } == true }
    }

    /** From the lights group (its link): the dynamic dipped beams, off in the data file, switched on and saved are on in the service. */
    @Test
    fun theDigitalLightPageSwitchesOnTheDynamicDippedBeams() {
        val main = startWithProfile()
        main.onRedirectToDeepLink("rismycar://page/light-setting")
        StartApp.await { tapRow(app.getString(R.string.mystar_leafpage_digital_lights_title)) }
        StartApp.await { tap(shown { it.id == R.id.switch_dynamic_dipped_beams }) }
        StartApp.await { StartApp.press(app.getString(R.string.mycar_leafpage_general_header_save_button)) }
        StartApp.await { backend.vehicleSettings.valueOf(VIN, "dynamicdippedbeams") == true }
    }

    /** From the lights group (its link): the colour program chosen (fire red; ocean blue in the data file) and saved is the service's. */
    @Test
    fun theAmbientLightPageChoosesAColourProgram() {
        startWithProfile().onRedirectToDeepLink("rismycar://page/light-setting")
        StartApp.await { tapRow(app.getString(R.string.mystar_leafpage_ambient_lighting_title)) }
        // the programs' list (a row of cards, one a screen wide) lays out only its first: swiped along, as a user's finger does
        val programs = { shown { it is RecyclerView && it.adapter is AmbientLightColorProgramAdapter } as RecyclerView? }
        val fireRed = app.getString(R.string.mystar_leafpage_ambient_lighting_color_program_fire_red_label)
        StartApp.await { StartApp.press(fireRed) || false.also { programs()?.scrollBy(600, 0) } }
        StartApp.await { StartApp.press(app.getString(R.string.mycar_leafpage_general_header_save_button)) }
        StartApp.await { backend.vehicleSettings.valueOf(VIN, "ambientlightcolorprogram") == 2 }
    }

    /** From the vehicle settings tile, its last row: the passenger's panel (front right, off in the data file) switched on and saved is on in the service. */
    @Test
    fun thePanelHeatingPageSwitchesOnThePassengersPanel() {
        startWithProfile()
        StartApp.pressVehicleTile(app.getString(R.string.mycar_home_widget_vehicle_settings_title))
        // the page's list lays out only its first rows: scrolled, as a user's finger does, to the panel heating row (its last)
        val list = { shown { it is RecyclerView && it.adapter is VehicleSettingsListAdapter } as RecyclerView? }
        StartApp.await { list()?.let { it.scrollToPosition(it.adapter!!.itemCount - 1); it.adapter!!.itemCount > 1 } == true }
        StartApp.await { shown { it.id == R.id.subleafpage_title }?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } }?.performClick() == true }
        StartApp.await { tap(labelled(R.string.leafpage_panel_heating_panel_passenger)) }
        StartApp.await { StartApp.press(app.getString(R.string.mycar_leafpage_general_header_save_button)) }
        StartApp.await { (backend.vehicleSettings.valueOf(VIN, "panelheating") as JSONObject?)?.opt("FrontRight") == true }
    }

    /** From the vehicle settings' status line (its arrow): the automatic synchronisation page's trigger reaches the service. */
    @Test
    fun theAutomaticSyncPageTriggersASynchronisation() {
        startWithProfile()
        StartApp.pressVehicleTile(app.getString(R.string.mycar_home_widget_vehicle_settings_title))
        StartApp.await { shown { it.id == R.id.status_line_btn_next }?.performClick() == true }
        StartApp.await { StartApp.press(app.getString(R.string.mystar_leafpage_automatic_synchronization_trigger_button_label)) }
        StartApp.await { backend.vehicleSettings.lastSync(VIN) != null }
    }

    /**
     * From the vehicle settings' status line (its arrow), the car's settings service that of an NTG 7 head unit (680 in
     * place of the data file's NTG 5.5 one, 633): the page's switch, on in the data file, switched off is off in the service.
     */
    @Test
    fun theAutoSyncSwitchTurnsTheSynchronisationOff() {
        startWithProfile {
            val groups = JSONObject(File("../tools/start-data.json").readText()).getJSONArray("accounts").getJSONObject(0).getJSONArray("vehicles").getJSONObject(0).getJSONArray("services")
            backend.vehicles.setServices(VIN, groups.toString().replace("\"id\":633,", "\"id\":680,"))
        }
        StartApp.pressVehicleTile(app.getString(R.string.mycar_home_widget_vehicle_settings_title))
        StartApp.await { shown { it.id == R.id.status_line_btn_next }?.performClick() == true }
        StartApp.await { tap(shown { it.id == R.id.switch_auto_sync }) }
        StartApp.await { backend.vehicleSettings.valueOf(VIN, "automaticsynchronization") == false }
    }

    /**
     * The intelligent assistant, from its link: the page shows the assistant off (as the EV assistant service holds it
     * in the data file); switched on, it is on in the service and the page shows the predicted departures the service
     * holds (the first on 01/11/2027).
     */
    @Test
    fun theIntelligentAssistantSwitchedOnShowsThePredictedDepartures() {
        startWithProfile().onRedirectToDeepLink("rismycar://page/lea")
        val off = app.getString(R.string.mystar_leafpage_leahome_departuretime_deactive_bottom_info)
        StartApp.awaitTexts { it.any { text -> off in text } }
        StartApp.await { tap(shown { it.id == R.id.sw_lea_active_status }) }
        StartApp.await { backend.evAssistant.isEnabled("driver@example.com") }
        StartApp.awaitTexts { it.any { text -> "01/11/2027" in text } }
    }

    /**
     * The departure time page, from preconditioning (its link) and its departure time row: the car departs once at 12:00,
     * the time of the EV assistant's first prediction, the assistant on (the test's call); the page shows the assistant's
     * entry as on, asks the assistant whether it set the car's departure time (720 minutes) and shows its indicator.
     */
    @Test
    fun theDepartureTimePageShowsTheAssistantsDeparture() {
        startWithProfile {
            backend.vehicles.setAttribute(VIN, "departureTimeMode", 1L)
            backend.vehicles.setAttribute(VIN, "departureTime", 720L, "T24H")
            backend.evAssistant.setEnabled("driver@example.com", true)
        }.onRedirectToDeepLink("rismycar://page/precon")
        StartApp.await { StartApp.press(app.getString(R.string.mycar_leafpage_precond_controls_departuretime_title)) }
        StartApp.await { backend.evAssistant.departureTimeAsked("driver@example.com") == 720 }
        StartApp.await { shown { it.id == R.id.lea_indicator_text } != null }
        val on = app.getString(R.string.mystar_leafpage_zev_departuretime_lea_item_activated_status)
        val list = { shown { it is RecyclerView && find(it) { v -> v.id == R.id.zev_next_departure_time } != null } as RecyclerView? }
        StartApp.await { (shown { it.id == R.id.txt_lea_entry_active_status } as TextView?)?.text == on || false.also { list()?.scrollBy(0, 600) } }
    }

    /**
     * The departure time page of an EVA 2 car (the data file's fleet driver: its car's telematics unit RAMSES 1.5, the
     * page's flag on for it), from preconditioning (its link) and its departure time row: the page reads the EV
     * assistant's setting in its NTG 7 form (on for the fleet driver in the data file) and its entry shows it as on.
     */
    @Test
    fun theNtg7DepartureTimePageShowsTheAssistantOn() {
        (StartApp.startSignedIn(backend, FLEET_USER, FLEET_PASSWORD) as MainActivity).onRedirectToDeepLink("rismycar://page/precon")
        StartApp.await { StartApp.press(app.getString(R.string.mycar_leafpage_precond_controls_departuretime_title)) }
        val on = app.getString(R.string.mystar_leafpage_zev_departuretime_lea_item_activated_status)
        StartApp.await { (shown { it.id == R.id.txt_lea_entry_active_status } as TextView?)?.text == on || false.also { (shown { it is RecyclerView } as RecyclerView?)?.scrollBy(0, 600) } }
    }

    /**
     * The departure time page of an EVA 2 car (as [theNtg7DepartureTimePageShowsTheAssistantOn]), the assistant on: the
     * car's next departure is the assistant's valid prediction's time of day (12:00) next, counted from today's midnight
     * as the car counts it (tomorrow's after noon: 2160), by the clock the app reads; the page asks the assistant about
     * that time and shows its indicator.
     */
    @Test
    fun theNtg7AssistantsIndicatorShowsItsDeparture() {
        val now = Calendar.getInstance()
        val minutes = 720 + if (now.get(Calendar.HOUR_OF_DAY) >= 12) 1440 else 0
        val day = (now.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, minutes / 1440) }.get(Calendar.DAY_OF_WEEK)
        (StartApp.startSignedIn(backend, FLEET_USER, FLEET_PASSWORD) {
            // the car's weekdays count from Monday (0) to Sunday (6)
            backend.vehicles.setAttribute(FLEET_VIN, "nextDepartureTimeWeekday", ((day + 5) % 7).toLong())
            backend.vehicles.setAttribute(FLEET_VIN, "nextDepartureTime", minutes.toLong())
        } as MainActivity).onRedirectToDeepLink("rismycar://page/precon")
        StartApp.await { StartApp.press(app.getString(R.string.mycar_leafpage_precond_controls_departuretime_title)) }
        StartApp.await { backend.evAssistant.departureTimeAsked(FLEET_USER) == minutes }
        StartApp.await { shown { it.id == R.id.lea_indicator_text } != null }
    }

    /**
     * The car's last sync (the profile service's), on the vehicle settings' status line (the tile): none at first (not
     * available); after the automatic sync page (the line's arrow) has triggered a synchronisation, a change saved on
     * the page opened again is not yet in the car, and the line shows the car's last sync before it in place of "not
     * available".
     */
    @Test
    fun theCarsLastSyncShowsOnTheStatusLine() {
        val main = startWithProfile()
        val tile = app.getString(R.string.mycar_home_widget_vehicle_settings_title)
        val notAvailable = app.getString(R.string.mystar_leafpage_rcp_status_not_available_secondary)
        StartApp.pressVehicleTile(tile)
        StartApp.awaitTexts { notAvailable in it }
        StartApp.await { shown { it.id == R.id.status_line_btn_next }?.performClick() == true }
        StartApp.await { StartApp.press(app.getString(R.string.mystar_leafpage_automatic_synchronization_trigger_button_label)) }
        StartApp.await { backend.vehicleSettings.lastSync(VIN) != null }
        StartApp.await {
            main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()
                ?.let { (it.dialog as ComponentDialog).onBackPressedDispatcher.onBackPressed(); false } ?: true
        }
        StartApp.await { StartApp.press(tile) }
        StartApp.await { tap(labelled(R.string.mystar_leafpage_vehicle_settings_acoustic_lock_label)) }
        StartApp.await { StartApp.press(app.getString(R.string.mycar_leafpage_general_header_save_button)) }
        StartApp.await { backend.vehicleSettings.valueOf(VIN, "acousticallockingindication") == true }
        val notSent = app.getString(R.string.mystar_leafpage_rcp_status_changes_not_sent_to_vehicle_primary)
        StartApp.awaitTexts { notSent in it && notAvailable !in it }
    }

    /** From the displays group (its link): the display style chosen (sport; classic in the data file) and saved is the service's. */
    @Test
    fun theDisplayStylePageChoosesTheSportStyle() {
        // the car also keeps one favourite on its head unit
        val seat = JSONObject("""{"uid": "fav-1", "alias": "Seat", "icon": "seat", "functionId": 1, "category": "CAR"}""")
        startWithProfile {
            backend.vehicleSettings.setSetting(VIN, "favorites", JSONObject().put("value", JSONArray().put(seat)),
                JSONObject().put("acceptedValues", JSONObject().put("exact", JSONArray().put(seat))))
        }.onRedirectToDeepLink("rismycar://page/vehicle-display")
        StartApp.await { tapRow(app.getString(R.string.mystar_leafpage_styles_and_display_title)) }
        // the styles' list scrolled while the sport row is not laid out, as a user's finger does
        val styles = { shown { it.id == R.id.rv_display_styles_options } as RecyclerView? }
        StartApp.await { tap(labelled(R.string.mystar_leafpage_styles_and_display_option_sport_label)) || false.also { styles()?.scrollBy(0, 600) } }
        StartApp.await { StartApp.press(app.getString(R.string.mycar_leafpage_general_header_save_button)) }
        StartApp.await { backend.vehicleSettings.valueOf(VIN, "displaystyle") == "Sport" }
        // the favourites, asked for as the favourites page asks, are the car's
        val favorites = CoroutineScope(Dispatchers.IO).async { GlobalContext.get().get<MyCarProvider>().getFavoritesSettings(VIN) }
        StartApp.await { favorites.isCompleted }
        assertEquals(listOf("fav-1"), (runBlocking { favorites.await() } as MBResult.Success).data.activeFavorites?.map { it.uid })
    }

    /** Starts signed in as the data file's driver, whose profile in the car it connects; [prepare] runs once the data file is loaded. */
    private fun startWithProfile(prepare: () -> Unit = {}) = StartApp.startSignedIn(backend) { prepare() } as MainActivity

    /** The switch or radio button on screen labelled with the string [label]. */
    private fun labelled(label: Int): View? = app.getString(label).let { text -> shown { it is MBBaseAbstractCompoundButton && it.text == text } }

    /** Taps [view] (a design kit Compose view: its switch or button) as a user does; false if there is none. */
    private fun tap(view: View?): Boolean {
        val compose = view?.let { v -> find(v) { it is ViewRootForTest } } as ViewRootForTest? ?: return view?.performClick() == true
        fun click(node: SemanticsNode): Boolean =
            if (SemanticsActions.OnClick in node.config) { node.config[SemanticsActions.OnClick].action?.invoke(); true }
            else node.children.any { click(it) }
        return click(compose.semanticsOwner.unmergedRootSemanticsNode).also { StartApp.idle(1) }
    }

    /** Taps the row (a list's item) that shows [text]; false while none does. */
    private fun tapRow(text: String): Boolean = shown { it is ViewRootForTest && text in StartApp.drawnTexts(it) }
        ?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } }?.performClick() == true

    /** The view on screen (in any window) that [match] picks. */
    private fun shown(match: (View) -> Boolean): View? =
        StartApp.windows().reversed().firstNotNullOfOrNull { root -> find(root) { match(it) && it.isShown } }

    private fun find(view: View, match: (View) -> Boolean): View? = if (match(view)) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    companion object {
        const val VIN = "W1K2060421A000001"
        const val FLEET_USER = "fleet.driver@example.com"
        const val FLEET_PASSWORD = "604417"
        const val FLEET_VIN = "W1K2060421A000002"
    }
}
