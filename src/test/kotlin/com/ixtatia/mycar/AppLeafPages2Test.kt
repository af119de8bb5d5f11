package com.ixtatia.mycar

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.ixtatia.mbmobilesdk.generated.KeylineActivationStateValue
import com.ixtatia.mbmobilesdk.generated.TemperaturePointsValue
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OnOffState
import com.ixtatia.mycar.aftersales.ui.screens.booking.OabActivity
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.leafpage.hvbatterycalibration.HvBatteryCalibrationDialog
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionDialog
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.RemoteSoftwareUpdateDialog
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.details.RemoteSoftwareUpdateDetailsDialog
import com.ixtatia.mycar.leafpage.tirepressure.TirePressureDialog
import com.ixtatia.mycar.screen.leafpage.zev.batteryhealth.BatteryHealthAndCharge
import com.ixtatia.mycar.screen.leafpage.alerts.AlertsDialog
import com.ixtatia.mycar.screen.leafpage.auxheatdeparturetime.AuxHeatDepartureDialog
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatDialog
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondDialog
import com.ixtatia.mycar.screen.leafpage.caralarm.CarAlarmDialog
import com.ixtatia.mycar.screen.leafpage.damagepicturesqrscan.DamagePicturesQrScanDialog
import com.ixtatia.mycar.screen.leafpage.eco.EcoScoreDialog
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineDialog
import com.ixtatia.mycar.screen.leafpage.parkdamage.ParkDamageDetectionDialog
import com.ixtatia.mycar.screen.leafpage.sunroof.SunroofDialog
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.VehicleAccessDialog
import com.ixtatia.mycar.screen.leafpage.vehiclelock.VehicleLockDialog
import com.ixtatia.mycar.screen.leafpage.window.WindowsDialog
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeDialog
import com.ixtatia.mycar.screen.leafpage.zev.temperature.TemperatureDialog
import com.ixtatia.mycar.screen.leafpage.zev.temperature.TemperatureViewModel
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.screen.shared.customview.QrScannerOverlayView
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.stubs.backend.LocalBackend
import com.shawnlin.numberpicker.NumberPicker
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * More of the vehicle's leaf pages, each opened by its deep link on the main screen once the app has started from its
 * launcher against the local backends (tools/start-data.json) and signed in through its own screens (StartApp).
 * Its own class (the setup of AppLeafPagesTest), to keep that class's run short.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppLeafPages2Test {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /** The main screen of the signed-in driver (the start data's flags and services); [prepare] gets the user's id. */
    private fun signedIn(prepare: (String) -> Unit = {}): MainActivity =
        StartApp.startSignedIn(backend) { ids -> prepare(ids.first()) } as MainActivity

    /** Opens [link] as the app opens a deep link on its main screen and returns the page [T] once it shows. */
    private inline fun <reified T : Fragment> open(main: MainActivity, link: String): T {
        val page = { (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()?.takeIf { it.view != null } }
        // The main screen takes the link once the vehicle's services are known (before, it drops it).
        StartApp.await { page() ?: main.onRedirectToDeepLink(link).also { StartApp.idle(2) }.let { page() } != null }
        return page()!!
    }

    private fun shows(page: Fragment, text: String) = text in StartApp.drawnTexts(page.requireView())

    /** Tyre pressure: the page shows each of the car's tyre pressures that the car reports (the start data's, in bar). */
    @Test
    fun tirePressureShowsTheCarsPressures() {
        val pressures = listOf(2.3, 2.4, 2.6, 2.7)
        val main = signedIn()
        val page = open<TirePressureDialog>(main, "rismycar://page/tire-pressure")
        StartApp.await { StartApp.drawnTexts(page.requireView()).let { texts -> pressures.all { bar -> texts.any { "$bar" in it } } } }
    }

    /** 12 V battery: the page shows the starter battery's health and charge that the car reports (the start data's: good, charged). */
    @Test
    fun starterBatteryPageShowsTheCarsBatteryHealthAndCharge() {
        val main = signedIn()
        open<BatteryHealthAndCharge>(main, "rismycar://page/12v-battery")
        val health = main.getString(R.string.mystar_leafpage_starterbattery_health_good)
        val charge = main.getString(R.string.mycar_leafpage_vehicleservice_starterbattery_status_charged_label)
        StartApp.awaitTexts { health in it && charge in it }
    }

    /**
     * Doors (the start data's flags, services and locked car): the page by its link says locked, and no text of it (the
     * action bar's labels, which it takes without arguments) shows a format specifier; sliding onto unlock, with
     * the account's PIN, unlocks the car and the page says unlocked; sliding onto lock locks it again and the page says so.
     */
    @Test
    fun doorsUnlockAndLockFromThePage() {
        val main = signedIn()
        val page = open<VehicleLockDialog>(main, "rismycar://page/doors")
        val locked = main.getString(R.string.mycar_leafpage_vehiclelock_statusline_islocked_title)
        val unlock = main.getString(R.string.mycar_leafpage_vehiclelock_actionbutton_unlock)
        StartApp.await { shows(page, locked) && shows(page, unlock) }
        val texts = StartApp.drawnTexts(page.requireView())
        assertTrue(texts.toString(), texts.none { Regex("%\\d\\$").containsMatchIn(it) })
        slide(page.requireView(), unlock)
        sendPin(main, "1357")
        StartApp.await { backend.vehicles.attributeOf(VIN, "doorLockStatusVehicle") == 0L }
        StartApp.await { shows(page, main.getString(R.string.mycar_leafpage_vehiclelock_statusline_isunlocked_title)) }
        slide(page.requireView(), main.getString(R.string.mycar_leafpage_vehiclelock_actionbutton_lock))
        StartApp.await { backend.vehicles.attributeOf(VIN, "doorLockStatusVehicle") == 2L }
        StartApp.await { shows(page, locked) }
    }

    /**
     * Vehicle access (the start data's flags and services): the unlocked car with its windows and sunroof open shows
     * them open; the page's one action locks the car and closes the windows and the sunroof.
     */
    @Test
    fun vehicleAccessLocksAndClosesAll() {
        val main = signedIn {
            (listOf("FrontLeft", "FrontRight", "RearLeft", "RearRight").map { "windowStatus$it" to 1L } + listOf("windowStatusOverall" to 0L, "sunroofStatus" to 1L, "doorLockStatusVehicle" to 0L))
                .forEach { (name, value) -> backend.vehicles.setAttribute(VIN, name, value) }
        }
        val page = open<VehicleAccessDialog>(main, "rismycar://page/vehicle-access")
        val all = main.getString(R.string.mycar_leafpage_vehicleaccess_actionbutton_lock_and_close_all)
        StartApp.await { shows(page, all) }
        StartApp.await { StartApp.press(all) }
        StartApp.await { listOf("doorLockStatusVehicle" to 2L, "windowStatusOverall" to 1L, "sunroofStatus" to 0L).all { (name, value) -> backend.vehicles.attributeOf(VIN, name) == value } }
        StartApp.await { !shows(page, all) }
    }

    /**
     * Windows (the start data's flags and services): the page's ventilate, with the account's PIN, puts the car's windows
     * in their ventilation position; its open opens them and its close closes them; then one window alone.
     */
    @Test
    fun windowsVentilateOpenAndClose() {
        val main = signedIn()
        val page = open<WindowsDialog>(main, "rismycar://page/windows")
        val windows = { state: Long -> listOf("FrontLeft", "FrontRight", "RearLeft", "RearRight").all { backend.vehicles.attributeOf(VIN, "windowStatus$it") == state } }
        listOf(R.string.mycar_leafpage_windows_actionbutton_ventilate to 2L, R.string.mycar_leafpage_windows_actionbutton_open to 1L,
            R.string.mycar_leafpage_windows_actionbutton_close to 0L).forEach { (button, state) ->
            slide(page.requireView(), main.getString(button))
            if (state != 0L) sendPin(main, "1357")
            StartApp.await { windows(state) }
        }
        // One window at a time (flag ris-mystar-individual-windows-control, the car's variable openable windows): with
        // the page's uniform control off, its open opens the selected window, the front left, alone.
        val uniformly = { page.requireView().findViewById<View>(R.id.windows_control_uniformly).findViewById<MBSwitch>(R.id.switch_toggle) }
        // (once the close has ended: the toggle takes no change while a command runs)
        StartApp.await { uniformly().isShown && uniformly().checked && uniformly().isEnabled }
        tap(uniformly())
        StartApp.await { !uniformly().checked }
        slide(page.requireView(), main.getString(R.string.mycar_leafpage_windows_actionbutton_open))
        sendPin(main, "1357")
        StartApp.await { backend.vehicles.attributeOf(VIN, "windowStatusFrontLeft") == 1L }
        assertTrue(listOf("FrontRight", "RearLeft", "RearRight").all { backend.vehicles.attributeOf(VIN, "windowStatus$it") == 0L })
    }

    /** Auxiliary heating (its service, 22, and the start data's flag): the page's on starts the car's heater, its off stops it. */
    @Test
    fun auxHeatStartsAndStops() {
        val main = signedIn()
        val page = open<AuxHeatDialog>(main, "rismycar://page/aux-heating")
        listOf(R.string.mycar_leafpage_auxheat_actionbutton_on to true, R.string.mycar_leafpage_auxheat_actionbutton_off to false).forEach { (button, active) ->
            slide(page.requireView(), main.getString(button))
            StartApp.await { backend.vehicles.attributeOf(VIN, "auxheatActive") == active }
        }
    }

    /**
     * Auxiliary heating's departure times (service 22): the car (the start data's: times 7:00, 7:30 and 8:00) heats by its first
     * time; the page's departure time control opens the times, where the user picks the second one and saves: the car is
     * configured to heat by it.
     */
    @Test
    fun auxHeatDepartureTimeIsPickedAndSaved() {
        val main = signedIn()
        open<AuxHeatDialog>(main, "rismycar://page/aux-heating")
        StartApp.await { StartApp.press(main.getString(R.string.mycar_leafpage_auxheat_additionalcontrol_departuretimepicker_title)) }
        val times = { main.supportFragmentManager.fragments.filterIsInstance<AuxHeatDepartureDialog>().lastOrNull()?.view }
        StartApp.await { times() != null }
        StartApp.await { StartApp.press(main.getString(R.string.mycar_leafpage_auxheat_departuretimepickeroverlay_time_option2_label)) }
        StartApp.await { times()!!.findViewById<View>(R.id.btn_save_text).let { it.isShown && it.isEnabled && it.performClick() } }
        StartApp.await { backend.vehicles.attributeOf(VIN, "auxheatTimeSelection") == 2L && backend.vehicles.attributeOf(VIN, "auxheatTime2") == 450L }
    }

    /**
     * Auxiliary heating's temperature (services 22 and 573, the flag of the temperature settings): the car's front zones are at
     * 20 °C (the start data's); the page's temperature control opens the zones, where the user picks 22 °C for the driver's
     * zone and saves: the car's zone is set to it and the page shows it.
     */
    @Test
    fun auxHeatTemperatureIsPickedAndSaved() {
        val main = signedIn()
        open<AuxHeatDialog>(main, "rismycar://page/aux-heating")
        StartApp.await { StartApp.press(main.getString(R.string.mycar_leafpage_precond_controls_temperature_title)) }
        val page = { main.supportFragmentManager.fragments.filterIsInstance<TemperatureDialog>().lastOrNull()?.view }
        val driver = { page()?.findViewById<View>(R.id.zone_front_left_center) }
        StartApp.await { driver()?.let { it.isShown && it.isEnabled && it.performClick() } == true }
        StartApp.await { StartApp.windows().reversed().firstNotNullOfOrNull { find<NumberPicker>(it) }?.apply { value = TemperatureViewModel.TEMPERATURE_VALUES.indexOf(22.0) } != null }
        StartApp.await { StartApp.press(main.getString(R.string.mystar_leafpage_temperature_settings_setup_climate_save_button)) }
        StartApp.await { page()!!.findViewById<View>(R.id.btn_save_text).let { it.isShown && it.isEnabled && it.performClick() } }
        StartApp.await { (backend.vehicles.attributeOf(VIN, "temperaturePoints") as TemperaturePointsValue).temperature_points.single { it.zone == "frontLeft" }.temperature == 22.0 }
        StartApp.await { StartApp.drawnTexts(driver()!!).any { "22" in it } }
    }

    /**
     * The temperature page's seats (the start data: the flag of the temperature settings, service 686, a car whose seats
     * are each chosen, all four preconditioned): from preconditioning's temperature control the user opens the seat tab,
     * taps the passenger's seat off and saves: the car preconditions every seat but the passenger's.
     */
    @Test
    fun temperatureSeatIsSwitchedOffAndSaved() {
        val seats = listOf("FrontLeft", "FrontRight", "RearLeft", "RearRight")
        val main = signedIn()
        open<PrecondDialog>(main, "rismycar://page/precon")
        StartApp.await { StartApp.press(main.getString(R.string.mycar_leafpage_precond_controls_temperature_title)) }
        val page = { main.supportFragmentManager.fragments.filterIsInstance<TemperatureDialog>().lastOrNull()?.view }
        StartApp.await { page() != null && StartApp.press(main.getString(R.string.mystar_leafpage_temperature_settings_seat)) }
        val passenger = { page()?.findViewById<View>(R.id.seat_front_right)?.let { find<ImageView>(it) } }
        StartApp.await { passenger()?.let { it.isShown && it.tag == OnOffState.ON && it.performClick() } == true }
        StartApp.await { page()!!.findViewById<View>(R.id.btn_save_text).let { it.isShown && it.isEnabled && it.performClick() } }
        StartApp.await { seats.map { backend.vehicles.attributeOf(VIN, "precondSeat$it") } == listOf(true, false, true, true) }
    }

    /**
     * Preconditioning (the start data's flags and services): the page's on starts the car's preconditioning and the page
     * says it is active; its off stops it and the page says it is inactive.
     */
    @Test
    fun preconditioningStartsAndStops() {
        val main = signedIn()
        val page = open<PrecondDialog>(main, "rismycar://page/precon")
        listOf(Triple(R.string.mycar_leafpage_auxheat_actionbutton_on, true, R.string.mycar_leafpage_precond_statusline_active_title),
            Triple(R.string.mycar_leafpage_auxheat_actionbutton_off, false, R.string.mycar_leafpage_precond_statusline_inactive_title)).forEach { (button, active, status) ->
            slide(page.requireView(), main.getString(button))
            StartApp.await { backend.vehicles.attributeOf(VIN, "precondNow") == active }
            StartApp.await { shows(page, main.getString(status)) }
        }
    }

    /**
     * Eco score (the start data's second account: its flags and service 21, the eco home's own flag off, as it takes the
     * score's place): the car reports a total score of 75 % from its acceleration, constant driving and coasting; the page
     * by its link shows the score.
     */
    @Test
    fun ecoScoreShowsTheCarsScore() {
        val main = StartApp.startSignedIn(backend, "second-driver@example.com", "573184") as MainActivity
        val page = open<EcoScoreDialog>(main, "rismycar://page/eco-score")
        StartApp.await { StartApp.drawnTexts(page.requireView().findViewById<View>(R.id.score_type_value)).any { it.startsWith("75") } }
    }

    /**
     * Preconditioning's departure time (the start data's flags and services, the departure time page's flag): the car (the
     * start data's) has no departure time on; from the preconditioning page's departure time control the user picks once,
     * turns the time picker to 8:15 and saves: the car is set to depart once at 8:15.
     */
    @Test
    fun departureTimeIsSetForPreconditioning() {
        val main = signedIn()
        open<PrecondDialog>(main, "rismycar://page/precon")
        StartApp.await { StartApp.press(main.getString(R.string.mycar_leafpage_precond_controls_departuretime_title)) }
        val page = { main.supportFragmentManager.fragments.filterIsInstance<DepartureTimeDialog>().lastOrNull()?.view }
        // The page's rows fill its height each (their layouts' match_parent), so the user scrolls its list to the modes and the time.
        val scrolled = { false.also { page()?.let { find<RecyclerView>(it) }?.scrollBy(0, 600) } }
        StartApp.await { page() != null && (StartApp.press(main.getString(R.string.mystar_leafpage_zev_departuretime_mode_once)) || scrolled()) }
        StartApp.await { page()?.let { find<TimePicker>(it) { picker -> picker.isShown } }?.apply { hour = 8; minute = 15 } != null || scrolled() }
        StartApp.await { page()!!.findViewById<View>(R.id.btn_save_text).let { it.isShown && it.isEnabled && it.performClick() } }
        StartApp.await { backend.vehicles.attributeOf(VIN, "departureTimeMode") == 1L && backend.vehicles.attributeOf(VIN, "departureTime") == 495L }
    }

    /**
     * HV battery calibration (its flag and service, 686): the car (the start data's) asks for a calibration with its charge limited to 80 %; the quick calibration's
     * first step sets the limit to 100 % (the car's charge program configured), and the next step follows.
     */
    @Test
    fun hvBatteryCalibrationSetsTheMaximumChargeToFull() {
        val main = signedIn()
        open<HvBatteryCalibrationDialog>(main, "rismycar://page/hv-battery")
        StartApp.await { StartApp.press(main.getString(com.ixtatia.mycar.app.leafpages.R.string.mystar_leafpage_high_voltage_battery_calibration_quick_calibration_set_soc_button)) }
        StartApp.await { backend.vehicles.attributeOf(VIN, "maxSoc") == 100L }
    }

    /**
     * Remote key deactivation (the start data's flags, services and the car's keys all active): the user closes the
     * page's notice, deactivates the missing keys and confirms with the account's PIN: the car's keys are selectively
     * deactivated and the success note offers the service booking (flag -key-activation-service-button), which opens;
     * then the user deactivates all keys: the car's keys are deactivated.
     */
    @Test
    fun remoteKeyDeactivationDeactivatesAllKeys() {
        val main = signedIn()
        // (RemoteKeyDeactivationDialog is internal to the app's module.)
        val page = { main.supportFragmentManager.fragments.lastOrNull { it.javaClass.simpleName == "RemoteKeyDeactivationDialog" }?.view }
        StartApp.await { page() ?: main.onRedirectToDeepLink("rismycar://page/emergencykeydeactivation").also { StartApp.idle(2) }.let { page() } != null }
        val close = main.getString(R.string.mystar_popup_legal_info_close_button)
        val all = main.getString(R.string.mystar_leafpage_selectivekey_actionbutton_deactivate_all_keys)
        val confirm = main.getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_confirm_button)
        StartApp.awaitTexts { close in it }
        assertTrue(StartApp.press(close))
        // The missing keys button is drawn after a warning sign.
        StartApp.await { StartApp.press("⚠ " + main.getString(R.string.mystar_leafpage_selectivekey_command_deactivate_choice_alert_deactivate_missing_keys_button)) }
        StartApp.await { StartApp.press(confirm) }
        sendPin(main, "1357")
        StartApp.await { (backend.vehicles.attributeOf(VIN, "keylineActivationState") as KeylineActivationStateValue).state == KeylineActivationStateValue.State.SELECTIVE_DEACTIVATED }
        StartApp.await { StartApp.press(main.getString(R.string.mystar_leafpage_selectivekey_successfull_deactivated_alert_missing_key_book_apointment_button)) }
        StartApp.await { generateSequence { shadowOf(main.application).nextStartedActivity }.any { it.component?.className == OabActivity::class.java.name } }
        StartApp.awaitTexts { all in it }
        assertTrue(StartApp.press(all))
        // The confirmation (a car of the newer architecture with nothing open asks none), then the account's PIN.
        StartApp.idle(2)
        StartApp.press(confirm)
        sendPin(main, "1357")
        StartApp.await { (backend.vehicles.attributeOf(VIN, "keylineActivationState") as KeylineActivationStateValue).state == KeylineActivationStateValue.State.ALL_DEACTIVATED }
    }

    /**
     * Incidence detection (the theft alarm's row of the last theft warning, with the flag of the page): the car's last theft
     * warning (the start data's: its trunk) shows; the user deletes it and confirms with the account's PIN: the car has no
     * theft warning, and the page says so.
     */
    @Test
    fun incidenceDetectionDeletesTheCarsTheftWarning() {
        val main = signedIn()
        open<CarAlarmDialog>(main, "rismycar://page/alarm")
        StartApp.await { StartApp.press(main.getString(R.string.mycar_leafpage_caralarm_additionalcontrol_recenttheftwarning_source_decklid_label)) }
        StartApp.await { StartApp.press(main.getString(R.string.mystar_leafpage_theft_incident_delete_button)) }
        StartApp.await { StartApp.press(main.getString(R.string.mystar_leafpage_parkdamagedetection_delete_event_popup_delete_button)) }
        sendPin(main, "1357")
        StartApp.await { backend.vehicles.attributeOf(VIN, "lastTheftWarning") == 0L }
        StartApp.awaitTexts { main.getString(R.string.mystar_leafpage_theft_incident_statusline_no_incident_text) in it }
    }

    /**
     * Theft alarm's sensors (the start data's flags and services, the car's interior protection unselected): the car, not
     * armed, shows the interior protection's toggle off; the user taps it on the page: the car gets its selection, and the
     * page's toggle shows it on.
     */
    @Test
    fun theftAlarmSensorToggleSelectsTheInteriorProtection() {
        val main = signedIn { backend.vehicles.setAttribute(VIN, "theftSystemArmed", false) }
        val page = open<CarAlarmDialog>(main, "rismycar://page/alarm")
        val toggle = { page.requireView().findViewById<View>(R.id.car_alarm_interior_motion_toggle).findViewById<MBSwitch>(R.id.switch_toggle) }
        StartApp.await { toggle().isShown && !toggle().checked }
        tap(toggle())
        StartApp.await { backend.vehicles.commandsOf(VIN).any { (type, _) -> type == "THEFTALARMSELECTINTERIOR" } }
        StartApp.await { backend.vehicles.attributeOf(VIN, "interiorProtectionSensorState") == 1L }
        StartApp.await { toggle().isShown && toggle().checked }
    }

    /**
     * Occupant presence detection (the second account's car: a GEN20 X-I3 head unit, service 798): the car warns of a
     * child left inside as it grows hot (the start data's warning). The start has paired the phone with the car's head unit (the data's
     * "pairedHeadUnit": HeadUnitLeStandIn, in range) and let the app use Bluetooth; the page, opened by its link,
     * connects to the head unit over Low Energy, which tells its VIN, and offers the deactivation; the user confirms it:
     * the car gets the command, and the page says the alarm is off.
     */
    @Test
    fun occupantPresenceAlarmIsDeactivatedOverTheHeadUnitsLink() {
        val vin = "W1K2060421A000004"
        val main = StartApp.startSignedIn(backend, "second-driver@example.com", "573184") as MainActivity
        open<OccupantPresenceDetectionDialog>(main, "rismycar://page/opd")
        StartApp.await { StartApp.press(main.getString(com.ixtatia.mycar.app.leafpages.R.string.mystar_leafpage_opd_action_button_title)) }
        StartApp.await { StartApp.press(main.getString(com.ixtatia.mycar.app.leafpages.R.string.mystar_generic_confirm)) }
        StartApp.await { backend.vehicles.commandsOf(vin).any { (type, _) -> type == "CHILDPRESENCEDETECTIONDEACTIVATEALARM" } }
        StartApp.awaitTexts { main.getString(com.ixtatia.mycar.app.leafpages.R.string.mystar_leafpage_opd_statusline_deactivated) in it }
    }

    /**
     * Engine (the start data's flags and services): the vehicle tab's engine tile opens the page; sliding onto start,
     * with the account's PIN, starts the car's engine remotely and the page says it runs; sliding onto stop stops it;
     * its temperature row opens the temperature page.
     */
    @Test
    fun engineStartsAndStopsRemotely() {
        val main = signedIn()
        StartApp.idle(5)
        main.findViewById<View>(R.id.id_vehicle_services_tab).performClick()
        val tile = main.getString(R.string.mycar_home_controlbar_engine_title)
        val tab = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.single { it.isResumed }.requireView() }
        // The tile shows once the car's services are known (engine start, 587); it is in the tab's remote controls, further down.
        StartApp.await { StartApp.press(tile) || false.also { find<RecyclerView>(tab()) { it.canScrollVertically(1) }?.scrollBy(0, 800) } }
        val page = { main.supportFragmentManager.fragments.filterIsInstance<RemoteEngineDialog>().lastOrNull()?.takeIf { it.view != null } }
        StartApp.await { page() != null }
        StartApp.await { shows(page()!!, main.getString(R.string.mycar_leafpage_engine_statusline_isstopped_title)) }
        slide(page()!!.requireView(), main.getString(R.string.mycar_leafpage_engine_actionbutton_start))
        sendPin(main, "1357")
        StartApp.await { backend.vehicles.attributeOf(VIN, "engineState") == true }
        StartApp.await { shows(page()!!, main.getString(R.string.mycar_leafpage_engine_statusline_isrunning_title)) }
        slide(page()!!.requireView(), main.getString(R.string.mycar_leafpage_engine_actionbutton_stop))
        StartApp.await { backend.vehicles.attributeOf(VIN, "engineState") == false }
        StartApp.await { shows(page()!!, main.getString(R.string.mycar_leafpage_engine_statusline_isstopped_title)) }
        // The page's temperature row (flag ris-mystar-temperature-settings-for-engine-start, the engine settings' service
        // 587) opens the temperature page.
        assertTrue(StartApp.press(main.getString(R.string.mycar_leafpage_precond_controls_temperature_title)))
        StartApp.await { main.supportFragmentManager.fragments.filterIsInstance<TemperatureDialog>().lastOrNull()?.view != null }
    }

    /**
     * Sunroof (the start data's flags and services): the closed sunroof's page lifts it onto ventilate and opens it, each
     * with the account's PIN; the car reports each state and the page's status line says it.
     */
    @Test
    fun sunroofLiftsAndOpens() {
        val main = signedIn()
        val page = open<SunroofDialog>(main, "rismycar://page/sunroof")
        StartApp.await { shows(page, main.getString(R.string.mycar_leafpage_sunroof_statusline_isclosed_title)) }
        listOf(Triple(R.string.mycar_leafpage_sunroof_actionbutton_ventilate, 2L, R.string.mycar_leafpage_sunroof_statusline_islifted_title),
            Triple(R.string.mycar_leafpage_sunroof_actionbutton_open, 1L, R.string.mycar_leafpage_sunroof_statusline_isopened_title)).forEach { (button, state, status) ->
            slide(page.requireView(), main.getString(button))
            sendPin(main, "1357")
            StartApp.await { backend.vehicles.attributeOf(VIN, "sunroofStatus") == state }
            StartApp.await { shows(page, main.getString(status)) }
        }
    }

    /**
     * Park damage detection's pictures key (the start data's second account: its car's park event and picture transfer,
     * its damage pictures flag): the page shows the key not scanned and asks to scan the car's QR code; its scan page's
     * reader reads the code (the camera's decoding hands the reader its text), the scan page closes and the page shows the
     * key scanned.
     */
    @Test
    fun parkDamageQrCodeOfTheCarIsScannedAndKept() {
        val main = StartApp.startSignedIn(backend, "second-driver@example.com", "573184") {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        } as MainActivity
        val page = open<ParkDamageDetectionDialog>(main, "rismycar://page/collision")
        StartApp.await { shows(page, main.getString(R.string.mystar_leafpage_parkdamage_cells_qr_status_not_scanned_text)) }
        val scanPage = { main.supportFragmentManager.fragments.filterIsInstance<DamagePicturesQrScanDialog>().lastOrNull()?.view }
        // The page asks once as it opens; else its key line asks.
        val scan = main.getString(R.string.mystar_leafpage_picture_transmission_qr_alert_button_scan)
        StartApp.idle(3)
        if (!StartApp.press(scan)) {
            page.requireView().findViewById<View>(R.id.additional_control_qr_encryption).performClick()
            StartApp.await { StartApp.press(scan) }
        }
        StartApp.await { scanPage()?.let { find<QRCodeReaderView>(it) } != null }
        val reader = find<QRCodeReaderView>(scanPage()!!)!!
        // The scan page's overlay dims the camera picture in its background colour (black); the frame colour draws the corners.
        val overlay = find<QrScannerOverlayView>(scanPage()!!)!!.let { QrScannerOverlayView(it.context).apply { layout(0, 0, 400, 400) } }
        val drawn = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).also { overlay.draw(Canvas(it)) }
        assertTrue(drawn.getPixel(1, 1) and 0xFFFFFF == 0)
        val read = QRCodeReaderView::class.java.getDeclaredField("mOnQRCodeReadListener").apply { isAccessible = true }.get(reader) as QRCodeReaderView.OnQRCodeReadListener
        read.onQRCodeRead("rismycar://page/collision?qr=0x000102030405060708090a0b0c0d0e0f101112131415161718191a1b1c1d1e1f", arrayOf())
        StartApp.await { scanPage() == null }
        StartApp.await { shows(page, main.getString(R.string.mystar_leafpage_parkdamage_cells_qr_status_scanned_text)) }
    }

    /**
     * Remote software update (the start data's second account: service 531, its flags, the update that the backend
     * keeps), opened from the home's alerts: the car reports the kept update's package startable, so the page shows it highlighted; from its details the
     * user starts it and confirms: the car gets the start of that package, reports it reprogramming, and the page shows
     * the update installing.
     */
    @Test
    fun remoteSoftwareUpdateIsStartedFromItsDetails() {
        val main = StartApp.startSignedIn(backend, "second-driver@example.com", "573184") as MainActivity
        // The home's warning line opens the alerts list, which tells the update (flag ris-mystar-new-home-swup-warning),
        // the warranty and mobility guarantee that expire soon (their flags, the backend's aftersales data) and the
        // engine's shut-off on timeout (flag ris-mystar-auto-engine-shutoff-warning, the car's pre-warning) and the
        // overdue service (flag ris-mystar-service-overdue-home-screen-warning, the car's service days); the
        // update's row opens the update page.
        val more = (1..9).map { main.resources.getQuantityString(R.plurals.mystar_home_alerts_more_plurals, it, it) }
        lateinit var line: String
        StartApp.awaitTexts { texts -> texts.firstOrNull { text -> more.any { text.endsWith(" $it") } }?.also { line = it } != null }
        val update = main.getString(R.string.mycar_home_widget_vehicle_software_update_title)
        val alerts = listOf(R.string.mystar_home_alerts_warranty_title, R.string.mystar_home_alerts_mobilo_title,
            R.string.mystar_home_widget_engine_shut_off_title, R.string.mycar_home_widget_vehicleservice_overdue_label).map(main::getString) + update
        val list = { main.supportFragmentManager.fragments.filterIsInstance<AlertsDialog>().lastOrNull()?.view }
        // (the line takes a tap once the home's warnings are evaluated)
        StartApp.await { list() != null || false.also { StartApp.press(line) } }
        StartApp.await { StartApp.drawnTexts(list()!!).containsAll(alerts) }
        assertTrue(StartApp.press(update))
        val page = open<RemoteSoftwareUpdateDialog>(main, "rismycar://page/vehicle-software-update")
        val card = page.requireView().findViewById<View>(R.id.card_software_update)
        StartApp.await { card.isShown }
        card.performClick()
        val details = { main.supportFragmentManager.fragments.filterIsInstance<RemoteSoftwareUpdateDetailsDialog>().lastOrNull()?.view }
        StartApp.await { details()?.findViewById<View>(R.id.btn_update)?.let { it.isShown && it.isEnabled } == true }
        details()!!.findViewById<View>(R.id.btn_update).performClick()
        StartApp.await { StartApp.press(main.getString(R.string.mystar_leafpage_vehicle_software_update_details_trigger_confirmation_popup_positive_button)) }
        StartApp.await { backend.vehicles.commandsOf(SECOND_VIN).any { (type, parameters) -> type == "REMOTEUPDATESTART" && parameters["packageId"] == "PKG-7" } }
        val updating = main.getString(R.string.mystar_leafpage_vehicle_software_update_statusline_updating)
        StartApp.await { shows(page, updating) }
        // Past the start command's run (its success waits 4 s), the page still says updating: the car reports the package reprogramming.
        StartApp.idle(6)
        StartApp.await { shows(page, updating) && !shows(page, main.getString(R.string.mystar_leafpage_vehicle_software_update_statusline_updates_available)) }
    }

    /** Slides the action bar's button of [page] onto its item [label] (the command it stands for), as a user does. */
    private fun slide(page: View, label: String) {
        val button = find<View>(page) { it.id == R.id.slider_primary_button }!!
        StartApp.await { button.isShown && button.isEnabled }
        val item = find<TextView>(page) { it.text == label && it.isShown }!!
        val middle = { view: View -> IntArray(2).also { view.getLocationOnScreen(it) }[0] + view.width / 2f }
        val by = middle(item) - middle(button)
        val at = { action: Int, x: Float -> MotionEvent.obtain(0, 0, action, x, 10f, 0).also { button.dispatchTouchEvent(it); it.recycle() } }
        at(MotionEvent.ACTION_DOWN, 1000f); at(MotionEvent.ACTION_MOVE, 1000f + by); at(MotionEvent.ACTION_UP, 1000f + by)
    }

    /** Taps the switch drawn in [view] with a finger, as the screen hands a touch to its window: down, a second held, up. */
    private fun tap(view: View) {
        val compose = find<View>(view) { it is ViewRootForTest }!!
        fun toggle(node: SemanticsNode): SemanticsNode? = node.takeIf { SemanticsProperties.ToggleableState in it.config } ?: node.children.firstNotNullOfOrNull { toggle(it) }
        val middle = toggle((compose as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)!!.boundsInRoot.center
        val (x, y) = IntArray(2).also { compose.getLocationOnScreen(it) }.let { it[0] + middle.x to it[1] + middle.y }
        val root = view.rootView
        val origin = IntArray(2).also { root.getLocationOnScreen(it) }
        val at = { action: Int, time: Long -> MotionEvent.obtain(0, time, action, x, y, 0).also { it.offsetLocation(-origin[0].toFloat(), -origin[1].toFloat()); root.dispatchTouchEvent(it); it.recycle() } }
        at(MotionEvent.ACTION_DOWN, 0)
        StartApp.idle(1)
        at(MotionEvent.ACTION_UP, 1000)
    }

    /** The first view [T] in [view]'s tree that is [matching]. */
    private inline fun <reified T : View> find(view: View, noinline matching: (T) -> Boolean = { true }): T? = find(view, T::class.java, matching)

    private fun <T : View> find(view: View, type: Class<T>, matching: (T) -> Boolean): T? = view.takeIf(type::isInstance)?.let(type::cast)?.takeIf(matching)
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type, matching) } }

    /** Types [pin] into the PIN dialog that the page asks with and sends it. */
    private fun sendPin(main: MainActivity, pin: String) {
        fun field(view: View): EditText? = view as? EditText ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }
        StartApp.await { StartApp.windows().reversed().firstNotNullOfOrNull { field(it) }?.apply { setText(pin) } != null }
        StartApp.await { StartApp.press(main.getString(R.string.pin_popup_send)) }
    }

    companion object {
        const val VIN = "W1K2060421A000001"
        const val SECOND_VIN = "W1K2060421A000004"
    }
}
