/*
 * Models the reschedule screen as one of four states: loading, error, empty, or content holding
 * the offered timeslots, the displayable date range, the current date and time picks, an optional
 * dialog and the reschedule button's label, enablement and loading flag.
 */
package com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages.reschedule

import com.ixtatia.mycar.aftersales.data.domain.model.booking.Timeslot
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.screen.mystarview.DialogContent
import java.time.LocalDate

sealed interface RescheduleState {
    data object Loading : RescheduleState
    data object Error : RescheduleState
    data object Empty : RescheduleState
    /**
     * initialFocusDate is evaluated as today each time a Content is built without passing it.
     */
    data class Content(
        val timeslots: List<Timeslot>,
        val initialFocusDate: LocalDate = LocalDate.now(),
        val initialSelectedDate: LocalDate? = null,
        val minDisplayDate: LocalDate,
        val maxDisplayDate: LocalDate,
        val selectedDate: Timeslot? = null,
        val selectedTime: TimeslotItem? = null,
        val dialogContent: DialogContent? = null,
        val isRescheduleButtonEnabled: Boolean,
        val rescheduleButtonText: String,
        val showRescheduleButtonLoading: Boolean = false,
        val selectedDateTimeFormatted: String? = null
    ) : RescheduleState
}
