package com.ixtatia.mycar

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.SleepSessionRecord
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbappfamily.transactions.TransactionsActivity
import com.ixtatia.mbmobilesdk.generated.DcChargingProfile
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.core.contract.health.HealthDataPermissionHelper
import com.ixtatia.mycar.core.contract.health.HealthDataServiceManager
import com.ixtatia.mycar.leafpage.energizingcoach.EnergizingCoachDialog
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.ZoomLevels
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.home.NewChinaWallBoxDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.MyWallBoxesDialog
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.ChargingProgramsDialog
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryDialog
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.ris.enterprise.core.databinding.FragmentMapBinding
import com.ixtatia.ris.enterprise.core.databinding.FragmentTitledListBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentMyChargingStationFormBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentMyChargingStationLocationBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemMyChargingStationBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemFilterMercedesMeChargeBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemFilterMinimumRatingBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemFilterPreferencesBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.LeafPageFilterDetailsBinding
import com.ixtatia.ris.enterprise.mymap.shared.databinding.FragmentLeafPageBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemMyChargingStationCdrVehicleSettingsBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemMyChargingStationVbrVehicleSettingsBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.MyChargingStationFormFragment
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypesItem
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.PlugType
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.stubs.backend.LocalBackend
import com.shawnlin.numberpicker.NumberPicker
import kotlinx.coroutines.runBlocking
import mercedesbenz.feature.legal.tou.AgreementsActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowPackageManager
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * Charging and energy, as a user reaches them once the app has started from its launcher against the local backends
 * (tools/start-data.json) and signed in through its own screens (StartApp): the battery page of the electric car.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppChargingTest {

    private val backend = LocalBackend()
    /** The user ids of the data file, the driver's first. */
    private var users = emptyList<String>()
    /** Whether the test signed in as the data file's EV driver (else as its driver). */
    private var ev = false

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /**
     * Signed in as the data file's driver (its plug-in hybrid), or as its EV driver ([ev]: the battery electric car, whose
     * own flags turn on the charging jobs that change the driver's pages), with the car's battery at [status] (attribute
     * to value: the car's state that the test sets), the phone [prepared] first.
     */
    private fun signedIn(status: Map<String, Any>, ev: Boolean = false, prepared: (Application) -> Unit = {}): Activity {
        this.ev = ev
        return StartApp.startSignedIn(backend, if (ev) EV_USER else USER, if (ev) EV_PASSWORD else PASSWORD) { ids ->
            users = ids
            status.forEach { (name, value) -> backend.vehicles.setAttribute(if (ev) EV_VIN else VIN, name, value) }
            prepared(ApplicationProvider.getApplicationContext())
        }
    }

    /** The page [T] on [main] once it shows (10 s at most). */
    private inline fun <reified T : Fragment> page(main: Activity): T {
        repeat(10) {
            (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()?.takeIf { it.view != null }?.let { return it }
            StartApp.idle(1)
        }
        error("${T::class.simpleName} did not open")
    }

    /** The battery page, opened with the app's link to it (as a message or another app opens it) while signed in. */
    private fun batteryPage(): Pair<Activity, VehicleBatteryDialog> {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("rismycar://page/charging")).setPackage(PACKAGE)
        val screens = StartApp.follow(link, if (ev) EV_USER else USER, if (ev) EV_PASSWORD else PASSWORD).filter { !it.isFinishing }
        repeat(10) {
            screens.firstOrNull { main -> (main as FragmentActivity).supportFragmentManager.fragments.any { it is VehicleBatteryDialog } }
                ?.let { main -> return main to page<VehicleBatteryDialog>(main) }
            StartApp.idle(1)
        }
        fun tree(f: Fragment): String = f.javaClass.simpleName + f.childFragmentManager.fragments.map { tree(it) }
        error("the battery page did not open on ${screens.map { it.javaClass.simpleName + (it as FragmentActivity).supportFragmentManager.fragments.map { f -> tree(f) } }} ${StartApp.windows().map { StartApp.drawnTexts(it) }}")
    }

    /**
     * The battery page shows the car's charge, electric range and max SOC as the car reports them; with charging
     * programs on, its charging programs row shows the selected program and opens the charging programs page, whose max
     * SOC control sends the picked max SOC to the car; with the departure time card on (the EV driver's flag), the card opens the departure time page.
     */
    @Test
    fun theBatteryPageShowsTheCarsChargeAndOpensItsChargingPrograms() {
        signedIn(mapOf("soc" to 64L, "rangeElectric" to 231L, "maxSoc" to 90L, "selectedChargeProgram" to 2L, "departureTimeMode" to 0L), ev = true)
        val (main, battery) = batteryPage()
        val texts = StartApp.drawnTexts(battery.requireView())
        // the charge and range, and the max SOC in the label of the charge limit
        assertTrue(texts.toString(), "64 %" in texts && "231 km" in texts && texts.any { it.endsWith(" 90 %") })
        val program = main.getString(R.string.mystar_leafpage_vehiclebattery_charge_program_home)
        assertTrue(texts.toString(), program in texts)
        assertTrue("the charging programs row opens", StartApp.press(program))
        // the page's max SOC control (the EV driver's flag ris-mycar-zev-maxsoc, the car's MAX_SOC parameter) at the car's
        // 90 %: 80 % picked and the page saved go to the car with its program
        val programs = page<ChargingProgramsDialog>(main)
        val maxSoc = main.getString(R.string.mystar_leafpage_charging_programs_additional_control_maxsoc_title)
        StartApp.await { StartApp.drawnTexts(programs.requireView()).let { maxSoc in it && it.any { t -> t.endsWith("90 %") } } }
        assertTrue(StartApp.press(maxSoc))
        StartApp.await { StartApp.windows().any { picker(it) != null } }
        StartApp.windows().firstNotNullOf { picker(it) }.let { it.value = it.displayedValues.indexOf("80 %") }
        assertTrue(StartApp.press(main.getString(R.string.mystar_leafpage_charging_programs_maxsoc_alert_done_title)))
        val save = programs.requireView().findViewById<View>(R.id.btn_save_text)
        StartApp.await { save.isShown }
        save.performClick()
        StartApp.await { backend.vehicles.attributeOf(EV_VIN, "maxSoc") == 80L }
        battery.requireView().findViewById<View>(R.id.departure_time).let { card -> StartApp.await { card.isShown }; card.performClick() }
        page<com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeDialog>(main)
    }

    /**
     * The standard program chosen on the charging programs page (opened from the battery page's programs row while the
     * car charges with its home program: the standard program's card, shown, then tapped to activate) goes to the car,
     * which then reports it, and the page marks it activated. The car's standard and home programs are the EV driver's
     * (the data file's).
     */
    @Test
    fun aChargingProgramChosenOnTheProgramsPageIsWhatTheCarThenReports() {
        signedIn(mapOf("soc" to 64L, "maxSoc" to 90L, "selectedChargeProgram" to 2L), ev = true)
        val (main, _) = batteryPage()
        assertTrue(StartApp.press(main.getString(R.string.mystar_leafpage_vehiclebattery_charge_program_home)))
        val page = page<ChargingProgramsDialog>(main)
        // the user swipes to the standard program's card (the first) and taps it
        val pager = page.requireView().findViewById<ViewPager2>(R.id.view_pager_programs)
        StartApp.await { pager.currentItem == 1 }
        pager.currentItem = 0
        val standard = main.getString(R.string.mystar_leafpage_chargingprograms_default_label)
        StartApp.awaitTexts { standard in it }
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        StartApp.await { backend.vehicles.attributeOf(EV_VIN, "selectedChargeProgram") == 0L }
        StartApp.await { pager.currentItem == 0 && StartApp.drawnTexts(pager).count { it == main.getString(R.string.mystar_leafpage_charging_programs_program_activated) } == 1 }
    }

    /**
     * A charging break added on the charging breaks page (the battery page's charging breaks row, its add button, the
     * duration picker's save, the page's save) goes to the car as its charging break timers, and the car carries it out
     * (charging breaks: the EV driver's flag).
     */
    @Test
    fun aChargingBreakAddedFromTheBatteryPageGoesToTheCar() {
        signedIn(mapOf("soc" to 64L, "maxSoc" to 90L, "selectedChargeProgram" to 0L), ev = true)
        val (main, _) = batteryPage()
        val row = main.getString(R.string.mystar_leafpage_chargingbreaks_title)
        StartApp.awaitTexts { row in it }
        assertTrue(StartApp.press(row))
        page<com.ixtatia.mycar.screen.leafpage.zev.chargingbreaks.ChargingBreaksDialog>(main)
        val add = main.getString(R.string.mystar_leafpage_chargingbreaks_addnewchargingbreak_button)
        StartApp.awaitTexts { add in it }
        assertTrue(StartApp.press(add))
        val picked = main.getString(R.string.mystar_leafpage_chargingbreaks_durationpicker_save_button)
        StartApp.awaitTexts { picked in it }
        assertTrue(StartApp.press(picked))
        StartApp.await { StartApp.press(main.getString(R.string.mycar_leafpage_general_header_save_button)) }
        StartApp.await { backend.vehicles.commandsOf(EV_VIN).any { it.first == "CHARGINGBREAKCLOCKTIMERCONFIGURE" } }
    }

    /**
     * A charging schedule set on the schedule charging page (the battery page's schedule charging row, its add button,
     * the time picker's start 07:00 and end 09:30, Done, the page's save) goes to the car, which then reports it as its
     * charging timer (schedule charging: the EV driver's flag).
     */
    @Test
    fun aChargingScheduleSetFromTheBatteryPageIsWhatTheCarThenReports() {
        signedIn(mapOf("soc" to 64L, "maxSoc" to 90L, "selectedChargeProgram" to 0L), ev = true)
        val (main, battery) = batteryPage()
        val row = battery.requireView().findViewById<View>(R.id.schedule_charging)
        StartApp.await { row.isShown }
        row.performClick()
        page<com.ixtatia.mycar.leafpage.schedulecharging.ScheduleChargingDialog>(main)
        val add = main.getString(R.string.mystar_leafpage_schedulecharging_addschedule_button_title)
        StartApp.awaitTexts { add in it }
        assertTrue(StartApp.press(add))
        StartApp.await { StartApp.windows().sumOf { timePickers(it).size } == 2 }
        val (start, end) = StartApp.windows().flatMap { timePickers(it) }
        start.hour = 7
        start.minute = 0
        end.hour = 9
        end.minute = 30
        assertTrue(StartApp.press(main.getString(R.string.mystar_leafpage_schedulecharging_picker_done_button)))
        StartApp.await { StartApp.press(main.getString(R.string.leafpage_save_changes)) }
        StartApp.await {
            (backend.vehicles.attributeOf(EV_VIN, "chargingTimer") as? com.ixtatia.mbmobilesdk.generated.ChargingTimer)?.entries?.singleOrNull()
                ?.let { it.start_time_hour == 7 && it.start_time_min == 0 && it.end_time_hour == 9 && it.end_time_min == 30 } == true
        }
    }

    /**
     * The max SOC picked on the battery page (its charge limit card, the picker, Save) goes to the car, which then
     * reports it, and the page's charge limit shows it; its fast charging switch shows the car's DC charging profile.
     */
    @Test
    fun theMaxSocPickedOnTheBatteryPageIsWhatTheCarThenReports() {
        signedIn(mapOf("soc" to 64L, "maxSoc" to 90L, "selectedChargeProgram" to 0L))
        val (main, battery) = batteryPage()
        battery.requireView().findViewById<View>(R.id.target_soc_indicator_card_view).performClick()
        StartApp.await { StartApp.windows().any { picker(it) != null } }
        val picker = StartApp.windows().firstNotNullOf { picker(it) }
        picker.value = picker.displayedValues.indexOf("80 %")
        assertTrue("the picker saves", StartApp.press(main.getString(R.string.mycar_leafpage_maxsoc_alert_save_title)))
        StartApp.await { backend.vehicles.attributeOf(VIN, "maxSoc") == 80L }
        StartApp.awaitTexts { texts -> texts.any { it.endsWith(" 80 %") } }
        // fast charging (flag ris-mystar-fast-charging, the car's feature "fastCharging", no charging programs): its switch
        // is on while the car reports no silent profile, enabled once the car DC charges, off once it reports silent/eco
        val fast = { battery.requireView().findViewById<View>(R.id.additional_control_fast_charging).findViewById<MBSwitch>(R.id.switch_toggle) }
        StartApp.await { fast().isShown && fast().checked && !fast().isEnabled }
        backend.vehicles.setAttribute(VIN, "chargingStatus", 14L)
        StartApp.await { fast().isEnabled }
        backend.vehicles.setAttribute(VIN, "dcChargingProfile", DcChargingProfile.DC_CHARGING_PROFILE_SILENT_ECO)
        StartApp.await { fast().isShown && !fast().checked }
    }

    /**
     * The min SOC picked on the battery page while the car discharges with bidirectional charging on (its charge limit
     * card then shows the min SOC; the picker, Save) goes to the car, which then reports it, and the card shows it.
     */
    @Test
    fun theMinSocPickedOnTheBatteryPageIsWhatTheCarThenReports() {
        signedIn(mapOf("soc" to 64L, "maxSoc" to 90L, "selectedChargeProgram" to 0L, "chargingStatus" to 7L, "bidirectionalChargingActive" to true)) {
            backend.vehicles.setAttribute(VIN, "minSoc", 30L, "PERCENT")
        }
        val (main, battery) = batteryPage()
        StartApp.awaitTexts { texts -> texts.any { it.endsWith(" 30 %") } }
        battery.requireView().findViewById<View>(R.id.target_soc_indicator_card_view).performClick()
        StartApp.await { StartApp.windows().any { picker(it) != null } }
        val picker = StartApp.windows().firstNotNullOf { picker(it) }
        picker.value = picker.displayedValues.indexOf("40 %")
        assertTrue("the picker saves", StartApp.press(main.getString(R.string.mycar_leafpage_maxsoc_alert_save_title)))
        StartApp.await { backend.vehicles.attributeOf(VIN, "minSoc") == 40L }
        StartApp.awaitTexts { texts -> texts.any { it.endsWith(" 40 %") } }
    }

    /**
     * With the car parked (ignition locked) and not charging, the cable plugged in while the battery page is open and
     * locked in the AC coupler by the car: the page's button unlocks it; confirmed, the car stops its charge coupler
     * and then reports it unlocked, and the page offers Start charging again (the EV driver's: its flag and the car's
     * charge coupler stop command).
     */
    @Test
    fun theCableLockedInTheCarIsUnlockedFromTheBatteryPage() {
        signedIn(mapOf("soc" to 64L, "maxSoc" to 90L, "selectedChargeProgram" to 0L), ev = true)
        val (main, _) = batteryPage()
        val start = main.getString(R.string.mystar_charging_start_charging)
        StartApp.awaitTexts { start in it }
        backend.vehicles.setAttribute(EV_VIN, "chargeCouplerAcStatus", 0L)
        backend.vehicles.setAttribute(EV_VIN, "chargeCouplerAcLockStatus", 0L)
        val unlock = main.getString(R.string.mystar_leafpage_zev_unlock_cable_button_title)
        StartApp.awaitTexts { unlock in it }
        assertTrue(StartApp.press(unlock))
        StartApp.await { StartApp.press(main.getString(R.string.mystar_generic_confirm)) }
        StartApp.await { backend.vehicles.attributeOf(EV_VIN, "chargeCouplerAcLockStatus") == 1L }
        StartApp.awaitTexts { start in it && unlock !in it }
    }

    /**
     * With the charging power limitations (v2) on (the EV driver's flag) and the car AC charging, the battery page's
     * charging power row opens the charging limitation page, which names AC charging as what limits the power.
     */
    @Test
    fun theChargingPowerRowOpensTheLimitationsTheCarReports() {
        signedIn(mapOf("soc" to 64L, "maxSoc" to 90L, "selectedChargeProgram" to 0L, "chargingStatus" to 13L, "chargingPower" to 7.4), ev = true)
        val (main, _) = batteryPage()
        val row = main.getString(R.string.mystar_leafpage_vehiclebattery_charging_power_limitation_title)
        StartApp.awaitTexts { row in it }
        assertTrue(StartApp.press(row))
        page<com.ixtatia.mycar.leafpage.charginglimitation.ChargingLimitationDialog>(main)
        StartApp.awaitTexts { main.getString(R.string.mystar_leafpage_charging_power_limitation_ac_charging_title) in it }
    }

    /**
     * Start charging on the battery page (opened from the vehicle tab's battery widget) asks for the charging point:
     * with the camera declined, the point's id typed by hand finds its pool (the stations API), whose details then
     * open on the map; with star ratings on (the EV driver's flags), the user's charging contract for the car (the data
     * file's, at the stations API's customer information) shows the rating item of the pool's provider; with credit
     * information on, the user's residual credit.
     */
    @Test
    fun aChargingPointTypedOnTheBatteryPageOpensWithItsDetailsOnTheMap() {
        val main = publicCharging(ev = true)
        stationPage(main)
        StartApp.awaitTexts { texts -> "Königstraße charging" in texts && texts.any { it.startsWith("Königstraße 1") } }
        StartApp.await { StartApp.windows().any { it.findViewById<View>(R.id.rating_view)?.isShown == true } }
        // with credit information on, the user's residual credit (the stations API's: 120 kWh in the data file) shows on the pool's page
        StartApp.awaitTexts { "120.0 kWh" in it }
    }

    /** A charging point id typed with a slip (no such point at the stations API) is answered on the page: no station found. */
    @Test
    fun anUnknownChargingPointIdFindsNoStation() {
        val main = publicCharging()
        stationPage(main, "DE*STR*E0001*7")
        StartApp.awaitTexts { main.getString(R.string.mystar_qr_code_scan_no_charging_station_found) in it }
    }

    /**
     * The map's charging stations button (signed in as the data file's EV driver; on the map tab moved to the streets of
     * the data file's pool, as a user does)
     * lists the pool in the map's area (the stations API's area search); the pool's page shows the tariff of its
     * charging points (the stations API's tariffs: 0.59 EUR per kWh in the data file), their estimated costs and the
     * driver's residual credit. Its pictures row (the EV driver's flag) shows the pool's picture, a tap opens the gallery
     * (its view made anew, its count stays).
     * Its share button (the EV driver's flag) shares the pool's name and address to another app;
     * its route button plans the route there from the car (range assist, the driver's router, asked for it); the map's
     * code reader button (the EV driver's flag) opens the charging point's code reader, which asks for the camera and,
     * declined, offers the id typed by hand.
     */
    @Test
    fun theMapsChargingStationsButtonListsThePoolInTheAreaWithItsTariffRouteAndCodeReader() {
        val main = chargingStationsOnTheMap()
        StartApp.awaitTexts { "Königstraße charging" in it }
        assertTrue(StartApp.press("Königstraße charging"))
        StartApp.awaitTexts { EVSE in it }
        // its nearby card (the EV driver's flag ris-mystar-emsp-nearby-information): the data's pool's cafe and train station
        val nearby = listOf("mystar_charging_point_near_by_type_food", "mystar_charging_point_near_by_type_train_station").map { main.getString(main.resources.getIdentifier(it, "string", PACKAGE)) }
        // the page's list is longer than the screen: the user scrolls it down to what is checked (at its foot back to its top)
        fun scrolledTo(shown: () -> Boolean) = StartApp.await { shown() || false.also {
            StartApp.windows().firstNotNullOfOrNull { it.findViewById<RecyclerView>(R.id.charging_detail_container)?.takeIf(View::isShown) }
                ?.run { if (canScrollVertically(1)) scrollBy(0, 400) else scrollToPosition(0) } } }
        scrolledTo { StartApp.windows().flatMap { StartApp.drawnTexts(it) }.containsAll(nearby) }
        // its availability prognosis (the EV driver's flag ris-mystar-emsp-availability-prognosis): today's 24 hours of the data's pool's statistics
        scrolledTo { StartApp.windows().any { w -> w.findViewById<com.github.mikephil.charting.charts.BarChart>(R.id.chart_popular_times)?.data?.entryCount == 24 } }
        // its pictures (the EV driver's flag ris-mystar-emsp-pictures): the data's pool's picture, loaded from the stations API; a tap opens the gallery
        fun picture(v: View): View? = if (v.isShown && DataBindingUtil.getBinding<ViewDataBinding>(v) is com.ixtatia.ris.enterprise.mymap.databinding.ItemPictureBinding) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { picture(g.getChildAt(it)) } }
        scrolledTo { StartApp.windows().firstNotNullOfOrNull { picture(it) }?.let { ((it as ViewGroup).getChildAt(0) as android.widget.ImageView).drawable } != null }
        assertTrue(StartApp.windows().firstNotNullOfOrNull { picture(it) }!!.performClick())
        fun galleryPicture(v: View): android.widget.ImageView? = (DataBindingUtil.getBinding<ViewDataBinding>(v) as? com.ixtatia.ris.enterprise.mymap.databinding.ItemPictureGalleryBinding)
            ?.let { (v as ViewGroup).getChildAt(0) as android.widget.ImageView } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { galleryPicture(g.getChildAt(it)) } }
        StartApp.await { fragments(main).any { it is com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryLeafPage && it.isResumed } }
        StartApp.await { StartApp.windows().firstNotNullOfOrNull { galleryPicture(it) }?.drawable != null }
        // the gallery's view made anew (as on coming back to it) counts each picture once
        val gallery = fragments(main).filterIsInstance<com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryLeafPage>().single()
        fun galleryCount(v: View): String? = (DataBindingUtil.getBinding<ViewDataBinding>(v) as? com.ixtatia.ris.enterprise.mymap.databinding.LeafpagePictureGalleryBinding)
            ?.title?.text?.toString() ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { galleryCount(g.getChildAt(it)) } }
        val count = galleryCount(gallery.view!!)!!
        gallery.parentFragmentManager.beginTransaction().detach(gallery).commitNow()
        gallery.parentFragmentManager.beginTransaction().attach(gallery).commitNow()
        StartApp.idle(1)
        assertEquals(count, galleryCount(gallery.view!!))
        @Suppress("DEPRECATION") gallery.dialog!!.onBackPressed()
        StartApp.idle(1)
        // the pool page's action buttons (an included item: the button inside the one of that id)
        fun action(name: String) = StartApp.windows().firstNotNullOfOrNull { w -> w.findViewById<View>(main.resources.getIdentifier(name, "id", PACKAGE))
            ?.takeIf { it.isShown }?.findViewById<View>(main.resources.getIdentifier("button", "id", PACKAGE)) }
        scrolledTo { action("share") != null }
        assertTrue(action("share")!!.performClick())
        @Suppress("DEPRECATION") val shared = Shadows.shadowOf(main.application).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!, "Königstraße charging" in shared.getStringExtra(Intent.EXTRA_TEXT)!!)
        scrolledTo { StartApp.press(EVSE) }
        // the driver's battery electric car, below its max SOC: the point's estimated costs (the stations API's: 23.6 EUR in the data file)
        StartApp.awaitTexts { texts -> texts.any { "23.6" in it || "23,6" in it } }
        // the driver's residual credit (the stations API's: 120 kWh in the data file)
        StartApp.awaitTexts { "120.0 kWh" in it }
        val costs = { StartApp.windows().firstNotNullOfOrNull { it.findViewById<View>(R.id.costs_details)?.takeIf { b -> b.isShown } } }
        StartApp.await { costs() != null }
        costs()!!.performClick()
        StartApp.awaitTexts { texts -> texts.any { "0.59" in it || "0,59" in it } }
        // the tariff's page closed (the back key on it), the pool page's route button
        @Suppress("DEPRECATION") fragments(main).filterIsInstance<androidx.fragment.app.DialogFragment>().single { it.isResumed }.dialog!!.onBackPressed()
        StartApp.idle(1)
        scrolledTo { action("route") != null }
        assertTrue(action("route")!!.performClick())
        StartApp.await { backend.routing.requestsOf(EV_VIN).isNotEmpty() }
        val asked = backend.routing.requestsOf(EV_VIN).last()
        assertEquals(listOf(48.7758, 9.1829), asked.getJSONObject("origin").let { listOf(it.getDouble("latitude"), it.getDouble("longitude")) })

        listOf(PackageManager.FEATURE_CAMERA, PackageManager.FEATURE_CAMERA_ANY).forEach { Shadows.shadowOf(main.packageManager).setSystemFeature(it, true) }
        val reader = binding<FragmentMapBinding>(main)!!.qrReaderFab
        StartApp.await { reader.isShown }
        assertTrue(reader.performClick())
        val decline = main.getString(R.string.mystar_android_permission_prompt_decline)
        StartApp.awaitTexts { decline in it }
        assertTrue(StartApp.press(decline))
        StartApp.awaitTexts { main.getString(R.string.mystar_qr_code_enter_id_manually) in it }
    }

    /**
     * The map's charging filters (the charging stations' quick filters, flag ris-mystar-mercedes-me-charge-filtering, the
     * EV driver's): the pools in the area are listed; the user taps the top charging power chip and the stations API's area search,
     * asked for that power, finds none (the data file's pools charge at 22 kW): the list lists none.
     */
    @Test
    fun mapChargingStationsFilteredByTopPowerListNoneSlower() {
        val main = chargingStationsOnTheMap()
        val category = { binding<com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentCategorySearchNewBinding>(main) }
        fun listed() = category()?.viewModel?.placesList?.value.orEmpty().filterIsInstance<com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ChargingStationItem>().size
        StartApp.await { listed() == 2 }
        val topPower = category()!!.viewModel!!.quickFilterList.value.indexOfFirst {
            (it as? com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.items.QuickFilterItem)?.filterItem ==
                com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingQuickFilter.MaxKw }
        category()!!.filterList.scrollToPosition(topPower)
        StartApp.idle(1)
        assertTrue(StartApp.press(main.getString(com.ixtatia.ris.enterprise.mymap.shared.R.string.mystar_emsp_quick_filter_max_kw)))
        StartApp.await { listed() == 0 }
    }

    /**
     * The map's charging filters that the pools' own marks decide (flag ris-mystar-emsp-filter-mb-station, the EV
     * driver's, adds the recommendation chip): the data file's two pools in the area are listed, the second not
     * recommended, started by charge card only and rated 4.5 stars by its users; the user taps the recommendation chip and
     * the stations API's area search, asked for recommended pools, keeps the recommended one only. The chip
     * tapped off, the app and car chip (the EV driver's flag ris-mystar-emsp-charge-access-app-mbux-filter, service 683)
     * keeps the pool started from the app or the car (the first) only; tapped off, the four stars chip (its flag
     * ris-mystar-mmc-quick-filter-star-ratings) keeps the rated one only. Tapped off, the category's filter page offers
     * the minimum rating, app only and intelligent finder options, and its charge card option switched on and saved keeps
     * the pool started by charge card only (flags ris-mystar-mmc-filtering-star-ratings, -emsp-charge-access-app-filter,
     * -emsp-intelligent-finder, -emsp-charge-card: the EV driver's).
     */
    @Test
    fun recommendedChargingStationsChipKeepsTheRecommendedPoolOnly() {
        val main = chargingStationsOnTheMap()
        val category = { binding<com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentCategorySearchNewBinding>(main) }
        fun listed() = category()?.viewModel?.placesList?.value.orEmpty().filterIsInstance<com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ChargingStationItem>().map { it.poiName.value }
        // a quick filter's chip, its row scrolled to it, tapped as a user does
        fun tap(filter: com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingQuickFilter, title: Int) {
            category()!!.filterList.scrollToPosition(category()!!.viewModel!!.quickFilterList.value.indexOfFirst {
                (it as? com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.items.QuickFilterItem)?.filterItem == filter })
            StartApp.idle(1)
            assertTrue(StartApp.press(main.getString(title)))
        }
        StartApp.await { listed().size == 2 }
        tap(com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingQuickFilter.MercedesRecommendation, com.ixtatia.ris.enterprise.mymap.shared.R.string.mystar_emsp_quick_filter_mb_recommendation)
        StartApp.await { listed() == listOf("Königstraße charging") }
        StartApp.awaitTexts { "Königstraße charging" in it && "Schlossplatz charging" !in it }
        tap(com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingQuickFilter.MercedesRecommendation, com.ixtatia.ris.enterprise.mymap.shared.R.string.mystar_emsp_quick_filter_mb_recommendation)
        StartApp.await { listed().size == 2 }
        tap(com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingQuickFilter.MercedesMeAppMbux, com.ixtatia.ris.enterprise.mymap.shared.R.string.mystar_emsp_quick_filter_mercedes_me_app_and_mbux)
        StartApp.await { listed() == listOf("Königstraße charging") }
        tap(com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingQuickFilter.MercedesMeAppMbux, com.ixtatia.ris.enterprise.mymap.shared.R.string.mystar_emsp_quick_filter_mercedes_me_app_and_mbux)
        StartApp.await { listed().size == 2 }
        tap(com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingQuickFilter.Rating4Stars, com.ixtatia.ris.enterprise.mymap.shared.R.string.mystar_emsp_quick_filter_mercedes_rating_4)
        StartApp.await { listed() == listOf("Schlossplatz charging") }
        tap(com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingQuickFilter.Rating4Stars, com.ixtatia.ris.enterprise.mymap.shared.R.string.mystar_emsp_quick_filter_mercedes_rating_4)
        StartApp.await { listed().size == 2 }

        // the category's filter page: its free of charge option (the EV driver's flag) switched on (the switch after its
        // title) and saved keeps the data's free pool (payment NO_PAYMENT)
        fun <T : ViewDataBinding> item(type: Class<T>) = StartApp.windows().firstNotNullOfOrNull { w ->
            find(w) { type.isInstance(DataBindingUtil.getBinding<ViewDataBinding>(it)) }?.let { type.cast(DataBindingUtil.getBinding<ViewDataBinding>(it)) } }
        fun switchAfter(title: View) = (title.parent as ViewGroup).let { row -> row.getChildAt(row.indexOfChild(title) + 1) as android.widget.CompoundButton }
        fun free() = StartApp.await { item(ItemFilterPreferencesBinding::class.java)?.chargingStationFilterFreeOfCharge?.isShown == true }
            .let { switchAfter(item(ItemFilterPreferencesBinding::class.java)!!.chargingStationFilterFreeOfCharge).apply { performClick() } }
        fun save() = StartApp.await { item(FragmentLeafPageBinding::class.java)?.buttonSaveText?.isShown == true }
            .also { assertTrue(item(FragmentLeafPageBinding::class.java)!!.buttonSaveText.performClick()) }
        assertTrue(category()!!.detailFilter.performClick())
        assertTrue(free().isChecked)
        save()
        StartApp.await { listed() == listOf("Königstraße charging") }
        // again: free of charge off; its minimum rating, app only and intelligent finder options offered; its charge card
        // option (each the EV driver's flag) switched on and saved
        assertTrue(category()!!.detailFilter.performClick())
        assertFalse(free().isChecked)
        StartApp.await { item(LeafPageFilterDetailsBinding::class.java)?.itemList?.let { list -> list.scrollToPosition(list.adapter!!.itemCount - 1); item(ItemFilterMercedesMeChargeBinding::class.java)?.mmeCard?.isShown } == true }
        val access = item(ItemFilterMercedesMeChargeBinding::class.java)!!
        assertTrue(access.mmeAppOnly.isShown && access.intelligentFinder.isShown && item(ItemFilterMinimumRatingBinding::class.java) != null)
        val chargeCard = switchAfter(access.mmeCard)
        chargeCard.performClick()
        assertTrue(chargeCard.isChecked)
        save()
        StartApp.await { listed() == listOf("Schlossplatz charging") }
    }

    /**
     * The app's link to the charging stations (rismycar://page/charging-station, as a message or another app opens it),
     * taken by the EV driver's main screen: the map opens its charging stations around the car (parked near the data
     * file's pool) and lists the pool (after the home's charging card, its entries).
     */
    @Test
    fun theChargingStationLinkListsThePoolNearTheCarOnTheMap() {
        val main = StartApp.startSignedIn(backend, EV_USER, EV_PASSWORD) { ids -> users = ids } as MainActivity
        // First the home's charging card (its flags for the EV driver, services 683 and 716), with its charge and view on map
        // buttons: its transactions entry opens the charging transactions, beside its contracts entry; more options opens the
        // battery page with its view on map button.
        val entries = listOf(R.string.mystar_charging_dashboard_transactions_button_title, R.string.mystar_charging_dashboard_contracts_button_title,
            R.string.mystar_charging_dashboard_button_more_options).map(main::getString)
        StartApp.awaitTexts { it.containsAll(entries + listOf(R.string.mystar_charging_start_charging, R.string.mystar_leafpage_vehiclebattery_view_on_map).map(main::getString)) }
        // (its warning line heads with the car's battery heat warning: flag ris-mystar-thermal-propagation, the car's event)
        val heat = main.getString(R.string.mystar_home_alerts_thermal_propagation_title)
        StartApp.awaitTexts { texts -> texts.any { it.startsWith(heat) } }
        assertTrue(StartApp.press(entries.first()))
        StartApp.await { Shadows.shadowOf(main).nextStartedActivity?.component?.className == TransactionsActivity::class.java.name }
        assertTrue(StartApp.press(entries.last()))
        val battery = page<VehicleBatteryDialog>(main)
        StartApp.await { battery.requireView().findViewById<View>(R.id.layout_action_secondary)?.isShown == true }
        battery.dismiss()
        val category = { binding<com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentCategorySearchNewBinding>(main) }
        // the main screen takes the link once the car's services are known (before, it drops it)
        StartApp.await { category() != null || main.onRedirectToDeepLink("rismycar://page/charging-station").also { StartApp.idle(2) }.let { category() != null } }
        StartApp.press(main.getString(R.string.mystar_android_permission_prompt_decline))
        StartApp.awaitTexts { "Königstraße charging" in it }
    }

    /**
     * Signed in as the data file's EV driver (whose own flags and car, service 716, turn the map's charging stations
     * on), the map tab moved to the streets of the data file's pool and its charging stations button
     * pressed, as a user does.
     */
    private fun chargingStationsOnTheMap(user: String = EV_USER, password: String = EV_PASSWORD): Activity {
        val main = StartApp.startSignedIn(backend, user, password) { ids -> users = ids }
        main.findViewById<View>(main.resources.getIdentifier("id_map_tab", "id", main.packageName)).performClick()
        StartApp.idle(5)
        StartApp.press(main.getString(R.string.mystar_android_permission_prompt_decline))
        GlobalContext.get().get<MapManager>().myMap.zoomTo(GeoCoordinate(48.7784, 9.18), ZoomLevels.STREET, false)
        StartApp.idle(2)
        fun described(v: View): View? = if (v.contentDescription?.toString() == "charging_station_icon") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { described(g.getChildAt(it)) } }
        StartApp.await { StartApp.windows().any { described(it) != null } }
        val icon = StartApp.windows().firstNotNullOf { described(it) }
        assertTrue(generateSequence(icon) { it.parent as? View }.first { it.isClickable }.performClick())
        return main
    }

    /**
     * A charging point's "activate contract" button (flag ris-mystar-charging-station-unlocking-option-activate-contract-cta-button,
     * the data file's contract driver's: the owner of a car whose public charging, service 683, is not active): the data
     * file's second pool (paid by contract, one charging point) shows it on its page; pressed, it opens the car's service
     * activation. Back on the home, the charge service activation card (ris-mystar-show-missing-charge-activation-card)
     * and the charging card's activate entry (ris-mystar-home-screen-charging-card-activte-service), tapped with a finger,
     * open it too. There the owner (the service's ACTIVATE right) activates all: no national terms are pending, the vehicle
     * backend holds 683 active and the page shows its group all activated. In a JVM of its own (OwnJvm.kt), as the
     * other charging station tests.
     */
    @Test
    fun contractActivationButtonOnAPoolPageOpensTheServiceActivation() {
        val main = chargingStationsOnTheMap("contract.driver@example.com", "846205")
        StartApp.awaitTexts { "Schlossplatz charging" in it }
        assertTrue(StartApp.press("Schlossplatz charging"))
        fun button(v: View): View? = if (v is com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { button(g.getChildAt(it)) } }
        fun payment(v: View): View? = v.takeIf { DataBindingUtil.getBinding<ViewDataBinding>(it) is com.ixtatia.ris.enterprise.mymap.databinding.ItemChargingPointPaymentBinding }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { payment(g.getChildAt(it)) } }
        val activate = { StartApp.windows().firstNotNullOfOrNull { w -> payment(w)?.let { button(it) } } }
        StartApp.await { activate() != null }
        assertTrue(activate()!!.performClick())
        var opened: Intent? = null
        val activation = { StartApp.await { listOfNotNull(Shadows.shadowOf(main).nextStartedActivity, Shadows.shadowOf(main.application).nextStartedActivity)
            .firstOrNull { it.component?.className?.endsWith("ServiceActivationActivity") == true }?.also { opened = it } != null } }
        activation()
        main.findViewById<View>(main.resources.getIdentifier("id_home_tab", "id", main.packageName)).performClick()
        for (id in listOf(R.id.activate_button, R.id.activate_purchase_button)) {
            val button = { StartApp.windows().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { b -> b.isShown } } }
            StartApp.await { button() != null }
            while (listOfNotNull(Shadows.shadowOf(main).nextStartedActivity, Shadows.shadowOf(main.application).nextStartedActivity).isNotEmpty()) Unit
            // a finger's tap through the window (the card's other views must not take it), the button scrolled into view
            button()!!.requestRectangleOnScreen(android.graphics.Rect(0, 0, button()!!.width, button()!!.height), true)
            StartApp.idle(1)
            val at = IntArray(2).also { button()!!.getLocationInWindow(it) }.let { android.graphics.PointF(it[0] + button()!!.width / 2f, it[1] + button()!!.height / 2f) }
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                MotionEvent.obtain(0, 0, action, at.x, at.y, 0).also { button()!!.rootView.dispatchTouchEvent(it); it.recycle() }
            activation()
        }
        // the service activation's groups: the owner activates all (public charging, 683, the one inactive service)
        val page = StartApp.follow(opened, "", "").last()
        StartApp.await { StartApp.press(page.getString(R.string.activate_services_activate_all_services_button_title)) }
        StartApp.await { backend.vehicles.serviceStatus("W1K2060421A000007", 683) == "ACTIVE" }
        StartApp.awaitTexts { "9 of 9 activated" in it }
    }

    /**
     * The national terms (NATCON) before a service is activated: the data file's national terms driver (its account's
     * country, KR, has national terms that it has not accepted) presses activate on its car's public charging (683), the
     * page that the home's charge service activation card opens; the page asks for the terms first (AgreementsActivity,
     * NATCON), which show their text and checkbox. Closed without accepting, the service stays inactive; ticked and
     * saved, the agreements backend holds the acceptance and the vehicle backend the service active. In a JVM of its own.
     */
    @Test
    fun nationalTermsAreAcceptedBeforeTheServiceIsActivated() {
        val main = StartApp.startSignedIn(backend, "national-terms.driver@example.com", "527396") { users = it }
        val card = { StartApp.windows().firstNotNullOfOrNull { it.findViewById<View>(R.id.activate_button)?.takeIf { b -> b.isShown } } }
        StartApp.await { card() != null }
        assertTrue(tap(card()))
        var opened: Intent? = null
        StartApp.await { listOfNotNull(Shadows.shadowOf(main).nextStartedActivity, Shadows.shadowOf(main.application).nextStartedActivity)
            .firstOrNull { it.component?.className?.endsWith("ServiceActivationActivity") == true }?.also { opened = it } != null }
        val page = StartApp.follow(opened, "", "").last()
        // activate: the national terms' screen, closed (as its close button does) or ticked and saved
        fun terms(accept: Boolean) {
            StartApp.await { StartApp.press(page.getString(R.string.services_activate_button)) }
            var asked: Intent? = null
            StartApp.await { generateSequence { Shadows.shadowOf(page).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == AgreementsActivity::class.java.name }?.also { asked = it } != null }
            val screen = Robolectric.buildActivity(AgreementsActivity::class.java, asked).setup()
            StartApp.awaitTexts { "I accept the national terms of use of Korea *" in it }
            val view = { id: Int -> StartApp.windows().reversed().firstNotNullOfOrNull { it.findViewById<View>(id) } }
            if (accept) assertTrue(tap(view(R.id.checkbox)) && tap(view(R.id.btn_save)))
            else screen.get().onBackPressedDispatcher.onBackPressed()
            StartApp.await { screen.get().isFinishing }
            Shadows.shadowOf(page).receiveResult(asked, Shadows.shadowOf(screen.get()).resultCode, Shadows.shadowOf(screen.get()).resultIntent)
            screen.pause().stop().destroy()
        }
        terms(accept = false)
        StartApp.idle(3)
        assertEquals("INACTIVE", backend.vehicles.serviceStatus("W1K2060421A000008", 683))
        terms(accept = true)
        StartApp.await { backend.vehicles.serviceStatus("W1K2060421A000008", 683) == "ACTIVE" }
        assertEquals("ACCEPTED", backend.agreements.acceptanceOf(users.last(), "NATCON_KR_TERMS"))
    }

    /**
     * My charging stations (the map's settings, their row for the user's own stations): a station added there (its
     * place on the map, then its name, address, charging speed and tariff, saved) is kept by the stations API and listed;
     * opened again for edit (its edit icon), it shows its tariff. The first visit shows two tutorials: the user closes
     * the list's and pages through the place's. My charging stations are the EV driver's (its flag), beside its own "Carport".
     */
    @Test
    fun myChargingStationsAddedOnTheMapIsKeptAndListed() {
        val main = signedIn(emptyMap(), ev = true)
        openMyChargingStations(main)
        val add = main.getString(R.string.mystar_emsp_my_charging_stations_add)
        StartApp.awaitTexts { add in it }
        assertTrue(StartApp.press(add))
        StartApp.await { binding<FragmentMyChargingStationLocationBinding>(main) != null }
        // the place's tutorial, paged through: next, then got it on its second page
        val next = main.getString(R.string.mystar_emsp_my_charging_stations_tutorial_next_button_title)
        val gotIt = main.getString(R.string.mystar_emsp_my_charging_stations_tutorial_got_it_button_title)
        StartApp.awaitTexts { next in it && main.getString(R.string.mystar_emsp_my_charging_stations_tutorial_move_pin_text) in it }
        assertTrue(StartApp.press(next))
        StartApp.awaitTexts { gotIt in it && main.getString(R.string.mystar_emsp_my_charging_stations_tutorial_zoom_text) in it }
        assertTrue(StartApp.press(gotIt))
        StartApp.awaitTexts { gotIt !in it }
        StartApp.idle(2)
        assertTrue(binding<FragmentMyChargingStationLocationBinding>(main)!!.btnNext.performClick())
        val save = main.getString(R.string.mystar_emsp_my_charging_stations_save)
        fun fields(v: View): List<EditText> = (v as? EditText)?.let { listOf(it) } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { fields(g.getChildAt(it)) } }.orEmpty()
        // name, street, house number, postal code, city, charging speed (kW), tariff: the form's list shows them first
        StartApp.await { fragments(main).firstOrNull { it is MyChargingStationFormFragment }?.view?.let { fields(it).size >= 7 } == true }
        val form = fields(fragments(main).first { it is MyChargingStationFormFragment }.requireView())
        form.zip(listOf("Garage", "Königstraße", "3", "70173", "Stuttgart", "11", "0.30")).forEach { (field, text) -> field.setText(text) }
        StartApp.idle(1)
        // the save button ends the form's list, below its fold (the station's address and picture above it): the user scrolls to it
        StartApp.await { formScrolled(main) { StartApp.press(save) } }
        val garage = { backend.charging.myStationsOf(users[4]).singleOrNull { it.getString("name") == "Garage" } }
        StartApp.await { garage() != null }
        assertTrue(garage().toString(), garage()!!.getInt("chargingSpeed") == 11)
        StartApp.awaitTexts { "Garage" in it }
        // opened again (its edit icon), the form shows its tariff: the stations API's, asked by the EVSE id it gave the station
        StartApp.await { fragments(main).none { it is MyChargingStationFormFragment } }
        StartApp.await { edited(main, "Garage") }
        StartApp.await { fragments(main).firstOrNull { it is MyChargingStationFormFragment }?.view?.let { form -> StartApp.drawnTexts(form).any { "0.3" in it || "0,3" in it } } == true }
    }

    /** The form's plug type tapped while it saves (blocking) changes none: the chosen one stays the station's. */
    @Test
    fun aPlugTypeTappedWhileTheFormSavesLeavesTheChosenOne() {
        val plugTypes = PlugTypesItem(NonNullableLiveData(true), arePluginTypeVisible = true)
        plugTypes.items.value.first { it.element.value == PlugType.TYPE_2 }.onClicked()
        assertEquals(listOf(PlugType.TYPE_1), plugTypes.items.value.filter { it.active.value }.map { it.element.value })
    }

    /** From the main screen, the map tab's settings open My charging stations; the user closes the list's tutorial on its first page. */
    private fun openMyChargingStations(main: Activity) {
        main.findViewById<View>(main.resources.getIdentifier("id_map_tab", "id", main.packageName)).performClick()
        StartApp.idle(5)
        StartApp.press(main.getString(R.string.mystar_android_permission_prompt_decline))
        StartApp.idle(2)
        binding<FragmentMapBinding>(main)!!.settingsFab.performClick()
        StartApp.await { binding<FragmentTitledListBinding>(main)?.layoutChargingStation?.isShown == true }
        binding<FragmentTitledListBinding>(main)!!.layoutChargingStation.performClick()
        // the list's tutorial, closed on its first page
        val close = main.getString(R.string.mystar_leafpage_my_charging_stations_onboarding_tutorial_close)
        StartApp.awaitTexts { close in it }
        assertTrue(StartApp.press(close))
        StartApp.awaitTexts { close !in it }
    }

    /**
     * The reimbursement of my charging stations (signed in as the data file's EV driver, whose own station "Carport" and
     * car reimbursable at home are the stations API's data): the station opened from My charging stations shows its
     * tariff and the car's charging history switch (the EV driver's flag; its car can record at home in the data);
     * switched on and saved, the stations API keeps the car as recorded there. Opened again, the car's reimbursement switch
     * switched on, the terms accepted and saved, the stations API keeps the car as reimbursed there (a reimbursed car is
     * recorded too: the app sends it in that list only), and the station opened again shows the switch on.
     */
    @Test
    fun homeChargingReimbursementSwitchedOnForTheCarIsKeptAtTheStation() {
        val main = StartApp.startSignedIn(backend, EV_USER, EV_PASSWORD) { ids -> users = ids }
        openMyChargingStations(main)
        fun switch() = fragments(main).firstOrNull { it is MyChargingStationFormFragment }?.view?.let { form ->
            find(form) { DataBindingUtil.getBinding<ViewDataBinding>(it) is ItemMyChargingStationVbrVehicleSettingsBinding } }
            ?.let { DataBindingUtil.getBinding<ItemMyChargingStationVbrVehicleSettingsBinding>(it)!!.homeChargingHistoryActivation }
        fun history() = fragments(main).firstOrNull { it is MyChargingStationFormFragment }?.view?.let { form ->
            find(form) { DataBindingUtil.getBinding<ViewDataBinding>(it) is ItemMyChargingStationCdrVehicleSettingsBinding } }
            ?.let { DataBindingUtil.getBinding<ItemMyChargingStationCdrVehicleSettingsBinding>(it)!!.homeChargingHistoryActivation }
        val save = main.getString(R.string.mystar_emsp_my_charging_stations_save_simple)
        // the save button ends the form's list, below its fold, and the car's switches lie below the station's address and
        // picture: the user scrolls to them
        fun saved() = formScrolled(main) { StartApp.press(save) }
        val ev = users[4]
        StartApp.await { edited(main, "Carport") }
        // the station's tariff (the stations API's, by its EVSE) and the car's history switch, off
        StartApp.awaitTexts { texts -> texts.any { "0.32" in it || "0,32" in it } }
        StartApp.await { formScrolled(main) { history()?.isShown == true } }
        assertTrue(!history()!!.isChecked)
        history()!!.performClick()
        StartApp.await { saved() }
        StartApp.await { backend.charging.myStationsOf(ev).single().optJSONArray("cdrVins")?.toString() == "[\"$EV_VIN\"]" }

        StartApp.await { fragments(main).none { it is MyChargingStationFormFragment } }
        StartApp.await { edited(main, "Carport") }
        StartApp.await { formScrolled(main) { switch()?.isShown == true && history()?.isChecked == true } }
        assertTrue(!switch()!!.isChecked)
        switch()!!.performClick()
        val accept = main.getString(R.string.mystar_emsp_my_charging_stations_charge_reimbursement_activation_confirmation_accept_alert_button)
        StartApp.awaitTexts { accept in it }
        assertTrue(StartApp.press(accept))
        StartApp.await { saved() }
        StartApp.await { backend.charging.myStationsOf(ev).single().optJSONArray("vbrVins")?.toString() == "[\"$EV_VIN\"]" }
        // opened again: the stations API answers the car as reimbursed at this station
        StartApp.await { fragments(main).none { it is MyChargingStationFormFragment } }
        StartApp.await { edited(main, "Carport") }
        StartApp.await { formScrolled(main) { switch()?.isChecked == true } }
    }

    /** Presses the edit icon of the station [name] that My charging stations (shown on [main]) lists; false while it is not listed. */
    private fun edited(main: Activity, name: String) = fragments(main).firstNotNullOfOrNull { f -> f.view?.let { v -> find(v) {
        DataBindingUtil.getBinding<ViewDataBinding>(it).let { b -> b is ItemMyChargingStationBinding && b.title.text.toString() == name } } } }
        ?.let { DataBindingUtil.getBinding<ItemMyChargingStationBinding>(it)!!.edit.performClick() } == true

    /**
     * A charging session started at the station page's charging point (the point picked, its charge button, the
     * confirmation) runs at the stations API for that point; the battery page then shows it running and stops it
     * (charging at a station from the map: the EV driver's flag).
     */
    @Test
    fun aChargingSessionStartedOnTheStationPageRunsAndStopsOnTheBatteryPage() {
        val main = publicCharging(ev = true)
        stationPage(main)
        // the station page lists the pool's charging points: the user picks the one of the id
        StartApp.awaitTexts { EVSE in it }
        assertTrue(StartApp.press(EVSE))
        val charge = { StartApp.windows().firstNotNullOfOrNull { it.findViewById<View>(R.id.mercedes_me_charge_button)?.takeIf { b -> b.isShown } } }
        StartApp.await { charge() != null }
        charge()!!.performClick()
        val confirm = main.getString(R.string.mystar_charging_start_charging_confirmation_popup_charge_button)
        StartApp.awaitTexts { confirm in it }
        assertTrue(StartApp.press(confirm))
        StartApp.await { backend.charging.sessionOf(EV_VIN)?.getString("state") == "STARTED" }
        assertTrue(backend.charging.sessionOf(EV_VIN).toString(), backend.charging.sessionOf(EV_VIN)!!.getString("cpoEvseId") == EVSE)
        // the point's button now leads to the battery page of the running session
        StartApp.awaitTexts { main.getString(R.string.mystar_charging_jump_to_batterie) in it }
        // the battery page shows the running session and stops it
        val stop = main.getString(R.string.mystar_charging_stop_charging)
        StartApp.awaitTexts { stop in it }
        assertTrue(StartApp.press(stop))
        StartApp.await { backend.charging.sessionOf(EV_VIN)?.getString("state") == "STOPPED" }
        StartApp.awaitTexts { main.getString(R.string.mystar_charging_start_charging) in it && stop !in it }
    }

    /**
     * My wallboxes (the profile menu's entry) lists the user's wallbox of the data file, ready with the car plugged in;
     * its Start charging command runs a charging session at that wallbox (the wallbox backend), which its Stop charging
     * then ends.
     */
    @Test
    fun myWallboxesListsTheUsersWallboxAndStartsAndStopsChargingThere() {
        val main = myWallboxes(StartApp.startSignedIn(backend) as MainActivity)
        page<MyWallBoxesDialog>(main)
        StartApp.awaitTexts { "Garage" in it && main.getString(R.string.mystar_leafpage_global_wallbox_status_ready) in it }
        val start = main.getString(R.string.mystar_leafpage_global_wallbox_leafpage_start_charging)
        if (!StartApp.drawnTexts(StartApp.windows().last()).contains(start)) assertTrue(StartApp.press("Garage"))
        StartApp.awaitTexts { start in it }
        assertTrue(StartApp.press(start))
        StartApp.await { backend.wallboxes.sessionsOf(USER).any { it.getString("cscsStationId") == "CS-GARAGE-1" } }
        // the page shows the wallbox charging and stops it
        val stop = main.getString(R.string.mystar_leafpage_global_wallbox_leafpage_stop_charging)
        StartApp.awaitTexts { stop in it && main.getString(R.string.mystar_leafpage_global_wallbox_status_charging) in it }
        assertTrue(StartApp.press(stop))
        StartApp.await { backend.wallboxes.sessionsOf(USER).isEmpty() }
        StartApp.awaitTexts { start in it && stop !in it }
    }

    /**
     * The home of an account without a car or wallbox (the data file's wallbox driver, its own flag
     * ris-mystar-wallbox-home-secreen-add-wallbox-button) offers to add a wallbox: its button opens My wallboxes.
     */
    @Test
    fun theHomeWithoutACarOffersToAddAWallbox() {
        val main = StartApp.startSignedIn(backend, "wallbox.driver@example.com", "846205") as MainActivity
        StartApp.await { StartApp.press(main.getString(R.string.mystar_leafpage_global_wallbox_onboarding_add_wall_box_button)) }
        page<MyWallBoxesDialog>(termsAccepted(main))
    }

    /**
     * A charging at the user's wallbox (My wallboxes' Start and Stop charging) is then in the wallbox's history (My
     * wallboxes' transaction history tile: the user's charging transactions of the month), under the wallbox's name.
     */
    @Test
    fun theWallboxHistoryListsTheChargingEndedThere() {
        val main = myWallboxes(StartApp.startSignedIn(backend) as MainActivity)
        StartApp.awaitTexts { "Garage" in it }
        val start = main.getString(R.string.mystar_leafpage_global_wallbox_leafpage_start_charging)
        val stop = main.getString(R.string.mystar_leafpage_global_wallbox_leafpage_stop_charging)
        if (!StartApp.drawnTexts(StartApp.windows().last()).contains(start)) assertTrue(StartApp.press("Garage"))
        StartApp.await { StartApp.press(start) }
        StartApp.await { StartApp.press(stop) }
        StartApp.await { backend.wallboxes.sessionsOf(USER).isEmpty() }
        StartApp.await { StartApp.press(main.getString(R.string.mystar_leafpage_global_wallbox_leafpage_tile_transaction_history)) }
        StartApp.idle(1)
        val history = StartApp.follow(Shadows.shadowOf(main).nextStartedActivity ?: error("the history opened nothing"), "", "").last()
        assertTrue(history.javaClass.simpleName, history.javaClass.simpleName == "TransactionsActivity")
        StartApp.await { "Garage" in StartApp.drawnTexts(history.window.decorView) }
    }

    /**
     * A connected wallbox added in the onboarding (My wallboxes' add button, the wallbox's model, its name and price,
     * its automatic updates switched on, Add) is activated with them at the wallbox backend and listed on My wallboxes
     * beside the user's first one.
     */
    @Test
    fun aWallboxAddedInTheOnboardingIsListed() {
        val main = myWallboxes(StartApp.startSignedIn(backend) as MainActivity)
        StartApp.awaitTexts { "Garage" in it }
        val add = { StartApp.windows().firstNotNullOfOrNull { it.findViewById<View>(R.id.btn_right_action_icon)?.takeIf { b -> b.isShown } } }
        StartApp.await { add() != null }
        add()!!.performClick()
        // the onboarding lists the models that can be added (the wallbox backend's)
        StartApp.awaitTexts { "Wallbox H11" in it }
        assertTrue(StartApp.press("Example Energy"))
        val addButton = main.getString(R.string.mystar_leafpage_mbcx_onboarding_wallbox_add)
        StartApp.awaitTexts { addButton in it }
        // the name and the price per kWh
        val fields = StartApp.windows().flatMap { fields(it) }
        assertTrue(fields.size.toString(), fields.size >= 2)
        listOf("Carport", "0,30").forEachIndexed { i, text -> fields[i].config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)); StartApp.idle(1) }
        // the automatic software updates switched on: the switch shows it, and the wallbox is activated with them
        fun toggle(node: SemanticsNode): SemanticsNode? = node.takeIf { SemanticsProperties.ToggleableState in it.config } ?: node.children.firstNotNullOfOrNull { toggle(it) }
        val updates = { toggle(generateSequence(StartApp.windows().flatMap { fields(it) }.first()) { it.parent }.last()) }
        updates()!!.config[SemanticsActions.OnClick].action?.invoke(); StartApp.idle(1)
        StartApp.await { updates()?.config?.get(SemanticsProperties.ToggleableState) == androidx.compose.ui.state.ToggleableState.On }
        assertTrue(StartApp.press(addButton))
        StartApp.await { backend.wallboxes.wallboxesOf(USER).any { it.getString("chargingStationName") == "Carport" } }
        assertTrue(backend.wallboxes.wallboxesOf(USER).single { it.getString("chargingStationName") == "Carport" }.getBoolean("allowUpdateFirmwareAutomatically"))
        StartApp.awaitTexts { "Carport" in it }
    }

    /**
     * The wallbox's settings (My wallboxes, its settings, the wallbox's card) take a new name: the wallbox backend then
     * holds it and My wallboxes lists the wallbox under it; then the settings restart the wallbox.
     */
    @Test
    fun aWallboxRenamedInItsSettingsIsListedUnderItsNewName() {
        val main = myWallboxes(StartApp.startSignedIn(backend) as MainActivity)
        StartApp.awaitTexts { "Garage" in it }
        val settings = main.getString(R.string.mystar_leafpage_global_wallbox_leafpage_tile_settings)
        StartApp.awaitTexts { settings in it }
        assertTrue(StartApp.press(settings))
        // the settings page: the wallbox's card opens its configuration
        StartApp.awaitTexts { main.getString(R.string.mystar_leafpage_global_wallbox_settings_title) in it }
        assertTrue(StartApp.press("Garage"))
        val name = { StartApp.windows().firstNotNullOfOrNull { it.findViewById<EditText>(R.id.name_input)?.takeIf { v -> v.isShown } } }
        StartApp.await { name() != null }
        name()!!.setText("Carport")
        StartApp.idle(1)
        StartApp.windows().last().findViewById<View>(R.id.action_button).performClick()
        StartApp.await { backend.wallboxes.wallboxesOf(USER).single().getString("chargingStationName") == "Carport" }
        // the configuration closes; the settings and the list show the new name
        StartApp.await { name() == null }
        StartApp.awaitTexts { "Carport" in it && "Garage" !in it }
        // the settings' restart (flag ris-mystar-wallbox-reboot), confirmed: the wallbox gets the reset command
        fun scrollable(view: View): View? = view.takeIf { it.canScrollVertically(1) && it.isShown }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { scrollable(g.getChildAt(it)) } }
        val restart = main.getString(R.string.mystar_leafpage_global_wallbox_settings_restart_title)
        StartApp.await { StartApp.press(restart) || false.also { StartApp.windows().reversed().firstNotNullOfOrNull { scrollable(it) }?.scrollBy(0, 600) } }
        StartApp.await { StartApp.press(main.getString(R.string.mystar_leafpage_global_wallbox_settings_reboot_alert_confirmation_button)) }
        StartApp.await { backend.wallboxes.commandsOf("CS-GARAGE-1") == listOf("RESET") }
    }

    /**
     * With the new wallbox onboarding on (its flag: 10 digits before the decimal separator), the wallbox's configuration
     * (My wallboxes, its settings, the wallbox's card) refuses a whole price of 11 digits.
     */
    @Test
    fun aWallboxPriceLongerThanItsDigitsIsRefused() {
        val main = myWallboxes(StartApp.startSignedIn(backend) { listOf("test", "production").forEach { backend.featureFlags.setFlag(it, "ris-mystar-location-based-smart-charging-new-wallbox-onboarding", true) } } as MainActivity)
        wallboxSettings(main)
        StartApp.awaitTexts { main.getString(R.string.mystar_leafpage_global_wallbox_settings_title) in it }
        assertTrue(StartApp.press("Garage"))
        val price = { StartApp.windows().firstNotNullOfOrNull { it.findViewById<EditText>(R.id.price_input)?.takeIf { v -> v.isShown } } }
        StartApp.await { price() != null }
        price()!!.setText("12345678901")
        StartApp.idle(1)
        assertNotEquals("12345678901", price()!!.text.toString())
    }

    /**
     * An RFID card added for the wallbox (My wallboxes, its authorized cards, add, the card's name, contract id and UID,
     * Add) is kept at the wallbox backend for the user and listed on the wallbox's cards beside the data's card.
     */
    @Test
    fun anRfidCardAddedForTheWallboxIsListed() {
        val main = myWallboxes(StartApp.startSignedIn(backend) as MainActivity)
        StartApp.awaitTexts { "Garage" in it }
        val cards = main.getString(R.string.mystar_leafpage_global_wallbox_leafpage_tile_authorized_cards)
        StartApp.awaitTexts { cards in it }
        assertTrue(StartApp.press(cards))
        // the data's card is listed, and the page offers to add another
        StartApp.awaitTexts { "Home card" in it }
        val add = main.getString(R.string.mystar_leafpage_global_wallbox_rfid_cards_overview_add_card)
        StartApp.await { StartApp.windows().any { it.findViewById<View>(R.id.action_add_rfid)?.let { b -> b.isEnabled && b.isShown } == true } }
        assertTrue(StartApp.press(add))
        val input = { id: Int -> StartApp.windows().firstNotNullOfOrNull { it.findViewById<EditText>(id)?.takeIf { v -> v.isShown } } }
        StartApp.await { input(R.id.uid_input) != null }
        mapOf(R.id.card_name_input to "Work card", R.id.contract_id_input to "DE-ABC-C87654321-0", R.id.uid_input to "04E5F6A7B8").forEach { (id, text) -> input(id)!!.setText(text) }
        val button = { StartApp.windows().firstNotNullOfOrNull { it.findViewById<View>(R.id.add_card_button)?.takeIf { b -> b.isShown && b.isEnabled } } }
        StartApp.await { button() != null }
        assertTrue(tap(button()))
        StartApp.await { backend.wallboxes.rfidCardsOf(USER).any { it.getString("uid") == "04E5F6A7B8" && it.getString("reference") == "Work card" } }
        // the add page closes; the wallbox's cards list both
        StartApp.await { input(R.id.uid_input) == null }
        StartApp.awaitTexts { "Home card" in it && "Work card" in it }
        // a card added without the optional contract id is sent with none
        StartApp.await { StartApp.press(add) }
        StartApp.await { input(R.id.uid_input) != null }
        mapOf(R.id.card_name_input to "Spare card", R.id.uid_input to "04A1B2C3D4").forEach { (id, text) -> input(id)!!.setText(text) }
        StartApp.await { button() != null }
        assertTrue(tap(button()))
        val spare = { backend.wallboxes.rfidCardsOf(USER).firstOrNull { it.getString("reference") == "Spare card" } }
        StartApp.await { spare() != null }
        assertEquals("", spare()!!.getString("visualNumber"))
    }

    /**
     * An RFID card of the wallbox renamed on its cards page (My wallboxes, its authorized cards, the card's edit button,
     * a new name, Save) is kept under the new name at the wallbox backend and listed under it.
     */
    @Test
    fun theRfidCardRenamedOnTheWallboxsCardsIsListedUnderItsNewName() {
        withRfidCard()
        val input = { StartApp.windows().firstNotNullOfOrNull { it.findViewById<EditText>(R.id.card_name_input)?.takeIf { v -> v.isShown } } }
        StartApp.await { input() != null || false.also { StartApp.windows().firstNotNullOfOrNull { it.findViewById<View>(R.id.iv_edit_rfid)?.takeIf { b -> b.isShown } }?.performClick() } }
        input()!!.setText("Garage card")
        val save = { StartApp.windows().firstNotNullOfOrNull { it.findViewById<View>(R.id.add_card_button)?.takeIf { b -> b.isShown && b.isEnabled } } }
        StartApp.await { save() != null }
        assertTrue(tap(save()))
        StartApp.await { backend.wallboxes.rfidCardsOf(USER).single().getString("reference") == "Garage card" }
        // the edit page closes; the wallbox's cards list the card under its new name
        StartApp.await { input() == null }
        StartApp.awaitTexts { "Garage card" in it && "Home card" !in it }
    }

    /**
     * An RFID card of the wallbox deleted on its cards page (its delete button, the confirmation) is gone from the
     * wallbox backend and from the page.
     */
    @Test
    fun theRfidCardDeletedOnTheWallboxsCardsIsGone() {
        val main = withRfidCard()
        StartApp.await { StartApp.press(main.getString(R.string.mystar_leafpage_global_wallbox_rfid_cards_overview_delete)) }
        val confirm = main.getString(R.string.mystar_leafpage_global_wallbox_rfid_cards_overview_delete_confirm_button_confirm)
        StartApp.awaitTexts { confirm in it }
        assertTrue(StartApp.press(confirm))
        StartApp.await { backend.wallboxes.rfidCardsOf(USER).isEmpty() }
        StartApp.awaitTexts { "Home card" !in it }
    }

    /** The authorized cards of My wallboxes' wallbox, once they list the user's card "Home card" (the data's). */
    private fun withRfidCard(): MainActivity {
        val main = myWallboxes(StartApp.startSignedIn(backend) as MainActivity)
        val cards = main.getString(R.string.mystar_leafpage_global_wallbox_leafpage_tile_authorized_cards)
        StartApp.awaitTexts { cards in it }
        assertTrue(StartApp.press(cards))
        StartApp.awaitTexts { "Home card" in it }
        return main
    }

    /**
     * The wallbox's over-the-air updates (My wallboxes, its settings) offer the newer of the compatible firmwares that
     * the wallbox backend lists; the update installs it: the wallbox then has that version, and the page says the
     * update is queued.
     */
    @Test
    fun theWallboxFirmwareUpdateInstallsTheNewerFirmware() {
        val main = myWallboxes(StartApp.startSignedIn(backend) as MainActivity)
        wallboxSettings(main)
        pressScrolledTo(R.id.list, main.getString(R.string.mystar_leafpage_global_wallbox_over_the_air_updates_cell_title))
        val update = { StartApp.windows().firstNotNullOfOrNull { it.findViewById<View>(R.id.btn_update_wallbox)?.takeIf { b -> b.isShown } } }
        StartApp.await { update() != null }
        update()!!.performClick()
        StartApp.await { backend.wallboxes.wallboxesOf(USER).single().getJSONObject("details").getString("firmwareVersion") == "1.3.0" }
        StartApp.awaitTexts { main.getString(R.string.mystar_leafpage_global_wallbox_over_the_air_updates_manualupdate_queued_title) in it }
    }

    /**
     * A charging schedule switched on in the wallbox's scheduled charging (My wallboxes, its settings) and saved is kept
     * at the wallbox backend as a repeating job on the page's default days, Monday to Friday.
     */
    @Test
    fun theWallboxScheduleSavedInItsSettingsIsKept() {
        val main = myWallboxes(StartApp.startSignedIn(backend) as MainActivity)
        wallboxSettings(main)
        pressScrolledTo(R.id.list, main.getString(R.string.mystar_leafpage_global_wallbox_schedule_charging_cell_title))
        // the schedule's switch (below the page's header and explanation): the user scrolls to it and switches it on
        val toggle = { StartApp.windows().firstNotNullOfOrNull { it.findViewById<View>(R.id.toggle)?.takeIf { t -> t.isShown } } }
        pressScrolledTo(R.id.rv_scheduled_charging, main.getString(R.string.mystar_leafpage_wallbox_global_schedule_charging_set_schedule_cell_title))
        assertTrue(tap(toggle()))
        val save = main.getString(R.string.mycar_leafpage_general_header_save_button)
        StartApp.awaitTexts { save in it }
        assertTrue(StartApp.press(save))
        val jobs = { backend.wallboxes.wallboxesOf(USER).single().optJSONArray("presetJobs") }
        StartApp.await { jobs()?.length() == 1 }
        val job = jobs()!!.getJSONObject(0)
        assertTrue(job.toString(), job.getJSONArray("days").length() == 5 && !job.getBoolean("oneTimeJob"))
    }

    /**
     * The wallbox's charging schedule (a repeating job kept at the wallbox backend) switched off in its scheduled
     * charging (My wallboxes, its settings) and saved is updated there: the same job, deactivated.
     */
    @Test
    fun aWallboxScheduleSwitchedOffIsUpdatedAtTheWallbox() {
        val main = myWallboxes(StartApp.startSignedIn(backend) {
            backend.wallboxes.wallboxesOf(USER).single().put("presetJobs", JSONArray().put(JSONObject().put("jobId", 7).put("jobName", "Night")
                .put("oneTimeJob", false).put("deactivate", false).put("startTime", "2026-12-01T21:00:00Z").put("endTime", "2026-12-02T03:00:00Z")
                .put("days", JSONArray().put(JSONObject().put("startDay", "Mon").put("endDay", "Tue")))))
        } as MainActivity)
        wallboxSettings(main)
        pressScrolledTo(R.id.list, main.getString(R.string.mystar_leafpage_global_wallbox_schedule_charging_cell_title))
        // the page shows the schedule (its summary, below the fold) with its switch on: the user switches it off and saves
        val shown = { id: Int -> StartApp.windows().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { v -> v.isShown } } }
        StartApp.await { shown(R.id.txt_summary) != null || false.also { shown(R.id.rv_scheduled_charging)?.scrollBy(0, 600) } }
        assertTrue(StartApp.windows().map { StartApp.drawnTexts(it) }.toString(), tap(shown(R.id.toggle)))
        val save = main.getString(R.string.mycar_leafpage_general_header_save_button)
        StartApp.awaitTexts { save in it }
        assertTrue(StartApp.press(save))
        val job = { backend.wallboxes.wallboxesOf(USER).single().getJSONArray("presetJobs").let { if (it.length() == 1) it.getJSONObject(0) else null } }
        StartApp.await { job()?.optBoolean("deactivate") == true }
        assertTrue(job().toString(), job()!!.getInt("jobId") == 7)
    }

    /**
     * The wallbox's charging location (My wallboxes, its settings, the location entry) lists the user's charging
     * locations; another one picked and assigned is then the wallbox's location at the wallbox backend.
     */
    @Test
    fun theWallboxLocationAssignedInItsSettingsIsKept() {
        val main = myWallboxes(StartApp.startSignedIn(backend) as MainActivity)
        wallboxSettings(main)
        pressScrolledTo(R.id.list, main.getString(R.string.mystar_leafpage_mbcx_wallbox_location_title))
        // the page asks for the terms of use first (the navigator's terms check)
        termsAccepted(main)
        StartApp.awaitTexts { "Office" in it }
        assertTrue(StartApp.press("Office"))
        StartApp.await { StartApp.press(main.getString(R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_assign_location_button_text)) }
        StartApp.await { backend.wallboxes.wallboxesOf(USER).single().getString("locationName") == "Office" }
    }

    /** Opens the settings of My wallboxes (shown on [main]) once it lists the wallbox. */
    private fun wallboxSettings(main: MainActivity) {
        StartApp.awaitTexts { "Garage" in it }
        val settings = main.getString(R.string.mystar_leafpage_global_wallbox_leafpage_tile_settings)
        StartApp.awaitTexts { settings in it }
        assertTrue(StartApp.press(settings))
    }

    /** Presses [label], scrolling the list [listId] down to it as a user does (its rows may be below the fold). */
    private fun pressScrolledTo(listId: Int, label: String) {
        val list = { StartApp.windows().firstNotNullOfOrNull { it.findViewById<View>(listId)?.takeIf { l -> l.isShown } } }
        StartApp.await { StartApp.press(label) || false.also { list()?.scrollBy(0, 600) } }
    }

    /** My wallboxes from [main]'s profile menu, once the terms of use of the connected services are accepted (their agreements screen, saved). */
    private fun myWallboxes(main: MainActivity): MainActivity {
        main.toolbar().toolbarIcons.findViewWithTag<View>(MBAppFamilyActivity.TAG_PROFILE_ICON).performClick()
        StartApp.idle(1)
        val entry = main.getString(R.string.mystar_leafpage_global_wallbox_side_menu_title)
        StartApp.awaitTexts { entry in it }
        assertTrue(StartApp.press(entry))
        return termsAccepted(main)
    }

    /** The terms of use that [main]'s page asks for (its popup's continue, the agreements screen, saved). */
    private fun termsAccepted(main: MainActivity): MainActivity {
        StartApp.await { StartApp.press(main.getString(R.string.mystar_generic_continue)) }
        val termsIntent = Shadows.shadowOf(main).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val termsScreen = Robolectric.buildActivity(Class.forName(termsIntent.component!!.className) as Class<Activity>, termsIntent).setup()
        val terms = termsScreen.get()
        StartApp.await { tap(StartApp.windows().reversed().firstNotNullOfOrNull { it.findViewById<View>(R.id.btn_save)?.takeIf { b -> b.isShown } }) && terms.isFinishing }
        Shadows.shadowOf(main).receiveResult(termsIntent, Shadows.shadowOf(terms).resultCode, Shadows.shadowOf(terms).resultIntent)
        termsScreen.pause().stop().destroy()
        return main
    }

    /** The text fields of the Compose screens in [view]. */
    private fun fields(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOfNotNull(node.takeIf { SemanticsActions.SetText in it.config }) + node.children.flatMap { all(it) }
        return (view as? ViewRootForTest)?.let { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { fields(g.getChildAt(it)) } }.orEmpty()
    }

    /**
     * The energizing coach (the vehicle tab's widget, its page's manage access with the health data's read access
     * granted) reads the sleep that Health Connect holds; when the phone then connects to the car's head unit (once the
     * app's companion link is set up), the coach uploads it for the user, the driver of the car (the EV driver's flags
     * and car, service 649).
     */
    @Test
    fun theEnergizingCoachUploadsTheSleepReadFromHealthConnectWhenThePhoneConnectsToTheCar() {
        // a phone with Bluetooth, as the app's start looks for it
        ShadowPackageManager().setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true)
        // last night's sleep in Health Connect, which the user lets the app read
        val woke = Instant.now().minus(Duration.ofHours(2)).truncatedTo(ChronoUnit.SECONDS)
        val slept = woke.minus(Duration.ofHours(8))
        val main = signedIn(emptyMap(), ev = true) { app ->
            runBlocking { HealthConnectClient.getOrCreate(app).insertRecords(listOf(SleepSessionRecord(slept, woke,
                listOf(SleepSessionRecord.Stage(slept, slept.plus(Duration.ofHours(2)), SleepSessionRecord.STAGE_TYPE_DEEP))))) }
            val health = GlobalContext.get().get<HealthDataPermissionHelper>().getRequiredPermissions()
            Shadows.shadowOf(app).grantPermissions(*health)
        }
        main.findViewById<View>(R.id.id_vehicle_services_tab).performClick()
        // the widget is the car settings' last, at the foot of the tab or below it: the user scrolls down to it
        val widget = main.getString(R.string.mystar_home_widget_energizing_coach_title)
        fun scrollable(view: View): View? = view.takeIf { it.canScrollVertically(1) && it.isShown }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { scrollable(g.getChildAt(it)) } }
        val tab = { (main as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filter { it.isResumed }.mapNotNull { it.view } }
        StartApp.await { StartApp.press(widget) || false.also { tab().firstNotNullOfOrNull { scrollable(it) }?.scrollBy(0, 600) } }
        page<EnergizingCoachDialog>(main)
        val manage = main.getString(R.string.mystar_leafpage_energizing_coach_setup_popup_manage_access_button)
        StartApp.awaitTexts { manage in it }
        assertTrue(StartApp.press(manage))
        // the coach keeps what it read until the car connects
        val healthData = GlobalContext.get().get<HealthDataServiceManager>()
        StartApp.await { runBlocking { healthData.getHealthData().value } != null }
        // the user shared a place to the car before (the send-to-car page sets up the app's companion link to the car)
        StartApp.follow(Intent(Intent.ACTION_VIEW, Uri.parse("geo:48.1374,11.5755")).setPackage(main.packageName), "", "", 5)
        val headUnit = main.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("00:11:22:33:44:55")
        Shadows.shadowOf(headUnit).setName("NTG7 S-EV 5")
        main.sendBroadcast(Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, headUnit)
            .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED))
        StartApp.await { backend.energizingCoach.uploadsOf(users[4], "sleep").isNotEmpty() && backend.energizingCoach.driverOf(EV_VIN) != null }
        val night = backend.energizingCoach.uploadsOf(users[4], "sleep").last().getJSONArray("history").getJSONObject(0)
        assertTrue(night.toString(), night.getString("wakeUpDate") == woke.toString() && night.getDouble("deepSleepPercent") == 25.0)
        assertTrue(backend.energizingCoach.driverOf(EV_VIN) == users[4])
    }

    /**
     * The China wallbox page (the app's link to it; signed in as the data file's EV driver, whose own flag and car,
     * service 781, turn it on) shows the wallbox bound to
     * the user (the China wallbox backend's, plugged in); its Start charging has that wallbox charge, and the page opened
     * again stops it; its plug and charge switched on is kept at the wallbox.
     */
    @Test
    fun theChinaWallboxStartsAndStopsChargingAtTheBoundWallbox() {
        StartApp.startSignedIn(backend, EV_USER, EV_PASSWORD)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("rismycar://page/wallbox")).setPackage(PACKAGE)
        val screens = StartApp.follow(link, EV_USER, EV_PASSWORD).filter { !it.isFinishing }
        StartApp.await { screens.any { main -> (main as FragmentActivity).supportFragmentManager.fragments.any { it is NewChinaWallBoxDialog } } }
        val main = screens.first()
        StartApp.awaitTexts { "Home wallbox" in it }
        assertTrue(backend.chinaWallboxes.statusOf("CN-WB-1") == 2)
        StartApp.await { StartApp.press(main.getString(R.string.mystar_leafpage_wallbox_home_button_start_charging)) }
        StartApp.await { backend.chinaWallboxes.statusOf("CN-WB-1") == 3 }
        // the page's state comes by push (not in this build): closed and opened again, it shows the charging and stops it
        StartApp.windows().firstNotNullOf { it.findViewById<View>(R.id.btn_close_icon)?.takeIf { b -> b.isShown } }.performClick()
        StartApp.await { (main as FragmentActivity).supportFragmentManager.fragments.none { it is NewChinaWallBoxDialog } }
        StartApp.follow(link, EV_USER, EV_PASSWORD)
        StartApp.await { StartApp.press(main.getString(R.string.mystar_leafpage_wallbox_home_button_end_charging)) }
        StartApp.await { backend.chinaWallboxes.statusOf("CN-WB-1") == 2 }
        // plug and charge (the EV driver's flag ris-mystar-wallbox-cn-plug-and-charge): switched on, its reminder confirmed, the wallbox keeps it on
        val plugAndCharge = { StartApp.windows().firstNotNullOfOrNull { it.findViewById<MBSwitch>(R.id.wallbox_plug_and_charge_switch)?.takeIf { s -> s.isShown } } }
        StartApp.await { plugAndCharge()?.checked == false }
        StartApp.awaitTexts { main.getString(R.string.mystar_leafpage_wallbox_china_home_plug_and_charge_title) in it }
        fingerTap(plugAndCharge()!!)
        StartApp.await { StartApp.press(main.getString(R.string.okay)) }
        StartApp.await { backend.chinaWallboxes.plugAndChargeOf("CN-WB-1") && plugAndCharge()?.checked == true }
    }

    /** Taps the switch drawn in [view] with a finger (the page's stacked views aside: the touch goes to the switch): down, a second held, up. */
    private fun fingerTap(view: View) {
        fun toggle(node: SemanticsNode): SemanticsNode? = node.takeIf { SemanticsProperties.ToggleableState in it.config } ?: node.children.firstNotNullOfOrNull { toggle(it) }
        val compose = find(view) { it is ViewRootForTest }!!
        val middle = toggle((compose as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)!!.boundsInRoot.center
        val at = { action: Int, time: Long -> MotionEvent.obtain(0, time, action, middle.x, middle.y, 0).also { compose.dispatchTouchEvent(it); it.recycle() } }
        at(MotionEvent.ACTION_DOWN, 0)
        StartApp.idle(1)
        at(MotionEvent.ACTION_UP, 1000)
    }

    private fun fragments(main: Activity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all((main as FragmentActivity).supportFragmentManager.fragments)
    }

    /** [shown], or else the station form's list scrolled down a step, as a user scrolls to what lies below its fold. */
    private fun formScrolled(main: Activity, shown: () -> Boolean) =
        shown() || false.also { binding<FragmentMyChargingStationFormBinding>(main)?.itemList?.scrollBy(0, 600) }

    /** The data binding [B] of a page shown on [main], null while none shows. */
    private inline fun <reified B : ViewDataBinding> binding(main: Activity): B? =
        fragments(main).firstNotNullOfOrNull { f -> f.view?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) } as? B }

    /** Signed in (as the EV driver: [ev]) for the car at 40 %: public charging's service and flags are the data file's. */
    private fun publicCharging(ev: Boolean = false): Activity = signedIn(mapOf("soc" to 40L, "maxSoc" to 90L, "selectedChargeProgram" to 0L), ev)

    /**
     * The station page of the charging point [EVSE], reached as a user does: Start charging on the battery page (opened
     * from the vehicle tab's battery widget) asks for the point; with the camera declined, its id is typed by hand
     * ([id]: another one is only checked).
     */
    private fun stationPage(main: Activity, id: String = EVSE) {
        main.findViewById<View>(R.id.id_vehicle_services_tab).performClick()
        val widget = main.getString(R.string.mycar_home_widget_vehiclebattery_title)
        StartApp.pressVehicleTile(widget)
        page<VehicleBatteryDialog>(main)
        val start = main.getString(R.string.mystar_charging_start_charging)
        StartApp.awaitTexts { start in it }
        // the phone has a camera (the code reader looks for it), the user declines its use and types the id
        listOf(PackageManager.FEATURE_CAMERA, PackageManager.FEATURE_CAMERA_ANY).forEach { Shadows.shadowOf(main.packageManager).setSystemFeature(it, true) }
        assertTrue(StartApp.press(start))
        val decline = main.getString(R.string.mystar_android_permission_prompt_decline)
        StartApp.awaitTexts { decline in it }
        assertTrue(StartApp.press(decline))
        val manually = main.getString(R.string.mystar_qr_code_enter_id_manually)
        StartApp.awaitTexts { manually in it }
        assertTrue(StartApp.press(manually))
        val check = main.getString(R.string.mystar_qr_code_manual_evseId_input_evse_check_id_text)
        StartApp.awaitTexts { check in it }
        field(StartApp.windows().last())!!.setText(id)
        StartApp.idle(1)
        assertTrue(StartApp.press(check))
        if (id != EVSE) return
        // the map, which shows the point, asks for the location first
        StartApp.awaitTexts { decline in it }
        assertTrue(StartApp.press(decline))
    }

    /** Taps [view] (a design kit Compose button) as a user does: its node's click action; false if there is none. */
    private fun tap(view: View?): Boolean {
        val compose = view?.let { v -> find(v) { it is ViewRootForTest } } as ViewRootForTest? ?: return view?.performClick() == true
        fun click(node: SemanticsNode): Boolean =
            if (SemanticsActions.OnClick in node.config) { node.config[SemanticsActions.OnClick].action?.invoke(); true }
            else node.children.any { click(it) }
        return click(compose.semanticsOwner.unmergedRootSemanticsNode).also { StartApp.idle(1) }
    }

    private fun find(view: View, match: (View) -> Boolean): View? = if (match(view)) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    private fun field(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { field(group.getChildAt(it)) } }

    private fun timePickers(view: View): List<android.widget.TimePicker> = (view as? android.widget.TimePicker)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { timePickers(group.getChildAt(it)) } }.orEmpty()

    private fun picker(view: View): NumberPicker? = view as? NumberPicker
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { picker(group.getChildAt(it)) } }

    private companion object {
        const val PACKAGE = "com.ixtatia.mycar"
        const val USER = "driver@example.com"
        const val PASSWORD = "482913"
        const val VIN = "W1K2060421A000001"
        const val EVSE = "DE*STR*E0001*1"
        const val EV_VIN = "W1K2060421A000005"
        const val EV_USER = "ev.driver@example.com"
        const val EV_PASSWORD = "318562"
    }
}
