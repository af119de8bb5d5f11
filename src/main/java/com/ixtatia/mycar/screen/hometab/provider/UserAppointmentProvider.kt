/*
 * Reads the user's calendar events for the next 30 days, turns each into an Appointment and
 * publishes the list through a StateFlow. loadAppointmentsWithLocation is the entry point and runs
 * on the Default dispatcher. It first claims a load flag so that loads cannot overlap, then checks
 * READ_CALENDAR, initializes the map engine if needed and queries the calendar. Each event then
 * gets its own extra calendar query, which decides its readOnly value. Without the permission, an
 * empty list is published.
 */
package com.ixtatia.mycar.screen.hometab.provider

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import com.ixtatia.mbreachmekit.core.utils.extensions.toBoolean
import com.ixtatia.mycar.R
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.screen.hometab.items.appointments.model.Appointment
import com.ixtatia.ris.enterprise.shared.extension.plusDays
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import it.macisamuele.calendarprovider.EventInfo
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class UserAppointmentProvider(
    val context: Context,
    private val mapManager: MapManager,
    private val mutableAppointmentListFlow: MutableStateFlow<List<Appointment>> = MutableStateFlow(listOf())
) {
    /**
     * This is a read-only view of the same flow, so collectors see every value written to
     * mutableAppointmentListFlow.
     */
    val appointmentListFlow: StateFlow<List<Appointment>> = mutableAppointmentListFlow

    @Volatile
    private var isLoadingAppointments: Boolean = false

    /**
     * The check and the set run under the instance lock, so two concurrent calls cannot both see
     * false and both start. Only the caller that sets the flag gets true.
     */
    @Synchronized
    private fun tryStartLoading(): Boolean {
        if (isLoadingAppointments) return false
        isLoadingAppointments = true
        return true
    }

    companion object {
        private const val TAG = "UserAppointmentProvider"
        const val PUBLIC_EVENTS_OWNER_ACCOUNT = "@group.v.calendar.google.com"
        const val EMPTY_STRING = ""
        const val DAY_RANGE_EVENTS = 30
        const val SEARCH_RADIUS_KM = 2000
    }

    fun getRequiredPermissions() = arrayOf(
        Manifest.permission.READ_CALENDAR
    )

    suspend fun loadAppointmentsWithLocation() {
        withContext(Dispatchers.Default) {
            when {
                // Prevents overlapping loads. The flag is cleared when a load finishes or
                // fails.
                !tryStartLoading() -> {
                    MyStarLogger.w(
                        "Appointments already being loaded.",
                        TAG
                    )
                }
                // tryStartLoading has already set the flag in the first branch, so it must be
                // cleared here, or every later load would be refused.
                !areRequiredPermissionsGranted() -> {
                    MyStarLogger.d("User did not allow access to calendar", "HomeAppointments")
                    isLoadingAppointments = false
                    mutableAppointmentListFlow.value = listOf()
                }
                else -> {
                    // The finally block clears the flag even if map init or the calendar query
                    // throws. The exception still propagates, and the flow keeps its previous
                    // value.
                    try {
                        mutableAppointmentListFlow.value = getAppointmentsAfterMapInit()
                    } finally {
                        isLoadingAppointments = false
                    }
                }
            }
        }
    }

    private suspend fun getAppointmentsAfterMapInit(): List<Appointment> {
        // The engine is initialized only when it reports that it is not initialized. The calendar
        // query runs after that call returns.
        if (!mapManager.isMapEngineInitialized()) {
            mapManager.initMapEngine(context)
        }
        return requestCalendarEvents()
    }

    private fun requestCalendarEvents(): List<Appointment> {
        // The window starts at the current time and ends DAY_RANGE_EVENTS (30) days later.
        val events = EventInfo.getEvents(context, Date(), Date().plusDays(DAY_RANGE_EVENTS), null, null)

        // Events with an id of 0 or less are dropped before mapping.
        val appointmentItems = events
            .filter { it.id > 0L }
            .map { mapToAppointment(it) }

        return appointmentItems
    }

    private fun mapToAppointment(eventsResult: EventInfo): Appointment {
        val location = eventsResult.location
        val isNavigable = try {
            val event =
                EventInfo.getInformation(
                    context,
                    eventsResult.id,
                    listOf(
                        "isOrganizer",
                        CalendarContract.Calendars.OWNER_ACCOUNT,
                        CalendarContract.Events.GUESTS_CAN_MODIFY
                    )
                )

            val isOrganizer = event.getAsInteger("isOrganizer")?.toBoolean() ?: false
            val ownerAccount = event.getAsString(CalendarContract.Calendars.OWNER_ACCOUNT) ?: EMPTY_STRING
            // default value of guests can modify is true
            val guestsCanModify = event.getAsInteger(CalendarContract.Events.GUESTS_CAN_MODIFY)?.toBoolean() ?: true

            // The result is true only when guests cannot modify and the user is not the organizer
            // of a calendar outside the public-events account. For example, organizer true, owner
            // "me", guestsCanModify false gives false. Organizer false with guestsCanModify false
            // gives true. A missing guestsCanModify column defaults to true, which gives false.
            !(isOrganizer && !ownerAccount.contains(PUBLIC_EVENTS_OWNER_ACCOUNT))
            && !guestsCanModify
        } catch (e: Exception) {
            // Any failure in the extra query counts as true.
            true
        }

        val title = eventsResult.title

        return Appointment(
            title = if (title.isNullOrEmpty()) context.getString(R.string.mycar_home_appointments_default_appointment_title) else title,
            location = if (location == null) {
                EMPTY_STRING
            } else if (location.contains("\n")) {
                // For "Main St 1\nBerlin", only "Main St 1" is shown. fullLocation keeps the
                // full text.
                location.split("\n")[0] // take the first line only
            } else {
                location
            },
            utcStart = eventsResult.startDate.time,
            utcEnd = eventsResult.endDate.time,
            isAllDay = eventsResult.isAllDayEvent,
            eventId = eventsResult.id.toString(),
            fullLocation = location,
            readOnly = isNavigable
        )
    }

    /**
     * This is true only when every permission in getRequiredPermissions is granted. Today that
     * array holds only READ_CALENDAR.
     */
    fun areRequiredPermissionsGranted() = getRequiredPermissions().all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
}
