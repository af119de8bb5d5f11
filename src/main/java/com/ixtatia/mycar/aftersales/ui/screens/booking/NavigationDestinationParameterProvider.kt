/*
 * Supplies five sample OabNavigationDestination values for Compose previews, so a preview that
 * takes this provider renders once for each destination in the order listed. Dealer, mobility
 * option and timeslot samples come from the shared preview utility objects.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview.DealerPreviewUtils
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview.MobilityOptionPreviewUtils
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview.TimeslotsPreviewUtils

internal class NavigationDestinationParameterProvider : PreviewParameterProvider<OabNavigationDestination> {
    /**
     * The sequence is built once, when the provider is created. BookingSummary rebuilds a
     * TimeslotItem from the first item of the first timeslot group and takes the first mobility
     * option, so first() throws if any of those preview lists is empty. Its products list is left
     * empty.
     */
    override val values: Sequence<OabNavigationDestination> = sequenceOf(
        OabNavigationDestination.ReservationInitialState(
            dealer = DealerPreviewUtils.dealerPreview,
        ),
        OabNavigationDestination.ProductList(
            dealer = DealerPreviewUtils.dealerPreview,
            reservationId = "123",
            isMobilityOptionsAvailable = true,
        ),
        OabNavigationDestination.MobilityOptions(isMobilityOptionsAvailable = true),
        OabNavigationDestination.Timeslots(isMobilityOptionsAvailable = true),
        OabNavigationDestination.BookingSummary(
            dealer = DealerPreviewUtils.dealerPreview,
            products = listOf(),
            mobilityOption = MobilityOptionPreviewUtils.mobilityOptionsPreview.first(),
            timeslot = TimeslotItem(
                date = TimeslotsPreviewUtils.timeslotsPreview.first().items.first().date,
                time = TimeslotsPreviewUtils.timeslotsPreview.first().items.first().time,
                offset = TimeslotsPreviewUtils.timeslotsPreview.first().items.first().offset,
                duration = TimeslotsPreviewUtils.timeslotsPreview.first().items.first().duration,
            ),
            isMobilityOptionsAvailable = true,
        ),
    )
}
