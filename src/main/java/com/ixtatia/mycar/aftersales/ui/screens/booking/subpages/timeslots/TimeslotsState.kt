/*
 * Models the timeslot screen as one of four states: loading, error, empty, or content. Content
 * holds the offered timeslots, the date range to display, the date to focus first, the current
 * selection, an optional dialog and the continue button's enabled, label and loading values.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.timeslots

import com.ixtatia.mycar.aftersales.data.domain.model.booking.Timeslot
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.screen.mystarview.DialogContent
import java.time.LocalDate

sealed interface TimeslotsState {
    data object Loading : TimeslotsState

    data object Error : TimeslotsState

    data object Empty : TimeslotsState

    data class Content(
        val timeslots: List<Timeslot>,
        val minDisplayDate: LocalDate,
        val maxDisplayDate: LocalDate,
        val initialFocusDate: LocalDate,
        val selectedDate: Timeslot? = null,
        val selectedTime: TimeslotItem? = null,
        val dialogContent: DialogContent? = null,
        val isContinueButtonEnabled: Boolean,
        val continueButtonText: String,
        val showContinueButtonLoading: Boolean = false,
        val selectedDateTimeFormatted: String? = null,
    ) : TimeslotsState
}
