/*
 * Supplies two BookingSummaryState samples for Compose previews. One is the Loading state. The
 * other is a Content state built from BookingSummaryPreviewUtils.summaryPreview, with empty price,
 * contact and comment text, an enabled button that is not loading, and km as the mileage unit.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview.BookingSummaryPreviewUtils

class BookingSummaryStateParameterProvider : PreviewParameterProvider<BookingSummaryState> {

    override val values: Sequence<BookingSummaryState> = sequenceOf(
        BookingSummaryState.Loading,
        BookingSummaryState.Content(
            BookingSummaryPreviewUtils.summaryPreview,
            totalPriceWithUnit = "",
            userEmail = "",
            userPhone = "",
            isBookAppointmentButtonEnabled = true,
            bookAppointmentButtonText = "Book appointment",
            showBookAppointmentButtonLoading = false,
            mileageUnit = "km",
            generalComments = "",
        ),
    )
}
