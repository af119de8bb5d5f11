/*
 * Builds the booking summary shown to the user and, on request, exports the booked appointment to
 * the device calendar. Each updater replaces the whole Compose-observed state in one assignment.
 * The appointment variant formats prices and the timeslot through the injected formatters, while
 * the other variant takes products, a mobility item and date text that are already formatted. The
 * calendar action reads only that state, so it does nothing until updateAppointmentBookingSummary
 * has stored a timeslot and a dealer while the feature flag is on.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.summary

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingMobilityOption
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingService
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.aftersales.data.domain.model.booking.pricing.BookingPriceFormatter
import com.ixtatia.mycar.aftersales.data.utils.addServiceAppointmentToCalendar
import com.ixtatia.mycar.aftersales.data.utils.isAftersalesBookingAddToCalendarEnabled
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.formatAddress
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Merchant
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import java.time.LocalDateTime
import java.time.ZonedDateTime

class YourBookingSummaryViewModel(
    private val bookingPriceFormatter: BookingPriceFormatter,
    private val formatTimeUtils: FormatTimeUtils,
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
) : ViewModel() {

    /**
     * Only the two update methods write this; because it is Compose state, each assignment
     * recomposes whatever reads it.
     */
    internal var state by mutableStateOf(YourBookingSummaryState())
        private set

    internal fun updateAppointmentBookingSummary(
        dealer: Merchant?,
        services: List<BookingService>,
        timeslot: TimeslotItem?,
        mobilityOption: BookingMobilityOption?,
        customerMessage: String?,
    ) {
        // Title and remark pass through unchanged, and only the base price goes through the
        // formatter, so the order and count match the input list.
        val servicesList = services.map {
            ServicesSummary(
                it.title,
                it.remark,
                bookingPriceFormatter.formatService(it.basePrice),
            )
        }

        // A missing option gives a null summary, a price the formatter cannot produce becomes an
        // empty string, and missing addresses stay null.
        val mobilityOptionSummary = mobilityOption?.let {
            MobilityOptionSummary(
                title = it.title,
                formattedPrice = bookingPriceFormatter.formatBookingMobilityOption(it).orEmpty(),
                pickUpAddress = it.addresses?.pickUpAddress?.formattedAddress,
                deliveryAddress = it.addresses?.deliveryAddress?.formattedAddress,
            )
        }

        // Joins date and time into one local date-time; with no timeslot or no date the text is
        // empty rather than null.
        val appointment: String = timeslot
            ?.date
            ?.atTime(timeslot.time)
            ?.let {
                // The 12- or 24-hour choice is read again on every call, not cached.
                val use24HourFormat = UnitProvider.is24HourFormat()
                formatTimeUtils.formatFullDate(it, use24HourFormat)
            }.orEmpty()

        // Export is offered only when the feature is enabled and both a timeslot and a dealer are
        // known.
        val showAddToCalendar = featureVisibilityCheckerAbstraction.isAftersalesBookingAddToCalendarEnabled() &&
            timeslot != null &&
            dealer != null

        state = YourBookingSummaryState(
            servicesList = servicesList,
            mobilityOption = mobilityOptionSummary,
            timeslot = timeslot,
            formattedDate = appointment,
            dealer = dealer,
            showAddToCalendar = showAddToCalendar,
            customerMessage = customerMessage,
        )
    }

    /**
     * Used when prices and date are already text, so no formatter is consulted and the calendar
     * action is always switched off.
     */
    internal fun updateBookingSummary(
        products: List<ProductSelected>,
        mobilityOption: MobilityOptionItem?,
        dateTime: String,
    ) {
        val servicesList = products.map {
            ServicesSummary(
                it.service.title,
                it.comment,
                it.formattedPrice,
            )
        }

        val mobilityOptionSummary = mobilityOption?.let {
            MobilityOptionSummary(
                title = it.mobilityOption.title,
                formattedPrice = it.formattedPrice.orEmpty(),
                pickUpAddress = it.pickUpAddress?.formattedAddress,
                deliveryAddress = it.deliveryAddress?.formattedAddress,
            )
        }

        // Replaces the whole state: timeslot, dealer and customer message are reset
        state = YourBookingSummaryState(
            servicesList = servicesList,
            mobilityOption = mobilityOptionSummary,
            formattedDate = dateTime,
            showAddToCalendar = false,
        )
    }

    internal fun onAddToCalendarClick(context: Context) {
        // Mirrors the visibility rule, so a click that arrives after updateBookingSummary has
        // switched the action off is ignored.
        if (!state.showAddToCalendar) return

        val timeslot = state.timeslot
            ?: return

        // The local time is pinned to the timeslot's own offset: 10:00 at +02:00 is the instant
        // 08:00 UTC, whatever zone the device is in.
        val bookingStart: ZonedDateTime = LocalDateTime
            .of(timeslot.date, timeslot.time)
            .atZone(timeslot.offset)

        // The end is the start plus the duration in minutes, so 10:00 with a duration of 45 ends
        // at 10:45.
        val bookingEnd = bookingStart
            .plusMinutes(timeslot.duration.toLong())

        // The dealer's legal name and address can still each be null, and they are passed on as
        // null.
        val dealerName = state
            .dealer
            ?.legalName

        val dealerAddress = state
            .dealer
            ?.address
            ?.formatAddress()

        val startMillis = bookingStart
            .toInstant()
            .toEpochMilli()

        val endMillis = bookingEnd
            .toInstant()
            .toEpochMilli()

        // Only service titles go to the calendar; remarks and prices are dropped.
        val services = state
            .servicesList
            .map(ServicesSummary::title)

        context.addServiceAppointmentToCalendar(
            servicePartnerName = dealerName,
            servicePartnerAddress = dealerAddress,
            startDate = startMillis,
            endDate = endMillis,
            bookedServices = services,
            additionalComments = state.customerMessage,
        )
    }
}
