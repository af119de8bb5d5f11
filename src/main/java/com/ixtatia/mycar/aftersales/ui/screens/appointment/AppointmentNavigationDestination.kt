package com.ixtatia.mycar.aftersales.ui.screens.appointment

/**
 * The pages of the appointment flow: the summary, and the timeslots to reschedule on top of it.
 */
sealed class AppointmentNavigationDestination {
    data object SummaryDestination : AppointmentNavigationDestination()
    data object TimeslotsRescheduleDestination : AppointmentNavigationDestination()
}
