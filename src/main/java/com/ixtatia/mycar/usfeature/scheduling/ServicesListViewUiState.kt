/*
 * Holds the state of the services list step of scheduling as one immutable value: the page loading
 * state, an optional service partner, the services offered and the services chosen.
 */
package com.ixtatia.mycar.usfeature.scheduling

import com.ixtatia.mycar.usfeature.scheduling.model.AvailableServiceInfo
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState
import com.ixtatia.mycar.usfeature.scheduling.model.ServicePartner
import com.ixtatia.mycar.usfeature.scheduling.model.TellUsMore

/**
 * tellUsMore defaults to null and canSelectMoreServices to true, so callers may leave both out.
 */
data class ServicesListViewUiState(
    val loadingState: SchedulingPageLoadingState,
    val servicePartner: ServicePartner?,
    val servicesList: List<AvailableServiceInfo>,
    val selectedServices: List<AvailableServiceInfo>,
    val tellUsMore: TellUsMore? = null,
    val canSelectMoreServices: Boolean = true
)
