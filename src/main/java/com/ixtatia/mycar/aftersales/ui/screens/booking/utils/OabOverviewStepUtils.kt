package com.ixtatia.mycar.aftersales.ui.screens.booking.utils

import android.content.Context
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.overview.OabOverviewStep

/**
 * One-based ID of the [OabOverviewStep].
 */
val OabOverviewStep.id: Int
    get() = ordinal + 1

/**
 * Extension function to get the step number as a localized string.
 *
 * @param context The context used to get the string resource.
 * @param showMobilityOptions If mobility options should be displayed.
 */
internal fun OabOverviewStep.getStepNumber(context: Context, showMobilityOptions: Boolean) = when (this) {
    OabOverviewStep.PRODUCT_LIST -> context.getString(R.string.mystar_leafpage_oab_services_overview_step_1)
    OabOverviewStep.MOBILITY_OPTIONS -> context.getString(R.string.mystar_leafpage_oab_services_overview_step_2)
    // When the mobility step is hidden, later steps move up by one. For example, TIMESLOTS shows
    // as step 2 instead of 3, and BOOKING_SUMMARY as 3 instead of 4.
    OabOverviewStep.TIMESLOTS ->
        if (showMobilityOptions) {
            context.getString(R.string.mystar_leafpage_oab_services_overview_step_3)
        } else {
            context.getString(R.string.mystar_leafpage_oab_services_overview_step_2)
        }
    OabOverviewStep.BOOKING_SUMMARY ->
        if (showMobilityOptions) {
            context.getString(R.string.mystar_leafpage_oab_services_overview_step_4)
        } else {
            context.getString(R.string.mystar_leafpage_oab_services_overview_step_3)
        }
}

/**
 * Maps a one-based number, such as OabOverviewStep.id, to its label. Values outside 1..4 fall back
 * to the plain digits, so 5 gives "5".
 */
internal fun Int.toStepNumber(context: Context) = when (this) {
    1 -> context.getString(R.string.mystar_leafpage_oab_services_overview_step_1)
    2 -> context.getString(R.string.mystar_leafpage_oab_services_overview_step_2)
    3 -> context.getString(R.string.mystar_leafpage_oab_services_overview_step_3)
    4 -> context.getString(R.string.mystar_leafpage_oab_services_overview_step_4)
    else -> toString()
}
