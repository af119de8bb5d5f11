package com.ixtatia.mycar

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.provider.CalendarContract
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbappfamily.vehicleassignment.AssignVehicleActivity
import com.ixtatia.mycar.aftersales.ui.screens.booking.OabActivity
import com.ixtatia.mycar.aftersales.ui.screens.booking.OabEntryPoint
import com.ixtatia.mycar.aftersales.ui.screens.legalinspection.LegalInspectionLeafPageFragment
import com.ixtatia.mycar.aftersales.ui.screens.mobilo.MobiloLeafPageFragment
import com.ixtatia.mycar.aftersales.ui.screens.nextservice.NextServiceLeafPageFragment
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.VehicleServiceScreen
import com.ixtatia.mycar.aftersales.ui.screens.warranty.WarrantyLeafPageFragment
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.screen.leafpage.vehicleservice.VehicleServiceDialog
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.screen.transaction.ParkingTransactionDetailActivity
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.stubs.backend.LocalBackend
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import java.time.LocalDate
import mercedesbenz.feature.digitalextras.serviceactivation.onboarding.OnboardingServiceActivationFragment
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Aftersales and transactions (map and car 7), reached as a user reaches them once the app has started from its
 * launcher against the local backends (tools/start-data.json) and signed in through its own screens (StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppAftersalesTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        // App.onCreate started Koin; the next test starts the app anew.
        stopKoin()
    }

    /**
     * Presses the vehicle tab's service tile as a user does: the tab tapped, its tiles scrolled down (at their foot back to
     * their top) until the tile shows, as the tiles above it come with the car's services at their own pace.
     */
    private fun serviceTile(main: Activity) {
        shown(main, "id_vehicle_services_tab").performClick()
        val id = { name: String -> main.resources.getIdentifier(name, "id", main.packageName) }
        StartApp.await {
            main.findViewById<View>(id("service_widget"))?.takeIf { it.isShown }?.performClick()
                ?: false.also { main.findViewById<RecyclerView>(id("recycler_view"))?.run { if (canScrollVertically(1)) scrollBy(0, 800) else scrollToPosition(0) } }
        }
    }

    /** The view of [idName] on [activity]'s screen once it shows (a minute at most: the machine may be loaded). */
    private fun shown(activity: Activity, idName: String): View {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        var view: View? = null
        runCatching { StartApp.await { activity.findViewById<View>(id)?.takeIf { it.isShown }.also { view = it } != null } }
        return view ?: throw AssertionError("$idName is not on ${activity.javaClass.simpleName}")
    }

    /** The fragment of [type] shown anywhere on [activity] once there is one (10 s at most). */
    private fun <T : Fragment> page(activity: Activity, type: Class<T>): T {
        fun find(manager: FragmentManager): T? = manager.fragments.firstNotNullOfOrNull { fragment ->
            type.cast(fragment.takeIf { type.isInstance(it) && it.view != null }) ?: find(fragment.childFragmentManager)
        }
        repeat(10) { find((activity as FragmentActivity).supportFragmentManager)?.let { return it }; StartApp.idle(1) }
        throw AssertionError("no ${type.simpleName} on ${activity.javaClass.simpleName}")
    }

    /** Waits until [view], drawn as a device draws it, shows [text]. */
    private fun assertShows(view: View, text: String) {
        repeat(10) { if (StartApp.drawnTexts(view).any { text in it }) return; StartApp.idle(1) }
        throw AssertionError("'$text' is not shown: ${StartApp.drawnTexts(view)}")
    }

    /**
     * The vehicle tab's service widget opens the vehicle service page, which shows the vehicle's next service, general
     * inspection and warranty as the aftersales backend holds them (the data file's: the next service due), and its car
     * health as the car reports it (a brake fluid warning here, the high-voltage battery's health); its appointment button
     * opens the booking.
     */
    @Test
    fun theServiceWidgetOpensTheVehicleServicePageWithTheBackendsNextService() {
        val main = StartApp.startSignedIn(backend) {
            backend.vehicles.setAttribute(VIN, "warningBrakeFluid", true)
        }
        serviceTile(main)
        val screen = page(main, VehicleServiceScreen::class.java).requireView()
        assertShows(screen, main.getString(R.string.mystar_leafpage_vehicle_services_aftersales_maintenance_due_label))
        assertShows(screen, main.getString(R.string.mystar_leafpage_vehicle_services_aftersales_legal_inspection_ok_label))
        assertShows(screen, main.getString(R.string.mystar_leafpage_vehicle_services_aftersales_warranty_active_label))
        assertShows(screen, main.getString(R.string.mycar_leafpage_vehicleservice_brakefluid_status_warning_label))
        // the high-voltage battery's health (flag ris-mystar-hv-battery-health, service 851: the data's 94 %)
        assertShows(screen, main.getString(R.string.mystar_leafpage_vehiclebattery_infotile_batteryhealth_title))
        assertShows(screen, "94%")
        // the page's appointment button books one (flag ris-mycar-vehicleservice-arrangeappointment)
        tap(main.getString(R.string.mystar_leafpage_vehicle_services_aftersales_book_appointment_button_title))
        StartApp.await { (shadowOf(main).nextStartedActivity ?: shadowOf(main.application).nextStartedActivity)?.component?.className == OabActivity::class.java.name }
    }

    /**
     * Car health on the vehicle service page (its first version: the start data's fleet driver has the second version
     * off): the car (the start data's) reports its washer fluid low; the vehicle tab's service widget opens the page, whose
     * car health shows the warning, the car's AdBlue level and its next service. Its schedule service button (the fleet
     * driver's flag ris-mystar-service-leafpage-schedule-service-button, the booking flag of every user) opens the appointment booking.
     */
    @Test
    fun carHealthOnTheServicePageShowsTheCarsWarning() {
        val main = StartApp.startSignedIn(backend, "fleet.driver@example.com", "604417")
        serviceTile(main)
        val page = page(main, VehicleServiceDialog::class.java).requireView()
        assertShows(page, main.getString(R.string.mycar_leafpage_vehicleservice_washerfluid_status_warning_label))
        // its AdBlue level (flag ris-mycar-adblue, the fleet driver's: the data's 78 %) and the next service that the
        // car's service interval gives (ris-mycar-nextservice)
        assertShows(page, main.getString(R.string.mycar_leafpage_vehicleservice_adblue_label))
        assertShows(page, "78 %")
        assertShows(page, main.getString(R.string.mycar_leafpage_vehicleservice_dueindays_label))
        val schedule = page.findViewById<View>(R.id.viewgroup_arrange_appointment)
            .findViewById<com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView>(R.id.button)
        StartApp.await { schedule.isShown && schedule.clickListener != null }
        // the drawn button's tap: the button hands it to the listener that the page gave it
        schedule.clickListener!!.invoke()
        StartApp.await { (shadowOf(main).nextStartedActivity ?: shadowOf(main.application).nextStartedActivity)?.component?.className == OabActivity::class.java.name }
    }

    /**
     * The home tab's warning line tells the next service's status as the aftersales backend holds it and opens the next
     * service page with its days; the deep links open the legal inspection and warranty pages. The data file's US driver:
     * its car's next service is 12 days overdue, and it has no battery calibration request or park damage, which would
     * head the line (as on the driver's car). Its home's incomplete configuration card then continues the car's assignment
     * at its missing step, the service activation, whose "activate all" activates the car's services (no national terms
     * are pending): the vehicle backend holds its maintenance management (service 30, its owner's to activate) active.
     */
    @Test
    fun theHomeServiceLineAndTheServiceDeepLinksOpenTheAftersalesPages() {
        val main = StartApp.startSignedIn(backend, "us.driver@example.com", "739205") as MainActivity
        // the line shows the warning's title and its count of further warnings (none here)
        tap("${main.getString(R.string.mystar_home_alerts_maintenance_service_overdue_title)} ")
        val next = page(main, NextServiceLeafPageFragment::class.java).requireView()
        assertShows(next, main.resources.getQuantityString(R.plurals.mystar_common_status_days_ago_plurals, 12, 12))
        // the data file's inspection in 300 days and active warranty
        main.onRedirectToDeepLink("rismycar://page/legal-inspection")
        val legal = page(main, LegalInspectionLeafPageFragment::class.java).requireView()
        assertShows(legal, main.resources.getQuantityString(R.plurals.mystar_common_status_days_left_plurals, 300, 300))
        main.onRedirectToDeepLink("rismycar://page/warranty")
        val warranty = page(main, WarrantyLeafPageFragment::class.java).requireView()
        assertShows(warranty, main.getString(R.string.mystar_leafpage_warranty_statusline_title_active))
        // the data file's mobility guarantee, active for 470 more days
        main.onRedirectToDeepLink("rismycar://page/mobilo")
        val mobilo = page(main, MobiloLeafPageFragment::class.java).requireView()
        assertShows(mobilo, main.getString(R.string.mystar_leafpage_mobilo_statusline_title_active))
        assertShows(mobilo, main.resources.getQuantityString(R.plurals.mystar_common_status_days_left_plurals, 470, 470))
        // the car's assignment lacks its service activation (the data's "missingAssignmentSteps", flag
        // ris-mycar-incomplete-configuration-card): the home's card continues the assignment at that step, or reminds later
        // (-close-button)
        StartApp.awaitTexts { main.getString(R.string.mystar_generic_later) in it }
        StartApp.await { StartApp.press(main.getString(R.string.vehicle_assignment_continue_button)) }
        var assign: Intent? = null
        StartApp.await { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == AssignVehicleActivity::class.java.name }?.also { assign = it } != null }
        val steps = StartApp.follow(assign, "", "").last() as FragmentActivity
        StartApp.await { steps.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is OnboardingServiceActivationFragment } }
        // the step's page offers to activate all of the car's services, once they are loaded
        val all = steps.findViewById<View>(steps.resources.getIdentifier("btn_select_all_services", "id", steps.packageName))
        StartApp.await { all.isEnabled && steps.getString(R.string.activate_services_activate_all_services_button_title) in StartApp.texts(steps.window.decorView) }
        StartApp.click(all)
        StartApp.await { backend.vehicles.serviceStatus("W1K2060421A000003", 30) == "ACTIVE" }
    }

    /**
     * With the next service due (the data file's), the home tab's warning line opens the alerts list, whose service alert
     * tells of the priced service offer that the aftersales backend holds for the vehicle: the data file's basic offer at
     * 189 € (its days left counted to its validity from the clock the app reads), taken before its later sent letter of
     * the subscription bundle.
     */
    @Test
    fun theServiceOfferShowsInTheHomeAlertsList() {
        val main = StartApp.startSignedIn(backend)
        val valid = OffsetDateTime.parse((backend.aftersales.get(VIN, "offers") as JSONArray).getJSONObject(0).getString("validityDate")).toLocalDate()
        val days = ChronoUnit.DAYS.between(LocalDate.now(), valid).toString()
        // the line names the first of the warnings (the start data's) and the count of the others
        val more = (1..9).map { main.resources.getQuantityString(R.plurals.mystar_home_alerts_more_plurals, it, it) }
        lateinit var line: String
        StartApp.awaitTexts { texts -> texts.firstOrNull { text -> more.any { text.endsWith(" $it") } }?.also { line = it } != null }
        tap(line)
        StartApp.awaitTexts { main.getString(R.string.mystar_home_alerts_maintenance_lead_offer_with_price_subtitle, days, "€189.00") in it }
    }

    /**
     * In the tyre change season that the aftersales backend names for the vehicle (the data file's: winter), with the
     * campaign's flag, the home tab shows the tyre change card; its button opens the service appointment booking for the
     * tyre change.
     */
    @Test
    fun theTyreChangeCardOpensTheServiceBookingForTheTyreChange() {
        val main = StartApp.startSignedIn(backend)
        val home = main.window.decorView
        fun lists(view: View): List<RecyclerView> = listOfNotNull(view as? RecyclerView) +
            (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } }.orEmpty()
        // the card is below the home tab's fold: the user scrolls down to it
        val title = main.getString(R.string.mystar_home_card_tyre_change_title_winter)
        StartApp.await { title in StartApp.drawnTexts(home) || false.also { lists(home).filter { it.canScrollVertically(1) }.forEach { it.scrollBy(0, 800) } } }
        assertTrue(main.getString(R.string.mystar_home_card_tyre_change_remind_me_later_button) in StartApp.drawnTexts(home))
        tap(main.getString(R.string.mystar_home_card_tyre_change_book_appointment_button))
        var next: Intent? = null
        StartApp.await { generateSequence { shadowOf(main.application).nextStartedActivity }.firstOrNull { it.component?.className == OabActivity::class.java.name }?.also { next = it } != null }
        assertEquals(OabEntryPoint.TIRE_CHANGE, next!!.getSerializableExtra(OabActivity.OAB_ENTRY_POINT))
    }

    /**
     * The vehicle tab's booking widget opens the appointment booking at the vehicle's service partner (the data file's):
     * the user picks two services (one with its optional item, offered in its details: flag
     * ris-mystar-booking-appointment-optional-items), the partner's pick-up and delivery at the user's address (flag
     * -collect-and-deliver) and the first free time slot and books; the aftersales backend then holds the booking with
     * the mobility and address, the page shows it booked, and its notice adds the appointment to the phone's calendar
     * (flag -add-to-calendar).
     */
    @Test
    fun theBookingWidgetBooksAServiceAppointmentAtTheServicePartner() {
        lateinit var user: String
        val main = StartApp.startSignedIn(backend) { users -> user = users.first() }
        shown(main, "id_vehicle_services_tab").performClick()
        StartApp.idle(3)
        shown(main, "oab_widget").performClick()
        StartApp.idle(2)
        val next = shadowOf(main).nextStartedActivity ?: shadowOf(main.application).nextStartedActivity ?: error("no booking started")
        val oab = StartApp.follow(next, "", "").last()
        // the brake check's details offer its optional brake fluid change (the data's), which the user takes with it
        tap("Brake check")
        StartApp.awaitTexts { oab.getString(R.string.mystar_leafpage_oab_service_details_modal_title) in it && "Brake fluid change" in it }
        tap("Brake fluid change")
        tap(oab.getString(R.string.mystar_leafpage_oab_service_details_modal_button_select_service_label))
        tap("Oil change")
        tap(oab.getString(R.string.mystar_leafpage_oab_services_button_continue))
        // the overview, opened, takes the user back to the services step touched in it, and on again
        tap(oab.getString(R.string.mystar_leafpage_oab_header_title_mobility))
        touch(oab.getString(R.string.mystar_leafpage_oab_header_title_services))
        StartApp.awaitTexts { "Oil change" in it }
        tap(oab.getString(R.string.mystar_leafpage_oab_services_button_continue))
        // pick-up and delivery at the user's address (the profile's)
        tap("Pick-up and delivery")
        StartApp.awaitTexts { texts -> texts.any { "Rotebühlstraße" in it } }
        tap(oab.getString(R.string.mystar_leafpage_oab_mobility_options_button_continue))
        // the dealer's next working day after today, in the calendar's next month when this one has none left
        val day = generateSequence(LocalDate.now().plusDays(1)) { it.plusDays(1) }.first { it.dayOfWeek.value <= 5 }
        StartApp.calendarAt(day)
        tap(day.dayOfMonth.toString())
        tap("09:00")
        tap(oab.getString(R.string.mystar_leafpage_oab_mobility_options_button_continue))
        tap(oab.getString(R.string.mystar_leafpage_oab_overview_book_appointment_button))
        StartApp.await { oab.isFinishing }
        val booked = main.getString(R.string.mystar_leafpage_booking_appointment_post_dialog_success_notification)
        StartApp.awaitTexts { booked in it }
        val booking = backend.aftersales.bookingsOf(user).last()
        assertEquals("BOOKED", booking.getString("status"))
        val services = booking.getJSONArray("services")
        assertEquals(setOf("S-OIL", "S-BRAKES"), (0 until services.length()).map { services.getJSONObject(it).getString("id") }.toSet())
        assertEquals("GS0001", booking.getJSONObject("dealer").getString("id"))
        assertEquals(day.atTime(9, 0), OffsetDateTime.parse(booking.getJSONObject("timeslot").getString("dateTime")).toLocalDateTime())
        val mobility = booking.getJSONArray("mobilities").getJSONObject(0)
        assertEquals("M-PUD", mobility.getString("id"))
        assertEquals("Rotebühlstraße", mobility.getJSONObject("addresses").getJSONObject("pickUpAddress").getString("street"))
        // the notice's action adds the appointment to the calendar
        tap(main.getString(R.string.mystar_leafpage_booking_appointment_post_dialog_success_notification_action))
        var calendar: Intent? = null
        StartApp.await { generateSequence { shadowOf(main.application).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_INSERT }?.also { calendar = it } != null }
        assertEquals(day.atTime(9, 0), java.time.Instant.ofEpochMilli(calendar!!.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
            .atZone(ZoneId.systemDefault()).toLocalDateTime())
        assertTrue(calendar!!.getStringExtra(CalendarContract.Events.DESCRIPTION)!!.contains("Oil change"))
    }

    /**
     * The vehicle service page lists the user's booked appointment (the data file's); it opens the appointment,
     * whose cancel button, confirmed, cancels it in the backend and tells the user so.
     */
    @Test
    fun aBookedAppointmentOpensFromTheServicePageAndCancels() {
        lateinit var user: String
        val main = StartApp.startSignedIn(backend) { users -> user = users.first() }
        serviceTile(main)
        tap("Brake check")
        tap(main.getString(R.string.mystar_leafpage_booking_appointment_cancel_button))
        tap(main.getString(R.string.mystar_leafpage_booking_appointment_cancel_dialog_action_proceed))
        StartApp.awaitTexts { main.getString(R.string.mystar_leafpage_booking_appointment_cancel_dialog_success_notification) in it }
        assertEquals("CANCELED", backend.aftersales.bookingsOf(user).single().getString("status"))
    }

    /** The appointment's dealer section calls the dealer: the phone app opens on the dealer's number (the dealer backend's). */
    @Test
    fun theAppointmentsContactButtonCallsItsDealer() {
        val main = appointmentAtADealer()
        tapNested(main.getString(R.string.mystar_leafpage_booking_appointment_section_dealer_action_contact), above = true)
        // the started activities in the order started: any that the app started earlier come first
        var dial: Intent? = null
        StartApp.await { generateSequence { shadowOf(main.application).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_DIAL }?.also { dial = it } != null }
        assertEquals("+49711987650", dial!!.data!!.schemeSpecificPart)
    }

    /** The appointment's dealer section plans a route to the dealer: the map's route asks the routing adapter to its point. */
    @Test
    fun theAppointmentsRouteButtonPlansARouteToItsDealer() {
        val main = appointmentAtADealer()
        tapNested(main.getString(R.string.mystar_leafpage_booking_appointment_section_dealer_action_route), above = true)
        StartApp.await { backend.routing.requestsOf(VIN).isNotEmpty() }
        val points = backend.routing.requestsOf(VIN).single().getJSONArray("waypoints")
        val last = points.getJSONObject(points.length() - 1)
        assertEquals(listOf(48.78, 9.18), listOf(last.getDouble("latitude"), last.getDouble("longitude")))
    }

    /** The appointment's dealer section sends the dealer to the car: the send-to-car page sends its point and address. */
    @Test
    fun theAppointmentsSendToCarButtonSendsItsDealer() {
        val main = appointmentAtADealer()
        tapNested(main.getString(R.string.mystar_leafpage_booking_appointment_section_dealer_action_send_vehicle), above = true)
        var next: Intent? = null
        StartApp.await { (shadowOf(main).nextStartedActivity ?: shadowOf(main.application).nextStartedActivity)?.also { next = it } != null }
        val share = StartApp.follow(next!!, "", "").last()
        StartApp.await { share.findViewById<View>(share.resources.getIdentifier("send_action", "id", share.packageName))?.takeIf { it.isEnabled }?.performClick() == true }
        StartApp.await { backend.sendToCar.routesOf(VIN).isNotEmpty() }
        val point = backend.sendToCar.routesOf(VIN).single().getJSONArray("waypoints").getJSONObject(0)
        assertEquals(listOf(48.78, 9.18, "Stuttgart"), listOf(point.getDouble("lat"), point.getDouble("lon"), point.optString("city")))
    }

    /** The data file's appointment at its dealer (with a phone), opened from the vehicle service page. */
    private fun appointmentAtADealer(): Activity {
        val main = StartApp.startSignedIn(backend)
        serviceTile(main)
        tap("Brake check")
        return main
    }

    /**
     * The data file's booked appointment opens from the service page; its reschedule page (on the appointment's month)
     * takes another free day and time, and the aftersales backend then holds the booking rescheduled to that slot; the page says so.
     */
    @Test
    fun aRescheduledAppointmentTakesAnotherFreeSlot() {
        lateinit var user: String
        val main = StartApp.startSignedIn(backend) { users -> user = users.first() }
        // the reschedule calendar opens on the appointment's month: its first working day after today (11:00 is free)
        val booked = OffsetDateTime.parse(backend.aftersales.bookingsOf(user).single().getJSONObject("timeslot").getString("dateTime")).toLocalDate()
        val day = generateSequence(LocalDate.now().plusDays(1)) { it.plusDays(1) }.first { it.month == booked.month && it.dayOfWeek.value <= 5 }
        serviceTile(main)
        tap("Brake check")
        tap(main.getString(R.string.mystar_leafpage_booking_appointment_reschedule_button))
        tap(day.dayOfMonth.toString())
        tap("11:00")
        tap(main.getString(R.string.mystar_leafpage_booking_appointment_reschedule_button_title))
        StartApp.awaitTexts { main.getString(R.string.mystar_leafpage_booking_appointment_reschedule_success_message) in it }
        val booking = backend.aftersales.bookingsOf(user).single()
        assertEquals("RESCHEDULED", booking.getString("status"))
        assertEquals(day.atTime(11, 0), OffsetDateTime.parse(booking.getJSONObject("timeslot").getString("dateTime")).toLocalDateTime())
    }

    /**
     * The profile's transactions list the user's parkings (the transactions backend's: the data file's), and a parking
     * opens its details page, which shows the place and price that the parking backend answers for it.
     */
    @Test
    fun aParkingOfMyTransactionsOpensItsDetailsFromTheBackend() {
        val main = StartApp.startSignedIn(backend) as MainActivity
        main.toolbar().toolbarIcons.findViewWithTag<View>(MBAppFamilyActivity.TAG_PROFILE_ICON).performClick()
        StartApp.idle(1)
        val options = opened(main, main.getString(R.string.menu_transactions))
        val list = opened(options, main.getString(R.string.transactions_parking_title))
        assertEquals("TransactionsActivity", list.javaClass.simpleName)
        val detail = opened(list, "Parkhaus Mitte")
        assertEquals(ParkingTransactionDetailActivity::class.java, detail.javaClass)
        assertShows(detail.window.decorView, "Parkhaus Mitte")
        assertShows(detail.window.decorView, "6.00")
    }

    /**
     * For the data file's US driver (the US service history on, and not the service page's second version: the
     * account's flags) the vehicle tab's service widget opens the service tabs, whose history tab lists the car's
     * services as the aftersales backend holds them (the data file's).
     */
    @Test
    fun theUsServiceHistoryTabListsTheBackendsServices() {
        val main = StartApp.startSignedIn(backend, "us.driver@example.com", "739205")
        serviceTile(main)
        tap(main.getString(R.string.mycar_leafpage_vehicleservice_history))
        StartApp.awaitTexts { "Maintenance service A" in it && main.getString(R.string.mycar_common_value_unit_distance_mi, 8120) in it }
    }

    /**
     * The US service tabs show the vehicle's upcoming appointment at its service dealer (the aftersales backend's: the
     * data file's US driver's); it opens, and its cancel, confirmed, cancels it in the backend and tells the user so.
     */
    @Test
    fun theUsUpcomingAppointmentOpensAndCancels() {
        val main = StartApp.startSignedIn(backend, "us.driver@example.com", "739205")
        serviceTile(main)
        // the banner is drawn by a Compose view in the diagnostics tab's fragment, inside the tabs' Compose view
        tapNested("Tire rotation")
        tap(main.getString(R.string.mystar_leafpage_booking_appointment_cancel_button))
        tap(main.getString(R.string.general_yes))
        StartApp.awaitTexts { main.getString(R.string.mystar_leafpage_vehicleservice_us_apt_cancel_success) in it }
        assertTrue((backend.aftersales.get(US_VIN, "usAppointments") as JSONArray).getJSONObject(0).optBoolean("cancelled"))
    }

    /**
     * A US appointment (the data file's US driver's) opens from the service tabs' banner; its reschedule page offers the
     * dealer's free slots (the aftersales backend's), takes another day and time, and the backend then holds the
     * appointment at that time.
     */
    @Test
    fun theUsAppointmentReschedulesToAnotherFreeSlot() {
        val main = StartApp.startSignedIn(backend, "us.driver@example.com", "739205")
        fun appointment() = (backend.aftersales.get(US_VIN, "usAppointments") as JSONArray).getJSONObject(0)
        // the calendar opens on the appointment's month
        val booked = OffsetDateTime.parse(appointment().getString("appointmentDateTimeLocal")).toLocalDate()
        serviceTile(main)
        tapNested("Tire rotation")
        tap(main.getString(R.string.mystar_leafpage_booking_appointment_reschedule_button))
        val other = anotherWorkingDay(booked)
        tap(other.dayOfMonth.toString())
        // the dealer's free times of that day, as the app's clock setting shows them
        tap(other.atTime(11, 0).format(DateTimeFormatter.ofPattern(if (UnitProvider.is24HourFormat()) "H:mm" else "h:mm a")))
        tap("Update")
        StartApp.awaitTexts { main.getString(R.string.mystar_leafpage_booking_appointment_reschedule_success_message) in it }
        assertEquals(other.atTime(11, 0), OffsetDateTime.parse(appointment().getString("appointmentDateTimeLocal")).toLocalDateTime())
    }

    /** A working day (Monday to Friday) of [day]'s month near it and after today: where an appointment on [day] moves to. */
    private fun anotherWorkingDay(day: LocalDate): LocalDate = (1L..3L).flatMap { listOf(day.plusDays(it), day.minusDays(it)) }
        .first { it.month == day.month && it.dayOfWeek.value <= 5 && it.isAfter(LocalDate.now()) }

    /**
     * The mobility guarantee page's contact button calls the customer assistance centre: the phone app opens on the
     * number that the support backend holds for the user's country (the data file's).
     */
    @Test
    fun theMobiloPagesContactButtonCallsTheCustomerAssistanceCentre() {
        val main = StartApp.startSignedIn(backend) as MainActivity
        main.onRedirectToDeepLink("rismycar://page/mobilo")
        tap(main.getString(R.string.mystar_leafpage_mobilo_service_details_contact_cac))
        val dial = { shadowOf(main).peekNextStartedActivity() ?: shadowOf(main.application).peekNextStartedActivity() }
        StartApp.await { dial()?.action == Intent.ACTION_DIAL }
        assertEquals("+497111730", dial()!!.data!!.schemeSpecificPart)
    }

    /**
     * After five sessions and five successful car commands the home tab asks the user to rate the app (flag
     * ris-mystar-in-app-ratings, with its "no" ris-mystar-in-app-ratings-no-option: the data file's); "no" opens the
     * support kit's feedback instead.
     */
    @Test
    fun theRatingQuestionAfterFiveSessionsOpensTheFeedbackOnNo() {
        val main = ratingQuestion()
        tap(main.getString(R.string.mystar_inappRating_popup_no_button_title))
        StartApp.awaitTexts { main.getString(com.ixtatia.mbsupportkit.R.string.rssm_feedback_title) in it }
    }

    /** "Yes" to the rating question opens the app's page in the store, where the user rates it. */
    @Test
    fun aYesToTheRatingQuestionOpensTheAppsStorePage() {
        val main = ratingQuestion()
        tap(main.getString(R.string.mystar_inappRating_popup_yes_button_title))
        var view: Intent? = null
        StartApp.await { generateSequence { shadowOf(main.application).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }?.also { view = it } != null }
        assertEquals("market://details?id=com.example.carcompanion.android", view!!.dataString)
    }

    /**
     * The home tab's rating question, shown after four earlier sessions and five commands as the app keeps them (the
     * phone's, which one start cannot give).
     */
    private fun ratingQuestion(): Activity {
        val main = StartApp.startSignedIn(backend) {
            // this start (App.onCreate) is the fifth session
            val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
            prefs.edit().putInt("INAPP_SESSIONS_COUNTED", prefs.getInt("INAPP_SESSIONS_COUNTED", 0) + 4)
                .putInt("INAPP_SUCCESSFULLY_COMMANDS_COUNTED", 5).commit()
        }
        StartApp.awaitTexts { main.getString(R.string.mystar_inappRating_popup_title) in it }
        return main
    }

    /** Presses what shows [label] once it shows (10 s at most). */
    private fun tap(label: String) {
        // a lazy list composes its rows as it is drawn
        repeat(10) { StartApp.windows().forEach { StartApp.drawnTexts(it) }; if (StartApp.press(label)) return StartApp.idle(1); StartApp.idle(1) }
        throw AssertionError("'$label' is not shown: ${StartApp.windows().flatMap { StartApp.drawnTexts(it) }}")
    }

    /** Touches the middle of [label] on screen as a finger does: what is drawn over it takes the touch. */
    private fun touch(label: String) {
        fun roots(view: View): List<View> = listOfNotNull(view.takeIf { it is ViewRootForTest }) +
            (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // placed where it shows once drawn (an opening list is laid out as it is drawn)
        fun found() = StartApp.windows().onEach { StartApp.drawnTexts(it) }.flatMap(::roots).reversed().firstNotNullOfOrNull { root ->
            all((root as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode).firstOrNull {
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true && !it.boundsInRoot.isEmpty
            }?.let { root to it.boundsInRoot.center }
        }
        StartApp.await { found() != null }
        val (root, at) = found()!!
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50L * action, action, at.x, at.y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        StartApp.idle(1)
    }

    /**
     * Presses the Compose button that shows [label] in any Compose view on screen, also one held by another (10 s at
     * most); [above]: the button drawn just above [label] (a label under its button), scrolled to.
     */
    private fun tapNested(label: String, above: Boolean = false) {
        fun roots(view: View): List<SemanticsNode> = listOfNotNull((view as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode) +
            (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        fun titled(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
        fun shows(node: SemanticsNode): Boolean = titled(node) || node.children.any(::shows)
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // a label composed ahead of the list's scrolling is not laid out yet
        fun over(root: SemanticsNode) = all(root).firstOrNull(::titled)?.boundsInRoot?.takeIf { !it.isEmpty }?.let { text ->
            all(root).filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.run { text.center.x in left..right && bottom <= text.top + 1 } }
                .maxByOrNull { it.boundsInRoot.bottom }
        }
        fun button(node: SemanticsNode): SemanticsNode? = if (above) over(node)
            else if (SemanticsActions.OnClick in node.config && shows(node)) node else node.children.firstNotNullOfOrNull(::button)
        repeat(10) {
            // a lazy list composes its rows as it is drawn
            if (above) StartApp.windows().forEach { StartApp.drawnTexts(it) }
            StartApp.windows().flatMap(::roots).firstNotNullOfOrNull(::button)?.let { it.config[SemanticsActions.OnClick].action?.invoke(); return StartApp.idle(1) }
            // a row of buttons below the fold: the user scrolls the page's lists down to it
            if (above) StartApp.windows().flatMap(::roots).flatMap(::all).filter { SemanticsProperties.VerticalScrollAxisRange in it.config }
                .forEach { it.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 600f) }
            StartApp.idle(1)
        }
        throw AssertionError("'$label' is not shown: ${StartApp.windows().flatMap { StartApp.drawnTexts(it) }}")
    }

    private fun opened(from: Activity, label: String): Activity {
        var pressed = false
        repeat(10) { if (!pressed) pressed = StartApp.press(label).also { if (!it) StartApp.idle(1) } }
        assertTrue("'$label' is not on ${from.javaClass.simpleName}", pressed)
        StartApp.idle(2)
        val next = shadowOf(from).nextStartedActivity ?: shadowOf(from.application).nextStartedActivity
            ?: error("'$label' on ${from.javaClass.simpleName} started nothing")
        return StartApp.follow(next, "", "").last()
    }

    private companion object {
        const val VIN = "W1K2060421A000001"
        const val US_VIN = "W1K2060421A000003"
    }
}
