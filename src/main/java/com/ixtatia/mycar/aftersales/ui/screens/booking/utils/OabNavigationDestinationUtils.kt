package com.ixtatia.mycar.aftersales.ui.screens.booking.utils

import com.ixtatia.mycar.aftersales.ui.screens.booking.OabNavigationDestination
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.overview.OabOverviewStep

/**
 * Extension function to convert [OabNavigationDestination] to [OabOverviewStep].
 */
internal fun OabNavigationDestination.toOabOverviewStep(): OabOverviewStep? = when (this) {
    is OabNavigationDestination.ProductList -> OabOverviewStep.PRODUCT_LIST
    is OabNavigationDestination.MobilityOptions -> OabOverviewStep.MOBILITY_OPTIONS
    is OabNavigationDestination.Timeslots -> OabOverviewStep.TIMESLOTS
    is OabNavigationDestination.BookingSummary -> OabOverviewStep.BOOKING_SUMMARY
    else -> null
}
