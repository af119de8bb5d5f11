/*
 * Holds the state of the transport step: the page loading state, the transport options offered and
 * the chosen option, or null when none is selected.
 */
package com.ixtatia.mycar.usfeature.scheduling

import com.ixtatia.mycar.usfeature.scheduling.model.AvailableTransportationInfo
import com.ixtatia.mycar.usfeature.scheduling.model.SchedulingPageLoadingState

data class TransportViewUiState(
    val loadingState: SchedulingPageLoadingState,
    val transportOptions: List<AvailableTransportationInfo>,
    val selectedTransport: AvailableTransportationInfo?
)
