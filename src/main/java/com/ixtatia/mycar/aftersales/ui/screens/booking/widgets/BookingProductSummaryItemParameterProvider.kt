/*
 * Supplies sample summary items for Compose previews. It gives two items with price strings of
 * different lengths and one with a null price, so the layout can be seen both with and without a
 * price column.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.sequenceOf

internal class BookingProductSummaryItemParameterProvider :
    PreviewParameterProvider<PreviewBookingSummaryItem> {
    /**
     * Each entry becomes a separate preview, shown in the order listed here.
     */
    override val values = sequenceOf(
        PreviewBookingSummaryItem(
            title = "Tyre Change",
            description = "A huge description for the tyre change service, which is very important for the car.",
            price = "300 € incl. VAT"
        ),
        PreviewBookingSummaryItem(
            title = "Tyre Change",
            description = "A huge description for the tyre change service, which is very important for the car.",
            price = "from €300 + (€23.50/Km) incl. VAT"
        ),
        PreviewBookingSummaryItem(
            title = "Mobility",
            description = "Another huge description for the mobility service, which is very important for the car.",
            price = null
        ),
    )
}
