package com.ixtatia.mycar.aftersales.ui.screens.appointment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

/**
 * Holds the page of the appointment flow that is shown.
 */
class AppointmentViewModel : ViewModel() {

    var navigationDestination: AppointmentNavigationDestination by
        mutableStateOf(AppointmentNavigationDestination.SummaryDestination)
        private set

    fun navigateToReschedule() {
        navigationDestination = AppointmentNavigationDestination.TimeslotsRescheduleDestination
    }

    /**
     * Goes back from rescheduling to the summary. Returns false on the summary, where back leaves
     * the flow.
     */
    fun navigateBack(): Boolean {
        if (navigationDestination == AppointmentNavigationDestination.SummaryDestination) return false
        navigationDestination = AppointmentNavigationDestination.SummaryDestination
        return true
    }
}
