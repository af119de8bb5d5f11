/*
 * Supplies fixed sample timeslot data and a sequence of timeslot screen states built from it.
 * Three Content states share one timeslot list and the same display bounds, and differ in what is
 * selected and in the button's text and enabled flag. The sequence ends with the Loading, Error
 * and Empty states.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview

import com.ixtatia.mycar.aftersales.data.domain.model.booking.Timeslot
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.timeslots.TimeslotsState
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset

internal class TimeslotsPreviewUtils {

    companion object {
        /**
         * Holds one date, 31 Dec 2024, with a single item at 12:34:56, offset +01:00 and duration
         * 30. The item's date matches its parent Timeslot's date.
         */
        val timeslotsPreview: List<Timeslot> = listOf(
            Timeslot(
                date = LocalDate.of(2024, 12, 31),
                items = listOf(
                    TimeslotItem(
                        date = LocalDate.of(2024, 12, 31),
                        time = LocalTime.of(12, 34, 56),
                        offset = ZoneOffset.of("+01:00"),
                        duration = 30,
                    ),
                ),
            ),
        )

        /**
         * The bounds run from 30 Nov 2024 to 31 Jan 2025, so the sample date falls inside the
         * displayable range.
         */
        private val minDisplayDate = LocalDate.of(2024, 11, 30)
        private val maxDisplayDate = LocalDate.of(2025, 1, 31)

        /**
         * The Content states follow the selection steps: first nothing is picked, then the first
         * Timeslot is picked, then also its first item, and only that last state enables the
         * button. The calls to first() throw if a list is empty, so timeslotsPreview needs at
         * least one Timeslot with one item.
         */
        val timeslotsStatePreview: Sequence<TimeslotsState> = sequenceOf(
            TimeslotsState.Content(
                timeslots = timeslotsPreview,
                minDisplayDate = minDisplayDate,
                maxDisplayDate = maxDisplayDate,
                initialFocusDate = minDisplayDate,
                isContinueButtonEnabled = false,
                continueButtonText = "Select Date",
                selectedDateTimeFormatted = "Wed, 15/11/2024, 11:00 AM",
            ),
            TimeslotsState.Content(
                timeslots = timeslotsPreview,
                minDisplayDate = minDisplayDate,
                maxDisplayDate = maxDisplayDate,
                initialFocusDate = timeslotsPreview.first().date,
                selectedDate = timeslotsPreview.first(),
                isContinueButtonEnabled = false,
                continueButtonText = "Select Time",
                selectedDateTimeFormatted = "Wed, 15/11/2024, 11:00 AM",
            ),
            TimeslotsState.Content(
                timeslots = timeslotsPreview,
                minDisplayDate = minDisplayDate,
                maxDisplayDate = maxDisplayDate,
                initialFocusDate = timeslotsPreview.first().date,
                selectedDate = timeslotsPreview.first(),
                selectedTime = timeslotsPreview.first().items.first(),
                isContinueButtonEnabled = true,
                continueButtonText = "Continue",
                selectedDateTimeFormatted = "Wed, 15/11/2024, 11:00 AM",
            ),
            TimeslotsState.Loading,
            TimeslotsState.Error,
            TimeslotsState.Empty,
        )
    }
}
