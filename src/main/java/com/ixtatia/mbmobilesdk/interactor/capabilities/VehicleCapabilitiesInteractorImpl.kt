/*
 * Serves vehicle capabilities from VehicleCapabilitiesRepositoryInternal. For the selected
 * vehicle, it chains the selection's StateFlow of IDs into the repository's flow for each ID.
 * flatMapLatest cancels the previous vehicle's capability flow whenever the selection emits a new
 * ID, so only the newest vehicle's results reach the collector.
 */
package com.ixtatia.mbmobilesdk.interactor.capabilities

import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.VehicleCapabilitiesRepositoryInternal
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.Capabilities
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * The opt-in is needed for flatMapLatest, and each read of the property builds a new chained flow.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class VehicleCapabilitiesInteractorImpl(
    private val vehicleCapabilitiesRepository: VehicleCapabilitiesRepositoryInternal,
    private val vehicleSelectionInteractor: VehicleSelectionInteractor,
) : VehicleCapabilitiesInteractor {

    /** Initial without data while no vehicle is selected. */
    override val deviceCapabilitiesForSelectedVehicle: Flow<DataResult<Capabilities, DataError>>
        get() = vehicleSelectionInteractor.selectedVehicleId.flatMapLatest { finOrVin ->
            finOrVin?.let(vehicleCapabilitiesRepository::getDeviceCapabilities)
                ?: flowOf(DataResult.Initial<Capabilities, DataError>(null))
        }

    /**
     * Returns the repository's flow unchanged, with no link to the current selection.
     */
    override fun getDeviceCapabilities(finOrVin: String) = vehicleCapabilitiesRepository.getDeviceCapabilities(finOrVin)
}
