package com.ixtatia.mycar

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.start.StartApp
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.stubs.backend.LocalBackend
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The US service booking (map and car 7), reached from the vehicle tab's service widget once the app has started from
 * its launcher against the local backends (tools/start-data.json) and the data file's US driver (whose flags turn the
 * US service tabs on, and whose car's service dealer is the data's US one) signed in through its own screens (StartApp).
 * A JVM of its own: a second app start in one JVM stays at the login.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppUsServiceBookingTest {

    private val backend = LocalBackend()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /**
     * The US driver's home offers the maintenance management's activation; the US service tabs' schedule button opens
     * the scheduling at the vehicle's service dealer: the user picks one of
     * the dealer's services (the aftersales backend's), a transport, a free day and time, gives a phone number and books;
     * the backend then holds the appointment with that service at that time.
     */
    @Test
    fun aUsServiceAppointmentIsBookedAtTheServiceDealer() {
        // the dealer's next working day after today, in the calendar's next month when this one has none left
        val day = generateSequence(LocalDate.now().plusDays(1)) { it.plusDays(1) }.first { it.dayOfWeek.value <= 5 }
        val main = StartApp.startSignedIn(backend, "us.driver@example.com", "739205")
        // First the home's maintenance card (flag ris-mystar-show-maintenance-management-service-card; the car's next
        // service, and its maintenance management, service 30, not active but activatable by its owner): its button
        // opens the service's page.
        StartApp.awaitTexts { main.getString(R.string.mystar_leafpage_maintenance_service_inactive_service_reminder_message) in it }
        tap(main.getString(R.string.mystar_leafpage_maintenance_service_inactive_service_reminder_action_button))
        StartApp.await { Shadows.shadowOf(main).peekNextStartedActivity() != null }
        val service = StartApp.follow(Shadows.shadowOf(main).nextStartedActivity, "", "").last()
        StartApp.awaitTexts { "Maintenance management" in it }
        service.finish()
        shown(main, "id_vehicle_services_tab").performClick()
        StartApp.idle(3)
        shown(main, "service_widget").performClick()
        tap(main.getString(R.string.mycar_leafpage_vehicleservice_appointment_button))
        tap("Tire rotation")
        tap(main.getString(R.string.mystar_generic_continue))
        tap("No Ride Needed")
        tap(main.getString(R.string.mystar_generic_continue))
        StartApp.calendarAt(day)
        tap(day.dayOfMonth.toString())
        tap(day.atTime(11, 0).format(DateTimeFormatter.ofPattern(if (UnitProvider.is24HourFormat()) "H:mm" else "h:mm a")))
        tap(main.getString(R.string.mystar_generic_continue))
        // the summary fills the contact details from the user's profile (its e-mail address) first
        StartApp.awaitTexts { texts -> texts.any { it.endsWith("us.driver@example.com") } }
        StartApp.idle(1)
        enter("2025550143")
        tap(main.getString(R.string.mystar_leafpage_vehicleservice_us_step4_bookApptButton))
        // after the data file's appointment
        StartApp.await { (backend.aftersales.get(VIN, "usAppointments") as? JSONArray)?.length() == 2 }
        val appointment = (backend.aftersales.get(VIN, "usAppointments") as JSONArray).getJSONObject(1)
        assertEquals("TR01", appointment.getJSONArray("services").getJSONObject(0).getString("opcode"))
        assertEquals("US0001", appointment.getString("dealerCode"))
        assertEquals(day.atTime(11, 0), OffsetDateTime.parse(appointment.getString("appointmentDateTimeLocal")).toLocalDateTime())
    }

    /** The view of [idName] on [activity]'s screen once it shows (10 s at most). */
    private fun shown(activity: Activity, idName: String): View {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        repeat(10) { activity.findViewById<View>(id)?.takeIf { it.isShown }?.let { return it }; StartApp.idle(1) }
        throw AssertionError("$idName is not on ${activity.javaClass.simpleName}")
    }

    /** Presses what shows [label] once it shows (10 s at most). */
    private fun tap(label: String) {
        // a lazy list composes its rows as it is drawn
        repeat(10) { StartApp.windows().forEach { StartApp.drawnTexts(it) }; if (StartApp.press(label)) return StartApp.idle(1); StartApp.idle(1) }
        throw AssertionError("'$label' is not shown: ${StartApp.windows().flatMap { StartApp.drawnTexts(it) }}")
    }

    /** Presses the Compose button that shows [label] in any Compose view on screen, also one held by another (10 s at most). */
    private fun tapNested(label: String) {
        fun roots(view: View): List<SemanticsNode> = listOfNotNull((view as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode) +
            (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        fun shows(node: SemanticsNode): Boolean = node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true || node.children.any(::shows)
        fun button(node: SemanticsNode): SemanticsNode? = if (SemanticsActions.OnClick in node.config && shows(node)) node else node.children.firstNotNullOfOrNull(::button)
        repeat(10) {
            StartApp.windows().flatMap(::roots).firstNotNullOfOrNull(::button)?.let { it.config[SemanticsActions.OnClick].action?.invoke(); return StartApp.idle(1) }
            StartApp.idle(1)
        }
        throw AssertionError("'$label' is not shown: ${StartApp.windows().flatMap { StartApp.drawnTexts(it) }}")
    }

    /** Types [text] into the first empty text field on screen (10 s at most). */
    private fun enter(text: String) {
        fun fields(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { SemanticsActions.SetText in it.config && it.config.getOrNull(SemanticsProperties.EditableText)?.text.isNullOrEmpty() }) +
                node.children.flatMap(::fields)
        fun roots(view: View): List<SemanticsNode> = listOfNotNull((view as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode) +
            (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        repeat(10) {
            StartApp.windows().flatMap(::roots).flatMap(::fields).lastOrNull()?.let { it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)); return StartApp.idle(1) }
            StartApp.idle(1)
        }
        throw AssertionError("no empty field: ${StartApp.windows().flatMap { StartApp.drawnTexts(it) }}")
    }

    private companion object {
        const val VIN = "W1K2060421A000003"
    }
}
