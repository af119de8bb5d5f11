/*
 * Renders the booking recap as a full-width lazy-list item using BookingYourBookingSummary. The
 * recap covers the selected products, an optional mobility option and a pre-formatted date.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.summary.BookingYourBookingSummary

class BookingYourBookingSummaryItem(
    private val products: List<ProductSelected>,
    private val mobilityOption: MobilityOptionItem?,
    private val formattedDate: String
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // The date string is passed through unchanged as dateTime, and a null mobilityOption is
        // forwarded as null.
        BookingYourBookingSummary(
            modifier = Modifier.fillMaxWidth(),
            products = products,
            mobilityOption = mobilityOption,
            dateTime = formattedDate
        )
    }
}
