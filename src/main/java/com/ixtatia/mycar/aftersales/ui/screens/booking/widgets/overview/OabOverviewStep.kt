/*
 * Lists the steps of the booking overview in order, each tied to a string resource for its header
 * title.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.overview

import androidx.annotation.StringRes
import com.ixtatia.mycar.aftersales.R

/**
 * Declaration order fixes each step's ordinal and its place in values().
 */
enum class OabOverviewStep(@StringRes val title: Int) {
  PRODUCT_LIST(R.string.mystar_leafpage_oab_header_title_services),
  MOBILITY_OPTIONS(R.string.mystar_leafpage_oab_header_title_mobility),
  TIMESLOTS(R.string.mystar_leafpage_oab_header_title_timeslot),
  BOOKING_SUMMARY(R.string.mystar_leafpage_oab_header_title_confirmation)
}
