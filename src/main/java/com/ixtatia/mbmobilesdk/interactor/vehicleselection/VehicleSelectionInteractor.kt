package com.ixtatia.mbmobilesdk.interactor.vehicleselection

import kotlinx.coroutines.flow.StateFlow

/**
 * The vehicle that the user selected and works with.
 */
interface VehicleSelectionInteractor {
    /** The selected vehicle, null when none is selected (the same flow as [getSelectedVehicleId]). */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("selectedVehicleIdFlow")
    val selectedVehicleId: StateFlow<String?>

    fun getSelectedVehicleId(): StateFlow<String?>

    fun getSelectedVehicleIdSynchronously(): String?

    /** Selects the vehicle [finOrVin]. */
    fun updateSelectedVehicleId(finOrVin: String)

    fun clearSelection()
}
