package com.ixtatia.mycar

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch
import com.ixtatia.mbmobilesdk.generated.KeylineActivationStateValue
import com.ixtatia.mbmobilesdk.generated.SpeedAlertConfigurationValue
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.MBPinDialogFragment
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.leafpage.urbanguard.ImageDataRepository
import com.ixtatia.mycar.leafpage.urbanguard.ImageType
import com.ixtatia.mycar.leafpage.urbanguard.parser.TarExtractorUtils
import com.ixtatia.mycar.leafpage.urbanguard.ui.CarMonitoringDialog
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.RemoteSoftwareUpdateDialog
import com.ixtatia.mycar.leafpage.tripdata.TripDataDialog
import com.ixtatia.mycar.screen.leafpage.androidcarkey.AndroidCarKeyDialog
import com.ixtatia.mycar.screen.leafpage.caralarm.CarAlarmDialog
import com.ixtatia.mycar.screen.leafpage.digitalkeyhandover.DigitalKeyHandoverDialog
import com.ixtatia.mycar.screen.leafpage.digitalkeyhandover.onboarding.DigitalKeyHandoverOnboardingDialog
import com.ixtatia.mycar.screen.leafpage.parkdamage.ParkDamageDetectionDialog
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertDialog
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.data.Ntg7SpeedAlertStorage
import com.ixtatia.mycar.screen.leafpage.valetprotect.ValetProtectDialog
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehicleHelpCaseBuilderDialog
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.onboarding.StolenVehicleHelpQuickOnboardDialog
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.stubs.backend.LocalBackend
import com.shawnlin.numberpicker.NumberPicker
import java.io.File
import java.nio.file.Files
import java.util.zip.GZIPOutputStream
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * The vehicle's leaf pages whose data the vehicle backend keeps besides the car's status (VehiclePagesBackend), each
 * opened by its deep link on the main screen once the app has started from its launcher against the local backends
 * (tools/start-data.json) and signed in through its own screens (StartApp), with its flag and service on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppLeafPagesTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /** Opens [link] as the app opens a deep link on its main screen and returns the page [T] once it shows. */
    private inline fun <reified T : Fragment> open(main: MainActivity, link: String): T {
        val page = { (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()?.takeIf { it.view != null } }
        // The main screen takes the link once the vehicle's services are known (before, it drops it).
        StartApp.await { page() ?: main.onRedirectToDeepLink(link).also { StartApp.idle(2) }.let { page() } != null }
        return page()!!
    }

    private fun shows(page: Fragment, text: String) = text in StartApp.drawnTexts(page.requireView())

    /**
     * Park damage detection (the start data's flags, service 723 and the car's last park event): the event is shown;
     * deleting it (a double tap on delete asks once) with the account's PIN is sent, and the car's event is gone.
     */
    @Test
    fun parkDamageDetectionShowsTheCollisionAndDeletesItWithThePin() {
        val main = StartApp.startSignedIn(backend) as MainActivity
        val page = open<ParkDamageDetectionDialog>(main, "rismycar://page/collision")
        val source = main.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_value,
            main.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_side_frontleft_label),
            main.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_damage_severe_label))
        StartApp.await { shows(page, source) }

        // A double tap on delete asks once.
        val asked = { page.childFragmentManager.fragments.count { it is MBDialogFragment } }
        val before = asked()
        page.requireView().findViewById<View>(R.id.btn_delete_damage).run { performClick(); performClick() }
        assertEquals(before + 1, asked())
        StartApp.await { StartApp.press(main.getString(R.string.mystar_leafpage_parkdamagedetection_delete_event_popup_delete_button)) }
        val pin = { main.supportFragmentManager.fragments.filterIsInstance<MBPinDialogFragment>().singleOrNull()?.view }
        StartApp.await { pin() != null }
        find<EditText>(pin()!!)!!.setText("1357")
        StartApp.press(main.getString(R.string.pin_popup_send))
        StartApp.await { backend.vehiclePages.damageDetectionResets(VIN).isNotEmpty() }
        assertEquals(listOf("1357"), backend.vehiclePages.damageDetectionResets(VIN))
        StartApp.await { !shows(page, source) }
    }

    /**
     * Valet protect (the start data's flag, service 655 and kept protection): the protection shows as active; sliding to
     * deactivate ends it, and its violation type toggles are then enabled.
     */
    @Test
    fun valetProtectShowsTheKeptProtectionAndDeactivatesIt() {
        val main = StartApp.startSignedIn(backend) {
            shadowOf(ApplicationProvider.getApplicationContext<Application>())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        } as MainActivity
        val page = open<ValetProtectDialog>(main, "rismycar://page/valet-protect")
        StartApp.press(main.getString(R.string.mystar_leafpage_valet_protect_privacy_popup_close))
        val active = listOf(R.string.mystar_leafpage_valet_protect_header_active_title, R.string.mystar_leafpage_valet_protect_notification_disabled_header_active_title).map(main::getString)
        StartApp.await { active.any { shows(page, it) } }

        // The user slides the action bar's button onto "deactivate", its left end.
        val button = find<View>(page.requireView()) { it.id == R.id.slider_primary_button }!!
        val at = { action: Int, x: Float -> MotionEvent.obtain(0, 0, action, x, 10f, 0).also { button.dispatchTouchEvent(it) } }
        StartApp.await { button.isEnabled }
        at(MotionEvent.ACTION_DOWN, 1000f); at(MotionEvent.ACTION_MOVE, 0f); at(MotionEvent.ACTION_UP, 0f)
        StartApp.await { backend.vehiclePages.pageOf(VIN, "valetProtect") == null }
        StartApp.await { active.none { shows(page, it) } }
        // With no protection kept, the violation types can be chosen for the next one.
        val ignitionOn = page.requireView().findViewById<View>(R.id.valetprotect_ignition_on_toggle).findViewById<MBSwitch>(R.id.switch_toggle)
        StartApp.await { ignitionOn.isEnabled }
    }

    /**
     * Speed alert (the start data's flag, service 580 and kept violation): the backend's violation is listed on the page;
     * the picked limit starts the car's speed alert (the vehicle then holds it) and shows; deactivating stops it.
     */
    @Test
    fun speedAlertStartsWithThePickedLimitAndStopsBesideTheKeptViolations() {
        val main = StartApp.startSignedIn(backend) as MainActivity
        val page = open<SpeedAlertDialog>(main, "rismycar://page/speed-alert")
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_speed_alert_violations)
        StartApp.await { list.adapter?.itemCount == 1 }
        val button = find<View>(page.requireView()) { it.id == R.id.slider_primary_button }!!
        val off = main.getString(R.string.mystar_leafpage_speed_alert_deactivated_headline_label)
        val configurations = { (backend.vehicles.attributeOf(VIN, "speedAlertConfiguration") as? SpeedAlertConfigurationValue)?.speed_alert_configurations }
        StartApp.await { shows(page, off) && button.isEnabled }
        button.performClick()
        val picker = { StartApp.windows().firstNotNullOfOrNull { find<NumberPicker>(it) { p -> p.id == R.id.number_picker } } }
        StartApp.await { picker() != null }
        picker()!!.value = 10 // 30, 40, ... km/h: 130
        assertTrue(StartApp.press(main.getString(R.string.mystar_leafpage_speed_alert_speedpicker_activate)))
        StartApp.await { configurations()?.singleOrNull()?.threshold_in_kph == 130 }
        StartApp.await { !shows(page, off) && StartApp.drawnTexts(page.requireView()).any { "130" in it } }

        StartApp.await { button.isEnabled }
        button.performClick()
        StartApp.await { configurations()?.isEmpty() == true }
        StartApp.await { shows(page, off) }
    }

    /**
     * Speed fence (the start data's second account: its car's service 672, the flag of every user): the picked limit is
     * sent as the car's speed fence (the backend then holds it active and in sync) and shows; once the car has it,
     * deactivating sends the fence inactive. Run after the other speed alert tests (JUnit's order by the names' hash):
     * after this page a later speed alert page in the JVM did not open.
     */
    @Test
    fun speedFenceActivatesThePickedLimitUntilStopped() {
        val main = StartApp.startSignedIn(backend, "second-driver@example.com", "573184") as MainActivity
        val page = open<SpeedAlertDialog>(main, "rismycar://page/speed-alert")
        val button = find<View>(page.requireView()) { it.id == R.id.slider_primary_button }!!
        val off = main.getString(R.string.mystar_leafpage_speed_alert_deactivated_headline_label)
        val fence = { (backend.vehiclePages.pageOf(SECOND_VIN, "speedFences") as? JSONArray)?.optJSONObject(0) }
        StartApp.await { shows(page, off) && button.isEnabled }
        button.performClick()
        val picker = { StartApp.windows().firstNotNullOfOrNull { find<NumberPicker>(it) { p -> p.id == R.id.number_picker } } }
        StartApp.await { picker() != null }
        picker()!!.value = 10 // 30, 40, ... km/h: 130
        assertTrue(StartApp.press(main.getString(R.string.mystar_leafpage_speed_alert_speedpicker_activate)))
        StartApp.await { fence()?.takeIf { it.optBoolean("isActive") }?.optInt("threshold") == 130 }
        StartApp.await { !shows(page, off) && StartApp.drawnTexts(page.requireView()).any { "130" in it } }

        // The button takes again once the page has seen the fence in sync.
        StartApp.await { button.isEnabled }
        button.performClick()
        StartApp.await { fence()?.optBoolean("isActive") == false }
        StartApp.await { shows(page, off) }

        // The car then holds another fence too, listed first; the page's own (the lowest id) takes the next limit.
        val own = fence()!!
        backend.vehiclePages.setPage(SECOND_VIN, "speedFences", JSONArray().put(JSONObject(own.toString()).put("speedfenceid", 99)).put(own))
        page.dismissNow()
        val again = open<SpeedAlertDialog>(main, "rismycar://page/speed-alert")
        val next = find<View>(again.requireView()) { it.id == R.id.slider_primary_button }!!
        StartApp.await { next.isEnabled && GlobalContext.get().get<Ntg7SpeedAlertStorage>().getSpeedFences(SECOND_VIN).size == 2 }
        next.performClick()
        StartApp.await { picker() != null }
        picker()!!.value = 10
        assertTrue(StartApp.press(main.getString(R.string.mystar_leafpage_speed_alert_speedpicker_activate)))
        StartApp.await { fence()?.takeIf { it.optBoolean("isActive") && it.opt("speedfenceid") == own.opt("speedfenceid") }?.optInt("threshold") == 130 }
    }

    /**
     * Trip data (the start data's flag, service 732 and kept consumption): the driver's consumption is shown beside the
     * group's; the car's trip since its start and since the reset (flag ris-mycar-fromstart, the car's status) below.
     */
    @Test
    fun tripDataShowsTheKeptConsumption() {
        val main = StartApp.startSignedIn(backend) as MainActivity
        val page = open<TripDataDialog>(main, "rismycar://page/trip-calculatory")
        val mine = String.format(main.getString(R.string.format_decimal_amount), 6.4)
        StartApp.await { StartApp.drawnTexts(page.requireView()).any { mine in it } }
        StartApp.await { StartApp.drawnTexts(page.requireView()).containsAll(listOf("23.4 km", "1,520.7 km")) }
    }

    /** Remote software update (the start data's flag, service 531 and kept updates): the vehicle's updates are listed with their titles. */
    @Test
    fun remoteSoftwareUpdateListsTheKeptUpdates() {
        val main = StartApp.startSignedIn(backend) as MainActivity
        val page = open<RemoteSoftwareUpdateDialog>(main, "rismycar://page/vehicle-software-update")
        StartApp.await { shows(page, "Navigation maps 2026") }
    }

    /**
     * Digital key handover (the start data: its flag, service 656 with the vehicle lock service 20, the car's key lines
     * all active): from its onboarding page the user prepares the handover; deactivating the car's keys, once confirmed,
     * is carried out by the car (its key lines then report selectively deactivated) and the page shows the keys
     * deactivated; activating them again makes them all active.
     */
    @Test
    fun digitalKeyHandoverLocksTheCarsKeysOnceConfirmed() {
        val main = StartApp.startSignedIn(backend) as MainActivity
        val keyState = { (backend.vehicles.attributeOf(VIN, "keylineActivationState") as? KeylineActivationStateValue)?.state }
        val close = main.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_close_button_title)
        val onboarding = open<DigitalKeyHandoverOnboardingDialog>(main, "rismycar://page/digitalkeyhandover")
        // The onboarding page first shows its tutorial once.
        StartApp.await { StartApp.press(close) }
        onboarding.requireView().findViewById<View>(R.id.btn_digital_key_handover_prepare_now).performClick()
        val page = { main.supportFragmentManager.fragments.filterIsInstance<DigitalKeyHandoverDialog>().lastOrNull()?.view }
        StartApp.await { page() != null }
        val active = main.getString(R.string.mystar_leafpage_digital_key_handover_statusline_key_active)
        StartApp.await { active in StartApp.drawnTexts(page()!!) }

        val button = find<View>(page()!!) { it.id == R.id.slider_primary_button }!!
        StartApp.await { button.isEnabled }
        button.performClick()
        StartApp.await { StartApp.press(main.getString(R.string.mystar_leafpage_digital_key_handover_security_note_confirm_before_command)) }
        StartApp.await { keyState() == KeylineActivationStateValue.State.SELECTIVE_DEACTIVATED }
        val deactivated = main.getString(R.string.mystar_leafpage_digital_key_handover_statusline_key_deactived)
        StartApp.await { deactivated in StartApp.drawnTexts(page()!!) }

        // Back from the handover: the user closes the success note and activates the car's keys again.
        StartApp.await { StartApp.press(main.getString(R.string.mystar_leafpage_digital_key_handover_command_successful_popup_ok_button)) }
        StartApp.await { button.isEnabled }
        button.performClick()
        StartApp.await { StartApp.press(main.getString(R.string.mystar_leafpage_digital_key_handover_security_note_confirm_before_command)) }
        StartApp.await { keyState() == KeylineActivationStateValue.State.ALL_ACTIVE }
        StartApp.await { active in StartApp.drawnTexts(page()!!) }
    }

    /**
     * The phone's car key (the start data: service 849, a car that takes Google's digital keys, its pairing status and
     * password; a phone whose digital key service supports the maker): the page shows the pairing status that the backend
     * holds (ready for setup); setting the key up hands the car's pairing password to the phone's digital key service,
     * which then holds the car's key.
     */
    @Test
    fun phoneCarKeyIsSetUpOnThePhoneWhenTheCarIsReady() {
        val main = StartApp.startSignedIn(backend) as MainActivity
        val phone = StartApp.digitalKeyService
        val page = open<AndroidCarKeyDialog>(main, "rismycar://page/digitalcarkey")
        // The page first shows its tutorial once.
        StartApp.await { StartApp.press(main.getString(R.string.mystar_leafpage_android_digital_car_key_tutorial_popup_close_button)) }
        StartApp.await { shows(page, main.getString(R.string.mystar_leafpage_android_digital_car_key_statusline_ready_for_setup)) }

        val button = find<View>(page.requireView()) { it.id == R.id.slider_primary_button }!!
        StartApp.await { button.isEnabled }
        button.performClick()
        StartApp.await { phone.keyIds().isNotEmpty() }
    }

    /**
     * Theft alarm (the start data's fleet driver: its flag, service 554 and its armed car's alarm that has gone off): the
     * alarm shows on the page; its stop is sent to the car, which then reports the alarm off, and the page shows it off.
     */
    @Test
    fun theftAlarmPageStopsTheCarsAlarm() {
        val main = StartApp.startSignedIn(backend, "fleet.driver@example.com", "604417") as MainActivity
        val page = open<CarAlarmDialog>(main, "rismycar://page/alarm")
        val button = find<View>(page.requireView()) { it.id == R.id.slider_primary_button }!!
        StartApp.await { button.isShown && button.isEnabled }
        button.performClick()
        StartApp.await { backend.vehicles.attributeOf(FLEET_VIN, "theftAlarmActive") == false }
        StartApp.await { !button.isShown }
    }

    /**
     * Stolen vehicle help (the start data: its flag, service 793, the vehicle's theft help licence and contacts): the user
     * reports the theft from the page and confirms with the account's PIN; a wrong PIN is refused and opens no case, the right one opens the case (data requested); then
     * the case builder's steps: data confirmed, police contacted, the police's case number entered (the theft case starts), the
     * service centre called (it takes the case over; the case's overview shows); the experts' contact page, after the PIN,
     * shows the case's data and calls the service centre.
     * First in JUnit's order (by the names' hash): the page's PIN provider (an object) registers its activity callbacks
     * with the first app only, so in a later app start of the JVM its PIN dialog never comes.
     */
    @Test
    fun stolenVehicleHelpPageOpensTheTheftCaseOnceThePinIsRight() {
        val main = StartApp.startSignedIn(backend) as MainActivity
        // (StolenVehicleHelpDialog is internal to the app's module.)
        val page = { main.supportFragmentManager.fragments.lastOrNull { it.javaClass.simpleName == "StolenVehicleHelpDialog" }?.view }
        // The link opens a loading page, which opens the help page once the vehicle's case is known.
        StartApp.await { page() ?: main.onRedirectToDeepLink("rismycar://page/stolen-vehicle-help").also { StartApp.idle(5) }.let { page() } != null }
        StartApp.await { StartApp.press(main.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_close)) }
        assertTrue(StartApp.press(main.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_report_button)))
        val onboard = { main.supportFragmentManager.fragments.filterIsInstance<StolenVehicleHelpQuickOnboardDialog>().lastOrNull()?.view }
        StartApp.await { onboard() != null }
        onboard()!!.findViewById<View>(R.id.btn_svh_quick_onboard_continue).performClick()
        val sendPin = { pin: String ->
            val dialog = { main.supportFragmentManager.fragments.filterIsInstance<MBPinDialogFragment>().lastOrNull { it.isResumed }?.view }
            StartApp.await { dialog() != null }
            find<EditText>(dialog()!!)!!.setText(pin)
            assertTrue(StartApp.press(main.getString(R.string.pin_popup_send)))
        }
        sendPin("0000")
        StartApp.await { StartApp.press(main.getString(R.string.pin_popup_button_again)) }
        assertEquals(0, backend.theftCases.casesOf(VIN).size)
        sendPin("1357")
        val status = { backend.theftCases.casesOf(VIN).singleOrNull()?.optString("status") }
        StartApp.await { status() == "CUSTOMER_DATA_REQUESTED" }
        val builder = { main.supportFragmentManager.fragments.lastOrNull { it is StolenVehicleHelpCaseBuilderDialog && it.view != null }?.view }
        StartApp.await { builder() != null }

        // The case builder's steps: the user's data seen, then confirmed; then the police contacted.
        val next = { builder()!!.findViewById<View>(R.id.case_builder_next) }
        StartApp.await { next().isShown }
        next().performClick()
        next().performClick()
        StartApp.await { status() == "POLICE_CONTACT_REQUESTED" }
        val policeContacted = { builder()!!.findViewById<View>(R.id.case_builder_call_continue_action) }
        StartApp.await { policeContacted().isShown }
        policeContacted().performClick()
        StartApp.await { status() == "CRN_REQUESTED" }
        // The police's case number, entered by the user, starts the theft case.
        val caseNumber = { builder()!!.findViewById<EditText?>(R.id.et_enter_case_id) }
        StartApp.await { caseNumber()?.isShown == true && next().isShown }
        caseNumber()!!.setText("P-2026-117")
        next().performClick()
        StartApp.await { status() == "THEFT_STARTED" }
        assertEquals("P-2026-117", backend.theftCases.casesOf(VIN).single().optString("caseResolutionNumber"))
        // The service centre, once the user confirms having called it, takes the case over.
        StartApp.await { policeContacted().isShown }
        policeContacted().performClick()
        StartApp.await { StartApp.press(main.getString(R.string.mystar_leafpage_svh_infopopup_soc_contacted_confirm)) }
        StartApp.await { status() == "THEFT_MANAGED_BY_SOC" }
        // The case's overview with its status lines (built together with the last one, the car's limited speed).
        StartApp.awaitTexts { main.getString(R.string.mystar_leafpage_svh_overview_status_partner_processing) in it }
        // The overview's link to the experts: once the PIN is given, their page shows the case's data (the police's case
        // number among it), and its call button dials the service centre.
        StartApp.await { StartApp.windows().firstNotNullOfOrNull { it.findViewById<View>(R.id.container_call_experts)?.takeIf(View::isShown) }?.performClick() == true }
        val experts = { main.supportFragmentManager.fragments.lastOrNull { it.javaClass.simpleName == "StolenVehicleHelpContactExpertsDialog" && it.view != null }?.view }
        StartApp.await { experts()?.findViewById<View>(R.id.btn_enter_pin)?.isShown == true }
        experts()!!.findViewById<View>(R.id.btn_enter_pin).performClick()
        sendPin("1357")
        StartApp.await { "P-2026-117" in StartApp.drawnTexts(experts()!!.findViewById(R.id.input_contact_experts_case_id)) }
        while (shadowOf(main).nextStartedActivity != null) Unit
        experts()!!.findViewById<View>(R.id.btn_contact_experts_call_support).performClick()
        StartApp.await { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL }?.data?.schemeSpecificPart == "+49 711 0000 793" }
    }

    /**
     * Car monitoring (the start data's second account: its flags, its car's services 882 and 883 and GEN20 X-I3 head unit):
     * the vehicle tab's tile opens the page; the interior
     * picture that the car takes on the page's command comes encrypted for the app's key and is shown among the recent
     * pictures, then the exterior cameras' (an archive of encrypted pictures, after the user agrees to unfold the mirrors).
     * After the vehicle tab a later app start in the JVM stays at the login: JUnit's order (by the names' hash) runs it last.
     */
    @Test
    fun carMonitoringShowsTheCarsInteriorPicture() {
        val main = StartApp.startSignedIn(backend, "second-driver@example.com", "573184") as MainActivity
        StartApp.idle(5)
        main.findViewById<View>(R.id.id_vehicle_services_tab).performClick()
        // The tile is in the tab's security section, further down: the user scrolls to it.
        val tile = main.getString(R.string.mystar_leafpage_urban_guard_car_monitoring_widget_title)
        val tab = { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.single { it.isResumed }.requireView() }
        StartApp.await { StartApp.press(tile) || false.also { find<RecyclerView>(tab()) { it.canScrollVertically(1) }?.scrollBy(0, 800) } }
        val page = { main.supportFragmentManager.fragments.filterIsInstance<CarMonitoringDialog>().singleOrNull()?.view }
        StartApp.await { page() != null }
        val none = main.getString(R.string.mystar_leafpage_urban_guard_car_monitoring_no_images_text)
        val inside = main.getString(R.string.mystar_leafpage_urban_guard_car_monitoring_inside_button_title)
        StartApp.await { StartApp.drawnTexts(page()!!).let { it.count { t -> t == none } == 2 && inside in it } }

        assertTrue(StartApp.press(inside))
        StartApp.await { backend.vehiclePages.pageOf(SECOND_VIN, "monitoringImage.INTERIOR") != null }
        StartApp.await { StartApp.drawnTexts(page()!!).count { it == none } == 1 }

        // The outside button takes once the inside picture's command has ended; first it asks to unfold the mirrors.
        val outside = main.getString(R.string.mystar_leafpage_urban_guard_car_monitoring_outside_button_title)
        val unfold = main.getString(R.string.mystar_leafpage_urban_guard_car_monitoring_mirror_unfold_consent_popup_continue)
        StartApp.await { StartApp.press(unfold) || false.also { StartApp.press(outside) } }
        StartApp.await { backend.vehiclePages.pageOf(SECOND_VIN, "monitoringImage.EXTERIOR") != null }
        // The page's pictures (its recent section): the exterior cameras' picture, decrypted, beside the interior one.
        StartApp.await { GlobalContext.get().get<ImageDataRepository>().getMonitoringImages().map { it.imageType }.containsAll(listOf(ImageType.RECENT_INTERIOR, ImageType.RECENT_EXTERIOR)) }
    }

    /**
     * Car monitoring's exterior pictures come as an archive; one that lists a folder before the files in it (as archives
     * usually do) is unpacked whole, the folder as a folder.
     */
    @Test
    fun carMonitoringUnpacksAnArchiveWithAFolder() {
        val archive = File(Files.createTempDirectory("exterior").toFile(), "exterior.tar.gz")
        TarArchiveOutputStream(GZIPOutputStream(archive.outputStream())).use { tar ->
            tar.putArchiveEntry(TarArchiveEntry("pictures/"))
            tar.closeArchiveEntry()
            tar.putArchiveEntry(TarArchiveEntry("pictures/front.jpg").apply { size = 5 })
            tar.write("front".toByteArray())
            tar.closeArchiveEntry()
        }
        assertTrue(TarExtractorUtils().extractTarFile(archive))
        assertEquals("front", File(archive.parentFile, "exterior/pictures/front.jpg").readText())
    }

    /** The first view [T] in [view]'s tree that is [matching]. */
    private inline fun <reified T : View> find(view: View, noinline matching: (T) -> Boolean = { true }): T? = find(view, T::class.java, matching)

    private fun <T : View> find(view: View, type: Class<T>, matching: (T) -> Boolean): T? = view.takeIf(type::isInstance)?.let(type::cast)?.takeIf(matching)
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type, matching) } }

    companion object {
        const val VIN = "W1K2060421A000001"
        const val SECOND_VIN = "W1K2060421A000004"
        const val FLEET_VIN = "W1K2060421A000002"
    }
}
