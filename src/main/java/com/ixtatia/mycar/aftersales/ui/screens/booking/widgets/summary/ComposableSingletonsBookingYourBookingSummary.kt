/*
 * Holds two composable lambdas that render YourBookingSummary with fixed sample data: two
 * services, one mobility option and a timeslot string. The mobility option takes its title from
 * AppointmentPreviewUtils.appointmentPreview, and the `!!` throws a NullPointerException if that
 * option or its title is null. The lambdas differ only in the delivery address and the fifth
 * argument passed to YourBookingSummary.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ixtatia.mycar.aftersales.ui.screens.appointment.utils.preview.AppointmentPreviewUtils

/**
 * Both lambdas are internal, so only code in this module can reach them.
 */
object ComposableSingletonsBookingYourBookingSummary {

    /**
     * Shows a mobility option with a pick-up address but a null delivery address, and passes false
     * as the fifth argument. Wrapping the single option in a list and calling firstOrNull always
     * yields that option, so it is never null here.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-1`: @Composable () -> Unit = {
        val services = listOf(
            ServicesSummary(
                title = "Service 1",
                comment = "This is a comment for service 1",
                formattedPrice = "300 € incl. VAT"
            ),
            ServicesSummary(
                title = "Service 2",
                comment = "This is a comment for service 2",
                formattedPrice = "from €300 + (€23.50/Km) incl. VAT"
            )
        )

        // The preview appointment is expected to always carry a mobility option
        val title = AppointmentPreviewUtils.appointmentPreview.mobilityOption?.title!!
        val mobilityOption = listOf(
            MobilityOptionSummary(
                title = title,
                formattedPrice = "123 € incl. VAT",
                pickUpAddress = "Pick Up Street, 123, Pick Up City, 2233",
                deliveryAddress = null
            )
        ).firstOrNull()

        val timeslot = "Wed, 17/01/2025, 9:00 am"

        YourBookingSummary(
            Modifier,
            services,
            mobilityOption,
            timeslot,
            false,
            { }
        )
    }

    /**
     * Uses the same services and timeslot as `lambda-1`. The mobility option also carries a
     * delivery address, and true is passed as the fifth argument.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-2`: @Composable () -> Unit = {
        val services = listOf(
            ServicesSummary(
                title = "Service 1",
                comment = "This is a comment for service 1",
                formattedPrice = "300 € incl. VAT"
            ),
            ServicesSummary(
                title = "Service 2",
                comment = "This is a comment for service 2",
                formattedPrice = "from €300 + (€23.50/Km) incl. VAT"
            )
        )

        // The preview appointment is expected to always carry a mobility option
        val title = AppointmentPreviewUtils.appointmentPreview.mobilityOption?.title!!
        val mobilityOption = listOf(
            MobilityOptionSummary(
                title = title,
                formattedPrice = "123 € incl. VAT",
                pickUpAddress = "Pick Up Street, 123, Pick Up City, 2233",
                deliveryAddress = "Delivery Street, 456, Delivery City, 2233"
            )
        ).firstOrNull()

        val timeslot = "Wed, 17/01/2025, 9:00 am"

        YourBookingSummary(
            Modifier,
            services,
            mobilityOption,
            timeslot,
            true,
            { }
        )
    }
}
