package com.ixtatia.mbmobilesdk.service.vehicleselector.domain

import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps the vehicle that the user selected.
 */
interface SelectedVehiclePreference {
    /** The selected vehicle, or null when none is selected. */
    fun selectedVehicleId(): String?

    fun selectedVehicleFinOrVin(): StateFlow<String?>

    fun selectVehicle(finOrVin: String)

    fun clear()
}
