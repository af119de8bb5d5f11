/*
 * Lazy-list item lambda that renders AdditionalInformationSection as one row of the booking
 * summary.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val bookingSummaryAdditionalInformation: @Composable LazyItemScope.() -> Unit =
    {
        AdditionalInformationSection()
    }
