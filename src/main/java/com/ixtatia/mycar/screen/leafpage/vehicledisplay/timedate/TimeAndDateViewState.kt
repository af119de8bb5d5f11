/*
 * Formatted time and date text the dialog shows; either may be null.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.timedate

data class TimeAndDateViewState(
    var displayedTime: String?,
    var displayedDate: String?
)
