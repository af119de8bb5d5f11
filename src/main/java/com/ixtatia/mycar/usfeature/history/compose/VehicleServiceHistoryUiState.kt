/*
 * Holds the history screen state: a loading flag and the events to show.
 */
package com.ixtatia.mycar.usfeature.history.compose

import com.ixtatia.mycar.usfeature.history.model.VehicleServiceHistoryEvent

data class VehicleServiceHistoryUiState(
    val isLoading: Boolean,
    val events: List<VehicleServiceHistoryEvent>
)
