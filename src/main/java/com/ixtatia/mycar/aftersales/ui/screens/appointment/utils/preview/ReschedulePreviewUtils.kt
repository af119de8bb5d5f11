/*
 * Supplies a sequence of reschedule screen states for previews: three content states that step
 * through the selection, followed by the loading, error and empty states. All content states share
 * one timeslot list and one display window.
 */
package com.ixtatia.mycar.aftersales.ui.screens.appointment.utils.preview

import com.ixtatia.mycar.aftersales.data.domain.model.booking.Timeslot
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages.reschedule.RescheduleState
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset

internal class ReschedulePreviewUtils {
    companion object {
        /**
         * Holds a single day, 2024-12-31, with one slot at 12:34:56 +01:00 and duration 30. The
         * item repeats the day's date.
         */
        private val reschedulePreview = listOf(
            Timeslot(
                date = LocalDate.of(2024, 12, 31),
                items = listOf(
                    TimeslotItem(
                        date = LocalDate.of(2024, 12, 31),
                        time = LocalTime.of(12, 34, 56),
                        offset = ZoneOffset.of("+01:00"),
                        duration = 30
                    )
                )
            )
        )
        /**
         * The display window runs from 2024-11-30 to 2025-01-31 and encloses the single sample
         * day.
         */
        private val minDisplayDate = LocalDate.of(2024, 11, 30)
        private val maxDisplayDate = LocalDate.of(2025, 1, 31)

        /**
         * The selection advances across the first three states: nothing picked, then the first
         * day, then that day's first slot. Only the last of these enables the button, and the
         * button text moves from Select Date to Select Time to Continue. selectedDateTimeFormatted
         * is the same fixed string in all three and is not derived from the selection.
         */
        val rescheduleStatePreview: Sequence<RescheduleState> = sequenceOf(
            RescheduleState.Content(
                timeslots = reschedulePreview,
                minDisplayDate = minDisplayDate,
                maxDisplayDate = maxDisplayDate,
                isRescheduleButtonEnabled = false,
                rescheduleButtonText = "Select Date",
                selectedDateTimeFormatted = "Wed, 15/11/2024, 11:00 AM"
            ),
            RescheduleState.Content(
                timeslots = reschedulePreview,
                minDisplayDate = minDisplayDate,
                maxDisplayDate = maxDisplayDate,
                selectedDate = reschedulePreview.first(),
                isRescheduleButtonEnabled = false,
                rescheduleButtonText = "Select Time",
                selectedDateTimeFormatted = "Wed, 15/11/2024, 11:00 AM"
            ),
            RescheduleState.Content(
                timeslots = reschedulePreview,
                minDisplayDate = minDisplayDate,
                maxDisplayDate = maxDisplayDate,
                selectedDate = reschedulePreview.first(),
                selectedTime = reschedulePreview.first().items.first(),
                isRescheduleButtonEnabled = true,
                rescheduleButtonText = "Continue",
                selectedDateTimeFormatted = "Wed, 15/11/2024, 11:00 AM"
            ),
            RescheduleState.Loading,
            RescheduleState.Error,
            RescheduleState.Empty
        )
    }
}
