/*
 * Builds the view state for a list of upcoming booked appointment cards, or returns null when no
 * booking qualifies. getViewState sorts the bookings by timeslot date and then time, and maps each
 * one through getBookedAppointmentViewState. That step drops bookings that lack a full date-time
 * or any service, whose status is not BOOKED or RESCHEDULED, whose day has passed, or whose
 * reminder key is in reminderSet. Each remaining booking gets formatted date text and comma-joined
 * service titles. Depending on showActionButtons, it also gets either one primary "view more"
 * button or an onNext callback that tracks arrow clicks. Today's date comes from
 * currentDateFactory, which defaults to LocalDate.now().
 */
package com.ixtatia.mycar.aftersales.ui.items.booking

import android.content.Context
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingItem
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingService
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingStatus
import com.ixtatia.mycar.aftersales.ui.items.booking.storage.BookingRemindMeKeyCreator
import com.ixtatia.mycar.aftersales.ui.items.booking.storage.BookingRemindMePreferenceStorage
import com.ixtatia.mycar.aftersales.ui.items.booking.tracking.BookedAppointmentCardEvent
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class BookedAppointmentOverviewViewService(
    private val context: Context,
    private val preferenceStorage: BookingRemindMePreferenceStorage,
    private val bookingRemindMeKeyCreator: BookingRemindMeKeyCreator,
    private val unitProvider: UnitProvider,
    private val formatTimeUtils: FormatTimeUtils,
    private val currentDateFactory: () -> LocalDate = { LocalDate.now() },
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) {
    // Returns null both when bookingItems is null and when every booking is filtered out, so
    // callers never receive an empty overview.
    fun getViewState(
        bookingItems: List<BookingItem>?,
        reminderSet: Set<String> = emptySet(),
        showActionButtons: Boolean = true,
    ): BookedAppointmentOverviewViewState? {
        // Sorting happens before filtering; compareBy puts null dates and times first, but those
        // bookings are dropped during mapping anyway.
        val bookedAppointmentViewStates = bookingItems
            ?.sortedWith(compareBy<BookingItem> { it.timeslot?.date }.thenBy { it.timeslot?.time })
            ?.mapNotNull { bookingItem -> getBookedAppointmentViewState(bookingItem, reminderSet, showActionButtons) }
        return bookedAppointmentViewStates?.takeIf { it.isNotEmpty() }?.let {
            BookedAppointmentOverviewViewState(it)
        }
    }

    private fun getBookedAppointmentViewState(
        bookingItem: BookingItem,
        reminderSet: Set<String>,
        showActionButtons: Boolean,
    ): BookedAppointmentViewState? {
        val id = bookingItem.id
        val status = bookingItem.status
        val date = bookingItem.timeslot?.date
        val time = bookingItem.timeslot?.time
        val localDateTime = ifNotNull(date, time) { date, time ->
            LocalDateTime.of(date, time)
        }
        val servicesNames = bookingItem.services.map(BookingService::title)
        // A booking without both date and time, or with no service titles, produces no card.
        if (localDateTime == null || servicesNames.isEmpty()) return null
        // The key combines the booking id with its exact date-time; if reminderSet already holds
        // that key, the card is hidden.
        val remindMeLaterKey: String = bookingRemindMeKeyCreator.getKey(id, localDateTime)
        return if (shouldShowAppointmentItem(status, localDateTime, reminderSet, remindMeLaterKey)) {
            val joinedServicesNames = servicesNames.joinToString(SEPARATOR)
            val formattedDateAndTime = formatDateAndTime(localDateTime)
            val actions = getAppointmentButtonsActions(remindMeLaterKey, showActionButtons, joinedServicesNames)
            // onNext is set only when action buttons are hidden, so each card offers either the
            // buttons or the tracked arrow, never both.
            BookedAppointmentViewState(
                id = id,
                dateOfAppointment = formattedDateAndTime,
                appointmentReason = joinedServicesNames,
                buttonActions = actions,
                onNext = if (!showActionButtons) {
                    {
                        BookedAppointmentCardEvent.BookedAppointmentCardViewMoreArrowClick(joinedServicesNames).trackEvent()
                    }
                } else { null },
                appointmentBooking = bookingItem,
            )
        } else {
            null
        }
    }

    private fun formatDateAndTime(date: LocalDateTime) = formatTimeUtils.formatFullDate(date, unitProvider.is24HourFormat())

    // Only BOOKED and RESCHEDULED pass; a null status is not in that list, so it hides the card.
    private fun shouldShowAppointmentItem(
        status: BookingStatus?,
        date: LocalDateTime,
        reminderSet: Set<String>,
        remindMeLaterKey: String,
    ): Boolean =
        status in listOf(BookingStatus.BOOKED, BookingStatus.RESCHEDULED) && !isAppointmentInThePast(date) && !reminderSet.contains(remindMeLaterKey)

    // Compares whole days only: with today as day D, an appointment at 08:00 on D is still shown
    // late on D, while any appointment on D-1 is dropped.
    private fun isAppointmentInThePast(date: LocalDateTime): Boolean = currentDateFactory.invoke().isAfter(date.toLocalDate())

    private fun getAppointmentButtonsActions(
        remindMeLaterKey: String,
        showActionButtons: Boolean,
        servicesNames: String,
    ): List<BookedAppointmentViewState.Action> {
        // Without buttons, the card relies on onNext for its click tracking.
        if (!showActionButtons) return emptyList()

        val actions = mutableListOf<BookedAppointmentViewState.Action>()
        // This label is shown on the button; the click lambda resolves the same string again when
        // clicked and sends it with the tracking event.
        val titleViewMoreDetails = context.getString(R.string.mystar_home_card_service_booking_overview_view_more)
        actions.add(
            BookedAppointmentViewState.Action.Primary(
                text = titleViewMoreDetails,
                onClick = {
                    BookedAppointmentCardEvent.BookedAppointmentCardViewMoreButtonClick(
                        servicesNames = servicesNames,
                        textLocal = context.getString(R.string.mystar_home_card_service_booking_overview_view_more),
                    ).trackEvent()
                },
            ),
        )
        return actions
    }

    companion object {
        /**
         * Joins service titles, so ["Oil", "Brakes"] becomes "Oil, Brakes".
         */
        private const val SEPARATOR = ", "
    }
}
