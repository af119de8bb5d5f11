package com.ixtatia.mycar.usfeature.scheduling

import com.ixtatia.mycar.usfeature.scheduling.model.AvailableServiceInfo
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableTransportationInfo
import com.ixtatia.mycar.usfeature.scheduling.model.ContactDetailsState
import com.ixtatia.mycar.usfeature.scheduling.model.ServicePartner
import java.time.OffsetDateTime

/** UI state of the scheduling summary. */
data class SchedulingSummaryUiState(
    val isLoading: Boolean,
    val servicePartner: ServicePartner?,
    val selectedServices: List<AvailableServiceInfo>,
    val tellUsMoreText: String?,
    val selectedTransport: AvailableTransportationInfo?,
    val selectedTimeslot: OffsetDateTime?,
    val contactDetailsState: ContactDetailsState
)
