/*
 * Holds one appointment's state: its page loading state, the chosen services, free-text notes,
 * transport and time slot.
 */
package com.ixtatia.mycar.usfeature.scheduling

import com.ixtatia.mycar.usfeature.scheduling.model.AvailableServiceInfo
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableTransportationInfo
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState
import java.time.OffsetDateTime

/**
 * selectedServices can be empty but not null; the time slot keeps its UTC offset.
 */
data class ServiceSchedulerAppointmentState(
    val loadingState: SchedulingPageLoadingState,
    val selectedServices: List<AvailableServiceInfo>,
    val tellUsMore: String?,
    val selectedTransport: AvailableTransportationInfo?,
    val selectedTimeslot: OffsetDateTime?,
)
