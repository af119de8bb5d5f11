/*
 * Supplies one fully populated Appointment for UI previews, built once as a shared constant in a
 * companion object. Every nested model is filled with fixed sample values. A screen rendering it
 * can therefore show services, a mobility option with pick-up and delivery addresses, a timeslot,
 * a dealer and the management actions without any data source. The only value that is not fixed is
 * the timeslot date, which is read from the system clock.
 */
package com.ixtatia.mycar.aftersales.ui.screens.appointment.utils.preview

import com.ixtatia.mycar.aftersales.data.domain.model.booking.ActionCancel
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ActionReschedule
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Actions
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Appointment
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingDealer
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingMobilityOption
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingMobilityOptionAddress
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingMobilityOptionAddresses
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingService
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Management
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionCategory
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionDistanceUnit
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionLeadTime
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionLeadTimeUnit
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionOrigin
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionPrice
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionPriceModel
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionRegionalLimit
import com.ixtatia.mycar.aftersales.data.domain.model.booking.RenderedData
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServiceCategory
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServicePrice
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ServicePriceModel
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.ris.enterprise.shared.utils.Currency
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset

/**
 * The class is internal, so only code in the same module can reach it. It has no instance members
 * and is used through its companion.
 */
internal class AppointmentPreviewUtils {
    /**
     * The companion is initialised once, on first access, so appointmentPreview is a single object
     * shared by every caller. LocalDate.now() is read only at that moment, which means a process
     * running past midnight keeps the earlier date.
     */
    companion object {
        /**
         * Holds two services with order 1 and 2, in categories MAINTENANCE and OTHER, each at a
         * fixed EUR 100.0 gross. The replacement-vehicle mobility option has order 3 and a long
         * description for line wrapping. It costs EUR 123.0 gross and 100.0 net, with a fifth
         * positional price argument of null, a lead time of 2 hours and a limit of 100 kilometres.
         * The timeslot is at 10:00 with offset +01:00 and duration 30, and the reschedule and
         * cancel actions are both built with true. Both addresses have zip code 2233, and each
         * formattedAddress is written out by hand.
         */
        val appointmentPreview: Appointment = Appointment(
            id = "12233345",
            reservationId = "reservationId",
            services = listOf(
                BookingService(
                    id = "service_1",
                    title = "Service 1",
                    description = "Description of service 1",
                    category = ServiceCategory.MAINTENANCE,
                    basePrice = ServicePrice(
                        currency = Currency.EUR,
                        model = ServicePriceModel.FIXED,
                        gross = 100.0
                    ),
                    order = 1,
                    remark = "Remark of service 1"
                ),
                BookingService(
                    id = "service_2",
                    title = "Service 2",
                    description = "Description of service 2",
                    category = ServiceCategory.OTHER,
                    basePrice = ServicePrice(
                        currency = Currency.EUR,
                        model = ServicePriceModel.FIXED,
                        gross = 100.0
                    ),
                    order = 2,
                    remark = "Remark of service 2"
                )
            ),
            mobilityOption = BookingMobilityOption(
                id = "mobility_option_1",
                groupId = "mobility_option_group_1",
                title = "Replacement Vehicle",
                description = "This is a really long description about the replacement vehicle service in order to demonstrate the line breaks and max lines.",
                category = MobilityOptionCategory.REPLACEMENT_VEHICLE,
                origin = MobilityOptionOrigin.DEALER_MANAGEMENT_SYSTEM,
                order = 3,
                addresses = BookingMobilityOptionAddresses(
                    pickUpAddress = BookingMobilityOptionAddress(
                        countryCode = "DE",
                        street = "Pick Up Street",
                        number = "123",
                        city = "Pick Up City",
                        zipCode = "2233",
                        formattedAddress = "Pick Up Street, 123, Pick Up City, 2233"
                    ),
                    deliveryAddress = BookingMobilityOptionAddress(
                        countryCode = "DE",
                        street = "Delivery Street",
                        number = "456",
                        city = "Delivery City",
                        zipCode = "2233",
                        formattedAddress = "Delivery Street, 456, Delivery City, 2233"
                    )
                ),
                price = MobilityOptionPrice(
                    currency = Currency.EUR,
                    model = MobilityOptionPriceModel.FIXED,
                    gross = 123.0,
                    net = 100.0,
                    null
                ),
                leadTime = MobilityOptionLeadTime(
                    value = 2,
                    unit = MobilityOptionLeadTimeUnit.HOURS
                ),
                regionalLimit = MobilityOptionRegionalLimit(
                    value = 100,
                    unit = MobilityOptionDistanceUnit.KILOMETERS,
                )
            ),
            timeslot = TimeslotItem(
                date = LocalDate.now(),
                time = LocalTime.of(10, 0),
                offset = ZoneOffset.of("+01:00"),
                duration = 30
            ),
            customerMessage = "Example of a customer message",
            dealer = BookingDealer(
                id = "dealer_id_1",
                renderedData = RenderedData(
                    nameLine1 = "Dealer name",
                    addressLine1 = "Dealer address",
                    addressLine2 = "2233 - Postal code",
                    addressLine3 = "City"
                )
            ),
            management = Management(
                actions = Actions(
                    reschedule = ActionReschedule(true),
                    cancel = ActionCancel(true)
                )
            )
        )
    }
}
